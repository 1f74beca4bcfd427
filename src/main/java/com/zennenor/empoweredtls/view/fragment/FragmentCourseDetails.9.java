package com.zennenor.empoweredtls.view.fragment;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.DownloadFileFromApi;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivitySetting;
import com.zennenor.empoweredtls.view.ActivityWebinarSchedules;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.CoursePlayerActivity;
import com.zennenor.empoweredtls.view.ILTCourseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FragmentCourseDetails extends Fragment {
    CourseDetailsNewActivity courseDetailsActivity;
    ModelCourseDetails modelCourseDetails;
    boolean isExternalCompletion;
    private String langCode = "";

    /**
     * Starts an online download of a module's content into the app's private "Document" folder, or
     * shows a dialog when there is no connection or the download preference forbids it.
     */
    public boolean downloadModuleOnline(ModelCourseModules model) {
        try {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                String completePath;
                String DecryptedOfflineFilePath;
                // SCORM and nonSCORM modules are fetched as their zip package; every other type
                // uses its plain path. The match ignores case.
                if (model.getModuleType().equalsIgnoreCase("SCORM") || model.getModuleType().equalsIgnoreCase("nonSCORM")) {
                    completePath = model.getZipPath();
                } else {
                    completePath = model.getPath();
                }
                // The stored path is encrypted, so it must be decrypted before it can be split
                // into folder and file name.
                DecryptedOfflineFilePath = DataSecurity.DecryptServerResponce(completePath);
                File directory = cw.getFilesDir();
                int Completepathlength = DecryptedOfflineFilePath.length();
                // One past the last slash. For "a/b/c.pdf" this is 4, giving the folder "a/b/" and
                // the file "c.pdf". With no slash it is 0 and the whole string is the file name.
                int lastIndex = DecryptedOfflineFilePath.lastIndexOf("/") + 1;
                String filePathWithoutFileName = DecryptedOfflineFilePath.substring(0, lastIndex);
                String fileName = DecryptedOfflineFilePath.substring(lastIndex, Completepathlength);
                File fileDirectory = new File(directory, "Document");
                if (!fileDirectory.exists()) {
                    fileDirectory.mkdirs();
                }

                String fileNameInLocalPath = fileName;
                // The extension keeps its dot, e.g. ".pdf". A file name without a dot makes
                // substring throw; the outer catch absorbs that and nothing is downloaded.
                String fileExt = fileName.substring(fileName.lastIndexOf("."));
                // The local name comes from the course and module ids, not the server file name.
                // For example, course 12, module 7 and ".pdf" give ".../Document/12_7.pdf", so
                // there is one local path per course and module pair.
                String localPath = directory + "/Document/" + modelCourseDetails.getCourseId() + "_" + model.getModuleId() + fileExt;
                try {
                    DecryptedOfflineFilePath = URLEncoder.encode(fileNameInLocalPath, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    DecryptedOfflineFilePath = fileName;
                }
                // URLEncoder turns spaces into '+'. This swaps them for "%20", so "my file.pdf"
                // becomes "my+file.pdf" and then "my%20file.pdf". The plus is escaped because
                // replaceAll takes a regex.
                DecryptedOfflineFilePath = DecryptedOfflineFilePath.replaceAll("\\+", "%20");
                // Downloads go ahead only when the user's download preference allows them.
                // Otherwise the dialog's OK button opens the settings screen.
                if (CommonFunctions.isDownloadPreferablePermits((AppCompatActivity) getActivity())) {
                    DownloadFileFromApi downloadFileFromApi = new DownloadFileFromApi(getActivity(), localPath, null, model, modelCourseDetails, modelCourseDetails.getCourseId(), model.getModuleType());
                    if (Connectivity.isConnected(getActivity())) {
                        downloadFileFromApi.downloadFileOnline();
                    }
                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.download_preference_permit_message));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // This dialog can be dismissed freely, unlike the no-connection dialog below,
                    // which only closes through OK.
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent i = new Intent(getContext(), ActivitySetting.class);
                            startActivity(i);
                        }
                    });
                    customAlertDialog.show();
                }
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
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        // Returns true on every path, including offline, refused by preference, or after an
        // exception, so callers cannot use the result to tell whether a download started.
        return true;
    }

    /**
     * Opens a module according to its type. Unknown types do nothing, and any exception is
     * swallowed, so a failed launch leaves the user on this screen.
     */
    public void launchModule(final ModelCourseModules model, int currentpositionInList) {

        try {
            // The type is lowercased, so "SCORM" and "nonSCORM" match the lowercase labels.
            switch (model.getModuleType().toLowerCase()) {
                case "scorm":
                    // The player gets both the zip path and the online path, plus the multilingual
                    // file, and chooses between them itself.
                    Intent intentModule = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                    intentModule.putExtra("ModelCourseModules", model);
                    intentModule.putExtra("courseID", modelCourseDetails.getCourseId());
                    intentModule.putExtra("ModulePath", model.getZipPath());
                    intentModule.putExtra("ModulePathOnline", model.getPath());
                    intentModule.putExtra("multiLangContentFile", model.getMultiLangContentPath());
                    intentModule.putExtra("ModuleID", model.getModuleId());
                    intentModule.putExtra("ContentType", model.getModuleType());

                    startActivity(intentModule);
                    break;
                case "nonscorm":
                    Intent intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                    intent.putExtra("ModelCourseModules", model);
                    intent.putExtra("courseID", modelCourseDetails.getCourseId());
                    intent.putExtra("ModulePath", model.getZipPath());
                    intent.putExtra("ModulePathOnline", model.getPath());
                    intent.putExtra("multiLangContentFile", model.getMultiLangContentPath());
                    intent.putExtra("ModuleID", model.getModuleId());
                    intent.putExtra("ContentType", model.getModuleType());
                    startActivity(intent);
                    break;
                case "document":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                    break;
                case "video":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                    break;
                case "audio":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                    // Audio is marked complete as soon as it is opened. Document and video are not
                    // marked here.
                    sendCompletion(model);
                    break;
                case "assessment":
                    Intent assessmenIntent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    assessmenIntent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    assessmenIntent.putExtra("isPreAssessment", false);
                    assessmenIntent.putExtra("isContentAssessment", true);
                    assessmenIntent.putExtra("isAdaptiveLearning", false);
                    assessmenIntent.putExtra("moduleId", String.valueOf(model.getModuleId()));
                    assessmenIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    startActivity(assessmenIntent);
                    break;
                case "externallink":
                    String file_link = null;
                    // A non-empty multilingual content path wins over the module's encrypted path.
                    if (model.getMultiLangContentPath() != null && !model.getMultiLangContentPath().equalsIgnoreCase("")) {
                        file_link = model.getMultiLangContentPath();
                    } else
                        file_link = DataSecurity.DecryptServerResponce(model.getPath());



                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(file_link));

                    startActivity(i);
                    // For the three listed org names, an external link counts as complete only
                    // when no external provider is set, or when isExternalCompletion is true. All
                    // other orgs always report completion.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                        // The literal text "null" is treated the same as a missing provider.
                        if (modelCourseDetails.getExternalProvider() != null && !modelCourseDetails.getExternalProvider().isEmpty() && !modelCourseDetails.getExternalProvider().equals("null")) {
                            if (isExternalCompletion) {
                                sendCompletion(model);
                            }
                        } else {
                            sendCompletion(model);
                        }
                    } else {
                        sendCompletion(model);
                    }

                    break;
                case "youtube":

                    if (model.isMultilingual()) {
                        // Multilingual videos already started or finished are resolved through
                        // getMultiLangModule. Others use getYoutubePath with langCode, which
                        // starts as "". In every branch completion is sent right after launching,
                        // not after playback.
                        if (model.getStatus().equalsIgnoreCase("incompleted") || model.getStatus().equalsIgnoreCase("completed")) {
                            getMultiLangModule(model, "youtube", currentpositionInList);
                        } else {
                            getYoutubePath(modelCourseDetails, model, langCode);
                        }
                        sendCompletion(model);
                    } else {
                        lauchYouTubeVideo(model.getYoutubeVideoId());
                        sendCompletion(model);
                    }


                    break;
                case "classroom":

                    Intent intentCl = new Intent(courseDetailsActivity, ILTCourseActivity.class);
                    intentCl.putExtra("ModuleTitle", model.getModuleName());
                    intentCl.putExtra("ModuleDescription", model.getDescription());
                    intentCl.putExtra("CourseID", modelCourseDetails.getCourseId());
                    intentCl.putExtra("ModuleID", model.getModuleId());
                    startActivity(intentCl);

                    break;
                case "webinar":
                    Intent intentWeb = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                    // The module passed on is taken from the course's module list at
                    // currentpositionInList, not from the model argument, so that position must
                    // index the same list.
                    intentWeb.putExtra("moduleDetailsList", (Parcelable) modelCourseDetails.getModulesList().get(currentpositionInList));
                    startActivity(intentWeb);

                    break;
                case "vilt":
                    // For the listed org names a VILT module opens the classroom screen. Otherwise
                    // it opens webinar schedules, which also receive the course id.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                        Intent intentVilt = new Intent(courseDetailsActivity, ILTCourseActivity.class);
                        intentVilt.putExtra("ModuleTitle", model.getModuleName());
                        intentVilt.putExtra("ModuleDescription", model.getDescription());
                        intentVilt.putExtra("CourseID", modelCourseDetails.getCourseId());
                        intentVilt.putExtra("ModuleID", model.getModuleId());
                        startActivity(intentVilt);
                    } else {
                        Intent intentVilt = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                        intentVilt.putExtra("moduleDetailsList", (Parcelable) modelCourseDetails.getModulesList().get(currentpositionInList));
                        intentVilt.putExtra("courseId", modelCourseDetails.getCourseId());
                        startActivity(intentVilt);
                    }
                    break;
                case "microlearning":
                    // Microlearning is marked complete right after getAuthoringModuleId is called.
                    getAuthoringModuleId(model);
                    sendCompletion(model);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {

        }
    }

}
