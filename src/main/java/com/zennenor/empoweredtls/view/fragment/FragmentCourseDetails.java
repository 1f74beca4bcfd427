package com.zennenor.empoweredtls.view.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.adapter.AdapterSections;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SelectModuleLanguageDialog;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelAssessmentResultConfigurations;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelCoursePreReqData;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.FeedbackActivity;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FragmentCourseDetails Fragment class represents View component of Course Details screen
 */

public class FragmentCourseDetails extends Fragment {
    private static final String TAG = "FragmentCOurse";

    public static String COURSE_ID_KEY = "CourseID";
    @BindView(R.id.mButtonAssessment)
    AppCompatImageView mButtonAssessment;
    @BindView(R.id.mButtonAssignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.mButtonAdaptiveLearning)
    AppCompatImageView mButtonAdaptiveLearning;
    @BindView(R.id.mButtonCertificate)
    AppCompatImageView mButtonCertificate;

    @BindView(R.id.mButtonFeedback)
    AppCompatImageView mButtonFeedback;

    @BindView(R.id.mButtonOjt)
    AppCompatImageView mButtonOjt;

    @BindView(R.id.layoutAdaptiveLearning)
    LinearLayout layoutAdaptiveLearning;

    @BindView(R.id.mButtonAI)
    AppCompatImageView mButtonAI;

    @BindView(R.id.layoutCertificate)
    LinearLayout layoutCertificate;
    @BindView(R.id.layoutFeedback)
    LinearLayout layoutFeedback;

    @BindView(R.id.layoutojt)
    LinearLayout layoutojt;

    @BindView(R.id.layoutAssignment)
    LinearLayout layoutAssignment;

    @BindView(R.id.layoutAssessment)
    LinearLayout layoutAssessment;
    @BindView(R.id.layoutPreAss)
    LinearLayout layoutPreAss;
    @BindView(R.id.layout_forum)
    LinearLayout layout_forum;

    @BindView(R.id.mButtonPreAssessment)
    AppCompatImageView mButtonPreAssessment;

