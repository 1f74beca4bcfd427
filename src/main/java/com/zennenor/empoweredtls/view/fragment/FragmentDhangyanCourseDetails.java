/*
 * Shows one course's detail screen inside DhangyanCourseDetailsNewActivity: a header, a row of
 * course-level action buttons and an expandable list of sections and modules. The course model and
 * the feature-enable flags are shared with the host activity. setButtons writes the flags onto the
 * activity, and the click handlers read them back before acting. Module taps from the adapter pass
 * ordered gates (course pre-assessment, prerequisite, module pre-assessment) before a module is
 * launched, downloaded or resolved to a language-specific path through Retrofit calls. Three
 * broadcast receivers, registered in onCreateView and removed in onDestroyView, redraw the screen
 * or open a module after a download. onCreateView must build adapterModules before
 * onActivityCreated attaches its listener.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.adapter.AdapterSections;
import com.zennenor.empoweredtls.adapter.OnItemClickListener;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SelectModuleLanguageDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelRequestGetContentPath;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.DownloadFileFromApi;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.MediaFile;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityRatingsAndReviews;
import com.zennenor.empoweredtls.view.ActivityWebinarSchedules;
import com.zennenor.empoweredtls.view.ActivityYouTubePlayer;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.AssignmentActivity;
import com.zennenor.empoweredtls.view.AuthoringCoursePlayer;
import com.zennenor.empoweredtls.view.CertificateActivity;
import com.zennenor.empoweredtls.view.CoursePlayerActivity;
import com.zennenor.empoweredtls.view.DhangyanCourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.DiscussionActivity;
import com.zennenor.empoweredtls.view.FeedbackActivity;
import com.zennenor.empoweredtls.view.ILTCourseActivity;
import com.zennenor.empoweredtls.view.MicroLearningCoursePlayer;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.zennenor.empoweredtls.view.VideoOpenerActivity;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDhangyanCourseDetails extends Fragment
{
    /**
     * Log tag passed to LogPrint.e in the callbacks of the language list and language path
     * requests.
     */
    private static final String TAG = "FragmentCOurse";
    /**
     * Intent extra key under which the certificate button passes the course id to
     * CertificateActivity. It is public, static and not final, so any code holding the class can
     * reassign the key for every instance.
     */
    public static String COURSE_ID_KEY = "CourseID";
    /**
     * Duration caption. setView shows and hides it together with mDurationVal, keyed on whether
     * the course duration is above zero.
     */
    @BindView(R.id.title_course_duration)
    AppCompatTextView titleCourseDuration;
    @BindView(R.id.title_course_description)
    AppCompatTextView titleCourseDescription;
    /**
     * Fragment arguments. Only the "courseDetails" parcelable is read from them, and the host
     * activity's model replaces that value right after.
     */
    Bundle bundle;
    /**
     * Retrofit service built in onCreateView from the course base URL client. Every server call in
     * this fragment goes through it with access_token as the authorization value, so it stays null
     * if that setup block failed before reaching it.
     */
    APIInterface courseBaseAPIService;
    /**
     * Module and list position remembered by onLineLaunchItemClick when a single-language PDF is
     * downloaded for online viewing. myFileChangeReceiverOnline launches exactly this pair, and
     * both keep their last values until the next such download replaces them.
     */
    ModelCourseModules modelCourseModulesNew;
    int positionNew;
    /**
     * Authorization header value: the token type and the access token joined by one space. It
     * stays empty when the login response cannot be read in onCreateView, and every request then
     * carries that empty value.
     */
    String access_token="";
    /**
     * The course being shown. After onCreateView it refers to the host activity's model object,
     * and the two data receivers reassign it from the activity before each redraw, so edits made
     * on either side are seen by both.
     */
    ModelCourseDetails modelCourseDetails;
    /**
     * Whether course-level assessment, pre-assessment, feedback and assignment may appear at all.
     * setButtons reloads it from shared preferences on every call, passing the current value as
     * the default when the key is missing.
     */
    private boolean isCourseApplicable = false ;
    /**
     * Copied from the host activity's courseConfigType when the view is created.
     */
    private String courseConfigValue = "";
    /**
     * Language code picked in the module-language dialog. It is empty until a pick is made in this
     * fragment, and showMultiDialog reuses it when the learner chooses to continue a YouTube
     * module in its current language.
     */
    private String langCode="";
    @BindView(R.id.points_val)
    AppCompatTextView mPointsVal;
    @BindView(R.id.duration_val)
    AppCompatTextView mDurationVal;
    @BindView(R.id.days_left)
    AppCompatTextView mDaysLeft;
    /**
     * Completion-period row. setView shows it only when getCompletionPeriodDays returns more than
     * zero and hides it otherwise or on any exception.
     */
    @BindView(R.id.completion_period)
    RelativeLayout mCompletionPeriod;
    private AdapterSections adapterSections;
    /**
     * Expandable adapter built in onCreateView from modelSectionList. onActivityCreated attaches
     * the module click listener to it, and downloads, deletes and broadcasts call
     * notifyDataSetChanged so rows reflect new download or completion states.
     */
    private AdapterSectionModulesExpandable adapterModules;
    /**
     * Filled from the course's progress percentage each time setView runs.
     */
    @BindView(R.id.course_progress)
    ProgressBar mCourseProgress;
    /**
     * Its visibility follows the course's credit points, not its progress: setView shows it when
     * getCourseCreditPoints is above zero and hides it otherwise.
     */
    @BindView(R.id.course_progress_layout)
    RelativeLayout mCourseProgressLayout;
    @BindView(R.id.rl_layout_progress)
    RelativeLayout enrollLayout;
    @BindView(R.id.request)
    AppCompatButton request;
    @BindView(R.id.requested)
    AppCompatButton requested;
    @BindView(R.id.layout_button)
    LinearLayout mButtonLayout;
    /**
     * Each course-level button sits in its own wrapping layout. setButtons hides the wrapping
     * layout when the feature is off and, when it is on, only swaps the icon, the enabled state
     * and the pulse animation of the button itself.
     */
    @BindView(R.id.button_assessment)
    AppCompatImageView mButtonAssessment;
    @BindView(R.id.button_pre_assessment)
    AppCompatImageView mButtonPreAssessment;
    @BindView(R.id.button_feedback)
    AppCompatImageView mButtonFeedback;
    @BindView(R.id.button_assignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.button_certificate)
    AppCompatImageView mButtonCertificate;
    @BindView(R.id.layout_adaptive_learning)
    LinearLayout layoutAdaptiveLearning;
    @BindView(R.id.button_adaptive_learning)
    AppCompatImageView mButtonAdaptiveLearning;
    @BindView(R.id.layout_assessment)
    LinearLayout layoutAssessment;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.layout_assignment)
    LinearLayout layoutAssignment;
    @BindView(R.id.layout_certificate)
    LinearLayout layoutCertificate;
    @BindView(R.id.layout_prerequisite_assessment)
    LinearLayout layoutPreAss;

    @BindView(R.id.request_layout)
    RelativeLayout requestLayout;
    /**
     * Public so it can be reached from outside the fragment. Glide loads the course thumbnail into
     * it, and the assessment launches pass it with its transition name as the shared element of
     * the scene transition.
     */
    @BindView(R.id.course_image)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.course_type_image)
    AppCompatImageView mCourseTypeImage;
    @BindView(R.id.course_code)
    AppCompatTextView mCourseCode;
    @BindView(R.id.course_title)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.course_type)
    AppCompatTextView mCourseType;
    @BindView(R.id.course_language)
    AppCompatTextView mCourseLanguage;
    /**
     * Displays adapterModules. Its group-click listener returns false, so the list's own expand
     * and collapse behaviour stays in effect.
     */
    @BindView(R.id.expandable_module_list)
    ExpandableListView mExpandableModuleList;
    @BindView(R.id.recycler_module_list)
    RecyclerView mRecyclerModuleList;
    @BindView(R.id.img_description)
    AppCompatImageView imgDesciption;
    @BindView(R.id.text_review)
    AppCompatTextView textReview;
    @BindView(R.id.button_discussion_forum)
    AppCompatImageView mDiscussionForum;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Spinner for the authoring, page-count, YouTube and language-path requests. It is shown when
     * such a request starts and hidden in its callbacks; onCreateView hides it once the module
     * list has been built.
     */
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Sections of the course. When the course has none, onCreateView adds one section that wraps
     * the flat module list, so the adapter always receives at least one group.
     */
    List<ModelSection> modelSectionList;
    /**
     * multiLangModuleList holds the last language list from getMultiLanguageModule and keeps its
     * previous value when a response is not a 200 with a body; multiLangModules holds the last
     * result of the language-path request.
     */
    List<ModelGetMultiLangModule> multiLangModuleList , multiLangModules;
    /**
     * Set true when a module or section view is expanded and false when it is collapsed, by the
     * adapter callbacks in onActivityCreated.
     */
    private boolean isModuleExpanded = false;
    CourseDescriptionDialog descriptionDialog;
    /**
     * Local database access, used to mark bookmark values as sent after a sync and to remove a
     * deleted module's stored data.
     */
    CRUDOperationsCourse crudOperationsCourse;
    View rootView;
    /**
     * Language picker opened by getMultiLangModule. It is kept in a field so the dismiss listener
     * created alongside it can reach the same instance.
     */
    SelectModuleLanguageDialog moduleLanguageDialog;
    /**
     * Private preferences file "courseApplicabilityPreference"; setButtons reads the
     * "isCourseApplicable" flag from it.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    Animation slide_up, slide_down;
    /**
     * The host activity, cast once in onCreateView. The fragment must be hosted by
     * DhangyanCourseDetailsNewActivity or the cast throws. It owns the shared course model, the
     * feature-enable flags and the receiver registrations.
     */
    DhangyanCourseDetailsNewActivity courseDetailsActivity;
    /**
     * First module of each section, gathered in onCreateView; a section with no modules stops the
     * gathering.
     */
    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();

    /**
     * Builds the whole screen: binds views, registers receivers on the activity, prepares
     * preferences, service and token, adopts the activity's course, fills buttons and header,
     * builds the module list and wires the course-level buttons. Because receivers are registered
     * here and removed in onDestroyView, a detach and reattach of the fragment registers them
     * again instead of stacking duplicates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        // Binding must come before anything below touches an @BindView field, since every bound
        // view is null until this call.
        ButterKnife.bind(this, rootView);
        // Kept as a field because the receivers, buttons and module callbacks all read the
        // activity's model and flags through it.
        courseDetailsActivity = (DhangyanCourseDetailsNewActivity) getActivity();
        // The three-argument registerReceiver overload exists from API 26, so older devices use
        // the two-argument form. Registration is on the activity, so onDestroyView must unregister
        // through the same activity.
        if (Build.VERSION.SDK_INT >= 26) {
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"));
        }
        // Created with the fragment's context; deleteCourse and sendSCORMData use it.
        crudOperationsCourse = new CRUDOperationsCourse(getContext());
        // Any failure in this block is swallowed and leaves the remaining fields at their
        // defaults. For example, a missing login response throws while building the token, so the
        // service has already been created but access_token stays empty.
        try {
            // The applicability flag stored in this file decides whether four of the course-level
            // buttons can appear; setButtons reads it each time it runs.
            sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // With token type "Bearer" and access token "abc", the stored header value becomes
            // "Bearer abc".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            bundle = getArguments();
            if (bundle != null) {
                modelCourseDetails = bundle.getParcelable("courseDetails");
            }
        } catch (Exception ex) {
        }
        // The host activity's model replaces whatever the arguments supplied, so both setButtons
        // and the list built below work on the same object the activity holds.
        modelCourseDetails = courseDetailsActivity.modelCourseDetails;
        courseConfigValue = courseDetailsActivity.courseConfigType;
        // A failure anywhere in this block shows the generic error toast and leaves every later
        // step in it, including building the adapter and hiding the spinner, undone.
        try
        {
            // setButtons runs first and setCourseDetails ends by calling setView, which runs
            // setButtons a second time; both passes read the same model, so the result is the
            // same.
            setButtons(modelCourseDetails);
            setCourseDetails(modelCourseDetails);

            // getSections may return null or an empty list; both cases lead to the single-section
            // branch below.
            modelSectionList = modelCourseDetails.getSections();
            if (modelSectionList != null && modelSectionList.size() > 0) {

                // Collects module 0 of each section. A section with an empty module list throws
                // here, which ends the loop early: sections A (two modules), B (none) and C (one
                // module) yield only A's first module, and the exception is swallowed.
                try{
                    for(int i=0;i<modelSectionList.size();i++){
                        ModelCourseModules tempModule = modelSectionList.get(i).getModulesList().get(0);
                        tempCourseModulesList.add(tempModule);
                    }

                }catch (Exception e){

                }


                // A sectioned course hands its own section list to the adapter unchanged.
                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            } else {
                // A course without sections gets one section labelled "Modules" that wraps its
                // flat module list, so the adapter code path is the same either way.
                ModelSection modelSection = new ModelSection(1, "Modules", "", 1, modelCourseDetails.getModulesList());
                // Only a null list needs a new instance; an empty list returned by getSections
                // receives the wrapper section directly.
                if (modelSectionList == null) {
                    modelSectionList = new ArrayList<>();
                }
                modelSectionList.add(modelSection);
                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            }
            // The recycler list receives a vertical layout manager here, while the module rows
            // themselves are shown through the expandable list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(courseDetailsActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerModuleList.setLayoutManager(layoutManager);
            // From this point the expandable list draws groups from modelSectionList through
            // adapterModules.
            mExpandableModuleList.setAdapter(adapterModules);

            mProgressBar.setVisibility(View.GONE);
            // Returning false leaves the expandable list to handle the tap, so groups open and
            // close as usual.
            mExpandableModuleList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return false;
                }
            });
        }
        catch (Exception ex)
        {
            ex.getMessage();
            Toast.makeText(courseDetailsActivity,courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text),Toast.LENGTH_SHORT).show();
        }

        slide_down = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_anim);
        slide_up = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_anim);

        // Opens ratings and reviews with the course id, status and title. Any failure, such as a
        // null model, is swallowed and the tap does nothing.
        textReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent intent = new Intent(getActivity(), ActivityRatingsAndReviews.class);
                    intent.putExtra("courseId", modelCourseDetails.getCourseId());
                    intent.putExtra("courseStatus", modelCourseDetails.getStatus());
                    intent.putExtra("courseTitle", modelCourseDetails.getCourseTitle());
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });


        // Shows the course description full screen on a transparent window; the dialog is created
        // anew on each tap.
        imgDesciption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                descriptionDialog = new CourseDescriptionDialog(getActivity(), modelCourseDetails.getDescription());
                descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        descriptionDialog.dismiss();
                    }
                });
                descriptionDialog.show();
            }
        });

        // Does nothing unless setButtons enabled assessment on the activity. Otherwise the checks
        // run in order: course pre-assessment done, then every module done, then
        // AssessmentDetailsActivity opens as the final course assessment with all three mode flags
        // false. The first failed check shows its own dialog.
        mButtonAssessment.setOnClickListener(v -> {
            if (courseDetailsActivity.isAssessmentEnabled) {
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)){
                    if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                        Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                        intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                        intent.putExtra("isPreAssessment", false);
                        intent.putExtra("isContentAssessment", false);
                        intent.putExtra("isAdaptiveLearning", false);
                        // The thumbnail extra is added only for a non-null, non-empty path taken
                        // from the model.
                        if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0)
                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());

                        // Passing mCourseImage and its transition name lets the course image
                        // animate into the opened screen.
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity,
                                mCourseImage, ViewCompat.getTransitionName(mCourseImage));
                        startActivity(intent, optionsCompat.toBundle());
                    }else
                    {
                        // Modules are not all complete: an OK-only dialog that back and outside
                        // taps can also close.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                }
                else
                {
                    // The course pre-assessment is not complete, so the course assessment stays
                    // closed.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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

            }
        });

        // Runs only when setButtons enabled the pre-assessment. Whether or not a pre-assessment
        // status is present, the same intent opens AssessmentDetailsActivity with isPreAssessment
        // true, and there is no connectivity check.
        mButtonPreAssessment.setOnClickListener(v -> {
            if (courseDetailsActivity.isPreAssessmentEnabled) {
                Intent intent;
                if (modelCourseDetails.getPreAssessmentStatus() != null) {
                    intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", true);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", false);
                    // Here the thumbnail extra depends on the activity's launching intent carrying
                    // "ThumbnailPath", not on the model's path being non-empty as in the course
                    // assessment button.
                    if (courseDetailsActivity.getIntent().getExtras().containsKey("ThumbnailPath"))
                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                } else {
                    intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", true);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", false);
                    if (courseDetailsActivity.getIntent().getExtras().containsKey("ThumbnailPath"))
                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                }
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity,
                        mCourseImage, ViewCompat.getTransitionName(mCourseImage));
                startActivity(intent, optionsCompat.toBundle());
            }
        });

        // Opens the certificate only when online and only when it is issued, the course status is
        // "completed" and either the course has no assessment or its assessment status is
        // "completed". When online but those conditions fail, the tap does nothing.
        mButtonCertificate.setOnClickListener(v -> {
            if (modelCourseDetails != null)
            {
                if (Connectivity.isConnected(courseDetailsActivity)) {
                    if (modelCourseDetails.isCertificateIssued() &&
                            modelCourseDetails.getStatus().equalsIgnoreCase("completed") &&
                            ((modelCourseDetails.isAssessment() && modelCourseDetails.getAssessmentStatus().equalsIgnoreCase("completed")) || !modelCourseDetails.isAssessment())) {
                        Intent intent1 = new Intent(courseDetailsActivity, CertificateActivity.class);
                        intent1.putExtra(COURSE_ID_KEY, modelCourseDetails.getCourseId());
                        startActivity(intent1);
                    }
                } else {
                    // Offline: a dialog that can be closed only by its OK button, since back and
                    // outside taps are disabled.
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
            }
        });

        // Runs only when feedback is enabled. Checks go connectivity, course pre-assessment, all
        // modules, post-assessment; when all pass and the model does not yet mark feedback
        // complete, the server is asked whether feedback was submitted. Each failed check shows
        // its own dialog.
        mButtonFeedback.setOnClickListener(v -> {
            if ( courseDetailsActivity.isFeedbackEnabled) {

                if ( Connectivity.isConnected( courseDetailsActivity)) {
                    if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)){
                        if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)){
                            if (CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                                if (!CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                                    // The boolean third argument selects the course-level
                                    // overload; the OJT id travels as the feedback id and isOjt is
                                    // sent as true.
                                    isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()),
                                            String.valueOf(modelCourseDetails.getOjtId()), true);
                                } else {
                                    // The model already marks course feedback complete, so a
                                    // success-style dialog is shown instead of a request.
                                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                    modelAlertDialog.setSuccess(true);
                                    modelAlertDialog.setInfo(false);
                                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Feedback));
                                    modelAlertDialog.setPositiveEnabled(true);
                                    modelAlertDialog.setNegativeEnabled(false);
                                    modelAlertDialog.setNeutralEnabled(false);
                                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                            }else {
                                // Post-assessment is not complete, so feedback stays closed.
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseAssessment));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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

                        }else {
                            // Some module is not complete, so feedback stays closed.
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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

                    }
                    else {

                        // The course pre-assessment is not complete, so feedback stays closed.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // Same non-cancelable offline dialog that noInternetMessage builds.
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
            }
        });

        // The forum opens with the course id and title, with no gate and no connectivity check.
        mDiscussionForum.setOnClickListener(v -> {

            Intent intent1 = new Intent(courseDetailsActivity, DiscussionActivity.class);
            intent1.putExtra("CourseID", modelCourseDetails.getCourseId());
            intent1.putExtra("CourseName", modelCourseDetails.getCourseTitle());
            startActivity(intent1);

        });

        // Runs only when assignments are enabled. Online, pre-assessment, all modules,
        // post-assessment and feedback must all be complete or assignmentMessage explains;
        // offline, noInternetMessage. The course id is sent under the "COURSE_CODE" key.
        mButtonAssignment.setOnClickListener(v -> {

            if(courseDetailsActivity.isAssignmentEnabled)
            {
                if (Connectivity.isConnected(courseDetailsActivity)) {
                    if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails) &&
                            CommonFunctions.isAllModuleCompleted(modelCourseDetails) &&
                            CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) &&
                            CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails) ){
                        Intent intent1 = new Intent(getActivity(), AssignmentActivity.class);
                        intent1.putExtra("ASSIGNMENT_ID", modelCourseDetails.getAssignmentId());
                        intent1.putExtra("COURSE_CODE", modelCourseDetails.getCourseId());
                        startActivity(intent1);

                    }
                    else
                        assignmentMessage();


                } else {
                    noInternetMessage();
                }
            }

        });

        return rootView;
    }

    /**
     * Attaches the adaptive-learning button and the module click listener. It relies on
     * onCreateView having built adapterModules; if that failed, the setOnItemClickListener call
     * throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mButtonAdaptiveLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the adaptive-learning assessment only when the course offers it, with no
                // connectivity check; the thumbnail extra again depends on the activity's
                // launching intent.
                if (modelCourseDetails != null) {
                    if(modelCourseDetails.isAdaptiveLearning()) {
                        Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                        intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                        intent.putExtra("isPreAssessment", false);
                        intent.putExtra("isContentAssessment", false);
                        intent.putExtra("isAdaptiveLearning", true);
                        if(courseDetailsActivity.getIntent().getExtras().containsKey("ThumbnailPath"))
                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity,
                                mCourseImage, ViewCompat.getTransitionName(mCourseImage));
                        startActivity(intent, optionsCompat.toBundle());
                    }
                }
            }
        });

        // All module-row actions land in these callbacks. Each gated action first checks the
        // course pre-assessment, then the module's prerequisite, then the module pre-assessment,
        // and the first failure shows a dialog and stops.
        adapterModules.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onCardClick(ModelCourseModules modelCourseModules, int position) {
                // A card tap takes the online-launch path rather than the offline one.
                onLineLaunchItemClick(modelCourseModules, position);
            }

            @Override
            public void onAssessmentClick(ModelCourseModules item, int position) {

                // Copies the pre-assessment flag, its status and the module sequence from the
                // activity's model into the one held here before the checks. When both fields
                // refer to the same object, as after onCreateView, the copy changes nothing.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    // An unmet prerequisite shows the prerequisite's course name and stops before
                    // any other check.
                    if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, item)) {
                        String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, item);
                        showPreRequisiteMessage(courseName);
                        return;
                    }
                    // After the module pre-assessment, the module content must be complete before
                    // the module assessment opens, carrying the module id as a string.
                    if (CommonFunctions.isModulePreAssessmentCompleted(item)) {

                        if (CommonFunctions.isModuleCompleted(item)) {
                            Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                            intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                            intent.putExtra("isPreAssessment", false);
                            intent.putExtra("isContentAssessment", false);
                            intent.putExtra("isAdaptiveLearning", false);
                            intent.putExtra("moduleId", String.valueOf(item.getModuleId()));
                            if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0)
                                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                            startActivity(intent);
                        } else {
                            // Module content is not complete, so its assessment stays closed.
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                        // The module pre-assessment is not complete.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // The course pre-assessment is not complete.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
            }

            @Override
            public void onFeedbackClick(ModelCourseModules item, int position) {
                // Unlike the other module actions, connectivity is checked first here, because the
                // last step is a server request.
                if (Connectivity.isConnected(courseDetailsActivity)) {
                    modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                    modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                    modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                    if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                        if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, item)) {
                            String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, item);
                            showPreRequisiteMessage(courseName);
                            return;
                        }
                        if (CommonFunctions.isModulePreAssessmentCompleted(item)) {
                            if (CommonFunctions.isModuleCompleted(item)) {

                                // After the content, the module post-assessment must be done; only
                                // then is the module's local feedback state checked.
                                if (CommonFunctions.isModulePostAssessmentCompleted(item)) {

                                    if(!CommonFunctions.isModuleFeedbackCompleted(item)) {

                                        // A String third argument selects the per-module overload,
                                        // which sends the module id to the server and on to
                                        // FeedbackActivity.
                                        isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()),
                                                String.valueOf(item.getFeedbackId()),
                                                String.valueOf(item.getModuleId()));

                                    } else {

                                        // Module feedback is already recorded in the model, so a
                                        // success-style dialog replaces the request.
                                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                        modelAlertDialog.setSuccess(true);
                                        modelAlertDialog.setInfo(false);
                                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.module_feedback_completed));
                                        modelAlertDialog.setPositiveEnabled(true);
                                        modelAlertDialog.setNegativeEnabled(false);
                                        modelAlertDialog.setNeutralEnabled(false);
                                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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

                                    // Module post-assessment is not complete.
                                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                    modelAlertDialog.setSuccess(false);
                                    modelAlertDialog.setInfo(false);
                                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAlertDialog.setAlertMsg(getString(R.string.complete_moduleAssessment));
                                    modelAlertDialog.setPositiveEnabled(true);
                                    modelAlertDialog.setNegativeEnabled(false);
                                    modelAlertDialog.setNeutralEnabled(false);
                                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                                // Module content is not complete.
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                            // Module pre-assessment is not complete.
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                        // Course pre-assessment is not complete.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // Offline: closed only by its OK button.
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
            }

            @Override
            public void onPreAssessmentClick(ModelCourseModules item, int position) {

                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());


                // The module's own pre-assessment needs only the course pre-assessment and the
                // prerequisite; it opens with isPreAssessment true and the module id.
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {

                    if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, item)) {
                        String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, item);
                        showPreRequisiteMessage(courseName);
                        return;
                    }
                    Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", true);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", false);
                    intent.putExtra("moduleId", String.valueOf(item.getModuleId()));
                    if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0)
                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    startActivity(intent);
                } else {
                    // pre-assessment not completed
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
            }

            @Override
            public void onModuleDownClick(View view, int position) {
                // Shows the given row view and records the expanded state.
                view.setVisibility(View.VISIBLE);
                isModuleExpanded = true;
            }

            @Override
            public void onModuleUpClick(View view, int position) {
                // Hides the given row view and records the collapsed state.
                view.setVisibility(View.GONE);
                isModuleExpanded = false;
            }

            // Toggles based on the clicked section's own visibility.
            @Override
            public void onSectionClick(View view, AppCompatImageButton imageView, int position) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    isModuleExpanded = false;
                } else {
                    view.setVisibility(View.VISIBLE);
                    isModuleExpanded = true;
                }
            }

            @Override
            public void onDownloadItemClick(ModelCourseModules modelCourseModules, int position) {
                // Gates as for launching. Then a multilingual module whose status is "incompleted"
                // or "completed" opens the language picker for a download, while any other status
                // downloads straight away in the module's previously selected language code.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModules)) {
                        String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modelCourseModules);
                        showPreRequisiteMessage(courseName);
                        return;
                    }
                    if (CommonFunctions.isModulePreAssessmentCompleted(modelCourseModules)) {
                        if(modelCourseModules.isMultilingual()) {
                            if (modelCourseModules.getStatus().equalsIgnoreCase("incompleted")
                                    || modelCourseModules.getStatus().equalsIgnoreCase("completed")) {

                                // get multilang module
                                getMultiLangModule(modelCourseModules, "downloadLaunch", position);
                            } else {
                                // directly download module
                                getLanguageContentPath(modelCourseModules.getSelectedLanguageCode() , modelCourseModules, position, "downloadLaunch");
                            }
                        }
                        else  {
                            // downloadModule returns true on every path except a failed setup, so
                            // the list is refreshed even after an alert when no download started.
                            if (downloadModule(modelCourseModules)) {
                                // Redraws the rows so the started download or its alert is
                                // reflected.
                                adapterModules.notifyDataSetChanged();
                            }
                        }



                    }
                    else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // pre-assessment not completed
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
            }

            @Override
            public void onLaunchItemClick(ModelCourseModules modelCourseModules, int position) {

                // After the gates, a completed multilingual module of type SCORM, nonSCORM,
                // document, video, YouTube or audio asks through showMultiDialog whether to keep
                // its language; every other module goes straight to launchModule. A completed
                // multilingual video asks; the same video with status "incompleted" launches
                // directly.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());


                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModules)) {
                        String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modelCourseModules);
                        showPreRequisiteMessage(courseName);
                        return;
                    }
                    if (CommonFunctions.isModulePreAssessmentCompleted(modelCourseModules)) {

                        // The type is lower-cased and then compared ignoring case, so "NONSCORM"
                        // and "nonSCORM" both match.
                        if (modelCourseModules.getStatus().equalsIgnoreCase("completed") &&
                                modelCourseModules.isMultilingual() &&
                                ( modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("scorm") ||
                                modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("nonSCORM") ||
                                modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("document") ||
                                modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("video") ||
                                modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("youtube") ||
                                modelCourseModules.getModuleType().toLowerCase().equalsIgnoreCase("audio"))) {
                            showMultiDialog(modelCourseModules, position);
                        }

                        else
                            launchModule(modelCourseModules,position);
                    }
                    else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // pre-assessment not completed
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
            }

            @Override
            public void onLineLaunchItemClick(ModelCourseModules modelCourseModulesNew, int positionNew) {

                // Online launch. When SessionStore.ORG_NAME equals "pplcpd" ignoring case,
                // documents are routed by the MIME type guessed from their path and PDFs are
                // downloaded first; for other names, multilingual modules resolve a language path
                // and the rest go to onlineLaunch.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (!CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModulesNew)) {
                        String courseName = CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modelCourseModulesNew);
                        showPreRequisiteMessage(courseName);
                        return;
                    }
                    if (CommonFunctions.isModulePreAssessmentCompleted(modelCourseModulesNew)) {
                        // Non-document modules under this name follow the same multilingual rule
                        // as the outer branch below.
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                            if (modelCourseModulesNew.getModuleType().equalsIgnoreCase("Document")) {
                                String mime = null;
                                try {
                                    // The MIME type is guessed from the file extension: a path
                                    // ending in ".pdf" gives "application/pdf". If decrypting or
                                    // guessing fails, mime stays null, neither branch below
                                    // matches, and the document goes on to onlineLaunch.
                                    mime = URLConnection.guessContentTypeFromName(modelCourseModulesNew.isMultilingual()
                                            ? modelCourseModulesNew.getMultiLangContentPath()
                                            : DataSecurity.DecryptServerResponce(modelCourseModulesNew.getPath()));
                                } catch (Exception ignored) {
                                }
                                // Calling equalsIgnoreCase on the constant keeps a null mime from
                                // throwing.
                                if ("application/pdf".equalsIgnoreCase(mime)) {
                                    try {
                                        // Multilingual PDFs resolve a language path and download
                                        // it, through the picker for "incompleted" or "completed"
                                        // status; single-language PDFs download for online
                                        // viewing.
                                        if (modelCourseModulesNew.isMultilingual()) {
                                            if (modelCourseModulesNew.getStatus().equalsIgnoreCase("incompleted")
                                                    || modelCourseModulesNew.getStatus().equalsIgnoreCase("completed")) {
                                                getMultiLangModule(modelCourseModulesNew, "downloadLaunch", positionNew);
                                            } else {
                                                getLanguageContentPath(modelCourseModulesNew.getSelectedLanguageCode(), modelCourseModulesNew, positionNew, "downloadLaunch");
                                            }
                                        } else {
                                            // Receivers registered without a handler run on the
                                            // main thread, so the completion broadcast cannot be
                                            // handled before the two assignments below finish.
                                            downloadModuleOnline(modelCourseModulesNew);
                                            // remembered so myFileChangeReceiverOnline can launch it
                                            FragmentDhangyanCourseDetails.this.positionNew = positionNew;
                                            FragmentDhangyanCourseDetails.this.modelCourseModulesNew = modelCourseModulesNew;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // A PDF never reaches onlineLaunch; failures inside the block
                                    // above are swallowed and nothing opens.
                                    return;
                                }
                                // Only a multilingual PowerPoint resolves a language path here; a
                                // single-language one, like every other document type, falls
                                // through to onlineLaunch.
                                if ("application/vnd.openxmlformats-officedocument.presentationml.presentation".equalsIgnoreCase(mime)
                                        && modelCourseModulesNew.isMultilingual()) {
                                    if (modelCourseModulesNew.getStatus().equalsIgnoreCase("incompleted")
                                            || modelCourseModulesNew.getStatus().equalsIgnoreCase("completed")) {
                                        // The position 0 does not change which module opens:
                                        // getLanguageContentPath uses position only to reopen the
                                        // picker after an error.
                                        getMultiLangModule(modelCourseModulesNew, "onlineLaunch", 0);
                                    } else {
                                        getLanguageContentPath(modelCourseModulesNew.getSelectedLanguageCode(), modelCourseModulesNew, positionNew, "onlineLaunch");
                                    }
                                    return;
                                }
                            } else if (modelCourseModulesNew.isMultilingual()) {
                                if (modelCourseModulesNew.getStatus().equalsIgnoreCase("incompleted")
                                        || modelCourseModulesNew.getStatus().equalsIgnoreCase("completed")) {
                                    getMultiLangModule(modelCourseModulesNew, "onlineLaunch", 0);
                                } else {
                                    getLanguageContentPath(modelCourseModulesNew.getSelectedLanguageCode(), modelCourseModulesNew, positionNew, "onlineLaunch");
                                }
                                return;
                            }
                        } else if (modelCourseModulesNew.isMultilingual()) {
                            if (modelCourseModulesNew.getStatus().equalsIgnoreCase("incompleted")
                                    || modelCourseModulesNew.getStatus().equalsIgnoreCase("completed")) {
                                getMultiLangModule(modelCourseModulesNew, "onlineLaunch", 0);
                            } else {
                                getLanguageContentPath(modelCourseModulesNew.getSelectedLanguageCode(), modelCourseModulesNew, positionNew, "onlineLaunch");
                            }
                            return;
                        }
                        // Reached by single-language modules and by documents that matched neither
                        // MIME branch above.
                        onlineLaunch(modelCourseModulesNew);
                    }
                    else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
                    // pre-assessment not completed
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
            }

            @Override
            public void onDeleteItemClick(ModelCourseModules modelCourseModules, int position) {
                // Deletion asks for confirmation first; deleteModule shows the yes/no dialog.
                deleteModule(modelCourseModules);
            }

        });
    }

    private void setView() throws Exception
    {
        // Redraws progress, buttons, days left, duration and credit points from
        // modelCourseDetails. It throws when the model is null, and each caller catches that.
        mCourseProgress.setProgress(modelCourseDetails.getProgressPercentage());
        String status = modelCourseDetails.getStatus();

        // Button states are recomputed on every redraw, so completion changes picked up by a
        // broadcast move the animated button forward.
        setButtons(modelCourseDetails);

        try
        {
            // Days left come from the completion period: 12 shows "12", while 0 or less hides the
            // row, as does any exception.
            int days_left = modelCourseDetails.getCompletionPeriodDays() ;
            if ( days_left > 0 )
            {
                final String days = String.valueOf(days_left);
                mCompletionPeriod.setVisibility(View.VISIBLE);
                mDaysLeft.setText(days);
            }
            else
            {
                mCompletionPeriod.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            mCompletionPeriod.setVisibility(View.GONE);
        }
        try
        {
            // A duration of 0 hides both caption and value; an exception hides only the value.
            int course_duration = modelCourseDetails.getDuration();

            if ( course_duration > 0)
            {
                final String duration = String.valueOf(course_duration);
                titleCourseDuration.setVisibility(View.VISIBLE);
                mDurationVal.setVisibility(View.VISIBLE);
                mDurationVal.setText(duration);
            }
            else
            {
                titleCourseDuration.setVisibility(View.GONE);
                mDurationVal.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            mDurationVal.setVisibility(View.GONE);

        }

        try
        {
            // Credit points of 5 show "5" and reveal mCourseProgressLayout; 0 hides it.
            if ( modelCourseDetails.getCourseCreditPoints() > 0)
            {
                final String points = String.valueOf(modelCourseDetails.getCourseCreditPoints());
                mPointsVal.setText(points);
                mCourseProgressLayout.setVisibility(View.VISIBLE);

            }
            else
            {
                mCourseProgressLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            mCourseProgressLayout.setVisibility(View.GONE);
        }
    }

    // *** Setting Pre - Post - Feedback Assessment Buttons
    private void setButtons( ModelCourseDetails modelCourseDetails) throws Exception
    {
        // When the key is absent the current field value is kept, initially false; in that case
        // the assessment, pre-assessment, feedback and assignment layouts are all hidden below.
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);

        // Each block below writes the matching enable flag on the activity, and the click handlers
        // check those flags before doing anything.
        if (modelCourseDetails.isAssessment() && isCourseApplicable) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            courseDetailsActivity.isAssessmentEnabled = true;
        } else {
            layoutAssessment.setVisibility(View.GONE);
            courseDetailsActivity.isAssessmentEnabled = false;
        }

        // Adaptive learning follows only the course flag, not the applicability flag.
        if (modelCourseDetails.isAdaptiveLearning()) {
            layoutAdaptiveLearning.setVisibility(View.VISIBLE);
        } else {
            layoutAdaptiveLearning.setVisibility(View.GONE);
        }

        if (modelCourseDetails.isPreAssessment() && isCourseApplicable) {
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            courseDetailsActivity.isPreAssessmentEnabled = true;
        } else {
            layoutPreAss.setVisibility(View.GONE);
            courseDetailsActivity.isPreAssessmentEnabled = false;
        }

        if (modelCourseDetails.isFeedback() && isCourseApplicable) {
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
            courseDetailsActivity.isFeedbackEnabled = true;
        } else {
            layoutFeedback.setVisibility(View.GONE);
            courseDetailsActivity.isFeedbackEnabled = false;
        }

        if (modelCourseDetails.isAssignment() && isCourseApplicable) {
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            courseDetailsActivity.isAssignmentEnabled = true;
        } else {
            layoutAssignment.setVisibility(View.GONE);
            mButtonAssignment.setEnabled(false);
            courseDetailsActivity.isAssignmentEnabled = false;
        }

        // The certificate layout stays only when the certificate is issued, the status is
        // "completed", and either the post-assessment is done or the course has no assessment.
        if (modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus().equalsIgnoreCase("completed")
                && ((modelCourseDetails.isAssessment() && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) ||
                (!modelCourseDetails.isAssessment()))) {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }

        // The chain starts the pulse animation on the single next step and stops it on the others.
        // Only the first matching branch runs, in the order pre-assessment, assessment, feedback,
        // assignment; when none matches, animations are left as they were.
        if (modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
            mButtonPreAssessment.setVisibility(View.VISIBLE);
            mButtonPreAssessment.setEnabled(true);
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            CommonFunctions.startAnimation(mButtonPreAssessment);

            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        } else if ( (modelCourseDetails.isAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails) && modelCourseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) ||( !modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails)) ) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            mButtonAssessment.setEnabled(true);

            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.startAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        } else if ( modelCourseDetails.isFeedback() &&  !CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails) &&
                (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment()) &&
                CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails) &&
                (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment())&& CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)&& CommonFunctions.isAllModuleCompleted(modelCourseDetails)){

            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));

            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.startAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);


        }
        else if ( ((modelCourseDetails.isAssignment() && modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("")) || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("null") || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("Rejected")) &&
                (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment()) && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails) &&
                (modelCourseDetails.isFeedback() || !modelCourseDetails.isFeedback()) && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails) &&
                (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment()) && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails) && CommonFunctions.isAllModuleCompleted(modelCourseDetails)){

            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));

            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }

        // Runs after the chain. An issued certificate on a completed course is shown enabled and
        // stops every other animation; issued but not completed shows a disabled button; otherwise
        // the button is removed. The button still sits inside layoutCertificate as set above.
        if (modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(true);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));

            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
        } else if(modelCourseDetails.isCertificateIssued() && !modelCourseDetails.getStatus().equalsIgnoreCase("completed")){
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(false);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        }else {
            mButtonCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * On "value_changed_refresh": takes the activity's current model, redraws, refreshes the list,
     * then detaches and reattaches the fragment so its view is rebuilt. Any failure is swallowed.
     */
    private final BroadcastReceiver myDataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try
            {
                modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                setView();
                if ( adapterModules != null )
                {
                    adapterModules.notifyDataSetChanged();
                }
                FragmentTransaction fragTransaction =  (getFragmentManager().beginTransaction());
                if (Build.VERSION.SDK_INT >= 26) {
                    fragTransaction.setReorderingAllowed(false);
                }
                // Detach and attach in one transaction destroy and recreate the view, which runs
                // onDestroyView and onCreateView and so unregisters and registers these receivers
                // again.
                fragTransaction.detach(FragmentDhangyanCourseDetails.this).attach(FragmentDhangyanCourseDetails.this).commit();
            }
            catch (Exception ex)
            {
                ex.toString();
            }
        }
    };
    /**
     * Posts locally stored bookmark values. Retrofit calls onResponse for any HTTP reply, error
     * codes included, so every value is marked sent (1) and saved whenever the server answered at
     * all; a network failure leaves them unsent.
     */
    private void sendSCORMData(List<CourseValues> courseValuesList) {

        courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    for (CourseValues cv : courseValuesList) {
                        cv.setIsSent(1);
                        crudOperationsCourse.updateCourseVar(cv);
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
     * On "download_file_refresh": redraws and refreshes the list without rebuilding the view, so
     * receiver registration is untouched.
     */
    private final BroadcastReceiver myFileChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try
            {
                modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                setView();
                if ( adapterModules != null )
                {
                    adapterModules.notifyDataSetChanged();
                }
            }
            catch (Exception ex)
            {
                ex.toString();
            }
        }
    };
    /**
     * On "download_file_refresh_online": opens the module remembered by onLineLaunchItemClick.
     * With nothing remembered, launchModule's own catch absorbs the failure on the null module.
     */
    private final BroadcastReceiver myFileChangeReceiverOnline = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try
            {
                launchModule(modelCourseModulesNew,positionNew);
            }
            catch (Exception ex)
            {
                ex.toString();
            }
        }
    };

    // *** Setting Course Details ***
    private void setCourseDetails(ModelCourseDetails modelCourseDetails)
    {
        // Resolves the thumbnail into a loadable address, then fills texts and the type badge and
        // ends with setView. An exception while picking the image, such as a null thumbnail path,
        // returns before the texts and setView run.
        try
        {
            // The banner drawable serves as both placeholder and error image.
            RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.course_details_banner).error(R.mipmap.course_details_banner);
            if(modelCourseDetails.getThumbnailPath().length() > 0) {
                try {
                    String[] items = modelCourseDetails.getThumbnailPath().split("/");
                    String end =  items[items.length - 1];
                    String start = modelCourseDetails.getThumbnailPath().substring(0, modelCourseDetails.getThumbnailPath().length()-end.length());
                    // A relative path whose first segment is exactly "assets", such as
                    // "assets/img/a.png", is appended to S3_CONTENT_URL.
                    if (items[0].matches("assets")) {
                        String path = ServiceClass.S3_CONTENT_URL + modelCourseDetails.getThumbnailPath();
                        Glide.with(getContext()).load(path).apply(options1).into(mCourseImage);
                        new StringBuilder().append("https://uat.portal.example/").append(modelCourseDetails.getThumbnailPath());
                    } else {
                        String[] items1 = modelCourseDetails.getThumbnailPath().split("://");
                        String end1 =  items1[items1.length - 1];
                        String start1 = modelCourseDetails.getThumbnailPath().substring(0, modelCourseDetails.getThumbnailPath().length()-end1.length());
                        if(start1.matches("https://")) {
                            String path;
                            // Without blob storage: an address already containing
                            // CONTENT_TRIM_BASE_URL is used as is; otherwise ":10000/" or, failing
                            // that, "/org-content/" is replaced by CONTENT_TRIM_BASE_URL.
                            if (!SessionStore.blobStorageStatus) {
                                if(modelCourseDetails.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)){
                                    path = modelCourseDetails.getThumbnailPath();
                                }else if (modelCourseDetails.getThumbnailPath().contains(":10000")) {
                                    path =  modelCourseDetails.getThumbnailPath().replaceAll(":10000/",ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                                else {
                                    path = modelCourseDetails.getThumbnailPath().replaceAll("/org-content/",ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                                Glide.with(getContext()).load(path).apply(options1).into(mCourseImage);
                            } else {
                                String[] newArr = modelCourseDetails.getThumbnailPath().split(SessionStore.ORG_NAME);
                                String endP = newArr[newArr.length - 1];
                                path = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + endP;
                                Glide.with(getContext()).load(path).apply(options1).into(mCourseImage);
                            }
                        } else {
                            if (modelCourseDetails.getThumbnailPath().startsWith("../../..")) {
                                // "../../../content/a.png" splits once into "" and
                                // "/content/a.png"; the trailing slash of S3_CONTENT_URL is
                                // stripped so the joined address has a single slash.
                                String[] newArray = modelCourseDetails.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                                String path = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL,"/")+ newArray[1];
                                Glide.with(getContext()).load(path).apply(options1).into(mCourseImage);
                                new StringBuilder().append("https://portal.example").append(newArray[1]);
                            } else {
                                String path = ServiceClass.S3_CONTENT_URL + modelCourseDetails.getThumbnailPath();
                                // Glide is tied to the fragment here rather than to its context,
                                // so this load follows the fragment's lifecycle.
                                Glide.with(this).load(path).apply(options1).into(mCourseImage);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage().toString();
                }
            }else {
                // An empty thumbnail path shows the default banner.
                mCourseImage.setImageDrawable(getContext().getDrawable(R.mipmap.course_details_banner));
            }
        }
        catch (Exception ex) {
            return;
        }

        try
        {
            mCourseCode.setText(modelCourseDetails.getCourseCode());
            mCourseTitle.setText(modelCourseDetails.getCourseTitle());
            final String course_descritpion = modelCourseDetails.getDescription();
            // The description icon is hidden for an empty text or the literal "null"; a null
            // description throws, and the catch skips everything after, setView included.
            if( course_descritpion.isEmpty()  && course_descritpion.equalsIgnoreCase("") )
            {
                imgDesciption.setVisibility(View.GONE);
            }
            else
            {
                imgDesciption.setVisibility(View.VISIBLE);
            }

            // Falls back to "English" when the language is null or empty.
            if (!TextUtils.isEmpty(modelCourseDetails.getLanguage())) {
                mCourseLanguage.setText(modelCourseDetails.getLanguage());
            } else {
                mCourseLanguage.setText("English");
            }
            if (course_descritpion.length() == 0 || course_descritpion.equalsIgnoreCase("null")) {
                imgDesciption.setVisibility(View.GONE);
            }

            // Matched in lower case. "certification" reuses the assessment icon and label, and an
            // unmatched type leaves the layout's default icon and text.
            switch (modelCourseDetails.getCourseType().toLowerCase()) {
                case "elearning":

                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_elearning_type));
                    mCourseType.setText(getResources().getString(R.string.elearning));
                    break;
                case "webinar":

                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_webinar_type));
                    mCourseType.setText(getResources().getString(R.string.webinar));
                    break;

                case "vilt":

                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.content_external_link));
                    mCourseType.setText(getResources().getString(R.string.vilt));
                    break;
                case "classroom":

                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_classroom_type));
                    mCourseType.setText(getResources().getString(R.string.classroom));
                    break;
                case "assessment":

                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type));
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    break;


                case "certification":
                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type));
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    break;

                case "blended":
                    mCourseTypeImage.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_blended_type));
                    mCourseType.setText(getResources().getString(R.string.blended));
                    break;

            }
            // setView runs last, after the header texts are set.
            setView();
        }
        catch (Exception ex) {

        }
    }

    private void noInternetMessage()
    {
        // Offline notice closed only by its OK button; back and outside taps are disabled.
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

    private void assignmentMessage()
    {
        // Shown when an assignment is tapped before all earlier steps are done; closed only by its
        // OK button.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getString(R.string.assignment_fail_message));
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

    /**
     * Static so it needs only a Context; onlineLaunch shows it for a document whose MIME type has
     * no viewer here.
     */
    private static void ShowAlert(Context c) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(c.getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(c.getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(c.getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(c, modelAlertDialog);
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

    public void deleteModule(ModelCourseModules modelCourseModules) {
        // Yes/no confirmation; only Yes reaches deleteCourse, and both buttons dismiss the dialog
        // first.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.delete));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.delete_y_n));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                deleteCourse(modelCourseModules);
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

    private void deleteCourse(ModelCourseModules modelCourseModules) {
        // The local file name is courseId_moduleId plus the server file's extension: course 12,
        // module 7 and ".../lesson.zip" give Document/12_7.zip. The source path is, in order, a
        // non-empty zip path, then the plain path when no multi-language path is set, then the
        // multi-language path.
        try {
            // Zip modules also lose their extracted folder, Document/12_7 in the example.
            if (modelCourseModules.getZipPath().length() > 0) {
                String path = DataSecurity.DecryptServerResponce(modelCourseModules.getZipPath());
                int end = path.length();
                int start = path.lastIndexOf("/") + 1;
                String textAfter = path.substring(start, end);
                String extractFileName = textAfter.split("\\.")[0];
                File contextWrapper = new ContextWrapper(courseDetailsActivity).getFilesDir();
                File destination = new File(contextWrapper, "Document");
                // A file name without "." makes this index -1 and throws; the catch then skips
                // deletion, the database step and the list refresh.
                String selectedExt = textAfter.substring(textAfter.lastIndexOf("."));
                String localPath = modelCourseDetails.getCourseId() + "_" + modelCourseModules.getModuleId();
                File f = new File(destination + "/" + localPath + selectedExt);
                f.delete();
                CommonFunctions.deleteDirectory(new File(destination + "/" + localPath));
                // After the files, the module's stored records are removed, with 0 as the last
                // argument.
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), 0);
            } else if(modelCourseModules.getMultiLangContentPath() == null && modelCourseModules.getPath().length() > 0) {
                // Here only the downloaded file is removed; there is no extracted folder to
                // delete.
                String path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                int end = path.length();
                int start = path.lastIndexOf("/") + 1;
                String textAfter = path.substring(start, end);
                String extractFileName = textAfter.split("\\.")[0];
                File contextWrapper = new ContextWrapper(courseDetailsActivity).getFilesDir();
                File destination = new File(contextWrapper, "Document");
                String selectedExt = textAfter.substring(textAfter.lastIndexOf("."));
                String localPath = modelCourseDetails.getCourseId() + "_" + modelCourseModules.getModuleId();
                File f = new File(destination + "/" + localPath + selectedExt);
                f.delete();

                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), 0);
            } else {
                // The multi-language path is used without decryption, unlike the two paths above;
                // a null value throws and is swallowed.
                String path = modelCourseModules.getMultiLangContentPath();
                int end = path.length();
                int start = path.lastIndexOf("/") + 1;
                String textAfter = path.substring(start, end);
                String extractFileName = textAfter.split("\\.")[0];
                File contextWrapper = new ContextWrapper(courseDetailsActivity).getFilesDir();
                File destination = new File(contextWrapper, "Document");
                String selectedExt = textAfter.substring(textAfter.lastIndexOf("."));
                String localPath = modelCourseDetails.getCourseId() + "_" + modelCourseModules.getModuleId();
                File f = new File(destination + "/" + localPath + selectedExt);
                f.delete();
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), 0);
            }
            // Refresh so the row shows the module as no longer downloaded.
            if (adapterModules != null)
                adapterModules.notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    private void showMultiDialog(ModelCourseModules modelCourseModules, int position) {
        // Asks whether to keep the current language. Continue plays a YouTube module through
        // getYoutubePath with langCode, empty if nothing was picked in this fragment, and launches
        // any other module with whatever path it holds.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.languagechange);
        builder.setPositiveButton(R.string._continue, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (modelCourseModules.getModuleType().equalsIgnoreCase("youtube")) {
                    getYoutubePath(modelCourseDetails, modelCourseModules, langCode);
                } else {
                    launchModule(modelCourseModules, position);
                }
            }
        });
        // For a non-YouTube module, choosing another language leads to the delete prompt of
        // showDialog and then to deleteModule's own yes/no, so two confirmations come before the
        // files are removed.
        builder.setNeutralButton(R.string.otherlang, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (modelCourseModules.getModuleType().equalsIgnoreCase("youtube")) {
                    getMultiLangModule(modelCourseModules, "youtube", position);
                } else {
                    showDialog(modelCourseModules);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    private void showDialog(ModelCourseModules modelCourseModules) {
        // First of two confirmations before a downloaded module is removed; OK hands over to
        // deleteModule.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.alert));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.deletemodule));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    private void showPreRequisiteMessage(String courseName) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
        // The prerequisite's course name follows the message after one space.
        modelAlertDialog.setAlertMsg(getString(R.string.complete_prerequisite)+" "+ courseName);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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


    public boolean downloadModule(ModelCourseModules modulesList) {
        // Starts an offline download into files/Document. SCORM and nonSCORM use the zip path,
        // other types the plain path, both decrypted first. A path holding a particular video-site
        // address only warns with a toast and the download still goes ahead.
        try {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                String path;
                ContextWrapper contextWrapper = new ContextWrapper(courseDetailsActivity); // context being the Activity pointer
                if(   modulesList.getModuleType().equalsIgnoreCase("SCORM") || modulesList.getModuleType().equalsIgnoreCase("nonSCORM") )
                {
                    path = DataSecurity.DecryptServerResponce(modulesList.getZipPath());
                }
                else
                {
                    path = DataSecurity.DecryptServerResponce(modulesList.getPath());
                    if (path.contains("https://vimeo.com")) {
                        Toast.makeText(getContext(), "Please Play Video In Online Mode", Toast.LENGTH_LONG).show();
                    }
                }
                    // Course 12, module 7 and a path ending "/clips/intro.mp4" give the local path
                    // "<files>/Document/12_7.mp4".
                    File destination  = contextWrapper.getFilesDir();
                    int end = path.length();
                    int start = path.lastIndexOf("/")+1 ;
                    String textBefore = path.substring(0, start);
                    String textAfter = path.substring(start, end);

                    File destinationFile = new File(destination, "Document");
                    // The Document folder is created on the first download.
                    if(!destinationFile.exists())
                        destinationFile.mkdirs();
                    // The extension runs from the last dot: "a.b.zip" gives ".zip". No dot throws,
                    // which ends in the error toast and false.
                    String selectedExt = textAfter.substring(textAfter.lastIndexOf("."));
                    String localPath = destination+"/Document/"+modelCourseDetails.getCourseId()+"_"+modulesList.getModuleId()+selectedExt; // this is the destination path in which the file would be stored

                    try {
                        // "My File.mp4" encodes to "My+File.mp4", and the replacement below turns
                        // it into "My%20File.mp4"; a literal "+" in the name was already escaped
                        // as "%2B", so it is left alone.
                        textAfter =  URLEncoder.encode(textAfter,"utf-8");
                    } catch (UnsupportedEncodingException ignored) {
                    }

                    textAfter = textAfter.replaceAll("\\+","%20");
                    // The download starts only if CommonFunctions.isDownloadPreferablePermits
                    // allows it for this activity, which must be an AppCompatActivity; otherwise a
                    // dismissible warning is shown.
                    if(CommonFunctions.isDownloadPreferablePermits((AppCompatActivity) getActivity())) {
                        DownloadFileFromApi fileFromApi =  new DownloadFileFromApi(getActivity(),localPath,null, modulesList, modelCourseDetails,modelCourseDetails.getCourseId(),modulesList.getModuleType());
                        // Connectivity is checked once more right before starting.
                        if(Connectivity.isConnected(getActivity()))
                            fileFromApi.downloadFile();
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
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
        }
        catch (Exception ignored) {
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
            // Callers skip the list refresh on false.
            return false;
        }
        // True after the no-connection or permission alert as well.
        return true;
    }

    public boolean downloadModuleOnline(ModelCourseModules modulesList) {
        // Same file naming and checks as downloadModule, but starts downloadFileOnline; used for
        // PDFs opened after download. Its catch is silent, so it returns true on every path.
        try {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                String path;
                ContextWrapper contextWrapper = new ContextWrapper(courseDetailsActivity); // context being the Activity pointer
                if(   modulesList.getModuleType().equalsIgnoreCase("SCORM") || modulesList.getModuleType().equalsIgnoreCase("nonSCORM"))
                    path = DataSecurity.DecryptServerResponce(modulesList.getZipPath());
                else
                    path = DataSecurity.DecryptServerResponce(modulesList.getPath());

                File destination  = contextWrapper.getFilesDir();
                int end = path.length();
                int start = path.lastIndexOf("/")+1 ;
                String textBefore = path.substring(0, start);
                String textAfter = path.substring(start, end);

                File destinationFile = new File(destination, "Document");
                if(!destinationFile.exists())
                    destinationFile.mkdirs();
                // Same extension rule; here a name without a dot is swallowed without any message.
                String selectedExt = textAfter.substring(textAfter.lastIndexOf("."));
                String localPath = destination+"/Document/"+modelCourseDetails.getCourseId()+"_"+modulesList.getModuleId()+selectedExt; // this is the destination path in which the file would be stored

                try {
                    textAfter =  URLEncoder.encode(textAfter,"utf-8");
                } catch (UnsupportedEncodingException ignored) {
                }

                textAfter = textAfter.replaceAll("\\+","%20");
                if(CommonFunctions.isDownloadPreferablePermits((AppCompatActivity) getActivity())) {
                    DownloadFileFromApi fileFromApi =  new DownloadFileFromApi(getActivity(),localPath,null, modulesList, modelCourseDetails,modelCourseDetails.getCourseId(),modulesList.getModuleType());
                    if(Connectivity.isConnected(getActivity()))
                        fileFromApi.downloadFileOnline();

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
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
        }
        catch (Exception ignored) {
        }
        return true;
    }


    private void isFeedbackSubmitted(String courseId, String feedbackId, boolean isOjt) {

        // Asks the server whether course feedback exists, passing 0 as the third value and the OJT
        // flag. True shows a toast; false opens FeedbackActivity with the course id and feedback
        // id. A null body throws on unboxing and is swallowed.
        courseBaseAPIService.isCourseFeedbackSubmitted(access_token, Integer.parseInt(courseId), 0, isOjt).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

                try {

                    if (response.body()) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {

                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("feedbackId", feedbackId);

                        startActivity(intent);
                    }

                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A network failure shows the server-error toast.
                Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void isFeedbackSubmitted(String courseId, String feedbackId, String moduleId) {

        // Module version: asks with course and module ids; false opens FeedbackActivity with the
        // module id as well. A network failure here is silent.
        courseBaseAPIService.isFeedbackSubmitted(access_token, Integer.parseInt(courseId), Integer.parseInt(moduleId)).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

                try {

                    if (response.body()) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {

                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("feedbackId", feedbackId);
                        intent.putExtra("moduleId", moduleId);

                        startActivity(intent);
                    }

                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The three receivers were registered on the activity, so they are removed from it.
        // unregisterReceiver throws for a receiver not registered there, and the catch then skips
        // the calls after it.
        try {
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myDataChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiverOnline);
        }
        catch (Exception ex)
        {}
    }

    public void launchModule(ModelCourseModules list, int position) {
        // Launches a module by its lower-cased type. Types that break out of the switch open the
        // intent built for them at the end; the rest handle themselves and return; unknown types
        // do nothing. Any exception, including one from startActivity, is swallowed.
        Intent intent = null;
        try {
        String value = list.getModuleType().toLowerCase();

        switch (value) {
            case "scorm":
                // Passes both the zip path and the online path but no isOnLinePlay extra, unlike
                // onlineLaunch.
                intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                intent.putExtra("ModelCourseModules",list);
                intent.putExtra("courseID",modelCourseDetails.getCourseId());
                intent.putExtra("ModulePath",list.getZipPath());
                intent.putExtra("ModulePathOnline",list.getPath());
                intent.putExtra("multiLangContentFile",list.getMultiLangContentPath());
                intent.putExtra("ModuleID",list.getModuleId());
                intent.putExtra("ContentType",list.getModuleType());
                break;

            case "nonscorm": intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                intent.putExtra("ModelCourseModules",list);
                intent.putExtra("courseID",modelCourseDetails.getCourseId());
                intent.putExtra("ModulePath",list.getZipPath());
                intent.putExtra("ModulePathOnline",list.getPath());
                intent.putExtra("multiLangContentFile",list.getMultiLangContentPath());
                intent.putExtra("ModuleID",list.getModuleId());
                intent.putExtra("ContentType",list.getModuleType());



                break;
            case "document":
                // Documents, audio and video go through CommonFunctions.OpenDocument; of the
                // three, only audio also reports completion here.
                CommonFunctions.OpenDocument(courseDetailsActivity, list, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                return;

            case "audio" :

                CommonFunctions.OpenDocument(courseDetailsActivity, list, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                sendCompletion(list);
                return;
            case "video":
                CommonFunctions.OpenDocument(courseDetailsActivity, list, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                return;

            case "classroom":
                intent = new Intent(courseDetailsActivity, ILTCourseActivity.class);
                intent.putExtra("ModuleTitle", list.getModuleName());
                intent.putExtra("ModuleDescription", list.getDescription());
                intent.putExtra("CourseID", modelCourseDetails.getCourseId());
                intent.putExtra("ModuleID", list.getModuleId());
                break;

            case "vilt":

                // The module is taken by position from the course's flat module list, not from the
                // list argument, so position must index getModulesList. A null or empty start date
                // shows the "not available" toast instead.
                ModelCourseModules modelCourseModules = modelCourseDetails.getModulesList().get(position);
                try {
                    if (modelCourseModules.getStartDate() == null || modelCourseModules.getStartDate().isEmpty() || modelCourseModules.getStartDate().matches("")) {
                        Toast.makeText(getContext(), "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent1 = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                        intent1.putExtra("moduleDetailsList", (Parcelable) modelCourseDetails.getModulesList().get(position));
                        intent1.putExtra("courseId", modelCourseDetails.getCourseId());
                        startActivity(intent1);
                    }
                } catch (NullPointerException e) {
                    Toast.makeText(getContext(), "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                }
                return;
            case "microlearning":
                // Microlearning chains the authoring id and page-count requests before a player
                // opens; completion is reported immediately, without waiting for them.
                getAuthoringModuleId(list);
                sendCompletion(list);
                return;
            case "youtube":
                // Multilingual YouTube modules with status "incompleted" or "completed" open the
                // picker; others play in langCode. Completion is sent as soon as playback is
                // requested, however the video id is resolved.
                if (list.isMultilingual()) {

                    if (list.getStatus().equalsIgnoreCase("incompleted") || list.getStatus().equalsIgnoreCase("completed")) {
                        // get multilang module
                        getMultiLangModule(list, "youtube", position);
                    } else {
                        getYoutubePath(modelCourseDetails, list, langCode);
                    }
                } else {
                    lauchYouTubeVideo(list.getYoutubeVideoId());
                }
                sendCompletion(list);
                return;

            case "webinar":
                // Also looked up by position in the flat module list; no course id extra is passed
                // here.
                Intent intent2 = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                intent2.putExtra("moduleDetailsList", (Parcelable) modelCourseDetails.getModulesList().get(position));
                startActivity(intent2);
                return;


            case "assessment":

                intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                intent.putExtra("isPreAssessment", false);
                intent.putExtra("isContentAssessment", true);
                intent.putExtra("isAdaptiveLearning", false);
                intent.putExtra("moduleId",String.valueOf(list.getModuleId()));

                if (courseDetailsActivity.getIntent().getExtras().containsKey("ThumbnailPath"))
                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());

                break;
            case "externallink":
                String path = "";
                // A non-empty multi-language path wins; otherwise the decrypted plain path is
                // opened.
                if (list.getMultiLangContentPath() != null && !list.getMultiLangContentPath().equalsIgnoreCase("")) {
                    path = list.getMultiLangContentPath();
                } else {
                    path = DataSecurity.DecryptServerResponce(list.getPath());
                }
                Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                // If no app handles the address, startActivity throws, the catch swallows it and
                // completion is not sent.
                startActivity(externalIntent);
                sendCompletion(list);
                return;
            default:
                return;
        }

        startActivity(intent);
    }
    catch (Exception ex)
    {
        ex.getMessage();
    }
    }

    // *** Send Completion Status to Server ***
    private void sendCompletion( ModelCourseModules modelCourseModules )
    {
        // Reports a module completed: course id, module id and the encrypted text of the course id
        // followed by "completed" (course 12 gives "12completed" before encryption). If encryption
        // throws, modelCompletion stays null and the call is still made with it. Responses go to
        // checkStatusCode; failures are silent.
        ModelContentCompletion modelCompletion = null;
        try {
            modelCompletion = new ModelContentCompletion( modelCourseDetails.getCourseId(),
                    modelCourseModules.getModuleId(),
                    DataSecurity.EncryptServerBody(modelCourseDetails.getCourseId() + "completed"),
                    "");

        }
        catch  (Exception ex)
        { }
        courseBaseAPIService.postContentCompletion(access_token,modelCompletion).enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try
                {
                    new CommonFunctions<>().checkStatusCode(response,courseDetailsActivity);
                }
                catch (Exception ex)
                {

                }

            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {

            }
        });
    }

    private void getAuthoringModuleId(ModelCourseModules modelCourseModules) {
        // First of two chained calls: module id to authoring id, then getPageNo. A non-200 reply
        // or empty body shows the server-error toast; a network failure only hides the spinner.
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringMasterId(access_token, modelCourseModules.getModuleId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        Integer authoringId = response.body();
                        getPageNo(authoringId, modelCourseModules);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void getPageNo(int AuthoringId, ModelCourseModules modelCourseModules) {
        // Gets the page count, then picks the player: actual type "MicroLearning" or type
        // "microlearning" opens MicroLearningCoursePlayer, actual type "InteractiveVideo" opens
        // AuthoringCoursePlayer, and any other type opens nothing. The player receives page count,
        // authoring id, module id and course id.
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getPageNo(access_token, AuthoringId).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        int pageNo = response.body();
                        Intent intent = null;
                        if (modelCourseModules.getActualModuleType().equalsIgnoreCase("MicroLearning") || modelCourseModules.getModuleType().equalsIgnoreCase("microlearning")) {
                            intent = new Intent(getActivity(), MicroLearningCoursePlayer.class);
                        } else if (modelCourseModules.getActualModuleType().equalsIgnoreCase("InteractiveVideo")) {
                            intent = new Intent(getActivity(), AuthoringCoursePlayer.class);
                        }

                        if(intent != null) {
                            intent.putExtra("pageCount", pageNo);
                            intent.putExtra("authoringId", AuthoringId);
                            intent.putExtra("moduleId", modelCourseModules.getModuleId());
                            intent.putExtra("courseId", modelCourseDetails.getCourseId());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }

    private void lauchYouTubeVideo(String youTubeVideoId) {
        // Opens the player for one video id; both the single-language and language-specific
        // YouTube paths end here.
        Intent intent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        intent.putExtra("youTubeVideoId", youTubeVideoId);
        startActivity(intent);
    }

    private void getYoutubePath(ModelCourseDetails modelCourseDetails, ModelCourseModules modulesList, String langcode) {
        try {
            // Requests the module in the given language and plays the first result's video id. An
            // empty list shows the server-error toast; a null body throws, is logged, and the
            // spinner is hidden.
            mProgressBar.setVisibility(View.VISIBLE);
            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getMultiLangOnlinePath(access_token, modelCourseDetails.getCourseId(), modulesList.getModuleId(), langcode);
            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {

                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            String contentPath = response.body().get(0).getYouTubeVideoId();
                            lauchYouTubeVideo(contentPath);
                            mProgressBar.setVisibility(View.GONE);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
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
        } catch (Exception ignored) {

        }
    }

    private void getMultiLangModule(ModelCourseModules modelCourseModules, String actionType, int position) {

        // Fetches the module's languages and opens the picker. The list field updates only on a
        // 200 with a body, yet the picker opens either way with whatever the field held, null
        // after a first failed call.
        try {
            courseBaseAPIService.getMultiLanguageModule(access_token, modelCourseDetails.getCourseId(), modelCourseModules.getModuleId()).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.body() != null && response.code() == 200) {
                            multiLangModuleList = response.body();
                        }

                        // show multi lang dialog
                        moduleLanguageDialog = new SelectModuleLanguageDialog(getActivity(), modelCourseDetails, multiLangModuleList, modelCourseModules, new SelectModuleLanguageDialog.setOnGoClickListener() {
                            @Override
                            public void onGoClickListener(String text) {

                                // The picked code is stored in langCode and on the module, so a
                                // later download of a module whose status is neither "incompleted"
                                // nor "completed" uses it without the picker.
                                langCode = text;
                                modelCourseModules.setSelectedLanguageCode(langCode);

                                // "onlineLaunch" and "downloadLaunch" go on to path resolution
                                // with the same action; "youtube" plays in the picked language;
                                // any other action does nothing after the pick.
                                String type = "";
                                if (actionType.equalsIgnoreCase("onlineLaunch")) {
                                    type = "onlineLaunch";
                                } else if (actionType.equalsIgnoreCase("downloadLaunch")) {
                                    type = "downloadLaunch";
                                }

                                if (actionType.equalsIgnoreCase("onlineLaunch") || actionType.equalsIgnoreCase("downloadLaunch")) {
                                    getLanguageContentPath(text,modelCourseModules,position, type);
                                }else if (actionType.equalsIgnoreCase("youtube")) {
                                    getYoutubePath(modelCourseDetails, modelCourseModules, langCode);
                                }
                            }
                        });
                        moduleLanguageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        moduleLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        moduleLanguageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                moduleLanguageDialog.dismiss();
                            }
                        });
                        moduleLanguageDialog.show();

                    } catch (Exception ex) {
                        LogPrint.e(TAG, "--> " + ex.toString());

                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    LogPrint.e(TAG, "--> " + t.toString());
                }
            });
        } catch (Exception e) {
            LogPrint.e(TAG, "--> " + e.toString());

        }
    }

    private void getLanguageContentPath(String text,
                                        ModelCourseModules modelCourseModules,
                                        int position,
                                        String actionType) {
       // Resolves the content path for a chosen language. Online: the first result's content path
       // is stored unchanged and launched. Download: the internal name and content path are
       // prefixed with ServiceClass.BASE_URL, then the module is downloaded and the list
       // refreshed.
       mProgressBar.setVisibility(View.VISIBLE);
        try {
            ModelRequestGetContentPath modelRequestGetContentPath = new ModelRequestGetContentPath();
            modelRequestGetContentPath.setCourseId(modelCourseDetails.getCourseId());
            modelRequestGetContentPath.setModuleId(modelCourseModules.getModuleId());
            modelRequestGetContentPath.setLanguageCode(text);
            courseBaseAPIService.getLanguagePreferredPath(access_token, modelRequestGetContentPath).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            multiLangModules = response.body();

                            if (actionType.equalsIgnoreCase("onlineLaunch")) {
                                // An empty result list throws here; the catch hides the spinner,
                                // logs, and reopens the picker through getMultiLangModule so
                                // another language can be chosen.
                                modelCourseModules.setMultiLangContentPath(response.body().get(0).getContentPath());
                                onlineLaunch(modelCourseModules);
                                mProgressBar.setVisibility(View.GONE);
                            } else if (actionType.equalsIgnoreCase("downloadLaunch")) {
                                modelCourseModules.setInternalPath(ServiceClass.BASE_URL + multiLangModules.get(0).getInternalName());
                                modelCourseModules.setMultiLangContentPath(ServiceClass.BASE_URL +multiLangModules.get(0).getContentPath());
                                if (downloadModule(modelCourseModules)) {
                                    adapterModules.notifyDataSetChanged();
                                }
                                mProgressBar.setVisibility(View.GONE);
                            } else if (response.body().size() == 0 || response.code() == 204) {
                                onlineLaunch(modelCourseModules);
                            }
                        } else {
                            // A non-200 reply or missing body only hides the spinner.
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + ex.toString());
                        getMultiLangModule(modelCourseModules, actionType, position);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {

        }

    }

    private void onlineLaunch(ModelCourseModules modelCourseModules) {
        Intent intent = null;
        // Opens a module by streaming. Types are tested in order; the final else opens
        // OpenMediaActivity for audio, external links and documents, sends completion after them,
        // and toasts for unknown types. Offline shows the non-cancelable dialog.
        if (Connectivity.isConnected(courseDetailsActivity)) {
            try {
            String path = "";
            if (modelCourseModules.getModuleType().equalsIgnoreCase("microlearning")) {
                // Microlearning uses the same authoring-id and page-count chain as launchModule,
                // but no completion is sent here.
                getAuthoringModuleId(modelCourseModules);
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("SCORM") || modelCourseModules.getModuleType().equalsIgnoreCase("nonSCORM")) {
                intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                intent.putExtra("ModelCourseModules", modelCourseModules);
                intent.putExtra("courseID", modelCourseDetails.getCourseId());
                intent.putExtra("ModulePath", modelCourseModules.getZipPath());
                intent.putExtra("ModulePathOnline", modelCourseModules.getPath());
                intent.putExtra("ModuleID", modelCourseModules.getModuleId());
                intent.putExtra("multiLangContentFile",modelCourseModules.getMultiLangContentPath());
                // isOnLinePlay true marks this player launch as online, unlike the launchModule
                // version.
                intent.putExtra("isOnLinePlay", true);
                intent.putExtra("ContentType", modelCourseModules.getModuleType());
                startActivity(intent);
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("YouTube")) {
                String youTubVideoId = modelCourseModules.getYoutubeVideoId();
                Intent intent2 = new Intent(getActivity(), ActivityYouTubePlayer.class);
                intent2.putExtra("youTubeVideoId", youTubVideoId);
                startActivity(intent2);
                // Completion is reported as soon as the YouTube player is requested.
                sendCompletion(modelCourseModules);
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("classroom")) {
                intent = new Intent(courseDetailsActivity, ILTCourseActivity.class);
                intent.putExtra("ModuleTitle", modelCourseModules.getModuleName());
                intent.putExtra("ModuleDescription", modelCourseModules.getDescription());
                intent.putExtra("CourseID", modelCourseDetails.getCourseId());
                intent.putExtra("ModuleID", modelCourseModules.getModuleId());
                startActivity(intent);
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("webinar")) {
                intent = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                // Webinar passes the module itself, unlike launchModule, which looks it up by
                // position.
                intent.putExtra("moduleDetailsList", modelCourseModules);
                startActivity(intent);
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("vilt")) {
                try {
                    // A null or empty start date means no schedule, so only a toast is shown.
                    if (modelCourseModules.getStartDate() == null || modelCourseModules.getStartDate().isEmpty() || modelCourseModules.getStartDate().matches("")) {
                        Toast.makeText(getContext(), "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent1 = new Intent(courseDetailsActivity, ActivityWebinarSchedules.class);
                        intent1.putExtra("moduleDetailsList", modelCourseModules);
                        intent1.putExtra("courseId", modelCourseDetails.getCourseId());
                        startActivity(intent1);
                    }
                } catch (NullPointerException e) {
                    Toast.makeText(getContext(), "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                }
            } else if (modelCourseModules.getModuleType().equalsIgnoreCase("Assessment")) {
                intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                intent.putExtra("isPreAssessment", false);
                intent.putExtra("isContentAssessment", true);
                intent.putExtra("isAdaptiveLearning", false);
                intent.putExtra("moduleId", String.valueOf(modelCourseModules.getModuleId()));
                // The thumbnail extra depends on the activity's launching intent carrying
                // "ThumbnailPath".
                if (courseDetailsActivity.getIntent().getExtras().containsKey("ThumbnailPath"))
                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                startActivity(intent);
            } else {
                // Default intent for the media branch; the Video case replaces it with
                // VideoOpenerActivity.
                intent = new Intent(getActivity(), OpenMediaActivity.class);
                intent.putExtra("Module", modelCourseModules);
                intent.putExtra("IsOnline", true);
                    if (modelCourseModules.getModuleType().equalsIgnoreCase("AUDIO")) {

                        intent.putExtra("Type", "audio");
                        String audiopath = "";
                        // Multilingual audio streams from the multi-language path; otherwise the
                        // decrypted plain path.
                        if (modelCourseModules.isMultilingual()) {
                            audiopath = modelCourseModules.getMultiLangContentPath();
                        } else {
                            audiopath = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                        }
                        intent.putExtra("OnLinePath", audiopath);
                        startActivity(intent);
                    } else if (modelCourseModules.getModuleType().equalsIgnoreCase("Video")) {

                        intent = new Intent(getActivity(), VideoOpenerActivity.class);
                        // The video branch returns before sendCompletion, so a video launch
                        // reports no completion from here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("Module", modelCourseModules);
                        intent.putExtra("IsOnline", true);

                        intent.putExtra("Type", "video");
                        intent.putExtra("videoSeekedLocation", modelCourseModules.getVideoSeekedLocation());
                        intent.putExtra("courseID", modelCourseDetails.getCourseId());
                        String videoPath = "";
                        if (modelCourseModules.isMultilingual()) {
                            videoPath = modelCourseModules.getMultiLangContentPath();
                        } else {
                            videoPath = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                        }
                        intent.putExtra("OnLinePath", videoPath);
                        startActivity(intent);
                        return;
                    } else if (modelCourseModules.getModuleType().equalsIgnoreCase("externalLink")) {

                        String filePath = "";
                        // External links always use the decrypted plain path here, unlike
                        // launchModule, which prefers a non-empty multi-language path.
                        filePath = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());

                        Intent extIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                        startActivity(extIntent);
                    } else if (modelCourseModules.getModuleType().equalsIgnoreCase("Document")) {

                        String mime = null;

                        try {
                            // The MIME type is guessed from the extension of the chosen path:
                            // "notes.docx" gives the wordprocessingml document type and opens with
                            // that string as "Type".
                            mime = URLConnection.guessContentTypeFromName(modelCourseModules.isMultilingual()
                                    ? modelCourseModules.getMultiLangContentPath()
                                    : DataSecurity.DecryptServerResponce(modelCourseModules.getPath()));
                        } catch (Exception ignored) {
                        }

                        int type = MediaFile.getFileTypeForMimeType(mime);
                        // an unknown MIME type falls through to the unsupported-file alert
                        if (mime == null) {
                            mime = "";
                        }
                        // Image and audio documents always use the decrypted plain path; the other
                        // kinds below use the multi-language path for multilingual modules.
                        if (MediaFile.isImageFileType(type)) {

                            intent.putExtra("Type", "image");
                            intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(modelCourseModules.getPath()));
                            startActivity(intent);

                        } else if (MediaFile.isVideoFileType(type)) {

                            intent.putExtra("Type", "video");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);

                        } else if (MediaFile.isAudioFileType(type)) {

                            intent.putExtra("Type", "audio");
                            intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(modelCourseModules.getPath()));
                            startActivity(intent);

                        } else if (mime.equalsIgnoreCase("application/pdf")) {

                            // Each PDF and office kind passes its own MIME string as the "Type"
                            // extra together with the chosen path.
                            intent.putExtra("Type", "application/pdf");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);

                        } else if (mime.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                            intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else if (mime.equalsIgnoreCase("application/vnd.ms-powerpoint")) {
                            intent.putExtra("Type", "application/vnd.ms-powerpoint");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else if (mime.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                            intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else if (mime.equalsIgnoreCase("application/msword")) {
                            intent.putExtra("Type", "application/msword");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else if (mime.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                            intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else if (mime.equalsIgnoreCase("application/vnd.ms-excel")) {
                            intent.putExtra("Type", "application/vnd.ms-excel");
                            if (modelCourseModules.isMultilingual()) {
                                path = modelCourseModules.getMultiLangContentPath();
                            } else {
                                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                            }
                            intent.putExtra("OnLinePath", path);
                            startActivity(intent);
                        } else {

                            // An unsupported type shows the alert, and completion is still sent
                            // after it.
                            ShowAlert(getActivity());
                        }

                    } else {
                        // An unknown module type shows a toast and returns before completion is
                        // sent.
                        Toast.makeText(courseDetailsActivity, "Couldn't launch Online.", Toast.LENGTH_SHORT).show();
                        return;
                    }


                // Completion for audio, external links and every document branch, including the
                // unsupported-file alert.
                sendCompletion(modelCourseModules);
            }
            } catch (Exception ignored) {
            }

        } else {

            // Offline: closed only by its OK button.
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
    }
}
