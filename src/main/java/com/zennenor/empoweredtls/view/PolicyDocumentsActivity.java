/*
 * Lists the policy documents fetched from the server and opens a tapped document, downloading it
 * first when there is no local copy. onCreate binds the views, builds the authorization header
 * and, when online, requests the list. The response fills a RecyclerView, and each item click goes
 * to getPolicyDocFile. That method takes the file name and extension from the document's content
 * path and stores them in activity fields. It then either opens the cached copy in
 * PDFOpenerActivity or builds a download URL and runs DownloadZipFileTask, whose constructor reads
 * those same fields, so they must be set before the task is created.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterPolicyDocuments;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelPolicyDocuments;
import com.zennenor.empoweredtls.model.ModelSocialMediaContent;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class PolicyDocumentsActivity extends ActivityBase {

    /**
     * Documents from the last successful list response; the adapter shows them and its clicks hand
     * one back to getPolicyDocFile.
     */
    private List<ModelPolicyDocuments> modelPolicyDocumentsList;
    /**
     * Authorization header value made of the token type, a space and the access token, for example
     * "Bearer abc123".
     */
    private String access_token;
    /**
     * Retrofit service built in onCreate; it stays null if building it throws there.
     */
    private APIInterface gadgetBaseAPIService;
    private AppCompatButton btnLaunchDownloadDoc, btnDeleteDoc;
    /**
     * Task started by the latest download; doInBackground publishes progress through this field,
     * so it has to refer to the running task.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * Name and extension of the document being opened, shared by getPolicyDocFile, the task
     * constructor and onPostExecute; the extension keeps its leading dot.
     */
    private String fileName = "";
    private String fileExtention = "";
    boolean isDownloaded = false;

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolicyDocuments)
    AppCompatTextView mNoPolicyDocuments;
    @BindView(R.id.recyclePolicyDocuments)
    RecyclerView mRecyclePolicyDocuments;


    /**
     * Returns how many 180 dp columns fit across the screen, truncated toward zero; for example
     * 1080 px at density 2.625 is about 411 dp, giving 2, and a screen narrower than 180 dp gives
     * 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180;
        int columnCount = (int) (dpWidth / scalingFactor);
        return columnCount;
    }

    /**
     * Returns the absolute path of PolicyDocs/<name><ext> when that file already exists, or an
     * empty string as the not-found marker that callers test for.
     */
    private String checkForFileExist(String fileName, String fileExtension) {
        File root = makeDirectory();
        File gpxfile = new File(root + "/" + fileName + fileExtension);
        if (gpxfile.exists()) {
            return root + "/" + gpxfile.getName();
        } else {
            return "";
        }
    }

    /**
     * Returns everything from the last '.' on, dot included ("docs/plan.pdf" gives ".pdf"), or
     * null when the path is null or has no dot.
     */
    private String getFileExtension(String path) {
        String ext = null;
        if (path != null && path.lastIndexOf('.') != -1) {
            ext = path.substring(path.lastIndexOf('.'));
        }
        return ext;
    }

    /**
     * Returns the text between the last '/' and the last '.', so "docs/plan.pdf" gives "plan"; the
     * path must have a '.' after its last '/', or substring throws.
     */
    private String getFileName(String contentPath) {
        return contentPath.substring(contentPath.lastIndexOf("/") + 1, contentPath.lastIndexOf('.'));
    }

    /**
     * Opens a document from its local copy when one exists, otherwise downloads it from a URL
     * whose form depends on SessionStore.blobStorageStatus.
     */
    private void getPolicyDocFile(ModelPolicyDocuments modelPolicyDocuments) {
        String contentPath = modelPolicyDocuments.getContentPath();
        String socialFilePath = "";
        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        // With an empty content path, fileName and fileExtention keep the values from the previous
        // call.
        if (!contentPath.equals("")) {
            fileExtention = getFileExtension(contentPath);
            fileName = getFileName(contentPath);
            modelSocialMediaContent.setSocialUrl(contentPath);
        }
        socialFilePath = checkForFileExist(fileName, fileExtention);

        // A non-empty result means a copy is already in PolicyDocs, so no network request is made.
        if (!socialFilePath.equals("")) {
            String sharedFilePath = Uri.parse(socialFilePath).toString();
            launchSocialFile(sharedFilePath);
        } else {
            String normalizePath;
            String path = "";
            // Created only after fileName and fileExtention are set, because its constructor fixes
            // the target file path from them.
            downloadZipFileTask = new DownloadZipFileTask(this);
            String zipContentUrl;
            if (!SessionStore.blobStorageStatus) {
                // Backslashes become slashes and every leading slash is stripped before appending
                // to the content base URL, for example "\docs\plan.pdf" becomes "docs/plan.pdf".
                normalizePath = StringUtils.stripStart(contentPath.replace("\\", "/"), "/");
                zipContentUrl = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                        normalizePath;
                downloadZipFileTask.execute(zipContentUrl);
            } else {
                String strUrl1;
                String[] url2;
                String[] url = contentPath.split("://");
                String method = url[url.length - 1];
                int urlIndex = contentPath.length() - method.length();
                path = contentPath.substring(0, urlIndex);

                if (path.matches("https://")) {

                    url2 = contentPath.split(SessionStore.ORG_NAME);
                    strUrl1 = url2[url2.length - 1];
                    zipContentUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + strUrl1;

                } else {
                    // A path without a scheme is normalised to forward slashes and loses at most
                    // one leading slash before being appended to the S3 base.
                    String replace = contentPath.replace("\\", "/");
                    String substring = replace.substring(0, 1);

                    if (substring.equals("/")) {
                        String substring2 = replace.substring(1);
                        zipContentUrl = ServiceClass.S3_CONTENT_URL + substring2;
                    } else {
                        zipContentUrl = ServiceClass.S3_CONTENT_URL + replace;
                    }
                }

                downloadZipFileTask.execute(zipContentUrl);
            }

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy_documents);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        try {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            }
        } catch (Exception e) {
        }

        // getPolicyDocumentsList needs both the header and the service; any exception here is
        // swallowed and leaves them unset.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() +
                    " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }


        // When offline the list is never requested; the dialog's OK button closes the activity.
        if (Connectivity.isConnected(this)) {
            try {
                getPolicyDocumentsList();
            } catch (Exception e) {
            }
        } else {
            showNoNetworkDialog();
        }
    }


    /**
     * Requests the list asynchronously; Retrofit on Android runs the callback on the main thread,
     * so views are changed directly.
     */
    private void getPolicyDocumentsList() {
        gadgetBaseAPIService.getPolicyDocumentsList(access_token).enqueue(new Callback<List<ModelPolicyDocuments>>() {
            @Override
            public void onResponse(Call<List<ModelPolicyDocuments>> call, Response<List<ModelPolicyDocuments>> response) {
                try {
                    // The spinner is hidden for every response, before the body is examined.
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        modelPolicyDocumentsList = response.body();
                        // A null body, as an error status gives, or an empty list shows the
                        // empty-state text in place of the list.
                        if (modelPolicyDocumentsList != null && modelPolicyDocumentsList.size() > 0) {
                            setPolicyDocAdapter();
                        } else {
                            mNoPolicyDocuments.setVisibility(View.VISIBLE);
                            mRecyclePolicyDocuments.setVisibility(View.GONE);
                        }
                    } else {
                        mNoPolicyDocuments.setVisibility(View.VISIBLE);
                        mRecyclePolicyDocuments.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogPrint.e("Policy Doc:", "Err--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelPolicyDocuments>> call, Throwable t) {
                // On a network failure only the spinner is hidden; the list and the empty-state
                // text keep their current visibility.
                mProgressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Shows the documents as a vertical list and sends each item click to getPolicyDocFile;
     * exceptions thrown while opening a document are swallowed.
     */
    private void setPolicyDocAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        AdapterPolicyDocuments adapter = new AdapterPolicyDocuments(modelPolicyDocumentsList, this);
        mRecyclePolicyDocuments.setLayoutManager(layoutManager);
        mRecyclePolicyDocuments.setItemAnimator(new DefaultItemAnimator());
        mRecyclePolicyDocuments.setAdapter(adapter);
        mRecyclePolicyDocuments.setVisibility(View.VISIBLE);
        mNoPolicyDocuments.setVisibility(View.GONE);

        adapter.setClickListener(new AdapterPolicyDocuments.OnItemClickListener() {
            @Override
            public void onItemClick(ModelPolicyDocuments modelPolicyDocuments) {
                try {
                    getPolicyDocFile(modelPolicyDocuments);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Hands the local file path to PDFOpenerActivity in the "SocialFile" extra.
     */
    private void launchSocialFile(String downloadedFilePath) {
        Intent intPdf = new Intent(this, PDFOpenerActivity.class);
        intPdf.putExtra("SocialFile", downloadedFilePath);
        startActivity(intPdf);
    }

    /**
     * Downloads one URL to filePath behind a horizontal progress dialog and returns the written
     * path, or null when any step threw; each progress value pairs the bytes read so far with the
     * reported total length.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {

        String filePath;

        private Context mContext;
        /**
         * Field initializers run before the constructor body, so the PolicyDocs directory exists
         * by the time filePath is built.
         */
        File publicationDirectory = makeDirectory();
        private ProgressDialog pDialog;

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... values) {
            // The content length is -1 when the server does not report it, so the percentage is
            // set only for a positive total; for example 512000 of 1024000 bytes gives 50.
            if (values[0].second > 0) {

                int progress = (int) ((double) values[0].first / (double) values[0].second * 100);
                pDialog.setProgress(progress);
            }
            final Integer progress = values[0].first;

        }

        public DownloadZipFileTask(Context context) {
            this.mContext = context;
            // Fixed when the task is built, for example <files dir>/PolicyDocs/plan.pdf; later
            // changes to fileName or fileExtention do not move this task's output.
            filePath = publicationDirectory + "/" + fileName + fileExtention;
        }

        // Usage by `doInBackground`
        public void doProgress(Pair<Integer, Long> progressDetails) {
            // publishProgress is protected in AsyncTask, so this public wrapper lets the download
            // loop report progress.
            publishProgress(progressDetails);
        }

        protected String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            try {
                String filename = publicationDirectory.getName();
                // Download the content in a local file

                System.out.println("Downloading");
                // This first connection is used only to read the content length; url.openStream
                // below opens a second connection for the body.
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a typical 0-100%
                // progress bar
                long fileLength = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // Any existing file with the same name is overwritten.
                output = new FileOutputStream(new File(filePath));

                byte[] data = new byte[1024];
                long total = 0;
                int count;
                // Each read of up to 1024 bytes adds to total and publishes a progress pair before
                // the bytes are written.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....

                    Pair<Integer, Long> pairs = new Pair<>(((int) total), fileLength);
                    // Goes through the activity field rather than this, so progress reaches the
                    // dialog only while that field refers to this task.
                    downloadZipFileTask.doProgress(pairs);
                    output.write(data, 0, count);
                }

                output.flush();
                // Toasts must be shown from the UI thread
                PolicyDocumentsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                    }
                });

                // The finally block closes both streams again, which closeQuietly tolerates.
                output.close();
                input.close();
            } catch (Exception e) {
                // Errors are logged, the partial file is removed and null is returned.
                LogPrint.e("Policy Doc:", "Err--> " + e.toString());
                closeQuietly(output);
                new File(filePath).delete();
                return null;
            } finally {
                // Runs on success and failure alike, closing whichever streams were opened.
                closeQuietly(input);
                closeQuietly(output);
            }
            return filePath;
        }

        /**
         * Closes the stream if there is one, ignoring any exception from close.
         */
        private void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Non-cancellable 0 to 100 dialog that onProgressUpdate fills and onPostExecute
            // dismisses.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Runs on the main thread after the download, dismissing the dialog before deciding what
         * to do with the file.
         */
        @Override
        protected void onPostExecute(String strLaunchFilePath) {
            try {
                pDialog.dismiss();
                if (btnLaunchDownloadDoc != null) {
                    btnLaunchDownloadDoc.setText(R.string.launch);
                }
                if (btnDeleteDoc != null) {
                    btnDeleteDoc.setVisibility(View.VISIBLE);
                }

                // null means the download failed and the partial file was already deleted, so
                // nothing is opened.
                if (strLaunchFilePath == null) {
                    return;
                }
                // Online, the new file is opened; offline, it is deleted instead of opened
                // whenever checkForFileExist still finds it.
                if (Connectivity.isConnected(PolicyDocumentsActivity.this)) {
                    launchSocialFile(strLaunchFilePath);
                } else {
                    String socialFilePath = checkForFileExist(fileName, fileExtention);
                    if (!(socialFilePath.equals("") || socialFilePath.isEmpty())) {
                        File file = new File(strLaunchFilePath);
                        file.delete();
                    }
                }
            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }
        }
    }

    /**
     * Returns <internal files dir>/PolicyDocs, creating it on first use; both the cached-file
     * check and the download target use it.
     */
    private File makeDirectory() {
        ContextWrapper contextWrapper = new ContextWrapper(this);
        File filesDir = contextWrapper.getFilesDir();
        File publicationDirectory = new File(filesDir, "PolicyDocs");
        if (!publicationDirectory.exists()) {
            publicationDirectory.mkdirs();
        }
        return publicationDirectory;
    }

    /**
     * Shows a no-connection alert with only an OK button; OK dismisses it and finishes the
     * activity, while back or an outside touch just cancels the dialog.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        // Wrap-content size and a transparent background leave only the dialog's own layout
        // visible.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }
}