    @BindView(R.id.mDiscussionForum)
    AppCompatImageView mDiscussionForum;
    @BindView(R.id.mCourseImage)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.mCourseTitle)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.mCourseType)
    AppCompatTextView mCourseType;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mCourseProgress)
    ProgressBar mCourseProgress;
    @BindView(R.id.mCourseProgressLayout)
    RelativeLayout mCourseProgressLayout;
    @BindView(R.id.mPointsVal)
    AppCompatTextView mPointsVal;
    @BindView(R.id.mDurationVal)
    AppCompatTextView mDurationVal;
    @BindView(R.id.mCompletionPeriod)
    RelativeLayout mCompletionPeriod;
    @BindView(R.id.mDaysLeft)
    AppCompatTextView mDaysLeft;
    @BindView(R.id.mCourseTypeImage)
    AppCompatImageView mCourseTypeImage;
    @BindView(R.id.mButtonmanagereval)
    AppCompatImageView mButtonmanagereval;
    @BindView(R.id.layout_managereval)
    LinearLayout layout_managereval;
    @BindView(R.id.mButtonLayout)
    LinearLayout mButtonLayout;
    @BindView(R.id.course_status)
    AppCompatTextView course_status;
    @BindView(R.id.imgDesciption)
    AppCompatImageView imgDesciption;
    @BindView(R.id.titleCourseDescription)
    AppCompatTextView titleCourseDescription;
    @BindView(R.id.titleCourseDuration)
    AppCompatTextView titleCourseDuration;
    @BindView(R.id.textReview)
    AppCompatTextView textReview;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.additional_resources)
    AppCompatImageView additional_resources;
    @BindView(R.id.externalicon)
    AppCompatImageView externalicon;
    @BindView(R.id.mCourseLanguage)
    AppCompatTextView mCourseLanguage;
    @BindView(R.id.typevalue)
    AppCompatTextView typevalue;
    SharedPreferences.Editor editor;
    @BindView(R.id.request)
    AppCompatButton request;
    @BindView(R.id.requested)
    AppCompatButton requested;
    @BindView(R.id.rejected)
    AppCompatButton rejected;
    @BindView(R.id.enrolled)
    AppCompatButton enrolled;
    @BindView(R.id.enroll)
    AppCompatButton enroll;
    @BindView(R.id.enrollLayout)
    RelativeLayout enrollLayout;
    @BindView(R.id.requestLayout)
    RelativeLayout requestLayout;
    @BindView(R.id.rejectLayout)
    RelativeLayout rejectLayout;
    @BindView(R.id.textExpiry)
    AppCompatTextView textExpiry;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.authorValue)
    AppCompatTextView authorValue;
    @BindView(R.id.codeValue)
    AppCompatTextView codeValue;
    @BindView(R.id.author_layout)
    LinearLayout author_layout;
    @BindView(R.id.codelayout)
    LinearLayout codelayout;
    @BindView(R.id.mCourseCode)
    AppCompatTextView mCourseCode;
    Bundle bundle;
    /**
     * Static, so one configuration is shared by every instance and outlives the fragment. All four
     * flags start as true.
     */
    public static ModelAssessmentResultConfigurations assessmentResultConfig = new ModelAssessmentResultConfigurations(true, true, true, true);
    private JSONObject userObject;
    private AdapterSections adapterSections;
    @BindView(R.id.mRecyclerModuleList)
    RecyclerView mRecyclerModuleList;

    @BindView(R.id.mExpandableModuleList)
    ExpandableListView mExpandableModuleList;
    List<ModelSection> modelSectionList;
    @BindView(R.id.txtAssignmentType)
    AppCompatTextView txtAssignmentType;
    ModelCourseDetails modelCourseDetails;
    private AdapterSectionModulesExpandable adapterModules;
    APIInterface userBaseAPIService;
    View rootView;
    CourseDescriptionDialog descriptionDialog;
    SelectModuleLanguageDialog moduleLanguageDialog;
    Animation slide_up;
    Animation slide_down;
    String access_token = "";
    private boolean isCourseApplicable = false;
    private String courseConfigValue = "";

    private boolean isModuleExpanded = false;
    private boolean isCourseExpired = false;
    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();

    private CertificateResponseModel certificateResponseModel;
    private String langCode = "";
    private ModelPreReqStatus preReqStatus;

    private ProgressDialog pDialog;

    boolean dev_plan = false;
    APIInterface courseBaseAPIService;
    CourseDetailsNewActivity courseDetailsActivity;
    SharedPreferences sharedpreferences;
    CRUDOperationsCourse crudOperationsCourse;
    int height = 0;
    ModelCourseModules modelCourseModulesNew;
    private CourseEnrollModule courseEnrollModule = new CourseEnrollModule();
    List<ModelGetMultiLangModule> multiLangModuleList;
    List<ModelGetMultiLangModule> multiLangModules;
    int positionNew;

    boolean isExternalCompletion;
    private String permission;

    // region ========== CALL BACK METHODS ==========

    // region === MODULE DOWNLOAD SERVICE CALL BACKS ===


    private final BroadcastReceiver myDataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // The activity holds the loaded course details. The reference is copied again on
                // every broadcast so that setView draws the latest data rather than what was
                // present when this fragment was created.
                modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                //Set all the view components
                setView();
                // adapterModules can still be null if a broadcast arrives before the module list
                // is built, so the refresh is skipped then. Any exception from setView or the
                // transaction ends up in the empty catch, so a broadcast after the fragment is
                // detached changes nothing on screen.
                if (adapterModules != null)
                    adapterModules.notifyDataSetChanged();
                // Re-attach this fragment so its views are rebuilt
                m_2 transaction = getFragmentManager().a();
                // This extra call on the transaction is made only on API 26 and above; older
                // versions run the same transaction without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    transaction.u(false);
                }

                transaction.l(FragmentCourseDetails.this).g(FragmentCourseDetails.this).h();


            } catch (Exception e) {
            }

        }
    };


    private final BroadcastReceiver myFileChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Same refresh as the data-change receiver, but the fragment is not rebuilt here.
                modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                //Set all the view components
                setView();
                if (adapterModules != null)
                    adapterModules.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    };
    private final BroadcastReceiver myFileChangeReceiverOnline = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The module and position come from modelCourseModulesNew and positionNew, so both
                // must be set before this broadcast can arrive. Until then the module is null and
                // the position is 0.
                launchModule(modelCourseModulesNew, positionNew);

            } catch (Exception e) {
            }
        }
    };

    // endregion ========== CALL BACK METHODS ==========

    ////////////////////////////////////////////////////////////////////////////////////////
    private void isFeedbackSubmitted(String courseID, String feedbackID, String mID) {

        // Integer.parseInt throws before the request is queued if courseID or mID is not numeric,
        // and this method does not catch it. A failed call is ignored.
        courseBaseAPIService.isFeedbackSubmitted(access_token, Integer.parseInt(courseID), Integer.parseInt(mID)).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    // A null body unboxes to a NullPointerException that the empty catch absorbs,
                    // so neither the toast nor the feedback screen appears.
                    if (response.body()) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        // Ids go into the intent as the same strings this method received, not the
                        // parsed integers sent to the server.
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("feedbackId", feedbackID);
                        intent.putExtra("moduleId", mID);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    private void isFeedbackSubmitted(String courseID, String feedbackID, boolean mOJT) {

        // The module id is always sent as 0 for course-level feedback. mOJT picks the toast text
        // when feedback is already submitted and is forwarded to the feedback screen.
        courseBaseAPIService.isCourseFeedbackSubmitted(access_token, Integer.parseInt(courseID), 0, mOJT).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    if (response.body()) {
                        if (mOJT) {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.completed_Ojt), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                            for (ModelApplicationConfiguraion configuraion : SessionStore.modelApplicationConfiguraionList) {
                                if (configuraion.getCode().equalsIgnoreCase("ETF")) {
                                    configuraion.getStorageStatus().equalsIgnoreCase("Yes");
                                    break;
                                }
                            }
                        }
                        // The course and feedback ids and the OJT flag travel together, so one
                        // screen handles both the feedback and the OJT cases.
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("feedbackId", feedbackID);
                        intent.putExtra("isOJT", mOJT);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    private void CheckCourseStatus(int courseId) {
        // Only a 200 response carries an approval status. It is stored on both the course details
        // and courseEnrollModule before the enroll view is redrawn. Any other code falls back to
        // getEnrollConfiguration, and a network failure leaves the view as it is.
        courseBaseAPIService.courseEnrollRequest(access_token, courseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus(response.body());
                        courseEnrollModule.setValue(response.body());
                        setEnrollRequestConfigView(modelCourseDetails);
                    } else {
                        getEnrollConfiguration();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Static and driven only by the context passed in, so it needs no fragment instance. Back or
     * an outside tap closes it, unlike the assignment warning.
     */
    private static void ShowAlert(Context context) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(context.getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
        // The window is sized to its content and given a transparent background before show, so
        // only the dialog's own layout is visible.
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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

    private void assignmentMessage() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getString(R.string.assignment_fail_message));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This warning can only be closed with its OK button; back and outside taps are ignored.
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

    private void checkForIsCourseApplicable(ModelCourseDetails modelCrseDetails) {
        // The bar is hidden before the request starts, and hidden again on each error path.
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.getIsCourseApplicable(access_token, modelCrseDetails.getCourseId()).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // A body of 0 means the course is not applicable. That marks it
                                // expired, unless dev_plan is set, in which case it is treated
                                // exactly like a non-zero answer. A null body fails on unboxing,
                                // so the catch below shows the server error toast instead.
                                if (response.body() == 0) {
                                    if(!dev_plan) {
                                        isCourseExpired = true;
                                        modelCourseDetails.setCourseExpired(true);
                                        modelCourseDetails.setApplicable(false);
                                        // editor must already be set up when this response
                                        // arrives. commit writes synchronously, so the stored flag
                                        // is in place before prerequisite checks start.
                                        editor.putBoolean("isCourseApplicable", false);
                                        editor.commit();
                                        // A null expiry message, an empty one and the literal text
                                        // "null" are all treated as no message from the server.
                                        // Only in that case is the enrollment request status
                                        // fetched to decide what the enroll area shows.
                                        if (modelCourseDetails.getExpiryMessage() == null ||
                                                modelCourseDetails.getExpiryMessage().isEmpty() || modelCourseDetails.getExpiryMessage().equals("null")) {

                                            CheckCourseStatus(modelCrseDetails.getCourseId());
                                        }
                                    }else {
                                        isCourseApplicable = true;
                                        // Both objects are updated because the details passed in
                                        // need not be the same instance as the field.
                                        modelCourseDetails.setApplicable(true);
                                        modelCrseDetails.setApplicable(true);
                                        editor.putBoolean("isCourseApplicable", true);
                                        editor.commit();
                                        // The prerequisite check runs only when the flag reads
                                        // "True", ignoring case. A null flag throws and ends in
                                        // the server error toast.
                                        if (modelCrseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                            checkForPreRequisiteCourses(modelCrseDetails);
                                        }
                                    }
                                } else {
                                    isCourseApplicable = true;
                                    modelCourseDetails.setApplicable(true);
                                    modelCrseDetails.setApplicable(true);
                                    editor.putBoolean("isCourseApplicable", true);
                                    editor.commit();
                                    if (modelCrseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                        checkForPreRequisiteCourses(modelCrseDetails);
                                    }
                                }
                            } else {
                                // A non-200 code leaves the applicable flags untouched and only
                                // shows a toast.
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Exception exception = (Exception) t;
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException e) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void checkForPreRequisiteCourses(ModelCourseDetails details) {
        try {
            // The request body holds only the course id.
            ModelCoursePreReqData courseIdModel = new ModelCoursePreReqData();
            courseIdModel.setCourseId(details.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, courseIdModel).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            // The prerequisite dialog appears for any status other than
                            // "completed", ignoring case. A 200 with a null body throws here and
                            // is silently dropped.
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // Any network failure ends in the same server error toast.
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }

    }


}
