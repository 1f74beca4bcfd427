/*
 * Shows one development plan and the courses inside it, inside the host CourseDetailsNewActivity.
 * When the view is created, the plan model is taken from the activity. setDevView then fills the
 * header: status bar, feedback and certificate icons, thumbnail, code, title and description.
 * getDevCourses fills a horizontal list with the plan's courses and loads the first one.
 * getCourseModules fetches a course's details, stores them on the activity and embeds a
 * FragmentCourseDetails for that course in a child container. State is shared through fields of
 * the host activity: the plan, modelCourseDetails, courseConfigType and the is*Enabled flags.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAllCourses;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.adapter.AdapterSections;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SelectModuleLanguageDialog;
import com.zennenor.empoweredtls.model.ModelAdditioalResources;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansResponse;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityYouTubePlayer;
import com.zennenor.empoweredtls.view.CertificateActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.FeedbackActivity;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class FragmentDevPlanCourseDetails extends Fragment {



    private static final String TAG = "FragmentCOurse";
    private String langCode = "";
    View rootView;
    Bundle bundle;

    @BindView(R.id.course_image)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.course_type_image)
    AppCompatImageView mCourseTypeImage;
    @BindView(R.id.course_type)
    AppCompatTextView mCourseType;
    @BindView(R.id.button_assessment)
    AppCompatImageView mButtonAssessment;
    @BindView(R.id.button_preAssessment)
    AppCompatImageView mButtonPreAssessment;
    @BindView(R.id.button_assignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.button_feedback)
    AppCompatImageView mButtonFeedback;
    @BindView(R.id.button_ojt)
    AppCompatImageView mButtonOjt;

    @BindView(R.id.button_certificate)
    AppCompatImageView mButtonCertificate;
    @BindView(R.id.button_layout)
    LinearLayout mButtonLayout;
    @BindView(R.id.title)
    AppCompatTextView mCourseTitle;

    @BindView(R.id.row1)
    RecyclerView recyclerCourseList;
    @BindView(R.id.courseproLayout)
    RelativeLayout mCourseProgressLayout;

    @BindView(R.id.days_left)
    AppCompatTextView mDaysLeft;
    @BindView(R.id.discussion_forum)
    AppCompatImageView mDiscussionForum;
    @BindView(R.id.downloadPath)
    AppCompatTextView mCourseNotAvailable;
    @BindView(R.id.progressbarloading)
    ProgressBar mProgressBar;

    /**
     * Created in onCreateView with the fragment's context; sendSCORMData uses it to mark local
     * course value rows as sent.
     */
    CRUDOperationsCourse crudOperationsCourse;
    @BindView(R.id.courselayout)
    RelativeLayout codelayout;
    @BindView(R.id.languageVal)
    AppCompatTextView mCourseLanguage;
    @BindView(R.id.courserequest)
    AppCompatButton request;
    @BindView(R.id.courserequested)
    AppCompatButton requested;
    @BindView(R.id.ratings)
    RatingBar ratingBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pointsVal)
    AppCompatTextView mPointsVal;
    @BindView(R.id.seekBar)
    ProgressBar mCourseProgress;
    @BindView(R.id.expireCourse)
    AppCompatTextView textExpiry;
    @BindView(R.id.durationVal)
    AppCompatTextView mDurationVal;
    @BindView(R.id.textExpiry)
    AppCompatTextView textReview;
    @BindView(R.id.imgDesciption)
    AppCompatImageView imgDesciption;

    @BindView(R.id.layout_ojt)
    LinearLayout layoutojt;
    @BindView(R.id.string_progress)
    AppCompatTextView mCourseProgressText;
    @BindView(R.id.requestCourse)
    AppCompatButton requestNew;
    @BindView(R.id.requestCourseExternal)
    AppCompatButton requestExternal;
    @BindView(R.id.imgExternal)
    AppCompatImageView externalicon;
    @BindView(R.id.wehook_code)
    AppCompatTextView mCourseCode;


    @BindView(R.id.enrollLayout)
    RelativeLayout enrollLayout;

    @BindView(R.id.textDescription)
    AppCompatTextView titleCourseDescription;

    @BindView(R.id.requestLayout)
    RelativeLayout requestLayout;

    @BindView(R.id.titleCourseType)
    AppCompatTextView titleCourseDuration;

    @BindView(R.id.layout_assignment)
    LinearLayout layoutAssignment;

    @BindView(R.id.layout_assessment)
    LinearLayout layoutAssessment;
    @BindView(R.id.button_adaptiveLearning)
    AppCompatImageView mButtonAdaptiveLearning;
    @BindView(R.id.ai_button)
    AppCompatImageView mButtonAI;

    @BindView(R.id.button_managereval)
    AppCompatImageView mButtonmanagereval;

    @BindView(R.id.layout_adaptiveLearning)
    LinearLayout layoutAdaptiveLearning;

    @BindView(R.id.layout_preAss)
    LinearLayout layoutPreAss;

    @BindView(R.id.additional_resources)
    AppCompatImageView additional_resources;

    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;

    @BindView(R.id.layout_certificate)
    LinearLayout layoutCertificate;

    @BindView(R.id.prorgressLayout)
    RelativeLayout mCompletionPeriod;

    @BindView(R.id.layout_managereval)
    LinearLayout layout_managereval;

    /**
     * Retrofit proxies built in onCreateView. Every request made in this class goes through
     * courseBaseAPIService.
     */
    APIInterface courseBaseAPIService;
    APIInterface userBaseAPIService;
    /**
     * Set in onCreateView to the login token type and access token joined by one space, and passed
     * as the first argument of every request. It stays empty if reading the session throws.
     */
    String access_token = "";
    /**
     * Private preferences file "courseApplicabilityPreference". getCourseModules and setButtons
     * read its "isCourseApplicable" key, using the current field value as the default.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    private boolean isCourseApplicable = false;
    CourseDetailsNewActivity courseDetailsActivity;
    private String courseConfigValue = "";
    CourseDescriptionDialog descriptionDialog;
    private boolean isModuleExpanded = false;
    /**
     * Read by setButtons only. While it is false, each feature the course offers also sets its
     * matching enabled flag on the host activity.
     */
    private boolean isCourseExpired = false;
    Animation slide_up;
    Animation slide_down;
    /**
     * Set from the application configuration entry with code "SMCBOEL": true when that entry's
     * storage status is "yes", ignoring case.
     */
    boolean isExternalCompletion;

    int positionNew;
    SelectModuleLanguageDialog moduleLanguageDialog;
    List<ModelGetMultiLangModule> multiLangModuleList;
    List<ModelGetMultiLangModule> multiLangModules;
    private ModelPreReqStatus preReqStatus;

    private AdapterSectionModulesExpandable adapterModules;
    private AdapterSections adapterSections;
    private AdapterAllCourses adapterAllCourses;
    List<ModelSection> modelSectionList;
    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();
    /**
     * Accumulates every course list returned by getDevCourses through addAll. The same list object
     * is handed to AdapterAllCourses, and item 0 is the course loaded first.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();

    /**
     * Intent extra key used to pass the plan id to CertificateActivity.
     */
    public static String COURSE_ID_KEY = "CourseID";



    ModelCourseModules modelCourseModulesNew;
    /**
     * Taken first from the "courseDetails" argument, then replaced in onCreateView by the host
     * activity's own plan object. From then on the activity's model is the one read and shown.
     */
    ModelDevelopmentPlansResponse modelDevelopmentPlansResponse;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated and bound before the host activity and the rest of the view
        // state are set up below.
        rootView = inflater.inflate(R.layout.fragment_devplan_course_details, container, false);
        ButterKnife.bind(this, rootView);
        // This cast sits outside any try block, so the fragment can only be attached to a
        // CourseDetailsNewActivity; any other host throws ClassCastException here.
        courseDetailsActivity = (CourseDetailsNewActivity) getActivity();
        crudOperationsCourse = new CRUDOperationsCourse(getContext());

        // Any exception in this block is swallowed, for example when no login response is stored.
        // The preferences, API proxies and token then keep their defaults.
        try {
            sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            bundle = this.getArguments();
            if (bundle != null) {
                modelDevelopmentPlansResponse = bundle.getParcelable("courseDetails");
            }
        } catch (Exception e) {

        }

        try {
            // Every configuration entry is scanned and none breaks the loop. If "SMCBOEL" appears
            // more than once, the last match decides isExternalCompletion, and with no match the
            // flag stays false.
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion obj : SessionStore.modelApplicationConfiguraionList) {
                    if (obj.getCode().equalsIgnoreCase("SMCBOEL")) {
                        if (obj.getStorageStatus().equalsIgnoreCase("yes"))
                            isExternalCompletion = true;
                        else
                            isExternalCompletion = false;
                    }
                }
            }

        } catch (Exception e) {

        }

        // This overwrites the plan read from the arguments, so the host activity must set its
        // modelDevelopmentPlansResponse and courseConfigType before this view is created.
        modelDevelopmentPlansResponse =  courseDetailsActivity.modelDevelopmentPlansResponse;
        courseConfigValue = courseDetailsActivity.courseConfigType;
        // The header is filled and the course list fetched only when a connection exists. Offline,
        // both are skipped and the bound views keep their layout defaults. An exception from
        // either call shows a generic error toast.
        try {
            // Check internet connection
            if (Connectivity.isConnected(courseDetailsActivity)) {
                setDevView();
                getDevCourses();
            }
        } catch (Exception ex) {
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }

        slide_down = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_anim);
        slide_up = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_anim);

        titleCourseDescription.setOnClickListener(v -> {
            // The description dialog opens only when the plan's about text is non-null and
            // non-empty; otherwise the tap does nothing.
            if (modelDevelopmentPlansResponse.getAboutPlan()!=null&&!modelDevelopmentPlansResponse.getAboutPlan().isEmpty()&&!modelDevelopmentPlansResponse.getAboutPlan().equalsIgnoreCase("")){
                descriptionDialog = new CourseDescriptionDialog(getActivity(), modelDevelopmentPlansResponse.getAboutPlan());
                descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                descriptionDialog.setOnDismissListener(dialog -> descriptionDialog.dismiss());
                descriptionDialog.show();
            }

        });

        // A certificate is offered only online and only when the plan status equals "completed",
        // ignoring case. The intent carries the plan id and a dev_plan flag set to true.
        mButtonCertificate.setOnClickListener(v -> {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("completed")) {
                    Intent intent = new Intent(courseDetailsActivity, CertificateActivity.class);
                    intent.putExtra(COURSE_ID_KEY, modelDevelopmentPlansResponse.getId());
                    intent.putExtra("dev_plan", true);
                    startActivity(intent);
                } else {
                    // For a plan that is not completed, a cancelable info dialog asks the user to
                    // complete all courses first; OK only dismisses it.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeallCourse));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                // The offline dialog cannot be dismissed by back or an outside touch, only by its
                // OK button.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
        });
        /*
        To navigate feedback activity
         */
        mButtonFeedback.setOnClickListener(v -> {
            // Feedback is routed by two plan fields. With feedback enabled and the plan not
            // completed, the server is asked whether it was already submitted. With the plan
            // completed, an info dialog says feedback is done. With feedback disabled, the
            // complete-all-courses dialog is shown.
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (modelDevelopmentPlansResponse.isEnableFeedback()) {
                    if (!modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("completed")) {
                        isDevFeedbackSubmitted(String.valueOf(modelDevelopmentPlansResponse.getId()), String.valueOf(modelDevelopmentPlansResponse.getFeedbackId()));
                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(true);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Feedback));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(() -> customAlertDialog.dismiss());
                        customAlertDialog.show();
                    }
                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeallCourse));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
        });

        return rootView;
    }


    /**
     * Unlike the description click listener, this shows the dialog without checking that the about
     * text exists, so callers must check it first.
     */
    public void showDescriptionDialog() {
        descriptionDialog = new CourseDescriptionDialog(getActivity(), modelDevelopmentPlansResponse.getAboutPlan());
        descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        descriptionDialog.setOnDismissListener(dialog -> descriptionDialog.dismiss());
        descriptionDialog.show();
    }


    /**
     * Fetches the plan's courses by plan id. When the list is not empty, it builds the horizontal
     * list, embeds the first course and wires up taps. A null or empty body only hides the
     * progress bar, so the course list stays empty.
     */
    private void getDevCourses() throws Exception {
        try {

            Call<List<ModelCourseDetails>> devCourses = courseBaseAPIService.getDevelopmentplansCourses(access_token, modelDevelopmentPlansResponse.getId());
            devCourses.enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {

                        final LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                // addAll appends rather than replaces, so a second successful call
                                // would list each course twice.
                                courseDetailsList.addAll(response.body());
                                // Set layout manager to position the items

                                recyclerCourseList.setLayoutManager(recyclerViewLayoutManager);
                                // The plan's enforce-linear-approach flag is passed to the adapter
                                // along with the list and the RecyclerView.
                                adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourseList, "false", true,modelDevelopmentPlansResponse.isEnforceLinearApproach());
                                recyclerCourseList.setAdapter(adapterAllCourses);

                               // The first course is loaded automatically with isRefresh false, so
                               // its FragmentCourseDetails is embedded without a tap. This relies
                               // on the size check above, since get(0) needs at least one item.
                               getCourseModules(false,courseDetailsList.get(0).getCourseURL(),courseDetailsList.get(0).getCourseId());

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                            try {


                                                // A tap loads the tapped course the same way and
                                                // replaces the embedded child fragment.
                                                // getCourseModules declares Exception, so it is
                                                // wrapped and rethrown as a RuntimeException on the
                                                // main thread.
                                                getCourseModules(false, modelCourseDetails.getCourseURL(), modelCourseDetails.getCourseId());

                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                            // A request tap hides the progress bar and sends a
                                            // course request for that item through
                                            // requestForCourse.
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                            // An enroll tap only hides the progress bar.
                                            progressBar.setVisibility(View.GONE);

                                        }

                                    });


                                }


                            } else {

                                progressBar.setVisibility(View.GONE);
                            }
                        } else {

                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {

                    try {
                        // Network failure hides the progress bar and logs the throwable; no
                        // message is shown to the user.
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the spinner, refreshes isCourseApplicable from preferences and fetches the course's
     * details by id. On HTTP 200 with a body, the details go onto the host activity. isRefresh
     * then chooses between embedding a new child fragment and broadcasting a refresh to the
     * existing one. Any other response shows the not-available text.
     */
    private void getCourseModules(boolean isRefresh,String courseurl,int courseId) throws Exception {

        mProgressBar.setVisibility(View.VISIBLE);
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        Call<ModelCourseDetails> courseModulesCall = courseBaseAPIService.getCourseModules(access_token, courseId);
        courseModulesCall.enqueue(new Callback<ModelCourseDetails>() {
            @Override
            public void onResponse(Call<ModelCourseDetails> call, Response<ModelCourseDetails> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && (response.raw().code() == 200)) {
                        courseDetailsActivity.modelCourseDetails = response.body();
                        // The course URL from the list item is written onto the fetched details
                        // before anything reads them.
                        courseDetailsActivity.modelCourseDetails.setCourseURL(courseurl);
                        mCourseNotAvailable.setVisibility(View.GONE);

                        if (!isRefresh){
                            navigateToCourseDetails(courseDetailsActivity.modelCourseDetails);
                        }else {
                            // The refresh broadcast carries the action "value_changed_refresh".
                            // setPackage limits delivery to receivers inside this app's package.
                            Intent intent = new Intent("value_changed_refresh");
                            intent.setPackage(getContext().getPackageName());
                            getContext().sendBroadcast(intent);

                        }
                    } else {

                        mCourseNotAvailable.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            // On failure only the spinner is hidden; the previously embedded course stays in
            // place.
            @Override
            public void onFailure(Call<ModelCourseDetails> call, Throwable t) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception ex) {

                }
            }
        });
    }


    /**
     * Same non-cancelable offline dialog as the button handlers in onCreateView; the only way out
     * is OK.
     */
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
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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

    /**
     * Static and context-based, so it can run with any Context, not just this fragment's. It shows
     * a cancelable failure dialog with the no-app-available message.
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
     * Non-cancelable warning with the assignment failure text; OK only dismisses it.
     */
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

    /**
     * The message is the complete-prerequisite string, one space, then the given course name.
     */
    private void showPreRequisiteMessage(String courseName) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
        modelAlertDialog.setAlertMsg(getString(R.string.complete_prerequisite) + " " + courseName);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
     * Fetches a course's additional resources. Only the first entry is used: its path link is
     * appended directly to ServiceClass.BASE_URL and opened with ACTION_VIEW. A null body or empty
     * list shows a no-data toast, a non-200 code or any exception shows a failure toast, and the
     * progress bar is hidden in every outcome.
     */
    private void getAdditionalResources(int courseId) {
        try{
            Call<List<ModelAdditioalResources>> certificate = courseBaseAPIService.getAdditioalRespurces(access_token,courseId);
            certificate.enqueue(new Callback<List<ModelAdditioalResources>>() {
                @Override
                public void onResponse(Call<List<ModelAdditioalResources>> call, Response<List<ModelAdditioalResources>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200){
                            if (response.body() != null) {
                                List<ModelAdditioalResources> resources = response.body();
                                if (resources.size() > 0){
                                    // No separator is added between the base URL and the path
                                    // link, so the link must already match the base URL's trailing
                                    // form.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClass.BASE_URL+resources.get(0).getPathLink()));
                                    startActivity(browserIntent);
                                }
                                else
                                    Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                            }
                            else
                                Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                        }
                        else
                            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelAdditioalResources>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for the course's enrollment request state. Only an HTTP 200 whose body
     * equals "Requested", ignoring case, shows the external request button labelled "Requested". A
     * null body throws inside the try and is ignored, as is a network failure.
     */
    private void CheckCourseStatus(int courseId) {
        Call<String> status = courseBaseAPIService.courseEnrollRequest(access_token, courseId);

        status.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.code() == 200 && response.body().equalsIgnoreCase("Requested")){
                        requestExternal.setVisibility(View.VISIBLE);
                        requestExternal.setText("Requested");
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
     * Fills the header from the plan. The status, ignoring case, maps to progress: "inprogress" is
     * 50, "completed" is 100 and anything else is 0 with "Not Started". A null status sets 0 and
     * leaves the label text unchanged.
     */
    private void setDevView() {
        if (modelDevelopmentPlansResponse.getStatus() != null) {
            if (modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("inprogress")) {
                mCourseProgress.setProgress(50);
                mCourseProgressText.setText("In Progress");
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            } else if (modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("completed")) {
                mCourseProgress.setProgress(100);
                mCourseProgressText.setText("Completed");
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_completed));
            } else {
                mCourseProgressText.setText("Not Started");
                mCourseProgress.setProgress(0);
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            }
        } else {
            mCourseProgress.setProgress(0);
            mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
        }

        // The feedback id is turned into a string, so a null object becomes "null". The feedback
        // section is hidden for "", "0" or "null"; for example, id 0 hides it and id 12 shows it.
        String ass = String.valueOf(modelDevelopmentPlansResponse.getFeedbackId());
        if (ass.isEmpty() || ass.equalsIgnoreCase("") || ass.equals("0") || ass.equals("null"))
            layoutFeedback.setVisibility(View.GONE);
        else {
            layoutFeedback.setVisibility(View.VISIBLE);
            // The completed-feedback icon appears only when feedback is enabled and the plan is
            // completed; otherwise the plain feedback icon is used.
            if (modelDevelopmentPlansResponse.isEnableFeedback() && "completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus()))
                mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            else
                mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
        }

        // Second pass over the same checks. For an in-progress plan with feedback enabled, it
        // overrides the icon chosen above, enables the button and starts its pulse animation
        // through CommonFunctions.
        if (ass.isEmpty() || ass.equalsIgnoreCase("") || ass.equals("null") || ass.equals("0"))
            layoutFeedback.setVisibility(View.GONE);
        else if (modelDevelopmentPlansResponse.isEnableFeedback() && "inprogress".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus())) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            CommonFunctions.startAnimation(mButtonFeedback);
        }

        // A null status shows the not-completed certificate icon.
        if ("completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus()))
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
        else
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));

        // An external provider counts as set only when it is non-null, non-empty and not the
        // string "null". In that case the layout with the course code is hidden.
        if (modelDevelopmentPlansResponse.getExternalProvider() != null && !modelDevelopmentPlansResponse.getExternalProvider().isEmpty() && !modelDevelopmentPlansResponse.getExternalProvider().equals("null")) {
            codelayout.setVisibility(View.GONE);
        } else
            codelayout.setVisibility(View.VISIBLE);

        // Thumbnail resolution picks one of four URL forms. Each Glide load uses the course banner
        // as both placeholder and error image, so a bad URL still shows the banner.
        if (modelDevelopmentPlansResponse.getUploadThumbnail().length() > 0) {
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.course_details_banner).placeholder(R.mipmap.course_details_banner);

            try {
                String[] fileName = modelDevelopmentPlansResponse.getUploadThumbnail().split("/");
                String nameWithFormatt = fileName[fileName.length - 1];

                String path = modelDevelopmentPlansResponse.getUploadThumbnail().substring(0, modelDevelopmentPlansResponse.getUploadThumbnail().length() - nameWithFormatt.length());

                // matches needs the whole first path segment to be exactly "assets". For example,
                // "assets/img/a.png" loads S3_CONTENT_URL plus "assets/img/a.png".
                if (fileName[0].matches("assets")) {
                    String replaceString = ServiceClass.S3_CONTENT_URL + modelDevelopmentPlansResponse.getUploadThumbnail();
                    Glide.with(getContext()).load(replaceString).apply(requestOptions).into(mCourseImage);
                    new StringBuilder().append("https://uat.portal.example/").append(modelDevelopmentPlansResponse.getUploadThumbnail());

                } else {
                    String[] splitPathURL = modelDevelopmentPlansResponse.getUploadThumbnail().split("://");
                    String fil = splitPathURL[splitPathURL.length - 1];

                    String path1 = modelDevelopmentPlansResponse.getUploadThumbnail().substring(0, modelDevelopmentPlansResponse.getUploadThumbnail().length() - fil.length());
                    if (path1.matches("https://"))
                    {
                        String imageThumbnailPath = modelDevelopmentPlansResponse.getUploadThumbnail();
                        // Without blob storage, the URL is kept if it already contains
                        // CONTENT_TRIM_BASE_URL. Otherwise the first of ":10000/" or
                        // "/org-content/" found is replaced with it, and all matches of that one
                        // are replaced because replaceAll is used. A URL with neither loads
                        // unchanged.
                        if(!SessionStore.blobStorageStatus)
                        {
                            if(modelDevelopmentPlansResponse.getUploadThumbnail().contains(ServiceClass.CONTENT_TRIM_BASE_URL)){
                                imageThumbnailPath = modelDevelopmentPlansResponse.getUploadThumbnail();
                            } else if (modelDevelopmentPlansResponse.getUploadThumbnail().contains(":10000")) {
                                imageThumbnailPath = modelDevelopmentPlansResponse.getUploadThumbnail().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            }
                            else if (modelDevelopmentPlansResponse.getUploadThumbnail().contains("/org-content/"))
                                imageThumbnailPath = modelDevelopmentPlansResponse.getUploadThumbnail().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            Glide.with(getContext()).load(imageThumbnailPath).apply(requestOptions).into(mCourseImage);
                        }
                        else{
                            // With blob storage, external-provider thumbnails load as given.
                            // Others are split on ORG_NAME, which split treats as a regex, and the
                            // last piece is re-rooted. For example, ".../ORG/img/a.png" with
                            // ORG_NAME "ORG" loads S3_CONTENT_URL + "ORG" + "/img/a.png". If
                            // ORG_NAME is absent, the whole string is the last piece.
                            if (modelDevelopmentPlansResponse.getExternalProvider() != null && !modelDevelopmentPlansResponse.getExternalProvider().isEmpty() && !modelDevelopmentPlansResponse.getExternalProvider().equals("null"))
                                Glide.with(getContext()).load(imageThumbnailPath).apply(requestOptions).into(mCourseImage);
                            else {
                                String[] splitUploadThumbnail = modelDevelopmentPlansResponse.getUploadThumbnail().split(SessionStore.ORG_NAME);
                                String orgContentImageName = splitUploadThumbnail[splitUploadThumbnail.length - 1];
                                imageThumbnailPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME+"" + orgContentImageName;
                                Glide.with(getContext()).load(imageThumbnailPath).apply(requestOptions).into(mCourseImage);
                            }
                        }

                    }
                    else if (modelDevelopmentPlansResponse.getUploadThumbnail().startsWith("../../..")) {
                        // The quoted pattern and limit 2 split on the first "../../.." only. For
                        // "../../../img/a.png", this gives "" and "/img/a.png". The empty part is
                        // replaced by S3_CONTENT_URL without its trailing slash, giving that base
                        // plus "/img/a.png".
                        String[] defaultImage = modelDevelopmentPlansResponse.getUploadThumbnail().split(java.util.regex.Pattern.quote("../../.."), 2);
                        defaultImage[0] = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/");
                        String imageThumbnailPath = defaultImage[0] + defaultImage[1];
                        Glide.with(getContext()).load(imageThumbnailPath).apply(requestOptions).into(mCourseImage);
                    } else {
                        // Any other value is treated as relative to S3_CONTENT_URL. This load is
                        // tied to the fragment's lifecycle rather than to the context.
                        String imageThumbnailPath = ServiceClass.S3_CONTENT_URL + modelDevelopmentPlansResponse.getUploadThumbnail();

                        Glide.with(this).load(imageThumbnailPath).apply(requestOptions).into(mCourseImage);
                    }
                }
            } catch (Exception ex) {
                // A failure while resolving the path is swallowed, leaving the image view as it
                // was before this call.
                String s = ex.getMessage().toString();
            }

        } else {
            // An empty thumbnail string shows the bundled course banner directly, without going
            // through Glide.
            mCourseImage.setImageDrawable(getContext().getDrawable(R.mipmap.course_details_banner));
        }

        mCourseCode.setText(modelDevelopmentPlansResponse.getDevelopmentCode());
        mCourseTitle.setText(modelDevelopmentPlansResponse.getDevelopmentName());
        String  description = modelDevelopmentPlansResponse.getAboutPlan();
        // Real about text is rendered as HTML. The else governs the if below, whose test is the
        // negation of this one, so the description icon is hidden exactly when there is no usable
        // text.
        if (modelDevelopmentPlansResponse.getAboutPlan()!=null&&!modelDevelopmentPlansResponse.getAboutPlan().isEmpty()&&!modelDevelopmentPlansResponse.getAboutPlan().equalsIgnoreCase("null"))
            titleCourseDescription.setText(Html.fromHtml(modelDevelopmentPlansResponse.getAboutPlan()));
        else

        if (description == null || description.length() == 0||description.equalsIgnoreCase("null")){
            imgDesciption.setVisibility(View.GONE);

        }

        }

    /**
     * Posts stored course values to the bookmarking sync endpoint. Any response, whatever its
     * status code, marks each row isSent = 1 and saves it through crudOperationsCourse. A network
     * failure leaves the rows unchanged.
     */
    private void sendSCORMData(List<CourseValues> courseValuesList) {
        Call<Void> sendbookmaringvalues = courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList);
        sendbookmaringvalues.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    for (CourseValues obj : courseValuesList) {
                        obj.setIsSent(1);
                        crudOperationsCourse.updateCourseVar(obj);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }


    /**
     * Sets the course feature buttons in two passes. First, each offered feature gets its icon
     * and, while the course has not expired, its activity flag; a feature not offered has its
     * layout hidden and its flag cleared. Then one stage is chosen to pulse, in this order:
     * pre-assessment, assessment, feedback, assignment. Feedback and certificate are adjusted
     * afterwards.
     */
    private void setButtons(ModelCourseDetails modelCourseDetails) throws Exception {
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);

        if (modelCourseDetails.isAssessment()) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));

            if (!isCourseExpired) {

                courseDetailsActivity.isAssessmentEnabled = true;
            }
        } else {
            layoutAssessment.setVisibility(View.GONE);
            courseDetailsActivity.isAssessmentEnabled = false;
        }

        if (modelCourseDetails.isAdaptiveLearning()) {
            layoutAdaptiveLearning.setVisibility(View.VISIBLE);
        } else {
            layoutAdaptiveLearning.setVisibility(View.GONE);
        }

        if (modelCourseDetails.isPreAssessment()) {
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));

            if (!isCourseExpired) {
                courseDetailsActivity.isPreAssessmentEnabled = true;
            }
        } else {
            layoutPreAss.setVisibility(View.GONE);
            courseDetailsActivity.isPreAssessmentEnabled = false;
        }

        if (modelCourseDetails.isFeedback()) {
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));

            if (!isCourseExpired) {
                courseDetailsActivity.isFeedbackEnabled = true;
            }
        } else {

            layoutFeedback.setVisibility(View.GONE);
            courseDetailsActivity.isFeedbackEnabled = false;
        }
        if (modelCourseDetails.isOJT()) {
            mButtonOjt.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ojt_icon));
            mButtonOjt.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
            if (!isCourseExpired) {
                courseDetailsActivity.isOjtEnabled = true;
            }

        } else {

            layoutojt.setVisibility(View.GONE);
            courseDetailsActivity.isOjtEnabled = false;
        }


        if (modelCourseDetails.isManagerEvaluation()) {

            // Manager evaluation is enabled only while the course has not expired, but its icon
            // and yellow tint are set either way.
            if (!isCourseExpired) {
               mButtonmanagereval.setEnabled(true);
            }

            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));


        } else {
            layout_managereval.setVisibility(View.GONE);
            mButtonmanagereval.setEnabled(false);

        }

        if (modelCourseDetails.isAssignment()) {
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            if (!isCourseExpired) {

                courseDetailsActivity.isAssignmentEnabled = true;
            }
        } else {
            layoutAssignment.setVisibility(View.GONE);
            mButtonAssignment.setEnabled(false);
            courseDetailsActivity.isAssignmentEnabled = false;
        }

        // An issued certificate shows the plain icon and sets the activity flag at once. The
        // completed icon is chosen at the end of this method.
        if (modelCourseDetails.isCertificateIssued()) {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }

        // A manager evaluation status of "Pending", ignoring case, keeps the yellow tint; any
        // other status tints the icon green.
        if (modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.green));
        }

        // A pending pre-assessment takes priority over every later stage: its button pulses and
        // the others stop.
        if (modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {//if pre-ass is enabled and not completed
            mButtonPreAssessment.setVisibility(View.VISIBLE);
            mButtonPreAssessment.setEnabled(true);
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            CommonFunctions.startAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);


        }else if ((modelCourseDetails.isAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails)
                && modelCourseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails))
                ||(!modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails))) {

            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            mButtonAssessment.setEnabled(true);
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.startAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }
        else if (modelCourseDetails.isFeedback() && !CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment()) && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment()) && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {

            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.startAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }else if ((modelCourseDetails.isAssignment() && modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("") || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("null") || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("Rejected"))
                && (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment()) && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && (modelCourseDetails.isFeedback() || !modelCourseDetails.isFeedback()) && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment()) && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {

            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }
        // Completed feedback is always shown enabled with the completed icon, whichever stage was
        // chosen above.
        if (modelCourseDetails.isFeedback() && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {

            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));

           }

        // A completed course with an issued certificate shows the completed icon and stops all
        // stage animations. An issued certificate on an unfinished course shows the plain icon,
        // and no certificate hides the button.
        if (modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {

            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(true);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
        } else if (modelCourseDetails.isCertificateIssued() && !modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        } else {

            mButtonCertificate.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for the module's path in the given language code. The YouTube video id of the first
     * returned entry opens the player. A non-200 code or empty list shows a server error toast. A
     * null body throws inside the try, which hides the spinner and logs.
     */
    private void getYoutubePath(ModelCourseDetails modelCourseDetails, ModelCourseModules moduleDetails, String langCode) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            Call<List<ModelGetMultiLangModule>> getOnlinePath = courseBaseAPIService.getMultiLangOnlinePath(access_token, modelCourseDetails.getCourseId(), moduleDetails.getModuleId(), langCode);

            getOnlinePath.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {

                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            String youTubeVideoId = response.body().get(0).getYouTubeVideoId();
                            lauchYouTubeVideo(youTubeVideoId);
                            mProgressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {

                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("TAG", "Exception" + ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    //Check Feedback
    private void isFeedbackSubmitted(String courseID, String feedbackID, boolean isOJT) {
        // The course id string must parse as an int; Integer.parseInt throws here, before anything
        // is sent. The second request argument is always 0.
        Call<Boolean> isFeedbackCompleted = courseBaseAPIService.isCourseFeedbackSubmitted(access_token, Integer.parseInt(courseID), 0, isOJT);
        isFeedbackCompleted.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    //if true then feedback submitted
                    boolean issubmitted = response.body();
                    // A true body shows the OJT or feedback completed toast, depending on isOJT. A
                    // false body opens FeedbackActivity with the course id, feedback id and OJT
                    // flag. A null body fails on unboxing and is ignored, as is a network failure.
                    if (issubmitted) {
                        if(isOJT)
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.completed_Ojt), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("feedbackId", feedbackID);
                        intent.putExtra("isOJT", isOJT);
                        startActivity(intent);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }

    //Check Feedback
    private void isDevFeedbackSubmitted(String courseID, String feedbackID) {
        // The plan id is sent to the server and passed as courseID, moduleId and DPId alike. A
        // null body fails on unboxing and an error toast is shown.
        Call<Boolean> isFeedbackCompleted = courseBaseAPIService.isDevFeedbackSubmitted(access_token, Integer.parseInt(courseID));
        isFeedbackCompleted.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    //if true then feedback submitted
                    boolean issubmitted = response.body();
                    if (issubmitted) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        // FeedbackActivity receives the same plan id under the extras courseID,
                        // moduleId and DPId, with the plan's feedback id under feedbackId.
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("feedbackId", feedbackID);
                        intent.putExtra("moduleId", courseID);
                        intent.putExtra("DPId", courseID);
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    Toast.makeText(courseDetailsActivity, R.string.something_went_wrong_text, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A network failure shows the same generic error toast as a failed unboxing.
                Toast.makeText(courseDetailsActivity, R.string.something_went_wrong_text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces whatever child is in R.id.courseContainer_dev, so only one course is embedded at a
     * time. The dev_plan flag is passed with the course details. commitAllowingStateLoss lets this
     * run from a network callback after state is saved without throwing, at the cost of that
     * transaction possibly being lost.
     */
    private void navigateToCourseDetails(ModelCourseDetails modelCourseDetails){
        Bundle bundle = new Bundle();
        Fragment fragment = new FragmentCourseDetails();
        FragmentTransaction fragTRans = getChildFragmentManager().beginTransaction();
        bundle.putParcelable("courseDetails", modelCourseDetails);
        bundle.putBoolean("dev_plan", true);
        fragment.setArguments(bundle);
        fragTRans.replace(R.id.courseContainer_dev, fragment);
        fragTRans.commitAllowingStateLoss();
    }

    /**
     * Shortens a TextView after its next layout and appends expandText. The original text is
     * stored in the view's tag on the first call only. setSpan covers characters 0 to 9, so an
     * expandText shorter than 9 characters throws there; the exception is caught and nothing
     * changes.
     */
    public void makeTextViewResizable(final AppCompatTextView tv, final int maxLine, final String expandText, final boolean viewMore)
    {

        try{
        final SpannableStringBuilder sb = new SpannableStringBuilder(expandText);

        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (tv.getTag() == null) {

            tv.setTag(tv.getText());
        }
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, so the cut runs once per call and not on
                // every later layout pass.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                String text;
                int lineEndIndex;

                if (maxLine == 0)
                {
                    // With maxLine 0, the cut falls before the end of the first line, leaving room
                    // for expandText. For example, a line ending at 40 with the 9-character "View
                    // More" keeps characters 0 to 31, then "..." and the link text.
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + "..." + sb;
                }
                else if (maxLine > 0 && tv.getLineCount() >= maxLine)
                {
                    // When the text reaches maxLine lines, the same cut is made at the end of line
                    // maxLine - 1, which is zero-based.
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + "..." + sb;
                }
                else
                {
                    // Shorter text keeps every line and gets a space and expandText appended,
                    // without "...".
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }
                tv.setText(text);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }catch(Exception ex)
    {

    }
    }

    /**
     * The player activity reads the video id from the "youTubeVideoId" extra.
     */
    private void lauchYouTubeVideo(String videoId){
        Intent intent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        intent.putExtra("youTubeVideoId",videoId);
        startActivity(intent);
    }

    /**
     * Not cancelable-configured here. OK dismisses the dialog and opens CourseDetailsNewActivity
     * for the prerequisite course, with its id under "CourseID" and a "fromPreReq" marker. It then
     * finishes the current activity, so back does not return to it.
     */
    private void showPreReqDialog(ModelPreReqStatus modelPreReqStatus){
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete "+modelPreReqStatus.getCourseName()+" Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog1 = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog1.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog1.dismiss();
                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", modelPreReqStatus.getCourseId());
                intent.putExtra("fromPreReq","fromPreReq");
                startActivity(intent);
                getActivity().finish();
            }
        });
        customAlertDialog1.show();
    }

    /**
     * OK dismisses the enroll warning and finishes the host activity, leaving this course screen.
     */
    private void showEnrollWarningDialog(){
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog1 = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog1.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog1.dismiss();
                getActivity().finish();
            }
        });
        customAlertDialog1.show();
    }

    /**
     * Sends a request for the course with its id, title and status "Requested", and logs the
     * request as JSON. HTTP 200 sets the external request button's text and the item's approval
     * status to "Requested". Any other code or a network failure clears the status to "" and shows
     * a failure toast.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails){
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        GsonBuilder gson = new GsonBuilder();
        LogPrint.i("Course Request","--> "+gson.create().toJson(modelRequestForCourse));

        Call<Void> request = courseBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        request.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.code() == 200){
                        requestExternal.setText("Requested");
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        Toast.makeText(getContext(), "Request sent successfully",Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getContext(), R.string.request_fail,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getContext(), R.string.request_fail,Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                }
            }
        });
    }

}
