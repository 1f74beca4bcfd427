/*
 * Backs a RecyclerView list of downloadable course resources and manages their local copies in a
 * private "Profab" folder under the app's files directory. Each row comes from a SparseArray of
 * ModelProductContent. A row shows a download button, or play and delete buttons, depending on
 * whether a file named after the last segment of the item's path already exists in that folder.
 * Both download and play go through CheckFile when the device is online. CheckFile sends a HEAD
 * request for the server size: a matching local file is opened through a FileProvider URI with a
 * MIME type picked from its extension, and a mismatch starts DownloadFileFromURL behind a progress
 * dialog. The steps share adapter fields (fileToCheck, pDialog, the three error flags) and static
 * ProfabValues fields, and each new check or download overwrites them. SendCompletion posts an
 * encrypted completion record and logs the decrypted reply.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Adapter whose rows trigger network checks, downloads, deletion and file launching, so it holds
 * the hosting Activity rather than a plain Context: dialogs, startActivity and isDestroyed all
 * need it.
 */
public class AdapterContent extends RecyclerView.Adapter<AdapterContent.ViewHolder> {
    /**
     * Overwritten by every onBindViewHolder call, so it holds the lowercase extension of whichever
     * row was bound last, not of any particular row.
     */
    String ext;
    /**
     * Bare file name (last path segment) of the item being opened. launchCourse and
     * CheckFile.onPostExecute set it, and OpenResourse and CopyFileToExternal read it, so it must
     * be set before either of those runs.
     */
    private String fileToCheck;
    /**
     * Progress dialog of the most recent DownloadFileFromURL. A second download started before the
     * first ends replaces the reference, and onProgressUpdate and onPostExecute use whatever is
     * stored here.
     */
    private ProgressDialog pDialog;
    /**
     * The three download outcome flags are written on the background thread in
     * DownloadFileFromURL.doInBackground and read in its onPostExecute. They are reset in
     * onPreExecute so a previous failure does not carry over into the next download.
     */
    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;
    /**
     * Running counter used only to tag log lines. Both the CheckFile constructor and its
     * onPostExecute increment it, so it grows by two per completed check.
     */
    private int i = 0;
    DatabaseHandler db;
    private Activity context;
    /**
     * Looked up by key with get(position), so the keys are expected to run 0..size()-1 without
     * gaps.
     */
    private SparseArray<ModelProductContent> modelProductContentSparseArray = new SparseArray<>();

