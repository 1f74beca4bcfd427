package com.zennenor.empoweredtls.view.fragment;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.DownloadFileFromApi;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivitySetting;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// Sets up the course view, shows the dialogs for modules, prerequisites and enrolment,
// opens files, and downloads modules.
public class FragmentCourseDetails extends Fragment{
        ModelCourseDetails modelCourseDetails;
        private String langCode="";


        /**
         * Used as the Context for connectivity and storage in downloadModule. If it is not set,
         * the failure ends in the outer catch there.
         */
        CourseDetailsNewActivity courseDetailsActivity;

        @BindView(R.id.course_status)
        AppCompatTextView course_status;

        @BindView(R.id.course_progress)
        ProgressBar mCourseProgress;

        @BindView(R.id.mCompletionPeriod)
        RelativeLayout mCompletionPeriod;

        @BindView(R.id.mDaysLeft)
        AppCompatTextView mDaysLeft;

        @BindView(R.id.titleCourseDuration)
        AppCompatTextView titleCourseDuration;

        @BindView(R.id.mDurationVal)
        AppCompatTextView mDurationVal;

        @BindView(R.id.mPointsVal)
        AppCompatTextView mPointsVal;

        @BindView(R.id.layout_forum)
        LinearLayout layout_forum;

        @BindView(R.id.mCourseProgressLayout)
        RelativeLayout mCourseProgressLayout;

