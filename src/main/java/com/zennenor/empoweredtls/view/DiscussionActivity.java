/*
 * Shows a course's discussion thread and lets the user post to it, read its attachments and attach
 * files of their own. On create and on each connected resume, getDiscussionForum fetches the
 * comments into the shared modelTopicCommentList, rebuilds the header and list adapter, and
 * remembers the last item as modelTopic, the target for replies. Posting a new thread or a reply
 * sends the text, plus the path held in uploadFile as an optional multipart part; a 200 reply
 * triggers a refetch. Tapping an attachment runs CheckFile, which sends a HEAD request for the
 * file's size, then DownloadFileFromURL, which saves the file under Downloads and opens it in
 * another app. The activity fields isFileFound, anotherError, isMemAvail and internalFilePath
 * carry the download's outcome from the background thread to its onPostExecute.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelDiscussionNew;
import com.zennenor.empoweredtls.model.ModelTopicComments;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionActivity extends ActivityBase {

    @BindView(R.id.imageProfileUser)
    CircleImageView mImageProfileTopicAdmin;
    @BindView(R.id.fullNameTopicAdmin)
    AppCompatTextView mFullNameTopicAdmin;
    @BindView(R.id.dateUser)
    AppCompatTextView mDateTopicAdmin;
    @BindView(R.id.mDiscussionTopic)
    AppCompatTextView mDiscussionTopic;
    @BindView(R.id.mTopicLayout)
    RelativeLayout mTopicLayout;
    @BindView(R.id.mListComments)
    ListView mListComments;
    @BindView(R.id.mCreateNewThreadText)
    AppCompatTextView mCreateNewThreadText;
    @BindView(R.id.profileImage)
    CircleImageView mProfileImage;
    @BindView(R.id.fullName)
    AppCompatTextView mFullName;
    @BindView(R.id.fileName)
    AppCompatTextView mFileName;
    @BindView(R.id.fileNameReply)
    AppCompatTextView mFileNameReply;
    @BindView(R.id.btnUploadDiscussionFile)
    AppCompatImageButton btnUploadDiscussionFile;
    @BindView(R.id.viewFile)
    AppCompatTextView viewFileName;
    @BindView(R.id.btnUploadDiscussionFileReply)
    AppCompatImageButton btnUploadDiscussionFileReply;
    @BindView(R.id.btnClr)
    AppCompatImageButton btnClr;

    @BindView(R.id.btnClrReply)
    AppCompatImageButton btnClrReply;

    @BindView(R.id.topicEditText)
    AppCompatEditText mTopicEditText;
    @BindView(R.id.btnCreateThread)
    AppCompatButton mBtnCreateThread;
    @BindView(R.id.commentBox)
    AppCompatEditText mCommentBox;
    @BindView(R.id.btnSend)
    AppCompatImageView mBtnSend;
    @BindView(R.id.mSendLayout)
    RelativeLayout mSendLayout;
    @BindView(R.id.mThreadCreateLayout)
    LinearLayout mThreadCreateLayout;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.mDiscussionForumWarning)
    AppCompatTextView mDiscussionForumWarning;

    @BindView(R.id.mDiscussionForumWarningnew)
    AppCompatTextView mDiscussionForumWarningnew;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the launching intent in onCreate and sent with every fetch and post; a value of
     * zero also changes the toolbar title.
     */
    private int CourseID;
    /**
     * Replaced as a whole by each 200 response; AdapterComments reads this field directly for its
     * count and rows rather than keeping a copy of its own.
     */
    private List<ModelTopicComments> modelTopicCommentList;
    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult routes the
     * image and document codes, deciding whether a picked file belongs to a new thread or to a
     * reply.
     */
    private final static int SELECT_CAMERA = 1;
    private final static int SELECT_IMAGE = 2;
    private final static int SELECT_DOCUMENTS = 3;
    private final static int STORAGE_PERMISSION_CODE = 4;
    private final static int STORAGE_WRITE_PERMISSION_CODE = 5;
    private final static int SELECT_CAMERA_REPLY = 5;

    private final static int SELECT_IMAGE_REPLY = 6;
    private final static int SELECT_DOCUMENTS_REPLY = 7;
    private final static int MAX_FILE_UPLOAD_SIZE = 15;
    LinearLayout camera, gallery, documents;
    private static final int OPEN_FILE_PERMISSION_CODE = 6;
    /**
     * Created in onCreate with the BottomSheetDialog style.
     */
    BottomSheetDialog mBottomSheetDialog;

    /**
     * Built in onCreate from ServiceClass; access_token is the token type and access token joined
     * by one space, sent as the Authorization value to the API calls and to Glide.
     */
    private APIInterface courseBaseAPIService;
    private String access_token = "";
    /**
     * File system path of the attachment for the next post, shared by the thread and reply
     * pickers, so a new pick for either replaces the other. An empty or null value means no
     * attachment, because both posting methods skip the multipart part in that case.
     */
    String uploadFile = "";

    /**
     * Chosen in onCreate by API level: READ_MEDIA_IMAGES from 33 up, READ_EXTERNAL_STORAGE below.
     * It gates both picking a file and opening a downloaded one.
     */
    String permission;

    /**
     * Failure dialog with a single OK button that only dismisses it; launchFile shows it when the
     * file is missing or no app can open it.
     */
    private void ShowAlert() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        // The window is sized to its content and given a transparent background after
        // construction, so only the dialog's own content view is visible.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();

            }
        });
        customAlertDialog.show();
    }

    /**
     * Adapter over modelTopicCommentList, read live on each call. setView attaches a fresh
     * instance every time, so the list always reflects the newest response.
     */
    private class AdapterComments extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) DiscussionActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public AdapterComments() {

        }


        @Override
        public int getCount() {
            return modelTopicCommentList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelTopicCommentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, so ids are not stable across refetches.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new Holder is built on every call, but on a recycled row it is replaced by the
            // tagged one, so the child views are looked up only once per inflated row.
            Holder holder = new Holder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_comments, parent, false);
                holder.imageProfileUser = (CircleImageView) convertView.findViewById(R.id.imageProfileUser);
                holder.dateUser = (AppCompatTextView) convertView.findViewById(R.id.dateUser);
                holder.userName = (AppCompatTextView) convertView.findViewById(R.id.userName);
                holder.userComment = (AppCompatTextView) convertView.findViewById(R.id.userComment);
                holder.viewFile = (AppCompatTextView) convertView.findViewById(R.id.viewFile);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            ModelTopicComments modelTopicComments = modelTopicCommentList.get(position);

            // The server date in yyyy-MM-dd HH:mm:ss form is shown as MMM dd yyyy: short month
            // name, day, year.
            holder.dateUser.setText(CommonFunctions.getDateFromDiffFormat(modelTopicComments.getDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));

            String replace = modelTopicComments.getSubjectText();
            // Every double quote is removed before display, so the text "Hello" with its quotes is
            // shown as Hello.
            String replace1 = replace.replace("\"", "");
            holder.userComment.setText(replace1);
            holder.userName.setText(modelTopicComments.getUseName());

            final String filePath = modelTopicCommentList.get(position).getFilePath();
            // Expects a non-null string; the literal text NULL, in any letter case, marks a
            // comment without an attachment, and then the view link is hidden.
            if (filePath.equalsIgnoreCase("NULL")) {
                holder.viewFile.setVisibility(View.GONE);
            } else {
                holder.viewFile.setVisibility(View.VISIBLE);
            }

            holder.viewFile.setOnClickListener(view -> {
                // The download writes to the public Downloads folder and so needs write
                // permission before API 33. If permission is missing, it is requested and the tap is not
                // repeated here, so the user must tap again.
                if (Build.VERSION.SDK_INT >= 33 || isStorageWritrPermission()) {
                    new CheckFile(filePath).execute();
                } else {
                    ActivityCompat.requestPermissions(DiscussionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_WRITE_PERMISSION_CODE);
                }
            });

            return convertView;
        }

        /**
         * Caches a row's child views and is stored as the row view's tag, so a recycled row reuses
         * it instead of calling findViewById again.
         */
        private class Holder {
            CircleImageView imageProfileUser;
            AppCompatTextView userName;
            AppCompatTextView dateUser;
            AppCompatTextView userComment;
            AppCompatTextView viewFile;
        }
    }

    /**
     * Background check run before a download: it sends a HEAD request for the attachment and
     * yields its byte length. It yields -1 when the request fails and null when even the URL
     * cannot be built; onPostExecute treats both the same.
     */
    public class CheckFile extends AsyncTask<String, Void, Integer> {
        String filepath;

        public CheckFile(String filepath) {
            this.filepath = filepath;

        }

        @Override
        protected Integer doInBackground(String... params) {

            try {
                // The server path is appended to BASE_URL as is, with no separator added between
                // them.
                URL url = new URL(ServiceClass.BASE_URL + filepath);
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // HEAD fetches only the headers. getInputStream forces the request and throws
                    // FileNotFoundException on a 404 status. getContentLength returns -1 when the
                    // header is absent, so an unknown length also ends up reported as File not
                    // found.
                    conn.setRequestMethod("HEAD");
                    conn.getInputStream();
                    return conn.getContentLength();
                } catch (FileNotFoundException e) {
                    return -1;
                } catch (Exception e) {
                    return -1;
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // Reached when the URL itself cannot be formed, for example from a
                // MalformedURLException.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer filesize) {
            // A null result is folded into -1 so that the checks below only need to compare
            // numbers.
            if (filesize == null) {
                filesize = -1;
            }
            ContextWrapper cw = new ContextWrapper(DiscussionActivity.this);
            File folder = new File(cw.getFilesDir(), "CourseContent");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Takes the text after the last slash of the full URL, so a path ending in
            // /uploads/a/report.pdf gives report.pdf.
            int lastchar1 = (ServiceClass.BASE_URL + filepath).length();
            int firstchar1 = (ServiceClass.BASE_URL + filepath).lastIndexOf("/") + 1;
            String fileName = (ServiceClass.BASE_URL + filepath).substring(firstchar1, lastchar1);
            File file = new File(fileName);

            String localfilesize = String.valueOf(file.length());

            // The order of checks matters: a failed HEAD is reported first, then lost
            // connectivity, and only then is free space compared.
            if (filesize == -1) {
                Toast.makeText(DiscussionActivity.this, "File not found", Toast.LENGTH_SHORT).show();
            } else if (!Connectivity.isConnected(DiscussionActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscussionActivity.this);
                builder.setTitle(getResources().getString(R.string.warning));
                builder.setMessage(getResources().getString(R.string.noInternet));
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // Both factors are cast to long before multiplying so the product cannot overflow
                // int. For example, 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes,
                // which is above Integer.MAX_VALUE. The result is block size times available block
                // count, that is, the free space in bytes.
                long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                long megAvailable = bytesAvailable / 1048576;
                // Compares the remote byte count with free bytes on external storage; for example
                // 20,000,000 < 4,096,000,000 starts the download. The server path goes to the
                // constructor for naming, and the full URL goes to execute for fetching.
                if (filesize < bytesAvailable) {
                    new DownloadFileFromURL(filepath).execute(ServiceClass.BASE_URL + filepath);
                } else {
                    Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Streams a URL into Downloads/Assignment while a horizontal progress dialog with a Cancel
     * button is shown. The outcome is left in the activity's flags and internalFilePath, and
     * onPostExecute then opens the file or shows a toast for the failure.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Server path of the attachment, used only for its file extension.
         */
        String filepath = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is an activity field, so onProgressUpdate and onPostExecute work on the
            // dialog of the most recent download.
            pDialog = new ProgressDialog(DiscussionActivity.this);
            pDialog.setMessage(getResources().getString(R.string.fetchingfile));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            // cancel(true) makes isCancelled() return true, which the copy loop checks before
            // writing each chunk.
            pDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancel(true);
                }
            });
            pDialog.show();
        }

        /**
         * The flags live on the activity and keep their values between runs, so each new download
         * resets them to the success state first.
         */
        public DownloadFileFromURL(String filepath) {
            isFileFound = true;
            anotherError = false;
            isMemAvail = true;
            this.filepath = filepath;
        }

        @Override
        protected String doInBackground(String... f_url) {

            OutputStream output = null;
            InputStream input = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection urlConnection = url.openConnection();
                // This connection is used only to read the content length; the body is read later
                // through url.openStream, which opens a connection of its own.
                urlConnection.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = urlConnection.getContentLength();
                //Get path to save the file
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Assignment");

                // The folder is created when missing. If the file cannot be created, the
                // FileOutputStream below throws FileNotFoundException, which is reported as not
                // found.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // The name is always assignment plus the server path's extension, so
                // /files/notes.pdf is saved as assignment.pdf and replaces any earlier download
                // with the same extension.
                String fileName = "assignment" + getFileExtension(filepath);
                String absPath = folder + "/" + fileName;

                File fileReference = new File(absPath);
                // Kept in an activity field so that onPostExecute can launch the saved file.
                internalFilePath = fileReference.toString();
                output = new FileOutputStream(internalFilePath);

                // Reads through an 8192-byte buffered stream in 1024-byte chunks.
                input = new BufferedInputStream(url.openStream(), 8192);

                byte[] data = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    // A cancel tap or lost connectivity stops the copy, marks anotherError and
                    // leaves the partial file on disk.
                    if (isCancelled() || !Connectivity.isConnected(DiscussionActivity.this)) {
                        anotherError = true;
                        break;
                    }
                    // total is a long, so total * 100 cannot overflow int on large files; for
                    // example 512,000 bytes read of 2,048,000 publishes 25.
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / fileLength));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
            } catch (FileNotFoundException e) {
                isFileFound = false;
                return null;

            } catch (IOException e) {
                // This will be executed if there is an error
                isFileFound = true;
                // An IOException whose text contains ENOSPC, the no-space-left-on-device error,
                // sets isMemAvail to false and anotherError to false; any other IOException is
                // treated as a general download error.
                anotherError = !e.toString().contains("ENOSPC");
                isMemAvail = !e.toString().contains("ENOSPC");
                e.toString();
            } catch (Exception e) {
                // This will be executed for some other error
                isFileFound = true;
                // Any other exception is reported as a general download error with the file
                // considered found.
                anotherError = true;
                isMemAvail = true;
                e.toString();
            } finally {
                // Both streams are closed again here so that an exception part way through still
                // releases them; a close on an already closed stream is wrapped and ignored.
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
            }

            // The result is always null; callers read the outcome from the activity flags instead.
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {

            // If the activity was destroyed during the download, nothing in the UI is touched.
            if(isDestroyed()) {
                return;
            }

            try
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog.cancel();
                }

                Toast toast;
                // Success needs all three flags. The file is then opened only when the read
                // permission chosen in onCreate is already granted; otherwise that permission is
                // requested and the file stays on disk without being opened in this call.
                if (isFileFound && !anotherError && isMemAvail) {
                    if (isStoragePermission()) {
                        launchFile(internalFilePath);
                    } else {
                        ActivityCompat.requestPermissions(DiscussionActivity.this,
                                new String[]{permission}, OPEN_FILE_PERMISSION_CODE);
                    }
                } else if (!isFileFound) {
                    // The checks run in order: not found, then general error, then out of space,
                    // so only one toast is shown per download.
                    toast = Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.error404), Toast.LENGTH_SHORT);
                    toast.show();
                } else if (anotherError) {
                    toast = Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT);
                    toast.show();
                } else if (!isMemAvail) {
                    toast = Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    toast = Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            catch (IllegalArgumentException ex)
            {

            }
            catch (Exception ex)
            {
                LogPrint.e("ex",ex.getMessage());
            }

        }
    }

    /**
     * Returns the text from the last dot to the end, dot included: report.final.pdf gives .pdf.
     * Null input and input with no dot give null. A dot in a folder name counts too, so
     * dir.v2/file gives .v2/file.
     */
    private String getFileExtension(String uri) {
        if (uri == null) {
            return null;
        }
        int dot = uri.lastIndexOf('.');
        if (dot != -1) {
            return uri.substring(dot);
        } else {
            // No extension.
            return null;
        }
    }

    /**
     * Turns a saved file into a content URI, guesses its MIME type and starts a viewer app. If the
     * file is missing, no app matches or starting the app fails, it shows ShowAlert instead.
     */
    private void launchFile(String absolutePath) {
        File file = new File(absolutePath);
        if (file.exists()) {
            // The authority must match a FileProvider declared in the manifest with a root
            // covering this path; otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.zennenor.enthrallempowered.fileprovider", file);
            PackageManager packageManager = this.getPackageManager();
            // The MIME type comes from the file extension, for example assignment.pdf gives
            // application/pdf; an unknown extension gives null.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The read grant lets the receiving app open the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Uses MATCH_ALL from API 23 up and MATCH_DEFAULT_ONLY below; a null match skips
            // straight to the alert.
            if (packageManager.resolveActivity(intent, Build.VERSION.SDK_INT >= 23 ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY) != null) {
                LogPrint.e("check", "yes there is");
                try {
                    startActivity(intent);
                    // Returning here is what keeps a successful launch from falling through to the
                    // failure alert.
                    return;
                } catch (ActivityNotFoundException anfe) {
                }
            }
            LogPrint.e("check", "no there is no app to open");
        }
        ShowAlert();
    }

    /**
     * Loads the signed-in user's picture from the server endpoint, sending access_token as the
     * Authorization header, so the token must already be set. The gray profile image stands in
     * while loading and on error. showHideAdminSCR may later load another image into the same
     * view.
     */
    private void getprofileimage() {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.profile_gray)
                .error(R.mipmap.profile_gray);

        Glide.with(this)
                .setDefaultRequestOptions(myOptions)
                .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                        new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                .into(mImageProfileTopicAdmin);
    }

    /**
     * Queries the _data column of the given Uri and returns the first row's path, or null when the
     * query gives no cursor. The toast shows the index that getColumnIndex returns for the _size
     * column.
     */
    public String getPath(Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            int sizeIndex = cursor.getColumnIndex("_size");
            cursor.moveToFirst();
            Toast.makeText(this, "File Size" + sizeIndex, Toast.LENGTH_SHORT).show();
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * Progress dialog of the current download, set in DownloadFileFromURL.onPreExecute.
     */
    private ProgressDialog pDialog;

    String internalFilePath;
    /**
     * Written by DownloadFileFromURL on its background thread and read in its onPostExecute; its
     * constructor resets them before each run.
     */
    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;

    /**
     * Body of the last successful new-thread post.
     */
    ModelDiscussionNew modelDiscussionResponse;

    /**
     * Blocking Please wait dialog shown while a post is in flight; it is dismissed on response, on
     * failure and on any exception.
     */
    private ProgressDialog progressDialog;

    /**
     * Only RESULT_OK with non-null data attaches a file. The thread codes send the name to
     * mFileName and the reply codes to mFileNameReply, and the label used also decides which clear
     * button appears. A cancelled pick shows a toast, and every exception is swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case SELECT_IMAGE:
                        if (data == null) {
                            return;
                        }
                        validateAndAttachFile(data, mFileName);
                        break;
                    case SELECT_IMAGE_REPLY:
                        if (data == null) {
                            return;
                        }
                        validateAndAttachFile(data, mFileNameReply);
                        break;
                    case SELECT_DOCUMENTS:
                        if (data == null) {
                            return;
                        }
                        validateAndAttachFile(data, mFileName);
                        break;
                    case SELECT_DOCUMENTS_REPLY:
                        if (data == null) {
                            return;
                        }
                        validateAndAttachFile(data, mFileNameReply);
                        break;
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }

    private boolean isCameraAccessEnabled() {
        int result = ContextCompat.checkSelfPermission(DiscussionActivity.this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks whichever read permission onCreate chose for this API level.
     */
    private boolean isStoragePermission() {
        int result = ContextCompat.checkSelfPermission(DiscussionActivity.this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Write permission is only consulted below API 33, where the download goes to public storage.
     */
    private boolean isStorageWritrPermission() {
        int result = ContextCompat.checkSelfPermission(DiscussionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Resolves the picked Uri to a file system path through FileUtils. If that fails, a toast is
     * shown and uploadFile is left null, which the posting methods treat as no attachment.
     */
    private void validateAndAttachFile(Intent data, AppCompatTextView textView) {
        Uri uri = data.getData();
        File file = new File(Uri.parse(uri.toString()).getPath());
        // Size in whole megabytes by integer division, for example 5,500,000 bytes gives 5; it is
        // taken from a File built on the Uri's path part.
        long fileSize = file.length() / 1024 / 1024;

        uploadFile = FileUtils.getPathFromUri(DiscussionActivity.this, uri);

        if (uploadFile == null) {
            Toast.makeText(this, R.string.err_msg_unsupported_file_type, Toast.LENGTH_SHORT).show();
            return;
        }
        File f = new File(uploadFile);
        // The label passed in picks the clear button: mFileNameReply pairs with btnClrReply, and
        // any other label with btnClr.
        textView.setText(f.getName());
        (textView == mFileNameReply ? btnClrReply : btnClr).setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the comments for CourseID and lays out the screen from the status code. 200 shows
     * the thread and hides thread creation. 400 and 204 hide the comments for admins so they can
     * start a thread. Any other status shows an error dialog whose OK closes the activity.
     */
    private void getDiscussionForum() {
        try {
            courseBaseAPIService.getDiscussionForumData(access_token, CourseID, 1, 1000, true).enqueue(new Callback<List<ModelTopicComments>>() {
                @Override
                public void onResponse(Call<List<ModelTopicComments>> call, Response<List<ModelTopicComments>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        // For non-admins a 400 changes nothing, so the comment views stay as
                        // onCreate left them, hidden.
                        if (response.code() == 400) {
                            if (CommonFunctions.isAdmin()) {
                                showHideCommentSCR(true);
                            }
                        } else if (response.code() == 200) {
                            modelTopicCommentList = new ArrayList<>();
                            modelTopicCommentList = response.body();
                            // setView runs for every item, so the header and adapter are rebuilt
                            // once per item and the last item wins. modelTopic also ends as the
                            // last item, whose ids are used for replies. An empty body keeps the
                            // previous modelTopic.
                            for (ModelTopicComments modelTopicComments : modelTopicCommentList) {
                                modelTopic = new ModelTopicComments();
                                modelTopic = modelTopicComments;
                                setView(modelTopicComments);
                            }
                            showHideAdminSCR(true);
                            showHideCommentSCR(false);
                        } else if (response.code() == 204) {
                            if (CommonFunctions.isAdmin()) {
                                showHideCommentSCR(true);
                            } else {
                                mDiscussionForumWarningnew.setVisibility(View.GONE);
                            }
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                    // Closing the activity on OK means a server error on load
                                    // never leaves a half-filled screen behind.
                                    finish();
                                }
                            });
                            customAlertDialog.show();
                        }
                    } catch (Exception ex) {
                        // Any exception while handling the response only dismisses the post dialog
                        // when one exists.
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelTopicComments>> call, Throwable t) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        // On network failure admins get the thread-create layout with the comments
                        // hidden.
                        if (CommonFunctions.isAdmin()) {
                            showHideAdminSCR(false);
                            showHideCommentSCR(true);
                        } else {
                            mDiscussionForumWarningnew.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Posts a reply to the thread of modelTopic, sending its id and postThreadId; the ids set on
     * newDiscussion are not read here. Newlines in the text become spaces, so a\nb is sent as a b.
     * On a 200 with a body it refetches the forum; 412 and 413 give toasts, and other codes or a
     * failure give a dialog that closes the activity.
     */
    private void createDiscussionForumForReply(ModelDiscussionNew newDiscussion, String filePath) {

        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            MultipartBody.Part body = null;

            String mImageMimeType = null;
            // With a non-empty path the file is sent as the fileForUpload part under its own name,
            // typed by the MIME type guessed from its extension.
            if (filePath != null && filePath.length() > 0) {
                File file = new File(filePath);
                mImageMimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody requestFile = RequestBody.create(MediaType.parse(mImageMimeType), file);
                file.getName();
                body = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);
            }

            String subject = newDiscussion.getSubjectText();
            // replaceAll takes a regex, and "\n" here matches each literal newline.
            String subjectText = subject.replaceAll("\n", " ");

            courseBaseAPIService.createDiscussionTopic(access_token, modelTopic.getId(), modelTopic.getPostThreadId(),
                    CourseID, subjectText, filePath, mImageMimeType, body).enqueue(new Callback<ModelDiscussionNew>() {
                @Override
                public void onResponse(Call<ModelDiscussionNew> call, Response<ModelDiscussionNew> response) {
                    mProgressBar.setVisibility(View.GONE);
                    LogPrint.i("Discussion", "--> " + response.code());
                    try {
                        progressDialog.dismiss();

                        // Only a 200 with a body counts as success; a 200 with an empty body falls
                        // through to the error dialog.
                        if (response.body() != null && response.code() == 200) {
                            getDiscussionForum();
                        } else if (response.code() == 412) {
                            Toast toast;
                            toast = Toast.makeText(DiscussionActivity.this, R.string.msg_file_upload_restriction, Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (response.code() == 413) {
                            Toast toast;
                            toast = Toast.makeText(DiscussionActivity.this, R.string.notperittocommit, Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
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
                    } catch (Exception ex) {
                        LogPrint.i("Discussion", "--> " + ex.toString());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ModelDiscussionNew> call, Throwable t) {
                    LogPrint.i("Discussion", "--> " + t.toString());
                    progressDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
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
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, R.string.err_msg_unsupported_file_type, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a new thread with both ids set to zero and every double quote removed from the text,
     * rather than the newlines a reply replaces. A 200 with a body stores the reply and refetches;
     * 412 gives a toast; any other status or a failure shows a dialog that closes the activity.
     */
    private void createDiscussionForum(ModelDiscussionNew newDiscussion, String filePath) {

        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            MultipartBody.Part body = null;

            String mImageMimeType = null;
            if (filePath != null && filePath.length() > 0) {
                File file = new File(filePath);
                mImageMimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody requestFile = RequestBody.create(MediaType.parse(mImageMimeType), file);
                file.getName();
                body = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);

            }

            String subject = newDiscussion.getSubjectText().replace("\"", "");
            courseBaseAPIService.createDiscussionTopic(access_token, 0, 0,
                    CourseID, subject, filePath, mImageMimeType, body).enqueue(new Callback<ModelDiscussionNew>() {
                @Override
                public void onResponse(Call<ModelDiscussionNew> call, Response<ModelDiscussionNew> response) {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        progressDialog.dismiss();

                        if (response.body() != null && response.code() == 200) {
                            modelDiscussionResponse = response.body();
                            getDiscussionForum();
                        } else if (response.code() == 412) {
                            Toast toast;
                            toast = Toast.makeText(DiscussionActivity.this, R.string.msg_file_upload_restriction, Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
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
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ModelDiscussionNew> call, Throwable t) {
                    progressDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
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
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, R.string.err_msg_unsupported_file_type, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the header from one comment and attaches a fresh adapter scrolled to the last row. The
     * header date uses dd MMM yyyy, while the rows use MMM dd yyyy.
     */
    private void setView(final ModelTopicComments commentModel) {
        mFullNameTopicAdmin.setText(commentModel.getUseName());
        mDiscussionTopic.setText(commentModel.getSubjectText());

        mDateTopicAdmin.setText(CommonFunctions.getDateFromDiffFormat(commentModel.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));

        AdapterComments adapterComments = new AdapterComments();
        mListComments.setAdapter(adapterComments);
        mListComments.smoothScrollToPosition(modelTopicCommentList.size() - 1);
    }

    /**
     * Last comment of the latest fetch; its getId and getPostThreadId are the reply target, so a
     * reply needs at least one successful fetch first.
     */
    private ModelTopicComments modelTopic;

    /**
     * The order of steps matters: bind the views, choose the read permission, build the API client
     * and token, then load the picture and fetch, because each later step reads what the earlier
     * ones set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        catch (Exception ex)
        {

        }

        permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

        mProgressBar.setVisibility(View.VISIBLE);
        // The comment views start hidden and stay so until a fetch response decides the layout.
        showHideCommentSCR(true);
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // If the session holds no login, the exception is swallowed and the token stays empty.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {

        }

        // A launch from a notification carries CourseID as a string extra, so "42" is parsed to
        // 42; other launches carry an int extra with a default of 0.
        boolean isNotification = getIntent().getExtras().containsKey("isNotification");
        CourseID = isNotification ? Integer.parseInt(getIntent().getExtras().getString("CourseID")) : getIntent().getIntExtra("CourseID", 0);
        if (CourseID == 0) {
            actionBar.setTitle("Communication wall");
        }
        getprofileimage();


        // Posts a new thread when the trimmed text is non-empty and the device is online, using
        // whatever uploadFile holds. Unlike a reply, this path leaves the attachment path and
        // label in place after posting.
        mBtnCreateThread.setOnClickListener(view -> {

            String subjectText = mTopicEditText.getText().toString().trim();
            if (subjectText.length() > 0) {
                if (Connectivity.isConnected(DiscussionActivity.this)) {
                    ModelDiscussionNew discussionTopicModel = new ModelDiscussionNew();
                    discussionTopicModel.setId(0);
                    discussionTopicModel.setPostId(0);
                    discussionTopicModel.setCourseId(CourseID);
                    discussionTopicModel.setSubjectText(subjectText);
                    createDiscussionForum(discussionTopicModel, uploadFile);

                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();
                }
            } else {
                mTopicEditText.setError(getResources().getString(R.string.topic_error));
            }
        });

        // The path has already been passed to createDiscussionForumForReply when uploadFile is
        // reset, so the reset only affects later posts. The comment box, reply label and clear
        // button are reset at the same time.
        mBtnSend.setOnClickListener(view -> {
            String comment = mCommentBox.getText().toString().trim();
            if (comment.length() > 0) {
                if (Connectivity.isConnected(DiscussionActivity.this)) {
                    ModelDiscussionNew discussionTopicModel = new ModelDiscussionNew();
                    // These ids are set on the model, but the reply request reads its ids from
                    // modelTopic itself.
                    discussionTopicModel.setId(modelTopic.getPostThreadId());
                    discussionTopicModel.setPostId(modelTopic.getPostThreadId());
                    discussionTopicModel.setCourseId(CourseID);
                    discussionTopicModel.setSubjectText(comment);
                    mCommentBox.setText("");
                    mFileNameReply.setText("");

                    btnClrReply.setVisibility(View.GONE);
                    createDiscussionForumForReply(discussionTopicModel, uploadFile);
                    uploadFile = "";

                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();
                }
            } else {
                mCommentBox.setError(getResources().getString(R.string.comment_error));
            }
        });

        // Both attach buttons open the gallery picker once the read permission is granted;
        // otherwise they request it, and the user must tap again after granting.
        btnUploadDiscussionFile.setOnClickListener(v -> {
            if (isStoragePermission()) {
                galleryClicked();
            } else {
                ActivityCompat.requestPermissions(DiscussionActivity.this,
                        new String[]{permission}, STORAGE_PERMISSION_CODE);
            }
        });

        btnUploadDiscussionFileReply.setOnClickListener(v -> {
            if (isStoragePermission()) {
                galleryClickedReply();
            } else {
                ActivityCompat.requestPermissions(DiscussionActivity.this,
                        new String[]{permission}, STORAGE_PERMISSION_CODE);
            }
        });

        // Runs on every touch event, down and up alike, and returns false so normal click handling
        // still goes ahead. It clears the shared uploadFile whichever post the file was picked
        // for.
        btnClr.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                uploadFile = "";
                mFileName.setText("");
                btnClr.setVisibility(View.GONE);
                return false;
            }
        });

        btnClrReply.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                uploadFile = "";
                mFileNameReply.setText("");
                btnClrReply.setVisibility(View.GONE);
                return false;
            }
        });

        // Android calls onResume right after onCreate, and onResume fetches again when online, so
        // a fresh launch fetches twice.
        getDiscussionForum();
    }

    /**
     * setType clears the data URI set by the constructor, so the picker is matched on the pick
     * action and the any-type filter; the result comes back under SELECT_IMAGE.
     */
    private void galleryClicked() {
        if (isStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("*/*");
            startActivityForResult(intent, SELECT_IMAGE);
        } else {
            ActivityCompat.requestPermissions(DiscussionActivity.this,
                    new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    private void galleryClickedReply() {
        if (isStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("*/*");
            startActivityForResult(intent, SELECT_IMAGE_REPLY);
        } else {
            ActivityCompat.requestPermissions(DiscussionActivity.this,
                    new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Opens the document chooser for openable content of any type, narrowed by EXTRA_MIME_TYPES to
     * Word, PowerPoint, Excel, plain text and PDF; the result comes back under SELECT_DOCUMENTS.
     */
    private void documentClicked() {
        if (isStoragePermission()) {
            String[] mimetypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            startActivityForResult(intent, SELECT_DOCUMENTS);
        } else {
            ActivityCompat.requestPermissions(DiscussionActivity.this,
                    new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Same chooser as documentClicked, but the result comes back under SELECT_DOCUMENTS_REPLY, so
     * the name goes to the reply label.
     */
    private void documentClickedReply() {
        if (isStoragePermission()) {
            String[] mimetypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            startActivityForResult(intent, SELECT_DOCUMENTS_REPLY);
        } else {
            ActivityCompat.requestPermissions(DiscussionActivity.this,
                    new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Refetches on every resume while online; when offline it shows a dialog whose OK closes the
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Connectivity.isConnected(DiscussionActivity.this)) {
            getDiscussionForum();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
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

    /**
     * Passing true hides the thread-create layout and false shows it. The create button is
     * disabled for the EU role. The user's name is set, and a non-empty profile path replaces the
     * picture from getprofileimage. Missing user details end in a swallowed exception.
     */
    protected void showHideAdminSCR(boolean show) {
        if (show) {
            mThreadCreateLayout.setVisibility(View.GONE);
        } else {
            mThreadCreateLayout.setVisibility(View.VISIBLE);
        }
        try {
            if (SessionStore.modelUserDetails.getUserRole().equalsIgnoreCase("EU")) {
                mBtnCreateThread.setEnabled(false);
            } else {
                mBtnCreateThread.setEnabled(true);
            }
            mFullName.setText(SessionStore.modelUserDetails.getUserName());

            if (SessionStore.modelUserDetails.getProfilePictureFullPath() != null && SessionStore.modelUserDetails.getProfilePictureFullPath().length() > 0) {
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.mipmap.profile_gray)
                        .error(R.mipmap.profile_gray);

                Glide.with(this)
                        .setDefaultRequestOptions(myOptions)
                        .load(SessionStore.modelUserDetails.getProfilePictureFullPath())
                        .into(mImageProfileTopicAdmin);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Passing true hides the topic header, the comment list and the reply bar together; false
     * shows all three.
     */
    protected void showHideCommentSCR(boolean show) {
        if (show) {
            mTopicLayout.setVisibility(View.GONE);
            mListComments.setVisibility(View.GONE);
            mSendLayout.setVisibility(View.GONE);
        } else {
            mTopicLayout.setVisibility(View.VISIBLE);
            mListComments.setVisibility(View.VISIBLE);
            mSendLayout.setVisibility(View.VISIBLE);

        }
    }
}
