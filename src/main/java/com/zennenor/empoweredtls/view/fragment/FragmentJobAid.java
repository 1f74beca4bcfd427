/*
 * Lists job-aid roles from the server and lets the user download, open and delete each role's
 * file, kept in a JobAid folder under the app's private files directory. onCreateView fetches the
 * list when online, and the response leads either to successScreen, which sets up the adapter and
 * its three click listeners, or to failScreen. Download, open and delete each derive the same
 * local file name from the role's content path, so they agree on where the file lives. Downloads
 * run in DownloadJobAidFile, which shows progress, removes partial files, and either refreshes the
 * row or shows a toast when done.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterJobAidRole;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelJobAidRole;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJobAid extends Fragment {

    /**
     * Four exclusive screen states: list, empty text, spinner and no-internet text. Each outcome
     * below sets all four visibilities.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.recyclerJobAidRoles)
    RecyclerView mRecyclerJobAid;
    @BindView(R.id.noJobAidRoles)
    AppCompatTextView mNoJobAid;
    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;
    View rootView;
    /**
     * Kept as a field so deleteCourse and the download task can refresh a single row.
     */
    AdapterJobAidRole adapterJobAidRole;
    private APIInterface userBaseAPIService;
    private String access_token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_job_aid, container, false);
        ButterKnife.bind(this, rootView);
        // The session's login must be set before this fragment is created. The authorization
        // string is the token type, a space and the access token.
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token =
                SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        ((ActivityMyProfile) getActivity()).actionbar
                .setTitle(getResources().getString(R.string.jobGuide));
        if (Connectivity.isConnected(getActivity())) {
            getJobAidRoles();
        } else {
            // Offline, only the no-internet text is visible and no request is made.
            mRecyclerJobAid.setVisibility(View.GONE);
            mNoJobAid.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    private void getJobAidRoles() {

        // The list is fetched once; the screen keeps whichever outcome this response gives.
        Call<List<ModelJobAidRole>> responseCall = userBaseAPIService.getJobAidRole(access_token);
        responseCall.enqueue(new Callback<List<ModelJobAidRole>>() {
            @Override
            public void onFailure(Call<List<ModelJobAidRole>> call,
                    Throwable t) {
                try {
                    // Any exception from updating the views is swallowed, leaving the screen as it
                    // was.
                    failScreen();
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onResponse(Call<List<ModelJobAidRole>> call,
                    Response<List<ModelJobAidRole>> response) {
                try {
                    // A null body, an empty list or any exception while building the list all end
                    // in the empty state.
                    if (response.body() != null && response.body().size() > 0) {
                        successScreen(response.body());
                    } else {
                        failScreen();
                    }
                } catch (Exception e) {
                    failScreen();
                }
            }
        });
    }

    private void successScreen(List<ModelJobAidRole> jobAidRoles) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerJobAid.setLayoutManager(layoutManager);
        adapterJobAidRole = new AdapterJobAidRole(getActivity(), jobAidRoles);
        mRecyclerJobAid.setAdapter(adapterJobAidRole);
        // Download and launch act at once. Delete first asks for confirmation, and only the Yes
        // button removes the file.
        adapterJobAidRole.setDownloadListener(
                new AdapterJobAidRole.OnDownloadClickListener() {
                    @Override
                    public void onItemClick(ModelJobAidRole item, int position) {
                        downloadModule(item, position);
                    }
                });
        adapterJobAidRole.setLaunchListener(
                new AdapterJobAidRole.OnLaunchClickListener() {
                    @Override
                    public void onItemClick(ModelJobAidRole item, int position) {
                        launchModule(item);
                    }
                });
        adapterJobAidRole.setDeleteListener(
                new AdapterJobAidRole.OnDeleteClickListener() {
                    @Override
                    public void onItemClick(ModelJobAidRole item, int position) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getResources().getString(R.string.delete_y_n_JobAid));
                        builder.setPositiveButton(getResources().getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteCourse(item, position);
                                    }
                                });
                        builder.setNegativeButton(getResources().getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                });
        mRecyclerJobAid.setVisibility(View.VISIBLE);
        mNoJobAid.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * Deletes only the local copy; the role stays in the list and its row is rebound through
     * notifyItemChanged. The name is the part after the last '/', so a content path of
     * docs/guide.pdf maps to JobAid/guide.pdf, and a path with no '/' is used whole.
     */
    private void deleteCourse(ModelJobAidRole item, int position) {
        ContextWrapper cw = new ContextWrapper(getActivity());
        File directory = cw.getFilesDir();
        File file = new File(directory, "JobAid");
        String fileName = item.getContent()
                              .substring(item.getContent().lastIndexOf("/") + 1);
        File myFile = new File(file, fileName);
        if (myFile.exists()) {
            myFile.delete();
        }
        adapterJobAidRole.notifyItemChanged(position);
    }

    /**
     * Shown for an empty or unusable response and for a failed call.
     */
    private void failScreen() {
        mRecyclerJobAid.setVisibility(View.GONE);
        mNoJobAid.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * Online, the file is fetched from the public base URL followed by the content path. It is
     * written to JobAid under the name after the last '/'. The folder is created first because
     * FileOutputStream does not create missing directories.
     */
    public void downloadModule(ModelJobAidRole modelJobAidRole, int position) {
        if (Connectivity.isConnected(getActivity())) {
            ContextWrapper cw = new ContextWrapper(getActivity());
            File directory = cw.getFilesDir();
            File file = new File(directory, "JobAid");

            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName =
                    modelJobAidRole.getContent().substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);

            File myFile = new File(file, fileName);

            // The task gets the activity as its context and the row position, so it can refresh
            // that row when it finishes.
            new DownloadJobAidFile(getActivity(), myFile.getAbsolutePath(),
                    modelJobAidRole, position).execute(
                    new String[] { ServiceClass.getPublicUrlSecond() + modelJobAidRole.getContent() });
        } else {

            // Offline, nothing is downloaded, and a dialog that only its OK button can close
            // reports the missing connection.
            ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(false);
            alertDialog.setInfo(false);
            alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(false);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(),
                    alertDialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnPositiveButtonClickListener(
                    new CustomAlertDialog.OnPositiveButtonClickListener() {

                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Opens the downloaded file in another app through a FileProvider content URI, with read
     * permission granted to the receiver. A missing file, no matching app or any exception leads
     * to the same no-app alert.
     */
    public void launchModule(ModelJobAidRole model) {
        try {
            ContextWrapper cw = new ContextWrapper(getActivity());
            File directory = cw.getFilesDir();
            File file = new File(directory, "JobAid");

            String fileName =
                    model.getContent().substring(model.getContent().lastIndexOf("/") + 1);
            File myFile = new File(file, fileName);

            if (myFile.exists()) {

                // The authority string must match the provider declared in the app manifest;
                // otherwise getUriForFile throws and the catch shows the alert.
                Uri path = FileProvider.getUriForFile(getActivity(),
                        "com.zennenor.enthrallempowered.fileprovider", myFile);
                PackageManager packageManager = getActivity().getPackageManager();

                // The MIME type is guessed from the file extension alone and may be null for
                // unknown extensions.
                String mimeType = URLConnection.guessContentTypeFromName(myFile.getName());
                Intent share = new Intent(Intent.ACTION_VIEW);
                share.setDataAndType(path, mimeType);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                ResolveInfo resolveInfo;
                // MATCH_ALL exists only from API 23, so older versions fall back to
                // MATCH_DEFAULT_ONLY.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    resolveInfo = packageManager.resolveActivity(share, PackageManager.MATCH_DEFAULT_ONLY);
                } else {
                    resolveInfo = packageManager.resolveActivity(share, PackageManager.MATCH_ALL);
                }

                if (resolveInfo != null) {
                    LogPrint.e("check", "yes there is");

                    try {
                        getActivity().startActivity(share);
                        // Returning here is the only path that skips the alert below.
                        return;
                    } catch (ActivityNotFoundException suchException) {
                        LogPrint.e("check", "no there is no app to open");
                    }
                } else {
                    LogPrint.e("check", "no there is no app to open");
                }
            }

            ShowAlert(getActivity());
        } catch (Exception e) {

            ShowAlert(getActivity());
        }
    }

    /**
     * Static, so it takes the context explicitly. It shows a plain message whose OK button cancels
     * the dialog.
     */
    @SuppressWarnings("ConstantConditions")
    private static void ShowAlert(Context mContext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setMessage(mContext.getResources().getString(R.string.no_app_aval))
                .setPositiveButton(mContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * An inner, non-static task, so onPostExecute can reach adapterJobAidRole. The three flags
     * record how the download ended and pick the message in onPostExecute; their default values
     * describe success.
     */
    public class DownloadJobAidFile extends AsyncTask<String, String, String> {

        ProgressDialog pDialog;
        protected Context mContext;
        private String filePath;
        private ModelJobAidRole modelJobAidRole;
        private int position;
        private boolean isFileFound = true;
        private boolean anotherError = false;
        private boolean isMemAvail = true;


        public DownloadJobAidFile(Context context, String filePath,
                ModelJobAidRole modelJobAidRole, int position) {
            this.filePath = filePath;
            this.modelJobAidRole = modelJobAidRole;
            this.mContext = context;
            this.position = position;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.downloading));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    mContext.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancel(true);
                        }
                    });
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            boolean done = false;
            try {

                // Two requests are made: this connection supplies only the content length, and
                // url.openStream opens a second one for the data. getContentLength is -1 when the
                // server sends no length, and then no progress is published.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();
                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(filePath);

                byte[] data = new byte[1024];
                long total = 0;
                // Reads up to 1024 bytes per pass. Each chunk is written only while the task is
                // not cancelled and the device still reports a connection.
                while ((count = input.read(data)) != -1) {
                    if (!isCancelled() && (Connectivity.isConnected(mContext))) {
                        total += count;
                        if (lengthOfFile > 0) {
                            // total is a long, so total * 100 does not overflow for large files;
                            // 512000 of 1024000 bytes publishes "50".
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }
                        output.write(data, 0, count);
                    } else {
                        // Cancelled or connection lost: remove the partial file
                        String filename = modelJobAidRole.getContent().substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);
                        ContextWrapper cw = new ContextWrapper(mContext);
                        File mPath = cw.getFilesDir();
                        // Same path as filePath, rebuilt from the content name; the loop then
                        // stops with anotherError set.
                        File fDirectory = new File(mPath + "/JobAid/" + filename);
                        fDirectory.delete();
                        anotherError = true;
                        break;
                    }
                }
                // Reached after a normal end or a break, so done is true even for an aborted copy.
                // The finally block relies on anotherError for that case.
                output.flush();

                output.close();
                input.close();
                done = true;
            } catch (FileNotFoundException e) {
                // Raised, for example, when the server answers 404 or the output file cannot be
                // opened; it is reported as a missing file.
                isFileFound = false;
                anotherError = false;
                isMemAvail = true;
                e.toString();
            } catch (IOException e) {
                isFileFound = true;
                anotherError = false;
                // A message containing ENOSPC means the device ran out of storage. Any other I/O
                // error keeps isMemAvail true and is reported as a download error.
                isMemAvail = !e.toString().contains("ENOSPC");
                e.toString();
            } catch (Exception e) {
                isFileFound = true;
                // Any other exception counts as a general download error.
                anotherError = true;
                isMemAvail = true;
                e.toString();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignore) {
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignore) {
                    }
                }
                // output is non-null only once the file has been created, so the partial file is
                // removed after any failure or abort, while a completed download stays.
                if (output != null && (!done || anotherError)) {
                    new File(filePath).delete();
                }
            }
            // The result is unused; the outcome travels through the flags.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            // progress[0] is always the integer percentage string built in doInBackground.
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After cancel(true), AsyncTask calls onCancelled instead, so a cancelled download shows
         * no toast here.
         */
        @Override
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();

            // Success refreshes the row; otherwise the flags pick one toast. A missing file gives
            // the 404 text. An ENOSPC error leaves anotherError false and isMemAvail false, the
            // only case that reaches the storage text. Every other failure gives the general error
            // text.
            if (isFileFound && !anotherError && isMemAvail) {
                adapterJobAidRole.notifyItemChanged(position);
            } else {
                String text;
                if (!isFileFound) {
                    text = mContext.getResources().getString(R.string.error404_jobAid);
                } else if (anotherError || isMemAvail) {
                    text = mContext.getResources()
                            .getString(R.string.downloading_error_jobAid);
                } else {
                    text = mContext.getResources()
                            .getString(R.string.no_storage_jobAid);
                }
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