        private void setView() throws Exception
        {
            // Status is matched case-insensitively. A null or unknown status is shown as Not
            // Started. In Progress is a fixed 50 on the bar, not the real share of work done.
            if (modelCourseDetails.getStatus() != null ) {
                if (modelCourseDetails.getStatus().equalsIgnoreCase("inprogress")) {
                    course_status.setText("In Progress");
                    mCourseProgress.setProgress(50);
                    mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                } else if (modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
                    course_status.setText("Completed");
                    mCourseProgress.setProgress(100);
                    mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_completed));
                } else {
                    course_status.setText("Not Started");
                    mCourseProgress.setProgress(0);
                    mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                }
            } else {
                course_status.setText("Not Started");
                mCourseProgress.setProgress(0);
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            }
            modelCourseDetails.getStatus();

            setButtons(modelCourseDetails);

            // Each of the three blocks below hides its section if the getter throws. A value of
            // zero or less hides the section too.
            try{

                int completionPeriod=modelCourseDetails.getCompletionPeriodDays();
                if (completionPeriod > 0) {
                    mCompletionPeriod.setVisibility(View.VISIBLE);
                    mDaysLeft.setText(String.valueOf(completionPeriod));
                }else{
                    mCompletionPeriod.setVisibility(View.GONE);
                }
            }catch (Exception e){
                mCompletionPeriod.setVisibility(View.GONE);
            }
            try{

                int duration=modelCourseDetails.getDuration();
                if (duration > 0) {
                    titleCourseDuration.setVisibility(View.VISIBLE);
                    mDurationVal.setVisibility(View.VISIBLE);
                    mDurationVal.setText(String.valueOf(duration));
                }else{
                    titleCourseDuration.setVisibility(View.GONE);
                    mDurationVal.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // Only the value is hidden here. The duration title keeps its current visibility.
                mDurationVal.setVisibility(View.GONE);
            }
            try{
                int pointsVal=modelCourseDetails.getCourseCreditPoints();
                if (pointsVal > 0) {
                    // The points text sits inside mCourseProgressLayout, so showing or hiding that
                    // layout shows or hides the points.
                    mPointsVal.setText(String.valueOf(modelCourseDetails.getCourseCreditPoints()));
                    mCourseProgressLayout.setVisibility(View.VISIBLE);
                }else{
                    mCourseProgressLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                mCourseProgressLayout.setVisibility(View.GONE);
            }

            // The forum section is hidden only for one organisation name, compared
            // case-insensitively. Nothing here makes it visible again.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                layout_forum.setVisibility(View.GONE);
            }

        }

        /**
         * OK does not delete directly. It opens a second confirmation in deleteModule.
         */
        private void showDialog(final ModelCourseModules modelCourseModules) {
        ModelAlertDialog alertModel = new ModelAlertDialog();
        alertModel.setSuccess(true);
        alertModel.setInfo(true);
        alertModel.setAlertTitle(getResources().getString(R.string.alert));
        alertModel.setAlertMsg(getResources().getString(R.string.deletemodule));
        alertModel.setPositiveEnabled(true);
        alertModel.setNegativeEnabled(true);
        alertModel.setNeutralEnabled(false);
        alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));
        alertModel.setTextNegativeBtn(getResources().getString(R.string.cancel));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertModel);
        customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                deleteModule(modelCourseModules);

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
        /**
         * There is no negative button. OK also finishes the hosting activity, so the user leaves
         * the course screen.
         */
        private void showEnrollWarningDialog() {
            ModelAlertDialog alertModel = new ModelAlertDialog();
            alertModel.setSuccess(true);
            alertModel.setInfo(true);
            alertModel.setAlertTitle(getResources().getString(R.string.warning));
            alertModel.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
            alertModel.setPositiveEnabled(true);
            alertModel.setNegativeEnabled(false);
            alertModel.setNeutralEnabled(false);
            alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), alertModel);
            customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }

        private void showFileOpenDialog() {
    }

        /**
         * Continue launches the module in the current language. For a non-YouTube module, Other
         * Language first goes through showDialog's delete prompt and then deleteModule's yes/no
         * prompt before anything is removed.
         */
        private void showMultiDialog(final ModelCourseModules modelCourseModules , final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.warning);

        builder.setMessage(R.string.languagechange);
        builder.setPositiveButton(R.string._continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // For YouTube modules, Continue passes the current langCode to getYoutubePath, and
                // Other Language asks getMultiLangModule for another version.
                if (modelCourseModules.getModuleType().equalsIgnoreCase("youtube")) {
                    getYoutubePath(modelCourseDetails,modelCourseModules,langCode);
                }else {
                    launchModule(modelCourseModules , position);
                }
            }
        });
        builder.setNegativeButton(R.string.otherlang, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (modelCourseModules.getModuleType().equalsIgnoreCase("youtube")) {
                    getMultiLangModule(modelCourseModules , "youtube" , position);
                }else {
                    showDialog(modelCourseModules);
                }
            }
        });
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
        /**
         * Both buttons finish the current course screen. OK then opens the prerequisite course
         * with the "fromPreReq" extra, and Cancel just closes.
         */
        private void showPreReqDialog(final ModelPreReqStatus preReqStatus) {
        ModelAlertDialog alertModel = new ModelAlertDialog();
        alertModel.setSuccess(true);
        alertModel.setInfo(true);
        alertModel.setAlertTitle(getResources().getString(R.string.warning));
        alertModel.setAlertMsg("Please Complete "+preReqStatus.getCourseName()+" Course first");
        alertModel.setPositiveEnabled(true);
        alertModel.setNegativeEnabled(true);
        alertModel.setNeutralEnabled(false);
        alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));
        alertModel.setTextNegativeBtn("Cancel");

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), alertModel);
        customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // finish() only marks the activity as finishing, so the fragment can still start
                // the next activity straight after it.
                getActivity().finish();
                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", preReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                startActivity(intent);
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }
        private void showPreRequisiteMessage(String preReqTitle){
        ModelAlertDialog alertModel=new ModelAlertDialog();
        alertModel.setSuccess(false);
        alertModel.setInfo(false);
        alertModel.setAlertTitle(getResources().getString(R.string.incompleteTitle));
        alertModel.setAlertMsg(getString(R.string.complete_prerequisite)+" "+preReqTitle);
        alertModel.setPositiveEnabled(true);
        alertModel.setNegativeEnabled(false);
        alertModel.setNeutralEnabled(false);
        alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertModel);
        customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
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
         * The MIME type is always application/pdf, whatever the file's real type. A file only
         * opens if some app accepts PDFs.
         */
        public void OpenResourse(File file) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // The read grant lets the viewing app read the content URI from FileProvider. setFlags
        // replaces any flags set before.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared for this app; otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(getContext(),
                "com.zennenor.enthrallempowered.fileprovider",
                file);

        PackageManager packageManager = getActivity().getPackageManager();

        // PDF document
        intent.setDataAndType(apkURI, "application/pdf");

        // The resolveActivity check avoids starting an intent with no handler. The catch still
        // covers a handler that disappears before startActivity.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            LogPrint.e("check", "yes there is");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogPrint.e("check", "no there is no app to open");
                Toast.makeText(getContext(), getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
            }
        }else{
            LogPrint.e("check", "no there is no app to open");
            Toast.makeText(getContext(), getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
        }
    }

        /**
         * Yes passes the module on to deleteCourse. No and outside touches only close the dialog.
         */
        public void deleteModule(final ModelCourseModules courseModule) {

        ModelAlertDialog alertModel = new ModelAlertDialog();
        alertModel.setSuccess(true);
        alertModel.setInfo(true);
        alertModel.setAlertTitle(getResources().getString(R.string.delete));
        alertModel.setAlertMsg(getResources().getString(R.string.delete_y_n));
        alertModel.setPositiveEnabled(true);
        alertModel.setNegativeEnabled(true);
        alertModel.setNeutralEnabled(false);
        alertModel.setTextPositiveBtn(getResources().getString(R.string.yes));
        alertModel.setTextNegativeBtn(getResources().getString(R.string.no));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertModel);
        customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                deleteCourse(courseModule);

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

        /**
         * Every path through this method returns true: a started download, a refused download
         * preference, no connection, and any exception swallowed by the outer catch. Callers
         * cannot use the result to tell whether a download began.
         */
        public boolean downloadModule(ModelCourseModules modelCourseModules) {
        String FileLocalUrl;
        String FileUrl;
        try {
        if (Connectivity.isConnected(courseDetailsActivity)) {

            ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
            String path;
            // SCORM and nonSCORM modules (matched case-insensitively) are fetched from their zip
            // path. Every other type uses its plain path.
            if (modelCourseModules.getModuleType().equalsIgnoreCase("SCORM") || modelCourseModules.getModuleType().equalsIgnoreCase("nonSCORM")) {
                path = DataSecurity.DecryptServerResponce(modelCourseModules.getZipPath());
            } else {
                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                // For a Vimeo link this only shows a toast. The download still goes ahead below.
                if (path.contains("https://vimeo.com")) {
                    Toast.makeText(getContext(), "Please Play Video In Online Mode", Toast.LENGTH_LONG).show();
                }
            }
            File directory = cw.getFilesDir();

            int FileUrlLength = path.length();
            int endIndex = path.lastIndexOf("/") + 1;
            String sub = path.substring(0, endIndex);
            String fileName = path.substring(endIndex, FileUrlLength);
            File tempFile = null;
            FileUrl = fileName;
            // mkdirs creates the Document folder under internal files storage on first use. Later
            // downloads reuse it.
            tempFile = new File(directory, "Document");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            // The extension is the text from the last dot onward. For example, "intro.zip" gives
            // ".zip". A file name with no dot makes lastIndexOf return -1 and substring throw; the
            // outer catch absorbs that, so nothing is downloaded and no message is shown.
            String Extension = fileName.substring(fileName.lastIndexOf("."));
            // The saved name comes from the ids, not the server file name. For example, course 12
            // and module 7 give <filesDir>/Document/12_7.zip, so a second download of the same
            // module writes to the same path.
            FileLocalUrl = directory + "/Document/" + modelCourseDetails.getCourseId() + "_" + modelCourseModules.getModuleId() + Extension;

            try {
                // URLEncoder does form encoding and turns spaces into "+", so the next step
                // changes them to "%20". For example, "my file.zip" becomes "my+file.zip" and then
                // "my%20file.zip". UTF-8 is always supported, so the empty catch is not reached in
                // practice.
                FileUrl = URLEncoder.encode(FileUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {

            }
            String url = FileUrl.replaceAll("\\+", "%20");

            // Without the download permission in preferences, the user is sent to ActivitySetting
            // instead of downloading.
            if (CommonFunctions.isDownloadPreferablePermits((AppCompatActivity) getActivity())) {

                DownloadFileFromApi mDownloadFileFromApi = new
                        DownloadFileFromApi(getActivity(), FileLocalUrl, null,modelCourseModules, modelCourseDetails, modelCourseDetails.getCourseId(), modelCourseModules.getModuleType());
                // Connectivity is checked again right before starting, because the dialogs above
                // may have taken time. If the connection has dropped, nothing starts but the
                // method still returns true.
                if (Connectivity.isConnected(getActivity())) {
                    mDownloadFileFromApi.downloadFile();
                }
                return true;

            } else {

                ModelAlertDialog alertModel = new ModelAlertDialog();
                alertModel.setSuccess(false);
                alertModel.setInfo(false);
                alertModel.setAlertTitle(getResources().getString(R.string.warningTitle));
                alertModel.setAlertMsg(getResources().getString(R.string.download_preference_permit_message));
                alertModel.setPositiveEnabled(true);
                alertModel.setNegativeEnabled(false);
                alertModel.setNeutralEnabled(false);
                alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertModel);
                customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                        Intent intent = new Intent(getContext(), ActivitySetting.class);
                        startActivity(intent);
                    }
                });

                customAlertDialog.show();
            }
        } else {
            ModelAlertDialog alertModel = new ModelAlertDialog();
            alertModel.setSuccess(false);
            alertModel.setInfo(false);
            alertModel.setAlertTitle(getResources().getString(R.string.noConnection));
            alertModel.setAlertMsg(getResources().getString(R.string.noInternet));
            alertModel.setPositiveEnabled(true);
            alertModel.setNegativeEnabled(false);
            alertModel.setNeutralEnabled(false);
            alertModel.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertModel);
            customAlertDialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only OK closes this dialog. Back presses and outside touches are ignored.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }
        } catch (Exception e) {
        }
        return true;
    }
}
