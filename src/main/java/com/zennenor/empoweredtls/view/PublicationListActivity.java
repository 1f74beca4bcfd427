/*
 * Shows the signed-in organisation's publications in a two-column grid, and opens a tapped item's
 * detail screen. onCreate reads the session token and configuration from SessionStore, then
 * fetches the list through Retrofit; when offline it shows a dialog that closes the screen
 * instead. getPublicationFile serves a publication's file from the app's private Publication
 * folder. If a copy with the same name and extension is there, it is opened at once; otherwise
 * DownloadZipFileTask fetches it behind a progress dialog and then opens it. The fileName and
 * fileExtention fields carry the current file's name from getPublicationFile into the task.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdaptePublicationList;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class PublicationListActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPublication)
    AppCompatTextView mNoPublication;
    @BindView(R.id.recyclePublication)
    RecyclerView mRecyclePublication;
    private List<ModelPublication> modelPublicationList;
    private APIInterface gadgetBaseAPIService;
    private String access_token;
    AdaptePublicationList adapterPublication;
    /**
     * The download being run; its background loop publishes progress through this field, so it
     * must point to the task that is executing.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * Name and extension (dot included) of the file being fetched; set by getPublicationFile and
     * read by DownloadZipFileTask's constructor and onPostExecute.
     */
    private String fileName = "";
    private String fileExtention = "";
    /**
     * Set in onCreate from the EFCP configuration entry; true only when that entry's storage
     * status is "yes".
     */
    boolean EFCP_flag = false;

    /**
     * Gives how many 180 dp columns fit across the screen, rounded down: a 1080 px wide screen at
     * density 3.0 is 360 dp, which gives 2, and widths under 180 dp give 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180; // You can vary the value held by the scalingFactor
        // variable. The smaller it is the more no. of columns you can display.
        // The bigger it is lesser no. of columns you can display
        return (int) (dpWidth / scalingFactor);
    }

    /**
     * Returns the path of name+ext inside the Publication folder when that file is present, or an
     * empty string when it is not; e.g. ("guide", ".pdf") checks <filesDir>/Publication/guide.pdf.
     * The call also creates the folder if it is absent.
     */
    private String checkForFileExist(String fileName, String ext) {
        File socialMediaImage = makeDirectory();
        File mediaStorage = new File(socialMediaImage + "/" + fileName + "" + ext);
        if (mediaStorage.exists()) {
            return socialMediaImage + "/" + mediaStorage.getName();
        }
        return "";
    }

    /**
     * Returns everything from the last dot onwards, dot included, so "/docs/guide.pdf" gives
     * ".pdf"; a null URL or one without a dot gives null.
     */
    private String getFileExtension(String url) {
        if (url == null) {
            return null;
        }
        int dotPos = url.lastIndexOf('.');
        if (dotPos == -1) {
            return null;
        }
        return url.substring(dotPos);
    }

    /**
     * Takes the text between the last slash and the last dot, so "/docs/guide.pdf" gives "guide".
     * The URL must be non-null and have a dot after its last slash, or substring throws.
     */
    private String getFileName(String url) {
        String name;
        name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf('.'));
        return name;

    }

    private void getPublicationFile(ModelPublication modelPublication) {

        String file = modelPublication.getFile();
        // Both fields must be set before DownloadZipFileTask is constructed, because its
        // constructor builds the target path from them.
        fileExtention = getFileExtension(file);
        fileName = getFileName(file);

        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        modelSocialMediaContent.setSocialUrl(file);
        String exist = checkForFileExist(fileName, fileExtention);

        // An empty result means there is no local copy yet.
        if (exist.equals("") && exist.isEmpty()) {
            downloadZipFileTask = new DownloadZipFileTask(this);
            // Without blob storage, the path is served from the app's own base URL; leading
            // slashes are stripped so they do not double up after the base.
            if (!SessionStore.blobStorageStatus) {
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(file, "/"));
            } else {
                String[] base_url = file.split("://");
                String fileUrl;
                if (file.substring(0, (file.length() - base_url[base_url.length - 1].length())).matches("https://")) {
                    String[] newUrl = file.split(SessionStore.ORG_NAME);
                    file = newUrl[newUrl.length - 1];
                    fileUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + file;
                } else {
                    // Relative paths, and URLs with any scheme other than https, are appended to
                    // S3_CONTENT_URL unchanged.
                    fileUrl = ServiceClass.S3_CONTENT_URL + file;
                }
                downloadZipFileTask.execute(fileUrl);
            }
        } else {
            launchSocialFile(Uri.parse(exist).toString());
        }

    }

    /**
     * Fetches the list with the session token and fills the grid; Retrofit delivers both callbacks
     * on the main thread, so they can change views directly.
     */
    private void getPublicationList() {
        mProgressBar.setVisibility(View.VISIBLE);

        Call<List<ModelPublication>> call = gadgetBaseAPIService.getPublicationTrueList(access_token);
        call.enqueue(new Callback<List<ModelPublication>>() {

            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {

                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response != null) {
                        // body() is null for an unsuccessful HTTP status, which leads to the
                        // empty-list message.
                        modelPublicationList = response.body();

                        if (modelPublicationList != null && modelPublicationList.size() > 0) {

                            adapterPublication = new AdaptePublicationList(PublicationListActivity.this, modelPublicationList);

                            // The grid uses a fixed two columns.
                            GridLayoutManager mLayoutManager = new GridLayoutManager(PublicationListActivity.this, 2);
                            mRecyclePublication.setLayoutManager(mLayoutManager);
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

                    //set click listener
                    adapterPublication.setMyClickListener(new AdaptePublicationList.MyItemClickListener() {
                        @Override
                        public void onMyItemClick(ModelPublication modelPublication, int Position) {

                            // A tap passes only the publication's id to the detail screen.
                            Intent intent = new Intent(PublicationListActivity.this, PublicationActivity.class);
                            intent.putExtra("id", modelPublication.getId());
                            startActivity(intent);

                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelPublication>> call, Throwable t) {
                // On a network or parsing failure, only the empty message is shown; the list's
                // visibility is left as it was.
                mProgressBar.setVisibility(View.GONE);
                mNoPublication.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_list);
        // Views must be bound before any of the code below uses them.
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps list.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            try {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white); //custom icon
            } catch (Exception e) {
            }
        }

        try {
            // Builds the authorization value as token type, a space, then the token, e.g. "Bearer
            // abc123". If this throws, access_token and the API service stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e ) {
        }

        try {

            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {

                for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {

                    // Each entry with code EFCP overwrites the flag, so the last such entry
                    // decides it; both comparisons ignore case.
                    if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("EFCP")) {

                        if (modelApplicationConfiguraion.getStorageStatus().equalsIgnoreCase("yes")) {
                            EFCP_flag = true;
                        } else {
                            EFCP_flag = false;
                        }
                    }
                }
            }
        }catch (Exception e){

        }

        // Organisation-specific texts; the "keventers" title further down is set after the list
        // request starts and replaces the default title.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            textTitle.setText(getResources().getString(R.string.ddksa_publication));
            mNoPublication.setText(getResources().getString(R.string.no_ddksa_publication));
        }

        // The request is made only when a connection exists; otherwise the dialog lets the user
        // leave the screen.
        if (Connectivity.isConnected(PublicationListActivity.this)) {
            try {
                getPublicationList();
            } catch (Exception ex) {

            }
        } else {
            showNoNetworkDialog();
        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
            textTitle.setText(getResources().getString(R.string.job_aids));
        }
    }

    /**
     * Shows a one-button no-connection alert. OK dismisses it and finishes the activity, while
     * back or a tap outside only dismisses it and leaves the empty screen open.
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background means only the dialog's own layout is drawn.
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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


    /**
     * Returns <filesDir>/Publication, creating it when absent; this is app-private storage, so no
     * storage permission is involved.
     */
    private File makeDirectory() {
        String ROOT = new ContextWrapper(this).getFilesDir().toString();
        File folder = new File(ROOT, "Publication");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Opens a local file path. For the "chl" and "canhuat" organisations, an external viewer gets
     * a content URI from the FileProvider, whose configured paths must cover the Publication
     * folder or getUriForFile throws IllegalArgumentException. Every other organisation uses the
     * in-app PDFOpenerActivity, with the path as the "SocialFile" extra.
     */
    private void launchSocialFile(String file) {
        if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
            // Below Android N, the intent carries the PDF MIME type and goes through a chooser
            // started as a new task. From N on it carries only the URI, and setFlags replaces any
            // other flags with the read grant.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri fileuri = FileProvider.getUriForFile(this, "com.zennenor.enthrallempowered.fileprovider", new File(String.valueOf(file)));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileuri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent Videointent = Intent.createChooser(intent, "Open File");
                Videointent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Videointent);
            } else {
                Uri intentUri = FileProvider.getUriForFile(this, "com.zennenor.enthrallempowered.fileprovider", new File(String.valueOf(file)));
                Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setData(intentUri);
                pdfOpenintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(pdfOpenintent);
            }

        } else {
            Intent intent = new Intent(PublicationListActivity.this, PDFOpenerActivity.class);
            intent.putExtra("SocialFile", file);
            startActivity(intent);


        }
    }



    /**
     * Downloads one URL into the Publication folder as fileName+fileExtention, shows a percentage
     * dialog, and opens the result when done. As an inner class, it uses the activity's fields and
     * methods directly.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {


        private ProgressDialog pDialog;

        /**
         * Field initialisers run before the constructor body, so the folder exists by the time
         * filePath is built from it.
         */
        File publicationDirectory = makeDirectory();
        String filePath;
        private Context mContext;

        /**
         * Public route to publishProgress, which is protected; the download loop calls it through
         * the activity's downloadZipFileTask field.
         */
        public void doProgress(Pair<Integer, Long> progg) {
            publishProgress(progg);
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progg) {

            // Each progress pair is (bytes so far, total length), and a length of -1 (unknown) or
            // 0 skips the update; e.g. 512000 of 2048000 bytes gives 25.
            if (progg[0].second > 0) {
                int currentProgress = (int) ((((double) progg[0].first / (double) progg[0].second)) * 100);
                pDialog.setProgress(currentProgress);
            }
        }

        /**
         * Captures the path from the activity's current fileName and fileExtention, e.g.
         * <filesDir>/Publication/guide.pdf.
         */
        public DownloadZipFileTask(Context context) {
            this.mContext = context;
            filePath = publicationDirectory
                    + "/"
                    + fileName
                    + "" + fileExtention;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable horizontal dialog from 0 to 100, which stays up until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {

                String imageName = publicationDirectory.getName();
                System.out.println("Downloading");

                URL url = new URL(sUrl[0]);
                // This connection supplies the content length; url.openStream below opens the
                // stream the bytes are actually read from.
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                long fileLength = connection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // Writing to filePath replaces any file already there.
                output = new FileOutputStream(new File(filePath));
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Reads 1 KB at a time and publishes progress before writing each chunk.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    Pair<Integer, Long> progg = new Pair<>((int) total, fileLength);
                    downloadZipFileTask.doProgress(progg);
                    output.write(data, 0, count);
                }
                output.flush();
                // Toasts can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                    }
                });
                // Close streams
                output.close();
                // Closing here and again in finally does no harm, since closing an already closed
                // stream has no effect.
                input.close();
            } catch (Exception e) {

                e.getMessage();
                // A failed or partial download leaves no file behind, so the next tap downloads again.
                new File(filePath).delete();
                return null;

            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            // On success, the path is returned for onPostExecute to open.
            return filePath;
        }

        /**
         * Closes a stream that may be null and ignores any close error, so the cleanup in finally
         * cannot throw.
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
        protected void onPostExecute(String result) {
            try {
                // The dialog is dismissed first, so it goes away whichever branch follows.
                pDialog.dismiss();
                // If the connection is gone by the end, the file at filePath is deleted instead of
                // opened. The next tap then downloads it again rather than reusing that copy.
                // A null result means the download failed, and nothing is opened.
                if (result != null && Connectivity.isConnected(PublicationListActivity.this)) {
                    launchSocialFile(result);
                } else {
                    String exist = checkForFileExist(fileName, fileExtention);
                    if ((!exist.equals("") || !exist.isEmpty())) {
                        File file = new File(result);
                        file.delete();
                    }
                }

            } catch (Exception e) {
                // Errors while opening, such as no app able to handle the file, are logged instead
                // of ending the activity.
                LogPrint.e("ex", e.getMessage());
            }

        }
    }

}