    /**
     * The DatabaseHandler is opened on the same Activity context that the adapter keeps for
     * dialogs and file access.
     */
    public AdapterContent(Activity context, SparseArray<ModelProductContent> modelProductContentSparseArray) {
        this.context = context;
        this.modelProductContentSparseArray = modelProductContentSparseArray;
        db = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // passed only so the layout params from list_content are honoured.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A gap in the SparseArray keys would make get return null here, and the next line would
        // then throw a NullPointerException.
        final ModelProductContent modelResource = modelProductContentSparseArray.get(position);
        String name = modelResource.getFilePath();
        holder.courseTitle.setText(modelResource.getContents());
        int count = name.length();
        // Keeps everything after the last '/', or the whole string when there is none. For
        // "docs/Guide.v2.pdf" lastIndexOf gives 4, so slashName is "Guide.v2.pdf".
        String slashName = name.substring(name.lastIndexOf("/") + 1, count);
        int countExt = name.length();
        String shortExt = name.substring(name.lastIndexOf("/") + 1, countExt);
        String[] arrExt = shortExt.split("\\.");
        // Takes the part after the last dot, so "Guide.v2.pdf" gives "pdf". A name without a dot
        // yields the whole name as its "extension".
        ext = arrExt[arrExt.length - 1].toLowerCase();

        ContextWrapper cw = new ContextWrapper(context);
        // The same folder is rebuilt by every method that touches local copies, and mkdirs is
        // called first so later File checks and writes have a parent directory.
        File directory = new File(cw.getFilesDir(), "Profab");
        File profab;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        profab = new File(directory, slashName);

        // Existence alone decides the row state, so a partly written download at this path also
        // shows as present until it is deleted. The delete icon stays visible in both states; only
        // its enabled flag and drawable change.
        if (profab.exists()) {
            holder.downloadImage1.setVisibility(View.GONE);
            holder.playImage1.setVisibility(View.VISIBLE);
            holder.deleteImage1.setEnabled(true);
            holder.deleteImage1.setVisibility(View.VISIBLE);
            holder.deleteImage1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.delete_enabled_profab));
        } else {
            holder.playImage1.setVisibility(View.GONE);
            holder.deleteImage1.setEnabled(false);
            holder.deleteImage1.setVisibility(View.VISIBLE);
            holder.deleteImage1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.delete_disable_profab));
            holder.downloadImage1.setVisibility(View.VISIBLE);
        }

        // Download and play lead to the same HEAD-size check. Only play (launchCourse) sets
        // fileToCheck first. The position argument is always 0.
        holder.downloadImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadCourse(modelResource, 0);
            }
        });

        // Deletion is confirmed through CustomAlertDialog, configured through a ModelAlertDialog
        // with OK and No buttons and no neutral button.
        holder.deleteImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertMsg(context.getResources().getString(R.string.delete_content));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(true);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
                modelAlertDialog.setTextNegativeBtn(context.getResources().getString(R.string.no));

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
                // The window is sized to its content and given a transparent background so only
                // the custom layout's own drawing shows. These calls use getWindow, so they run
                // after the dialog object is constructed.
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                        // The dialog is dismissed before deleting. deleteCourseData ends with
                        // notifyDataSetChanged, so this row is rebound into its download state.
                        deleteCourseData(modelResource, 0);
                    }
                });

                customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        });

        // Opening goes through launchCourse, which re-checks the server size when online. A stale
        // local copy is therefore downloaded again instead of being opened.
        holder.playImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchCourse(modelResource, 0);
            }
        });

        holder.courseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the item's full contents text in a plain message dialog, with no buttons;
                // it is closed by back or an outside touch.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(modelResource.getContents().toString());
                alert.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the SparseArray size, which matches the keys used in onBindViewHolder
        // only when they are contiguous from 0.
        return modelProductContentSparseArray.size();
    }

    /**
     * Looks up the title and the three action icons once per inflated row, so binding only changes
     * their text, visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseTitle;
        ImageView downloadImage1, playImage1, deleteImage1;

        public ViewHolder(View itemView) {
            super(itemView);
            courseTitle = (TextView) itemView.findViewById(R.id.courseTitle);
            downloadImage1 = (ImageView) itemView.findViewById(R.id.downloadImage);
            playImage1 = (ImageView) itemView.findViewById(R.id.playImage);
            deleteImage1 = (ImageView) itemView.findViewById(R.id.deleteImage);
        }
    }

    /**
     * Copies InFile into a resource folder under external storage, named by fileToCheck, in
     * 1024-byte chunks. The same OutFile is returned whether the copy succeeded, failed with an
     * IOException, or InFile did not exist, so the result alone does not tell whether a copy took
     * place.
     */
    private File CopyFileToExternal(File InFile) {
        String DestFilePath = Environment.getExternalStorageDirectory() + "/Android/data/com.zennenor.e_learningapp/resource";
        File DirSelected = new File(DestFilePath);
        // fileToCheck must already be set, otherwise the target name becomes the text "null".
        File OutFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.zennenor.e_learningapp/resource/" + fileToCheck);
        if (InFile.exists()) {
            try {
                if (!DirSelected.exists())
                    DirSelected.mkdirs();

                // createNewFile is only a pre-step. FileOutputStream would create or truncate the
                // file anyway, so an existing target is overwritten.
                if (!OutFile.exists())//then create a new file
                    OutFile.createNewFile();

                InputStream in = new FileInputStream(InFile);
                OutputStream out = new FileOutputStream(OutFile);
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, and a read of 0 bytes also ends the loop here.
                // Each chunk writes only len bytes, so the last partial buffer is not padded.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
                LogPrint.v("success", "Copy file successful.");
                return OutFile;
            } catch (IOException e) {
                // On an IOException the streams opened above are not closed here, and the possibly
                // partial target is still returned.
                return OutFile;
            }
        }
        return OutFile;
    }

    /**
     * Picks a MIME type from the extension of fileToCheck and hands the file to an external
     * viewer. fileToCheck must name a file in the Profab folder. The position and item arguments
     * play no part in what is opened.
     */
    private void OpenResourse(int position, ModelProductContent modelChoiceResource) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = new File(cw.getFilesDir(), "Profab");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File profab;
        // Built from fileToCheck, not from modelChoiceResource, so whichever name was stored last
        // is what gets opened.
        profab = new File(directory + "/" + fileToCheck);
        String[] arrExt = fileToCheck.split("\\.");
        // Lowercased so "Deck.PPTX" matches the "pptx" case. Only the part after the last dot
        // counts: "report.final.docx" gives "docx".
        String ext = arrExt[arrExt.length - 1].toLowerCase();
        // Set before launching, and cleared again by extractor if no app can take the intent, so
        // other code reading ProfabValues.isResource sees true only when a viewer was started.
        ProfabValues.isResource = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any earlier flags. The read grant lets the receiving app open a file
        // that lives in this app's private storage.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkURI = FileProvider.getUriForFile(
                context,
                "com.zennenor.empoweredtls.fileprovider", profab);
        AlertDialog.Builder alertDialog;
        // Several extensions share one MIME type: doc and docx both use the msword type, and
        // video, audio and image files use wildcard subtypes so any matching player or viewer can
        // be chosen.
        switch (ext) {
            case "pdf":
                extractor(intent, apkURI, "application/pdf");
                break;
            case "docx":
            case "doc":
                extractor(intent, apkURI, "application/msword");
                break;
            case "xlsx":
            case "xls":
                extractor(intent, apkURI, "application/vnd.ms-excel");
                break;
            case "mp4":
            case "wmv":
            case "avi":
            case "dat":
                extractor(intent, apkURI, "video/*");
                break;
            case "ppt":
            case "pptx":
                extractor(intent, apkURI, "application/vnd.ms-powerpoint");
                break;
            case "mp3":
            case "wma":
                extractor(intent, apkURI, "audio/*");
                break;
            case "png":
            case "jpg":
            case "jpeg":
            case "bmp":
                extractor(intent, apkURI, "image/*");
                break;
            // An extension outside these cases opens nothing and only shows a warning dialog.
            // ProfabValues.isResource stays true in that case.
            default:
                alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(context.getResources().getString(R.string.warningTitle));
                alertDialog.setMessage(context.getResources().getString(R.string.not_valid));
                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();
        }

    }

    // Opens the file with the given MIME type, or tells the user that no app can open it
    private void extractor(Intent intent, Uri apkURI, String mimetype) {
        // The data and type are set together because setting them separately would clear the other
        // value. The type is what makes the resolver pick a viewer for this kind of file.
        PackageManager pm = context.getPackageManager();
        AlertDialog.Builder alertDialog;
        intent.setDataAndType(apkURI, mimetype);
        // MATCH_DEFAULT_ONLY limits the lookup to activities that accept CATEGORY_DEFAULT, which
        // is what startActivity with an implicit intent requires.
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            LogPrint.e("check", "yes there is");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                ProfabValues.isResource = false;
                LogPrint.e("check", "no there is no app to open");
                alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage(context.getResources().getString(R.string.no_app_aval));
                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.create().show();
            }
        } else {
            // No handler found: the flag is cleared and the same "no app available" dialog as in
            // the catch branch is shown.
            ProfabValues.isResource = false;
            LogPrint.e("check", "no there is no app to open");
            alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage(context.getResources().getString(R.string.no_app_aval));
            alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.create().show();
        }
    }

    /**
     * Removes the local copy and a folder sharing its base name, then refreshes the list. Missing
     * files are tolerated because delete simply returns false.
     */
    private void deleteCourseData(ModelProductContent modelChoiceResource, final int position) {
        String name = modelChoiceResource.getFilePath();
        int count = name.length();
        String slashName = name.substring(name.lastIndexOf("/") + 1, count);
        String[] arrName = slashName.split("\\.");
        // Part before the first dot: "Guide.v2.pdf" gives "Guide". It names a companion folder
        // that deleteDirectory removes if it exists.
        String mainName = arrName[0];
        ContextWrapper cw = new ContextWrapper(context);
        File directory = new File(cw.getFilesDir(), "Profab");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory + "/" + slashName);
        File folder = new File(directory + "/" + mainName);
        // The boolean result is ignored, so a file that cannot be deleted leaves the row showing
        // play and delete after the refresh.
        file.delete();
        deleteDirectory(folder);
        // Rebinds every row. Each row re-checks its file on disk, so the deleted one switches back
        // to showing the download button.
        AdapterContent.this.notifyDataSetChanged();
    }

    /**
     * Deletes a directory tree depth-first: files first, then subfolders recursively, then the
     * directory itself. Only the final path.delete result is returned, so a failed nested delete
     * surfaces only as that final call failing on a non-empty folder.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read. In that
            // case true is returned without deleting anything.
            if (files == null) {
                return true;
            }
            // Nested results are ignored; each subdirectory empties and removes itself before this
            // level calls delete on itself.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        // For a path that does not exist this is File.delete on nothing, which returns false.
        return (path.delete());
    }

    /**
     * Handles the download button. It splits the item path into a server folder and a file name,
     * records the name in ProfabValues.ContentName, and, when online, lets CheckFile decide
     * between opening and downloading. Unlike launchCourse it does not set fileToCheck.
     */
    private void downloadCourse(final ModelProductContent modelChoiceResource, final int position) {
        String name = modelChoiceResource.getFilePath();
        int count = name.length();
        int lastSlashPos = name.lastIndexOf("/") + 1;
        String slashName = name.substring(lastSlashPos, count);
        // Server folder including its trailing slash: "docs/Guide.v2.pdf" gives "docs/". It is
        // joined with the encoded name below.
        String path = name.substring(0, lastSlashPos);
        String[] arrName = slashName.split("\\.");
        String mainName = arrName[0];
        // Static, so it stays visible to other code until DownloadFileFromURL.onPostExecute clears
        // it after a download ends.
        ProfabValues.ContentName = slashName;
        ContextWrapper cw = new ContextWrapper(context);
        File directory = new File(cw.getFilesDir(), "Profab");
        File profab;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        profab = new File(directory, ProfabValues.ContentName);
        String CheckFilePath = profab.toString();
        String CourseContentPath;
        // Online, the decision is left to the server size. Offline, only the presence of a local
        // copy matters.
        if (isNetworkAvailable()) {
            String encodedURL = slashName;
            try {
                encodedURL = URLEncoder.encode(slashName, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            // URLEncoder produces form encoding, where a space becomes '+'. Replacing '+' with %20
            // gives path-style encoding: "My File.pdf" becomes "My+File.pdf" and then
            // "My%20File.pdf". A literal '+' in the name was already encoded as %2B, so only
            // spaces are affected.
            encodedURL = encodedURL.replaceAll("\\+", "%20");
            CourseContentPath = path + encodedURL;
            // Arguments in order are employee code, encoded name, base name, local target path,
            // full server URL, row position and item. The local path is where DownloadFileFromURL
            // will write.
            CheckFile checkFile = new CheckFile(ProfabValues.empcode, encodedURL, mainName, CheckFilePath, CourseContentPath, position, modelChoiceResource);
            checkFile.execute();
        } else {
            // Offline, any existing local file is opened as is, with no size check.
            File file = new File(CheckFilePath);
            if (file.exists()) {
                OpenResourse(position, modelChoiceResource);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage(context.getResources().getString(R.string.noInternet));
                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();
            }
        }

    }

    /**
     * Online, a HEAD check decides whether to open the local copy or download it again. Offline,
     * the local copy is opened if it exists, otherwise a no-internet dialog is shown. Unlike
     * downloadCourse, this also sets fileToCheck, which OpenResourse reads.
     */
    private void launchCourse(final ModelProductContent modelChoiceResource, final int position) {
        String name = modelChoiceResource.getFilePath();
        int count = name.length();
        int lastSlashPos = name.lastIndexOf("/") + 1;
        String slashName = name.substring(lastSlashPos, count);
        // Stored before the network check, so OpenResourse can name the file even on the offline
        // path where CheckFile never runs.
        fileToCheck = slashName;
        String path = name.substring(0, lastSlashPos);
        String[] arrName = slashName.split("\\.");
        String mainName = arrName[0];
        ProfabValues.ContentName = slashName;
        ContextWrapper cw = new ContextWrapper(context);
        File directory = new File(cw.getFilesDir(), "Profab");
        File profab;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        profab = new File(directory, ProfabValues.ContentName);
        String CheckFilePath = profab.toString();
        String CourseContentPath;
        if (isNetworkAvailable()) {
            String encodedURL = slashName;
            try {
                encodedURL = URLEncoder.encode(slashName, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            // Same form-to-path conversion as in downloadCourse: spaces end up as %20, and a
            // literal '+' stays %2B.
            encodedURL = encodedURL.replaceAll("\\+", "%20");
            CourseContentPath = path + encodedURL;
            CheckFile checkFile = new CheckFile(ProfabValues.empcode, encodedURL, mainName, CheckFilePath, CourseContentPath, position, modelChoiceResource);
            checkFile.execute();
        } else {
            File file = new File(CheckFilePath);
            if (file.exists()) {
                OpenResourse(position, modelChoiceResource);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage(context.getResources().getString(R.string.noInternet));
                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.create().show();
            }
        }

    }

    /**
     * Uses the active default network only. getActiveNetworkInfo returns null when there is none,
     * and isConnected also requires the link to carry traffic. The result is rechecked at several
     * points because it can change between steps.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Runs a HEAD request for the server's Content-Length and, on the UI thread, compares it with
     * the size of the local file. A match opens the file; otherwise the file is downloaded again
     * or an error is shown. Its constructor creates the loading dialog on the calling thread.
     */
    private class CheckFile extends AsyncTask<String, Void, Integer> {
        String EmpCode;
        String filePath;
        String CourseContentPath;
        String fileName;
        String contentName;
        String CourseCode;
        String ContentName;
        int position;
        ModelProductContent modelChoiceResource;
        ProgressDialog loadingDialog;

        /**
         * The contentName, fileName, EmpCode and lowercase filePath fields are stored, but only
         * filePath, CourseContentPath, position and the item are read later. The CourseCode and
         * ContentName fields are never assigned.
         */
        public CheckFile(String EmpCode, String contentName, String fileName, String filePath, String CourseContentPath, int position, ModelProductContent modelChoiceResource) {
            this.EmpCode = EmpCode;
            this.contentName = contentName;
            this.fileName = fileName;
            this.filePath = filePath;
            this.CourseContentPath = CourseContentPath;
            this.position = position;
            this.modelChoiceResource = modelChoiceResource;
            loadingDialog = new ProgressDialog(context);
            // Logs and advances the shared adapter counter.
            LogPrint.e("download", "in " + i);
            i++;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress loadingDialog before sending http request
            loadingDialog.setMessage(context.getResources().getString(R.string.loading));
            // Only outside touches are blocked from dismissing it. onPostExecute dismisses it once
            // the HEAD result arrives.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                // A malformed URL throws here and reaches the outer catch, which returns null.
                // onPostExecute turns that null into -1.
                URL url = new URL(CourseContentPath);
                HttpURLConnection urlConnection = null;
                try {
                    // HEAD request: only the size of the file on the server is needed
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("HEAD");
                    // getInputStream is what actually sends the request. For an HTTP error status
                    // such as 404 it throws, which ends up as -1.
                    urlConnection.getInputStream();
                    // Content-Length as an int. It is -1 when the header is absent, which the
                    // caller handles like a failed request.
                    return urlConnection.getContentLength();
                } catch (FileNotFoundException e) {
                    return -1;
                } catch (Exception e) {
                    return -1;
                } finally {
                    // Runs after either return value has been produced, releasing the connection.
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer i) {
            try {
                // Null from the background step is folded into -1, so the branches below only deal
                // with numbers.
                if (i == null)
                    i = -1;
                loadingDialog.dismiss();
                LogPrint.e("download", "in " + AdapterContent.this.i);
                AdapterContent.this.i++;
                // Compared as decimal strings. An int server size and a long local size match only
                // when the digits are equal, for example "2048000" and "2048000".
                String value = String.valueOf(i);
                ContextWrapper cw = new ContextWrapper(context);
                File directory = new File(cw.getFilesDir(), "Profab");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                int count = CourseContentPath.length();
                int lastSlashPos = CourseContentPath.lastIndexOf("/") + 1;
                String slashName = CourseContentPath.substring(lastSlashPos, count);
                // Takes just the name from the target path, so OpenResourse in the matching branch
                // opens this same file.
                fileToCheck = new File(filePath).getName();
                String name = directory + "/" + fileToCheck;
                File file = new File(name);
                // File.length returns 0 for a file that does not exist, so a missing copy never
                // matches a positive server size and leads to a download.
                long fileSize = file.length();
                // Open the local copy when its size matches the server's, otherwise download it
                if (value.equals(String.valueOf(fileSize))) {
                    OpenResourse(position, modelChoiceResource);
                } else {
                    // -1 covers a missing Content-Length, an HTTP error and a connection failure,
                    // and all of them show the not-found toast.
                    if (i == -1)
                        Toast.makeText(context, context.getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
                    else {
                        if (isNetworkAvailable()) {
                            StatFs statFs = new StatFs(context.getFilesDir().getPath());
                            // Counts in bytes: 4,096-byte blocks times 250,000 available blocks
                            // gives 1,024,000,000 bytes.
                            long bytesAvailable = (long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
                            long megAvailable = bytesAvailable / 1048576;
                            // Block size times available blocks is the free space of the internal
                            // volume; the download goes ahead only when the server's length is
                            // below that figure.
                            if (i < bytesAvailable) {
                                // The download writes straight to filePath, the same path the list
                                // checks for existence, and fetches the full encoded server URL.
                                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(filePath, position, modelChoiceResource);
                                downloadFileFromURL.execute(CourseContentPath);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_space), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setMessage(context.getResources().getString(R.string.noInternet));
                            alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertDialog.create().show();
                        }
                    }
                }
            } catch (Exception e) {
                LogPrint.e("ex", String.valueOf(e));
                Toast.makeText(context, context.getResources().getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Streams the file from the URL given to execute() into filePath, reporting percentage
     * progress. It records its outcome in the adapter's shared flags for onPostExecute.
     * Cancellation and loss of network both remove the partial file.
     */
    private class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String filePath;
        int position;
        ModelProductContent modelHdfcResource;

        /**
         * filePath is the absolute target inside the Profab folder. The item is kept to rebuild
         * the name for cleanup when the download is cancelled.
         */
        public DownloadFileFromURL(String filePath, int position, ModelProductContent modelHdfcResource) {
            this.filePath = filePath;
            this.position = position;
            this.modelHdfcResource = modelHdfcResource;
        }

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // These start in the success state and are changed only by the catch blocks and the
            // interruption branch in doInBackground.
            isFileFound = true;
            anotherError = false;
            isMemAvail = true;
            pDialog = new ProgressDialog(context);
            pDialog.setMessage(context.getResources().getString(R.string.downloading));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            // Not cancelable by back or an outside touch, so this neutral button is the only way
            // to stop the download from the dialog.
            pDialog.setButton(Dialog.BUTTON_NEUTRAL, context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // cancel(true) interrupts the worker thread and makes isCancelled true, which
                    // the read loop checks. AsyncTask then calls onCancelled instead of
                    // onPostExecute, so no result toast or list refresh follows a cancel.
                    DownloadFileFromURL.this.cancel(true);
                    String name = modelHdfcResource.getFilePath();
                    int count = name.length();
                    String slashName = name.substring(name.lastIndexOf("/") + 1, count);
                    String[] arrName = slashName.split("\\.");
                    String mainName = arrName[0];
                    ContextWrapper cw = new ContextWrapper(context);
                    File directory = new File(cw.getFilesDir(), "Profab");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // Deletes by the name taken from the item path, which matches filePath's last
                    // segment because both come from the same file path.
                    File file = new File(directory + "/" + slashName);
                    boolean deleted = file.delete();
                    if (deleted)
                        LogPrint.e("delete", slashName + " deleted");
                    else
                        LogPrint.e("delete", slashName + " not deleted");
                    File folder = new File(directory + "/" + mainName);
                    if (folder.exists())
                        deleteDirectory(folder);
                }
            });
            pDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // This first connection only reads the length. The data itself is read through
                // url.openStream, which opens a second connection to the same URL.
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                output = new FileOutputStream(filePath);

                // Reads up to 1 KiB per call from the 8 KiB buffered stream, and writes exactly
                // the number of bytes each read returns.
                byte data[] = new byte[1024];

                // A long, so byte counts above Integer.MAX_VALUE still add up correctly.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Checked before every chunk. Losing the network mid-download is treated like
                    // a cancel: the partial file and any companion folder are removed and the loop
                    // stops.
                    if (isCancelled() || !isNetworkAvailable()) {
                        String name = modelHdfcResource.getFilePath();
                        int mCount = name.length();
                        String slashName = name.substring(name.lastIndexOf("/") + 1, mCount);
                        String[] arrName = slashName.split("\\.");
                        String mainName = arrName[0];
                        ContextWrapper cw = new ContextWrapper(context);
                        File directory = new File(cw.getFilesDir(), "Profab");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File file = new File(directory + "/" + slashName);
                        boolean deleted = file.delete();
                        if (deleted)
                            LogPrint.e("delete", slashName + " deleted");
                        else
                            LogPrint.e("delete", slashName + " not deleted");
                        File folder = new File(directory + "/" + mainName);
                        if (folder.exists())
                            deleteDirectory(folder);
                        // Leaving the loop this way sets the error flag, so onPostExecute reports
                        // a download error instead of rebinding the list.
                        anotherError = true;
                        break;
                    }
                    total += count;
                    // total is a long, so total * 100 cannot overflow: 512,000 of 2,048,000 bytes
                    // gives 25. No progress is published when the Content-Length is missing (-1) or 0.
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // Written after the progress update, so the percentage shown may count one
                    // chunk that is not yet on disk.
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (FileNotFoundException fileNotFoundException) {
                // Raised by an HTTP error status when the stream is opened, or by FileOutputStream
                // when the target cannot be created. Either way it is reported as not found.
                isFileFound = false;
                anotherError = false;
                isMemAvail = true;
                LogPrint.d("Error", fileNotFoundException.toString());
            } catch (IOException ioException) {
                isFileFound = true;
                anotherError = false;
                // Running out of storage is recognised only by the ENOSPC errno name appearing in
                // the exception text. Any other IOException is reported as a download error. In
                // both cases the partial file is removed.
                if (ioException.toString().contains("ENOSPC")) {
                    isMemAvail = false;
                    new File(filePath).delete();
                    LogPrint.d("Error", ioException.toString());
                } else {
                    isMemAvail = true;
                    anotherError = true;
                    new File(filePath).delete();
                    LogPrint.d("Error", ioException.toString());
                }
            } catch (Exception e) {
                // Anything that is not an IOException, for example a SecurityException or a
                // runtime error, is reported as a download error. The partial file is not deleted
                // on this path.
                isFileFound = true;
                anotherError = true;
                isMemAvail = true;
                LogPrint.d("Error", e.toString());
            } finally {
                // Closes whatever was opened when an exception skipped the normal close calls.
                // Close failures are ignored because the result is already decided by the flags.
                try {
                    if (output != null)
                        output.close();
                } catch (IOException e) {
                }
                try {
                    if (input != null)
                        input.close();
                } catch (IOException e) {
                }
            }
            // The result is unused; outcomes travel through the shared flags instead.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         */
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            if (context.isDestroyed()) {
                // Showing toasts or dismissing the dialog after the Activity has been destroyed
                // would act on a dead window, so everything, including clearing ContentName, is
                // skipped.
                return;
            }
            try {
                // Dismissing a dialog whose window is no longer attached can throw
                // IllegalArgumentException, which is deliberately swallowed here.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog.cancel();
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                // Do nothing.
            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }
            // Only one message is shown, checked in priority order: not found, then other error,
            // then no space.
            if (!isFileFound || anotherError || !isMemAvail) {
                if (!isFileFound) {
                    Toast.makeText(context, context.getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
                } else if (anotherError) {
                    Toast.makeText(context, context.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
                } else if (!isMemAvail) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_space), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Success rebinds every row, so the downloaded item now shows play and an enabled
                // delete. The file is not opened automatically.
                AdapterContent.this.notifyDataSetChanged();
            }
            // Cleared on every completion that gets past the isDestroyed check, whether the
            // download succeeded or failed.
            ProfabValues.ContentName = "";
        }
    }

    /**
     * Posts a completion record for the "Resource" course type to the save-status web API and logs
     * the decrypted reply. It does not change any adapter state.
     */
    private class SendCompletion extends AsyncTask<Void, String, String> {
        ModelProductContent modelChoiceResource;
        int currenPos;

        /**
         * The item and position are only stored; the request body comes entirely from static
         * ProfabValues fields.
         */
        public SendCompletion(ModelProductContent modelChoiceResource, int currenPos) {

            this.modelChoiceResource = modelChoiceResource;
            this.currenPos = currenPos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(Void... params) {
            // The HttpClient port's DefaultHttpClient runs synchronously on this background
            // thread. client.execute blocks until the reply arrives.
            HttpClient client = new DefaultHttpClient();
            HttpResponse response;
            JSONObject InnerObject = new JSONObject();
            String responseString = null;
            JSONObject jsonObjectMain = new JSONObject();
            try {
                // If any put or the encryption throws, the exception is swallowed and
                // jsonObjectMain may be posted empty or without Data.
                InnerObject.put("EmployeeCode", ProfabValues.empcode);
                InnerObject.put("BuyerOrganizationID", ProfabValues.PROFAB_BUYERID);
                InnerObject.put("MobileTokenKey", ProfabValues.WebServicetoken);
                InnerObject.put("CourseType", "Resource");

                String jsonstring = InnerObject.toString();
                // Only the inner JSON text is encrypted. The outer object carries that ciphertext
                // under "Data" next to a plain MethodID of "1".
                jsonObjectMain.put("Data", DataSecurity.EncryptServerBody(jsonstring));
                jsonObjectMain.put("MethodID", "1");
            } catch (Exception e) {
            }

            HttpPost httppost = new HttpPost(ProfabValues.SaveCourseCompletionStatusURLWebAPI());
            InputStream inputStream = null;
            try {
                // The body is the outer JSON in UTF-8, with Accept and Content-type headers both
                // set to application/json.
                StringEntity se = new StringEntity(jsonObjectMain.toString(), "UTF8");
                httppost.setEntity(se);
                httppost.setHeader("Accept", "application/json");
                httppost.setHeader("Content-type", "application/json");
                // A protocol or I/O failure skips the rest, leaving responseString null, which
                // onPostExecute treats as no reply.
                response = client.execute(httppost);
                if (response != null) {
                    HttpEntity httpEntity = response.getEntity();
                    inputStream = httpEntity.getContent();
                    BufferedReader bufferedReader =
                            new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line = null;
                    try {
                        // Lines are joined with "\n", so the collected text ends with an extra
                        // newline. JSON parsing ignores that newline.
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line + "\n");
                        }
                    } catch (IOException e) {
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }

                    // A read error midway keeps whatever lines were read before it, so a truncated
                    // body is possible here.
                    responseString = stringBuilder.toString();

                }

            } catch (ClientProtocolException e1) {
            } catch (IOException e) {
            }
            return responseString;
        }

        protected void onPostExecute(String strReponse) {

            // The reply is expected to be JSON whose "Result" holds encrypted text. That text,
            // once decrypted, is itself JSON with its own "Result" field.
            if (strReponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(strReponse);
                    String SourceResult = jsonObject.getString("Result");
                    // Any parsing or decryption failure lands in the empty catch below, so a bad
                    // reply is silently dropped after being read.
                    String DecryptedResponse = DataSecurity.DecryptServerResponce(SourceResult);
                    LogPrint.e("resource save", DecryptedResponse);
                    JSONObject jsonObjectResult = new JSONObject(DecryptedResponse);
                    jsonObjectResult.getString("Result").equalsIgnoreCase("success");
                } catch (Exception e) {

                }
            }
        }
    }
}
