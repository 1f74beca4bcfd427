/*
 * Shows a two-column grid of publications fetched from the server for an id passed in the
 * launching intent, lets the user search it, and opens a tapped item. onCreate reads the session
 * token, builds the Retrofit service, reads the id, adjusts titles per org name, hooks up the
 * search box and requests the first list. Each search text change empties the grid and fetches
 * again, either the searched list or the full list for the same id. Tapping an item opens the copy
 * already saved in the app's Publication folder, or otherwise downloads it with
 * DownloadZipFileTask, whose result goes to launchSocialFile. The fields fileName and
 * fileExtention carry the tapped item's name from getPublicationFile into the task, so they must
 * be set before the task is created.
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
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterPublication;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelPublication;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class PublicationActivity extends ActivityBase {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPublication)
    AppCompatTextView mNoPublication;
    @BindView(R.id.recyclePublication)
    RecyclerView mRecyclePublication;
    @BindView(R.id.searchPublication)
    AppCompatEditText mEditSearchPublication;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    /**
     * Holds the tapped file's name with no folder and no extension. It is set in
     * getPublicationFile and read by DownloadZipFileTask both when the task is built and again in
     * its onPostExecute.
     */
    private String fileName = "";
    /**
     * Includes the leading dot, for example ".pdf", as returned by getFileExtension, so it can be
     * appended directly to fileName.
     */
    private String fileExtention = "";
    /**
     * Replaced by each server response body, and cleared in place on every search text change so
     * that the adapter built in filterPublication starts out empty.
     */
    private List<ModelPublication> modelPublicationList;
    /**
     * Built in onCreate as the token type, a space and the access token. It is sent with every
     * list request.
     */
    private String access_token;
    private APIInterface gadgetBaseAPIService;
    AdapterPublication adapterPublication;
    /**
     * Set from the configuration entries whose code is EFCP. When there are several such entries
     * the last one decides, and the flag stays false when there are none.
     */
    boolean EFCP_flag = false;
    /**
     * Keeps the string "null" when the intent carries no id, and that string is then sent as the
     * id argument of both list requests.
     */
    String id = "null";

    /**
     * Converts the screen width from pixels to density-independent pixels and divides it by 180,
     * truncating the result. For example, 1080 px at density 3.0 gives 360 dp and 2 columns, and
     * any width under 180 dp gives 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180; // You can vary the value held by the scalingFactor
        // variable. The smaller it is the more no. of columns you can display.
        // The bigger it is lesser no. of columns you can display.
        return (int) (dpWidth / scalingFactor);
    }

    /**
     * Checks for any file exist in downloaded folder
     */
    private String checkForFileExist(String fileName, String extention) {
        // Calling makeDirectory here creates the Publication folder first, so the lookup always
        // runs against an existing directory.
        File publicationDirectory = makeDirectory();

        // The name and the extension are joined with no separator, so the extension must carry its
        // own dot.
        File file = new File(publicationDirectory + "/" + fileName + extention);
        if (file.exists()) {
            // Returns the directory path plus the file name. The empty string returned below means
            // no saved copy exists.
            return publicationDirectory + "/" + file.getName();
        }

        return "";
    }

    private void filterPublication() {

        // The listener fires after every edit, so each keystroke starts a new request. Responses
        // arrive asynchronously, and whichever one arrives last fills the grid.
        mEditSearchPublication.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (modelPublicationList == null) {
                        modelPublicationList = new ArrayList<>();
                    }
                    // A non-empty query goes to the search endpoint with the same id, while an
                    // empty box brings back the full list for that id.
                    if (!mEditSearchPublication.getText().toString().equals("")) {
                        // The list is emptied and an empty adapter attached before the request, so
                        // old results disappear while the new request runs.
                        modelPublicationList.clear();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicationActivity.this, 2);
                        adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                        mRecyclePublication.setLayoutManager(gridLayoutManager);
                        mRecyclePublication.setAdapter(adapterPublication);
                        getSearchedPublicationList();
                    } else {
                        modelPublicationList.clear();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicationActivity.this, 2);
                        adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                        mRecyclePublication.setLayoutManager(gridLayoutManager);
                        mRecyclePublication.setAdapter(adapterPublication);
                        getPublicationList(id);
                    }
                } catch (Exception e) {

                }
            }


        });

    }

    /**
     * Returns the text from the last dot onward, dot included; for example, "docs/guide.pdf" gives
     * ".pdf". It returns null for a null path or a path with no dot.
     */
    private String getFileExtension(String filepath) {
        String extension = null;
        if (filepath != null && filepath.lastIndexOf('.') != -1) {
            extension = filepath.substring(filepath.lastIndexOf('.'));
            return extension;
        }

        return extension;
    }

    /**
     * Takes the text between the last slash and the last dot; for example, "docs/guide.pdf" gives
     * "guide". The path must contain a dot after its last slash, otherwise substring throws
     * StringIndexOutOfBoundsException.
     */
    private String getFileName(String filepath) {
        String name = null;
        name = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.lastIndexOf('.'));
        return name;
    }

    private void getPublicationFile(final ModelPublication modelPublication) {
        String fileUrl = modelPublication.getFile();

        // A single leading slash is removed before the name and extension are derived and before
        // the download URL is built.
        if (modelPublication.getFile().substring(0, 1).equals("/")) {
            fileUrl = fileUrl.substring(1);
        }

        fileExtention = getFileExtension(fileUrl);
        fileName = getFileName(fileUrl);

        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        modelSocialMediaContent.setSocialUrl(fileUrl);
        String file_path = checkForFileExist(fileName, fileExtention);
        // Both tests hold only for the empty string, which checkForFileExist returns when no saved
        // copy is found.
        if (file_path.equals("") && file_path.isEmpty()) {
            // The task is created only after fileName and fileExtention are set, because its field
            // initializers build the target path at construction.
            downloadZipFileTask = new DownloadZipFileTask(this);
            // Without blob storage the file comes from the app server: the base URL, then the
            // content path, then the file path with every leading slash stripped.
            if (!SessionStore.blobStorageStatus) {
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(fileUrl, "/"));
            } else {
                String ORG_NAMEShort = fileUrl.split("://")[fileUrl.split("://").length - 1];
                String ORG_NAMEOne = fileUrl.substring(0, fileUrl.length() - ORG_NAMEShort.length());
                if (ORG_NAMEOne.matches("https://")) {
                    String ORG_NAME_f = fileUrl.split(SessionStore.ORG_NAME)[fileUrl.split(SessionStore.ORG_NAME).length - 1];
                    fileUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + ORG_NAME_f;
                } else {
                    fileUrl = ServiceClass.S3_CONTENT_URL + fileUrl;
                }
                downloadZipFileTask.execute(fileUrl);
            }
        } else {
            // A saved copy opens at once, with no network call.
            Uri fileUrlUri = Uri.parse(file_path);
            String file_url = fileUrlUri.toString();
            launchSocialFile(file_url);
        }
    }


    //Fetches the publication list for the given id
    private void getPublicationList(String id_f) {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getPublicationList(access_token, id_f).enqueue(new Callback<List<ModelPublication>>() {
            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response != null) {
                        // body() is null for a non-success status, and that case lands in the
                        // branch that shows the empty message.
                        modelPublicationList = response.body();
                        if (modelPublicationList != null && modelPublicationList.size() > 0) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicationActivity.this, 2);
                            adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                            mRecyclePublication.setLayoutManager(gridLayoutManager);
                            mRecyclePublication.setAdapter(adapterPublication);
                            mRecyclePublication.setVisibility(View.VISIBLE);
                            mNoPublication.setVisibility(View.GONE);
                        } else {
                            mNoPublication.setVisibility(View.VISIBLE);
                            mRecyclePublication.setVisibility(View.GONE);
                        }
                    } else {
                        mNoPublication.setVisibility(View.VISIBLE);
                        mRecyclePublication.setVisibility(View.GONE);
                    }
                    // This runs after either branch, so the handler is attached to whichever
                    // adapter is current at this point, including one built by filterPublication.
                    adapterPublication.setClickListener(new AdapterPublication.OnItemClickListener() {
                        @Override
                        public void onItemClick(ModelPublication modelPublication, int position) {
                            getPublicationFile(modelPublication);

                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<List<ModelPublication>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // On a network failure the empty message is shown, but the grid's visibility is
                // left as it was.
                mNoPublication.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getSearchedPublicationList() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Sends the token, the id from the intent and the search box text as it stands when the
        // call is made.
        gadgetBaseAPIService.getSearchedPublicationList(access_token, id, mEditSearchPublication.getText().toString()).enqueue(new Callback<List<ModelPublication>>() {
            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response != null) {
                        modelPublicationList = response.body();
                        if (modelPublicationList.size() > 0) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicationActivity.this, 2);
                            adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                            mRecyclePublication.setLayoutManager(gridLayoutManager);
                            mRecyclePublication.setAdapter(adapterPublication);
                            mRecyclePublication.setVisibility(View.VISIBLE);
                            mNoPublication.setVisibility(View.GONE);
                            // Here the click handler is attached only when the search returned
                            // results.
                            adapterPublication.setClickListener(new AdapterPublication.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelPublication modelPublication, int position) {
                                    getPublicationFile(modelPublication);

                                }
                            });
                        } else {
                            mRecyclePublication.setVisibility(View.GONE);
                            mNoPublication.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mRecyclePublication.setVisibility(View.GONE);
                        mNoPublication.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<List<ModelPublication>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoPublication.setVisibility(View.VISIBLE);
            }
        });
    }

    private void launchSocialFile(String filePath) {

        Intent intent;

        // For these two org names the file goes to an external viewer, through a FileProvider
        // content URI with a read grant, since the file lies in app-private storage. Below API 24
        // it is passed with a chooser.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
            if (Build.VERSION.SDK_INT < 24) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // The MIME type is fixed to application/pdf whatever the file's extension is.
                intent1.setDataAndType(FileProvider.getUriForFile(PublicationActivity.this, "com.zennenor.enthrallempowered.fileprovider", new File(String.valueOf(filePath))), "application/pdf");
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent1, "Open File");
                // The chooser is started in a new task and carries the read grant through the
                // wrapped intent.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
                return;
            }
            Uri photoURI = FileProvider.getUriForFile(PublicationActivity.this, "com.zennenor.enthrallempowered.fileprovider", new File(String.valueOf(filePath)));
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(photoURI);
            // setFlags replaces any existing flags, leaving only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Other orgs open the file in the in-app PDFOpenerActivity, which receives the plain
            // file path under the "SocialFile" extra.
            intent = new Intent(PublicationActivity.this, PDFOpenerActivity.class);

            intent.putExtra("SocialFile", filePath);
        }
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            //disable screenshot
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (null != actionBar)
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {

            }

        try {
            // If no login response is stored, the exception is swallowed and both access_token and
            // gadgetBaseAPIService stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {

        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("id")) {
                // The id arrives as an int extra and is kept as its decimal string. getIntExtra
                // yields the default 0 if the key holds a value of another type.
                id = String.valueOf(getIntent().getIntExtra("id", 0));
            }
        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            textTitle.setText(getResources().getString(R.string.ddksa_publication));
            mNoPublication.setText(getResources().getString(R.string.no_ddksa_publication));
            mEditSearchPublication.setHint(getResources().getString(R.string.search_query) + " " + getResources().getString(R.string.ddksa_publication));
        }

        // The search listener is registered before the first fetch, so typing works as soon as the
        // screen is shown.
        filterPublication();

        //Checking whether the EFCP configuration has its storage status set to yes
        try {
            // Every entry is checked, so when several entries have the EFCP code, the last one
            // sets the flag.
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion code : SessionStore.modelApplicationConfiguraionList) {
                    String codes = code.getCode();
                    if (codes.equalsIgnoreCase("EFCP")) {
                        String IsChecked = code.getStorageStatus();
                        if (IsChecked.equalsIgnoreCase("yes")) {
                            EFCP_flag = true;
                        } else {
                            EFCP_flag = false;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Without a connection no request is made, and the dialog's OK button closes the activity.
        if (Connectivity.isConnected(PublicationActivity.this)) {
            try {
                getPublicationList(id);
            } catch (Exception e) {

            }
        } else {
            showNoNetworkDialog();
        }

        // For this org name, the title and search hint use the job aids strings instead of the
        // defaults.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
            textTitle.setText(getResources().getString(R.string.job_aids));
            mEditSearchPublication.setHint(getResources().getString(R.string.search_txt) + " " + getResources().getString(R.string.job_aids));
        }

    }

    /**
     * The folder sits inside the app's internal files directory, so other apps can reach its files
     * only through the FileProvider grant used in launchSocialFile.
     */
    private File makeDirectory() {
        ContextWrapper contextWrapper = new ContextWrapper(this);
        File directory = contextWrapper.getFilesDir();
        File publicationDirectory = new File(directory, "Publication");
        if (!publicationDirectory.exists()) {
            publicationDirectory.mkdirs();
        }
        return publicationDirectory;
    }

    /**
     * Holds the latest download task. doInBackground reports progress through this field, and each
     * new download replaces it.
     */
    private DownloadZipFileTask downloadZipFileTask;

    /**
     * Its parameters are URL strings, its progress values are pairs of bytes read so far and
     * content length, and its result is the saved file path or null.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {
        /**
         * Initialized when the task object is built, so filePath uses the values of fileName and
         * fileExtention at that moment.
         */
        File publicationDirectory = makeDirectory();
        String filePath = publicationDirectory + "/" + fileName + fileExtention;
        private ProgressDialog pDialog;
        private Context mContext;

        public DownloadZipFileTask(Context context) {
            this.mContext = context;
        }

        /**
         * Forwards to publishProgress so that each pair reaches onProgressUpdate on the UI thread.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progressDetails) {
            // getContentLength returns -1 when the server sends no length, and the bar then stays
            // at 0. For example, 512 of 2048 bytes gives 25.
            if (progressDetails[0].second > 0) {
                int currentProgress = (int) ((double) progressDetails[0].first / (double) progressDetails[0].second * 100);
                pDialog.setProgress(currentProgress);
            }

            progressDetails[0].first.intValue();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));

            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            OutputStream output = null;
            try {
                publicationDirectory.getName();

                System.out.println("Downloading");
                // The first connection is used only to read the length, while url.openStream opens
                // a separate connection for the body.
                URL url = new URL(urls[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // getting file length
                long lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                output = new FileOutputStream(new File(filePath));

                // The data is read 1024 bytes at a time through the 8192-byte buffer, and each
                // chunk is reported before it is written.
                byte data[] = new byte[1024];

                int total = 0;

                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // report download progress
                    Pair pair = new Pair(total, lenghtOfFile);
                    // This goes through the activity's field, which points at this task while it
                    // is the latest download started.
                    downloadZipFileTask.doProgress(pair);
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // toasts must be shown on the main thread
                PublicationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, PublicationActivity.this.getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                    }
                });

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // On any failure, both streams are closed quietly and the partial file is deleted,
                // so checkForFileExist will not later treat it as a finished download.
                e.getMessage();
                closeStream(output);
                closeStream(input);
                new File(filePath).delete();
                return null;
            }
            // The path is returned when the download completes; a failed download removes the
            // partial file and returns null.
            return filePath;
        }

        /**
         * Errors from close are ignored so that cleanup continues with the other stream.
         */
        private void closeStream(Closeable stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        protected void onPostExecute(String strings) {
            try {
                // The dialog is dismissed before the file is opened, whatever the result.
                pDialog.dismiss();
                // A finished download opens only if the device is still connected.
                if (strings != null && Connectivity.isConnected(PublicationActivity.this)) {
                    launchSocialFile(strings);
                } else {
                    // This branch covers a failed download, or a finished one while offline, and
                    // deletes the saved file if one is present. When the result is null, new
                    // File(strings) throws and the catch below logs the exception.
                    String file_path = checkForFileExist(fileName, fileExtention);
                    if (!file_path.equals("") || !file_path.isEmpty()) {
                        File fileDelete = new File(strings);
                        fileDelete.delete();
                    }
                }
            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }
        }
    }

    /**
     * Pressing OK closes both the dialog and the activity. Back or a touch outside closes only the
     * dialog, leaving the screen open with an empty list.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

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
