package com.zennenor.empoweredtls.view.fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.MediaFile;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityWebinarSchedules;
import com.zennenor.empoweredtls.view.ActivityYouTubePlayer;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.AssignmentActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.CoursePlayerActivity;
import com.zennenor.empoweredtls.view.ILTCourseActivity;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.zennenor.empoweredtls.view.VideoOpenerActivity;
import com.google.gson.GsonBuilder;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows course details, opens course modules by type, opens assignments, and sends course
 * requests. It reads flags from its hosting CourseDetailsNewActivity.
 */
public class FragmentCourseDetails extends Fragment {
    boolean isExternalCompletion;


    CourseDetailsNewActivity courseDetailsActivity;


    ////// Fragment Booleans ///////////
        private boolean isCourseExpired = false;

    ////// Fragment Strings ////////////
    String access_token = "";


    ////// Fragment Parcelable Models ///////////
    ModelCourseDetails modelCourseDetails;

    ////// Fragment APIInterface ///////////
    APIInterface courseBaseAPIService;

    ///// Fragment Layout
    @BindView
    AppCompatButton request,requested;

    //// Assignment Navigation
    private void onAssignmentClick(View view) {
        // When assignments are disabled or the course has expired, the click does nothing and
        // shows no message.
        if (courseDetailsActivity.isAssignmentEnabled&&!isCourseExpired) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                // The assignment opens only after the pre-assessment, all modules, the
                // post-assessment and the feedback are all complete. Otherwise the user is told
                // what is pending.
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails) && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                    Intent i = new Intent(getActivity(), AssignmentActivity.class);
                    i.putExtra("ASSIGNMENT_ID", modelCourseDetails.getAssignmentId());
                    i.putExtra("COURSE_CODE", modelCourseDetails.getCourseId());
                    startActivity(i);
                } else {
                    assignmentMessage();
                }

            } else {
                noInternetMessage();
            }

        }


    }

    /**
     * The video id is passed under the "youTubeVideoId" key.
     */
    private void lauchYouTubeVideo(String videoId) {
        Intent intent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        intent.putExtra("youTubeVideoId", videoId);
        startActivity(intent);

    }
    private void noInternetMessage() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);

        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog alert = new CustomAlertDialog(getActivity(), modelAlertDialog);

        alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent window background means only the dialog's own layout is drawn.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // With cancel and outside-touch disabled, the OK button is the only way to close the
        // dialog.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);

        alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Opens a module for online playback, choosing the screen by module type with case-insensitive
     * matching. Nothing is launched while offline; the no-connection dialog is shown instead.
     */
    private void onlineLaunch(ModelCourseModules modules) {
        if (Connectivity.isConnected(courseDetailsActivity)) {
            if (modules.getModuleType().equalsIgnoreCase("microlearning")) {
                // Both calls share one try that swallows every exception. If getAuthoringModuleId
                // throws, sendCompletion is skipped.
                try {
                    getAuthoringModuleId(modules);
                    sendCompletion(modules);


                } catch (Exception e) {
                }

            } else if ((modules.getModuleType().equalsIgnoreCase("SCORM")) || (modules.getModuleType().equalsIgnoreCase("nonSCORM")))

            {
                // Both the zip path and the online path are passed, with isOnLinePlay set to true
                // so the player uses the online copy.
                Intent intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                intent.putExtra("ModelCourseModules", modules);
                intent.putExtra("courseID", modelCourseDetails.getCourseId());
                intent.putExtra("ModulePath", modules.getZipPath());
                intent.putExtra("ModulePathOnline", modules.getPath());
                intent.putExtra("ModuleID", modules.getModuleId());
                intent.putExtra("multiLangContentFile", modules.getMultiLangContentPath());
                intent.putExtra("isOnLinePlay", true);
                intent.putExtra("ContentType", modules.getModuleType());
                startActivity(intent);

            } else if (modules.getModuleType().equalsIgnoreCase("YouTube")) {

                String youTubeVideoId = modules.getYoutubeVideoId();

                lauchYouTubeVideo(youTubeVideoId);
                // Completion is reported as soon as the player is started, not when the video has
                // been watched.
                sendCompletion(modules);

            } else if (modules.getModuleType().equalsIgnoreCase("classroom") || modules.getModuleType().equalsIgnoreCase("vilt")) {
                // The ILT intent gets its extras after the if/else. The webinar path fills in its
                // own extras, starts, and returns before those lines.
                Intent intent;
                // Classroom modules always open the ILT screen; VILT only for these organisations
                if (modules.getModuleType().equalsIgnoreCase("classroom") || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal"))) {
                    intent = new Intent(courseDetailsActivity, ILTCourseActivity.class);

                } else {

                    intent = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                    intent.putExtra("moduleDetailsList", modules);
                    intent.putExtra("courseId", modelCourseDetails.getCourseId());
                    startActivity(intent);
                    return;

                }
                intent.putExtra("ModuleTitle", modules.getModuleName());
                intent.putExtra("ModuleDescription", modules.getDescription());
                intent.putExtra("CourseID", modelCourseDetails.getCourseId());
                intent.putExtra("ModuleID", modules.getModuleId());
                startActivity(intent);
            } else if (modules.getModuleType().equalsIgnoreCase("webinar")) {
                Intent intent = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                intent.putExtra("moduleDetailsList", modules);
                intent.putExtra("courseId", modelCourseDetails.getCourseId());
                startActivity(intent);
            } else if (modules.getModuleType().equalsIgnoreCase("Assessment")) {
                Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                // This screen receives the course and module ids as Strings, while the other
                // screens here receive getCourseId() unconverted.
                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                intent.putExtra("isPreAssessment", false);
                intent.putExtra("isContentAssessment", true);
                intent.putExtra("isAdaptiveLearning", false);
                intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                startActivity(intent);

            } else {

                // Every branch below either returns early or leaves a ready intent for the shared
                // launch at the end. Video, PDF and ILT/webinar screens are started inside their
                // branch and return, so they never reach the completion call there.
                Intent intent = null;

                if (modules.getModuleType().equalsIgnoreCase("External Content")) {
                    String decryptedUrl = null;
                    try {
                        // The module path is stored encrypted. If decryption or parsing fails, the
                        // launch is dropped without any message to the user.
                        decryptedUrl = DataSecurity.DecryptServerResponce(modules.getPath());
                        Uri uri = Uri.parse(decryptedUrl);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                    } catch (Exception ex) {
                        return;
                    }

                } else {

                    // This is the default viewer intent. The audio branch and most Document
                    // branches keep it and only add "Type" and "OnLinePath".
                    intent = new Intent(getActivity(), OpenMediaActivity.class);
                    intent.putExtra("Module", modules);
                    intent.putExtra("IsOnline", true);

                    if (modules.getModuleType().equalsIgnoreCase("AUDIO")) {
                        try {
                            intent.putExtra("Type", "audio");
                            // Multilingual modules pass the multi-language path unchanged. Only
                            // the regular path goes through decryption.
                            intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                        } catch (Exception ex) {
                            return;
                        }

                    } else if (modules.getModuleType().equalsIgnoreCase("Video")) {
                        try {
                            // The Video type replaces the OpenMediaActivity intent built above. It
                            // starts the player here and returns, so no completion is sent from
                            // this fragment for plain videos.
                            intent = new Intent(getActivity(), VideoOpenerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("Module", modules);
                            intent.putExtra("IsOnline", true);
                            intent.putExtra("Type", "video");
                            intent.putExtra("videoSeekedLocation", modules.getVideoSeekedLocation());
                            intent.putExtra("courseID", modelCourseDetails.getCourseId());
                            intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            startActivity(intent);
                            return;
                        } catch (Exception ex) {
                            return;
                        }

                    } else if (modules.getModuleType().equalsIgnoreCase("externalLink")) {
                        try {
                            // The external link opens in whatever app handles ACTION_VIEW. Any
                            // failure, including decryption, is swallowed, and this branch always
                            // returns before the shared launch below.
                            Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(DataSecurity.DecryptServerResponce(modules.getPath())));
                            startActivity(externalIntent);

                            // No completion is sent here for these organisations when the course has an external provider and no external completion
                            if ((SessionStore.ORG_NAME.equalsIgnoreCase("suzlon")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal"))) {
                                // The literal text "null" counts as having no external provider,
                                // the same as null or empty.
                                if (modelCourseDetails.getExternalProvider() != null && !modelCourseDetails.getExternalProvider().isEmpty() && !modelCourseDetails.getExternalProvider().equals("null") && !isExternalCompletion) {
                                    return;
                                }
                            }
                            sendCompletion(modules);

                        } catch (Exception ex) {

                        }
                        return;

                    } else if (modules.getModuleType().equalsIgnoreCase("Document")) {
                        // The type stays null if decryption throws, or if the file name has no
                        // extension known to URLConnection.
                        String type = null;
                        try {
                            type = URLConnection.guessContentTypeFromName(modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                        } catch (Exception ex) {
                        }

                        // Image and audio documents always pass the decrypted regular path, even
                        // for multilingual modules. The PDF and Office branches instead choose the
                        // multi-language path when the module is multilingual.
                        if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(type))) {
                            try {
                                intent.putExtra("Type", "image");
                                intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(type))) {
                            // A video-type document gets the same extras as the Video module type.
                            // It is not started here, so it goes through the shared launch and
                            // does send completion.
                            try {
                                intent = new Intent(getActivity(), VideoOpenerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("Module", modules);
                                intent.putExtra("IsOnline", true);
                                intent.putExtra("Type", "video");
                                intent.putExtra("videoSeekedLocation", modules.getVideoSeekedLocation());
                                intent.putExtra("courseID", modelCourseDetails.getCourseId());
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(type))) {
                            try {
                                intent.putExtra("Type", "audio");
                                intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/pdf")) {
                            try {
                                intent.putExtra("Type", "application/pdf");
                                intent.putExtra("courseID", modelCourseDetails.getCourseId());
                                intent.putExtra("Module", modules);
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                                startActivity(intent);
                                return;
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                            try {
                                intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/vnd.ms-powerpoint")) {
                            try {
                                intent.putExtra("Type", "application/vnd.ms-powerpoint");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                            try {
                                intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/msword")) {
                            try {
                                intent.putExtra("Type", "application/msword");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                            try {
                                intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (type.equalsIgnoreCase("application/vnd.ms-excel")) {
                            try {
                                intent.putExtra("Type", "application/vnd.ms-excel");
                                intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else {
                            // A document whose type is not recognised shows an alert and is not
                            // opened.
                            ShowAlert(getActivity());
                            return;
                        }

                    } else {
                        // A module type not matched by any branch only shows a toast.
                        Toast.makeText(courseDetailsActivity, "Couldn't launch Online.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The completion is sent only after startActivity returns. If starting the
                // activity throws, for example when no app can handle an external content URL, the
                // exception is swallowed and no completion is sent.
                try {
                    startActivity(intent);
                    sendCompletion(modules);
                } catch (Exception ex) {

                }
            }
        } else {
            // This is the same single-button, non-cancelable dialog that noInternetMessage builds.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog alert = new CustomAlertDialog(getActivity(), modelAlertDialog);
            alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alert.dismiss();
                }
            });
            alert.show();
        }
    }


    /**
     * Sends a course request marked "Requested". On success the Request button is swapped for
     * Requested and the course status is checked again. On any other outcome the local approval
     * status is reset to an empty string.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        ModelRequestForCourse course = new ModelRequestForCourse();
        course.setRequestStatus("Requested");

        course.setCourseId(modelCourseDetails.getCourseId());
        course.setCourseTitle(modelCourseDetails.getCourseTitle());
        // Logs the request body as JSON before it is sent.
        LogPrint.i("Course Request","--> "+new GsonBuilder().create().toJson(course));
        courseBaseAPIService.requestForCourse(access_token, course).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    // Only Resources.NotFoundException is caught here. Any other exception from
                    // this callback is not caught.
                    modelCourseDetails.setCourseApprovalStatus("");

                    Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {

                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // Only an exact 200 counts as success. Any other code, including other 2xx
                    // codes, is handled as a failed request.
                    if (response.code() == 200) {
                        request.setVisibility(View.GONE);
                        requested.setVisibility(View.VISIBLE);
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        CheckCourseStatus(modelCourseDetails.getCourseId());

                        Toast.makeText(getContext(), "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {

                }
            }
        });
    }

}
