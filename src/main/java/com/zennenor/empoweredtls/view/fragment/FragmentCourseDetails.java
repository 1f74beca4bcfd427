/*
 * Renders one course's details screen inside CourseDetailsNewActivity and routes every action the
 * learner can take on it. onCreateView binds the views and takes the course model from the host
 * activity. It works out expiry, draws the header, the course-level action buttons and an
 * expandable module list, and registers three broadcast receivers that redraw from the host's
 * model. onActivityCreated then attaches the module-list callbacks, so it depends on the adapter
 * built in onCreateView. Course buttons and module callbacks run completion checks from
 * CommonFunctions, then either show a blocking dialog or open an activity, call a Retrofit
 * endpoint, download content or post a completion. Shared state lives in modelCourseDetails (the
 * host's own object), isCourseExpired, courseEnrollModule, the applicability preference, pDialog
 * and the host's feature flags, which setButtons writes and the click handlers read.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.Manifest;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.adapter.AdapterSections;
import com.zennenor.empoweredtls.adapter.OnItemClickListener;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SelectModuleLanguageDialog;
import com.zennenor.empoweredtls.model.CertificateDownloadModule;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelAdditioalResources;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelAssessmentResultConfigurations;
import com.zennenor.empoweredtls.model.ModelCertificateRequest;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelCoursePreReqData;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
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
import com.zennenor.empoweredtls.view.ActivityOpenAI;
import com.zennenor.empoweredtls.view.ActivityRatingsAndReviews;
import com.zennenor.empoweredtls.view.ActivitySetting;
import com.zennenor.empoweredtls.view.ActivityWebinarSchedules;
import com.zennenor.empoweredtls.view.ActivityYouTubePlayer;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.AssignmentActivity;
import com.zennenor.empoweredtls.view.AuthoringCoursePlayer;
import com.zennenor.empoweredtls.view.CertificateActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.CoursePlayerActivity;
import com.zennenor.empoweredtls.view.DiscussionActivity;
import com.zennenor.empoweredtls.view.FeedbackActivity;
import com.zennenor.empoweredtls.view.ILTCourseActivity;
import com.zennenor.empoweredtls.view.MicroLearningCoursePlayer;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.zennenor.empoweredtls.view.VideoOpenerActivity;
import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;





/**
 * FragmentCourseDetails Fragment class represents View component of Course Details screen
 */

public class FragmentCourseDetails extends Fragment {
    private static final String TAG = "FragmentCOurse";

    /**
     * Extra key under which onCertificateClick passes the integer course id to
     * CertificateActivity. Being public and static, it is one value shared by every instance and
     * readable from other classes.
     */
    public static String COURSE_ID_KEY = "CourseID";
    /**
     * Course-level action icons bound by ButterKnife in onCreateView. Each has a matching layout*
     * container. setButtons hides the container when the course lacks that feature, and otherwise
     * sets the icon and the host's enabled flag. The click handlers are attached as lambdas at the
     * end of onCreateView.
     */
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

    /**
     * Container for adaptive learning, shown or hidden by setButtons from isAdaptiveLearning. Its
     * button is wired in onActivityCreated rather than with the other buttons in onCreateView.
     */
    @BindView(R.id.layoutAdaptiveLearning)
    LinearLayout layoutAdaptiveLearning;

    /**
     * Opens ActivityOpenAI. Note that it sends the course code, not the numeric course id, under
     * the "CourseID" extra.
     */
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
    /**
     * Forum container. setView hides it only when SessionStore.ORG_NAME matches one organisation
     * name; otherwise it keeps the visibility the layout declares.
     */
    @BindView(R.id.layout_forum)
    LinearLayout layout_forum;

    @BindView(R.id.mButtonPreAssessment)
    AppCompatImageView mButtonPreAssessment;

    @BindView(R.id.mDiscussionForum)
    AppCompatImageView mDiscussionForum;
    /**
     * Public banner image. setCourseDetails loads it through Glide, and it is also the shared
     * element for the scene transitions into AssessmentDetailsActivity, which need its transition
     * name.
     */
    @BindView(R.id.mCourseImage)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.mCourseTitle)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.mCourseType)
    AppCompatTextView mCourseType;
    /**
     * Spinner shown around enrollment, training requests, additional resources and the authoring
     * and language lookups. It is a different view from progressBar, which the applicability,
     * certificate-status and assessment-configuration calls only ever hide.
     */
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Course progress bar. setView fills it with a fixed 0, 50 or 100 taken from the status string
     * ("inprogress", "completed" or anything else), not from a measured percentage.
     */
    @BindView(R.id.mCourseProgress)
    ProgressBar mCourseProgress;
    @BindView(R.id.mCourseProgressLayout)
    RelativeLayout mCourseProgressLayout;
    /**
     * Credit points text. Its container mCourseProgressLayout is shown only when
     * getCourseCreditPoints is above zero.
     */
    @BindView(R.id.mPointsVal)
    AppCompatTextView mPointsVal;
    @BindView(R.id.mDurationVal)
    AppCompatTextView mDurationVal;
    /**
     * Row holding the completion-period days. setView hides it when the period is zero or
     * negative, or when reading it throws.
     */
    @BindView(R.id.mCompletionPeriod)
    RelativeLayout mCompletionPeriod;
    @BindView(R.id.mDaysLeft)
    AppCompatTextView mDaysLeft;
    @BindView(R.id.mCourseTypeImage)
    AppCompatImageView mCourseTypeImage;
    /**
     * Manager evaluation icon. setButtons enables it only for courses with a manager evaluation
     * that are not expired, and tints it yellow while the status is "Pending" and green otherwise.
     */
    @BindView(R.id.mButtonmanagereval)
    AppCompatImageView mButtonmanagereval;
    @BindView(R.id.layout_managereval)
    LinearLayout layout_managereval;
    @BindView(R.id.mButtonLayout)
    LinearLayout mButtonLayout;
    /**
     * Status label. setView writes one of three fixed English texts into it, chosen from the
     * course status.
     */
    @BindView(R.id.course_status)
    AppCompatTextView course_status;
    /**
     * Description icon. setCourseDetails hides it when the description is null, empty or the
     * literal text "null".
     */
    @BindView(R.id.imgDesciption)
    AppCompatImageView imgDesciption;
    @BindView(R.id.titleCourseDescription)
    AppCompatTextView titleCourseDescription;
    @BindView(R.id.titleCourseDuration)
    AppCompatTextView titleCourseDuration;
    /**
     * Tapping this opens ActivityRatingsAndReviews with the course id, status and title.
     */
    @BindView(R.id.textReview)
    AppCompatTextView textReview;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Opens the first additional resource of the course in a browser through onResourcesClick and
     * getAdditionalResources.
     */
    @BindView(R.id.additional_resources)
    AppCompatImageView additional_resources;
    /**
     * Badge for an external content provider. setCourseDetails sets it only for provider names it
     * recognises.
     */
    @BindView(R.id.externalicon)
    AppCompatImageView externalicon;
    /**
     * Course language label. It falls back to the literal "English" when the model's language is
     * empty or null.
     */
    @BindView(R.id.mCourseLanguage)
    AppCompatTextView mCourseLanguage;
    /**
     * Course type label. setCourseDetails first writes the raw type, then replaces it with a
     * localised label for most known types.
     */
    @BindView(R.id.typevalue)
    AppCompatTextView typevalue;
    /**
     * Editor on the "courseApplicabilityPreference" file. Every write is followed by commit(),
     * which stores it synchronously, so setButtons can read the new value back straight away.
     */
    SharedPreferences.Editor editor;
    /**
     * Enrollment controls. setEnrollRequestConfigView decides which of the enroll, enrolled,
     * request, requested and rejected buttons, and their three layouts, are visible for the
     * current enrollment mode or status.
     */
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
    /**
     * Expiry message. onCreateView colours it with the fail colour for an expired course and the
     * pass colour otherwise, and leaves it untouched when the message is empty or null.
     */
    @BindView(R.id.textExpiry)
    AppCompatTextView textExpiry;
    /**
     * Hidden by the applicability, certificate-status and assessment-configuration calls; nothing
     * in this class makes it visible.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Author name row. It is hidden for development-plan courses and when the host reports
     * FromExternal.
     */
    @BindView(R.id.authorValue)
    AppCompatTextView authorValue;
    @BindView(R.id.codeValue)
    AppCompatTextView codeValue;
    @BindView(R.id.author_layout)
    LinearLayout author_layout;
    /**
     * Course code row. setCourseDetails hides it for courses with an external provider and shows
     * it for all others.
     */
    @BindView(R.id.codelayout)
    LinearLayout codelayout;
    @BindView(R.id.mCourseCode)
    AppCompatTextView mCourseCode;
    /**
     * Fragment arguments. Their "courseDetails" parcelable is overwritten later in onCreateView by
     * the host activity's model, so only "dev_plan" keeps an effect.
     */
    Bundle bundle;
    /**
     * Result-display settings, starting with all four flags true. getAssessmentConfigurations
     * replaces the object with the body of a 200 reply. The field is public and static, so it is
     * one value for every instance and class.
     */
    public static ModelAssessmentResultConfigurations assessmentResultConfig = new ModelAssessmentResultConfigurations(true, true, true, true);
    private JSONObject userObject;
    private AdapterSections adapterSections;
    /**
     * Only receives a LinearLayoutManager in onCreateView; the module rows are shown in
     * mExpandableModuleList.
     */
    @BindView(R.id.mRecyclerModuleList)
    RecyclerView mRecyclerModuleList;

    /**
     * Holds adapterModules, whose groups are the sections and whose children are the modules. Its
     * click callbacks are attached in onActivityCreated.
     */
    @BindView(R.id.mExpandableModuleList)
    ExpandableListView mExpandableModuleList;
    /**
     * Sections from the course model. When the model has none, this holds a single ModelSection
     * built from the literal "Modules" and the flat module list.
     */
    List<ModelSection> modelSectionList;
    @BindView(R.id.txtAssignmentType)
    AppCompatTextView txtAssignmentType;
    /**
     * The course being shown. onCreateView and the refresh receivers reassign it from the host
     * activity, after which it is the same object the activity holds, so setters called here
     * change the activity's data too.
     */
    ModelCourseDetails modelCourseDetails;
    /**
     * Created in onCreateView. onActivityCreated attaches its click listener and several callbacks
     * call notifyDataSetChanged on it, so it must already exist when they run.
     */
    private AdapterSectionModulesExpandable adapterModules;
    /**
     * Two Retrofit proxies of the same APIInterface built on different base URLs. Enrollment and
     * prerequisite status go through this user-base one; every other call uses
     * courseBaseAPIService.
     */
    APIInterface userBaseAPIService;
    View rootView;
    /**
     * Description dialog, created anew and sized to fill the window on each tap of the description
     * text.
     */
    CourseDescriptionDialog descriptionDialog;
    /**
     * Language picker. getMultiLangModule builds a new one for each request and keeps the latest
     * here.
     */
    SelectModuleLanguageDialog moduleLanguageDialog;
    Animation slide_up;
    Animation slide_down;
    /**
     * Authorization value built in onCreateView from the token type, a space and the access token.
     * It is passed as the first argument of every API call below.
     */
    String access_token = "";
    /**
     * Mirror of the "isCourseApplicable" preference. setButtons reloads it from there and uses the
     * current value as the default when the key is absent.
     */
    private boolean isCourseApplicable = false;
    private String courseConfigValue = "";

    /**
     * Set by the section and module expand and collapse callbacks. It records only the last
     * toggle, not the state of each section.
     */
    private boolean isModuleExpanded = false;
    /**
     * Gate checked by the assessment, pre-assessment, feedback and assignment handlers, and by
     * setButtons before it enables those features. It starts from the model, is recomputed from
     * the course's start and end dates in onCreateView, set by a zero applicability reply, and
     * cleared by a successful enrollment.
     */
    private boolean isCourseExpired = false;
    /**
     * Collects the first module of each section while onCreateView builds the module list.
     */
    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();

    /**
     * Body of the downloadCertificate reply. It is kept because getCertificateInPDF builds its
     * request from it, either straight away or after the storage permission is granted.
     */
    private CertificateResponseModel certificateResponseModel;
    /**
     * Last language chosen in SelectModuleLanguageDialog. showMultiDialog and launchModule reuse
     * it for YouTube paths, so it is "" until the user picks a language.
     */
    private String langCode = "";
    /**
     * Reply of the prerequisite check, kept after showPreReqDialog has been given it.
     */
    private ModelPreReqStatus preReqStatus;

    /**
     * Progress dialog shared by the certificate flow and CreatePdfTask. It is replaced at several
     * steps, and each error path dismisses whichever instance is current.
     */
    private ProgressDialog pDialog;

    /**
     * Read from the "dev_plan" argument. When true, a zero applicability reply still makes the
     * course applicable, and the author row is hidden.
     */
    boolean dev_plan = false;
    APIInterface courseBaseAPIService;
    /**
     * Host activity, cast in onCreateView. The fragment reads its model and config type and reads
     * and writes its feature flags (isAssessmentEnabled and the others). The cast throws
     * ClassCastException if this fragment is hosted by another activity type.
     */
    CourseDetailsNewActivity courseDetailsActivity;
    /**
     * Private preference file "courseApplicabilityPreference", opened in onCreateView.
     */
    SharedPreferences sharedpreferences;
    /**
     * Local course database, used to delete a module's rows and to mark tracking rows as sent.
     */
    CRUDOperationsCourse crudOperationsCourse;
    int height = 0;
    /**
     * Module and list position saved by the PDF branch of onLineLaunchItemClick.
     * myFileChangeReceiverOnline launches that module when its broadcast arrives.
     */
    ModelCourseModules modelCourseModulesNew;
    /**
     * Enrollment mode or per-course status string holder. CheckCourseStatus overwrites its value
     * with the course's approval status, and getEnrollConfiguration replaces the whole object with
     * the mode fetched without a course id. setEnrollRequestConfigView branches on its value.
     */
    private CourseEnrollModule courseEnrollModule = new CourseEnrollModule();
    /**
     * Language options last returned by getMultiLangModule. The list keeps its previous value,
     * null at first, when a later request fails. multiLangModules below holds the paths from
     * getLanguageContentPath.
     */
    List<ModelGetMultiLangModule> multiLangModuleList;
    List<ModelGetMultiLangModule> multiLangModules;
    /**
     * List position paired with modelCourseModulesNew. launchModule uses it only for webinar and
     * VILT modules.
     */
    int positionNew;

    /**
     * True when the configuration entry with code "SMCBOEL" has storage status "yes". For certain
     * organisation names it decides whether opening an external link of an external-provider
     * course also posts a completion.
     */
    boolean isExternalCompletion;
    /**
     * Storage permission chosen by API level in getCertificateData and requested there.
     */
    private String permission;

    // region ========== CALL BACK METHODS ==========

    // region === MODULE DOWNLOAD SERVICE CALL BACKS ===


    private final BroadcastReceiver myDataChangeReceiver = new BroadcastReceiver() {
        // Handles "value_changed_refresh", registered in onCreateView. It takes the host's model
        // again, redraws the status and buttons through setView, refreshes the module adapter and
        // then rebuilds the whole view. Any exception is swallowed, so a failure part-way leaves
        // the screen as drawn up to that point.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                //Set all the view components
                setView();
                if (adapterModules != null)
                    adapterModules.notifyDataSetChanged();
                // Re-attach this fragment so its views are rebuilt
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Keeps the detach and the attach as two steps that both run, instead of letting
                // an optimised transaction merge the pair away, which would leave the old views in
                // place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    transaction.setReorderingAllowed(false);
                }

                // Detaching destroys the view, so onDestroyView unregisters these receivers.
                // Attaching runs onCreateView again, which registers them afresh and redraws
                // everything from the host's model.
                transaction.detach(FragmentCourseDetails.this).attach(FragmentCourseDetails.this).commit();


            } catch (Exception e) {
            }

        }
    };


    private final BroadcastReceiver myFileChangeReceiver = new BroadcastReceiver() {
        // Handles "download_file_refresh". It does the same model copy and redraw as the receiver
        // above but does not rebuild the views, so the module rows update in place after a
        // download.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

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
        // Handles "download_file_refresh_online" by launching the module saved in
        // modelCourseModulesNew. If nothing was saved, launchModule receives null and its own
        // catch swallows the failure.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                launchModule(modelCourseModulesNew, positionNew);

            } catch (Exception e) {
            }
        }
    };

    // endregion ========== CALL BACK METHODS ==========

    ////////////////////////////////////////////////////////////////////////////////////////
    private void isFeedbackSubmitted(String courseID, String feedbackID, String mID) {

        // Module-level feedback check. The server is asked whether feedback for this course and
        // module is already in: true shows a toast, false opens FeedbackActivity with the ids as
        // strings. The callers pass String.valueOf of ints, so the parseInt calls always succeed.
        // A null body throws on unboxing and the catch makes nothing happen; a network failure is
        // also silent.
        courseBaseAPIService.isFeedbackSubmitted(access_token, Integer.parseInt(courseID), Integer.parseInt(mID)).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    if (response.body()) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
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

    /**
     * Course-level variant that serves both the feedback form and the OJT form. It runs the same
     * server check with module id 0 and the mOJT flag. true toasts the matching "completed" text;
     * false opens FeedbackActivity with "isOJT", so one screen handles both forms. Unlike the
     * module variant, a network failure shows a server-error toast.
     */
    private void isFeedbackSubmitted(String courseID, String feedbackID, boolean mOJT) {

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
                        // The intent carries no module id, unlike the module variant above, but
                        // adds the isOJT flag.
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
                Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void CheckCourseStatus(int courseId) {
        // Fetches this user's approval status for the course as a plain string. On 200 the string
        // is stored both on the model and as the enrollment value, so setEnrollRequestConfigView
        // branches on the per-course status ("Requested", "Enrolled", "Rejected" or "") instead of
        // the fetched mode. Any other code falls back to the mode from getEnrollConfiguration.
        // Network failures change nothing.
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
     * Static, so it needs only a Context. Shows a cancellable single-button failure dialog with
     * the no_app_aval text; onlineLaunch uses it when no viewer matches a document's content type.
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

    /**
     * Non-cancellable warning, closed only by OK. onAssignmentClick shows it when any earlier
     * course step is incomplete.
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
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike most dialogs here, back and outside taps do not close it.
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
        progressBar.setVisibility(View.GONE);
        try {
            // Asks the server whether the user is assigned the course. A body of 0 means not
            // applicable: unless dev_plan is set, the course is marked expired and not applicable,
            // and the approval status is fetched when there is no expiry message. Any other body,
            // or 0 for a development plan, marks the course applicable and, when it is flagged
            // with a prerequisite, checks that prerequisite. The outcome is committed to the
            // preference for setButtons.
            courseBaseAPIService.getIsCourseApplicable(access_token, modelCrseDetails.getCourseId()).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    // A reply after the fragment has left its screen has nothing to update.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // Unboxes the Integer; an empty body throws here and the catch
                                // shows the server-error toast.
                                if (response.body() == 0) {
                                    // A development-plan course skips the expiry marking and takes
                                    // the same applicable path as a non-zero reply.
                                    if(!dev_plan) {
                                        isCourseExpired = true;
                                        modelCourseDetails.setCourseExpired(true);
                                        modelCourseDetails.setApplicable(false);
                                        editor.putBoolean("isCourseApplicable", false);
                                        editor.commit();
                                        // Enrollment controls are fetched only when there is no
                                        // usable expiry message: null, empty or the literal text
                                        // "null". With a message, the course stays marked expired
                                        // and no enroll or request buttons are drawn.
                                        if (modelCourseDetails.getExpiryMessage() == null ||
                                                modelCourseDetails.getExpiryMessage().isEmpty() || modelCourseDetails.getExpiryMessage().equals("null")) {

                                            CheckCourseStatus(modelCrseDetails.getCourseId());
                                        }
                                    }else {
                                        isCourseApplicable = true;
                                        modelCourseDetails.setApplicable(true);
                                        modelCrseDetails.setApplicable(true);
                                        editor.putBoolean("isCourseApplicable", true);
                                        editor.commit();
                                        // The prerequisite flag is a string compared
                                        // case-insensitively with "True". A null flag throws, and
                                        // the catch shows the server-error toast even though
                                        // applicability has already been committed.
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
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void checkForPreRequisiteCourses(ModelCourseDetails details) {
        try {
            ModelCoursePreReqData courseIdModel = new ModelCoursePreReqData();
            courseIdModel.setCourseId(details.getCourseId());
            // Posts the course id to the user service to get its prerequisite's status. Only a
            // status other than "completed" (ignoring case) shows showPreReqDialog, which makes
            // the user leave this course either towards the prerequisite or back. A null body or
            // status throws and is swallowed.
            userBaseAPIService.getPreRequisiteStatus(access_token, courseIdModel).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();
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
                    // Transport failures toast; non-200 replies toast from onResponse.
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }

    }


    private void checkIsCertificateDownloaded() {
        // Called from setButtons for a completed course that issues a certificate. The server
        // reports whether the certificate was already downloaded: true stops the certificate
        // button's animation, false starts it. The user id is read before the try block, so a
        // missing SessionStore.modelUserDetails throws out to setButtons' caller.
        CertificateDownloadModule _certificate=new CertificateDownloadModule();
        _certificate.setCourseId(modelCourseDetails.getCourseId());
        _certificate.setUserId(SessionStore.modelUserDetails.getId());
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.postCertificateDownload(access_token,_certificate).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    try {
                        if (response != null) {

                            if (response.code() == 200) {
                                // Unboxes the Boolean; a null body throws and the catch shows the
                                // server-error toast.
                                if(response.body()){
                                    CommonFunctions.stopAnimation(mButtonCertificate);
                                }
                                else {
                                    CommonFunctions.startAnimation(mButtonCertificate);
                                }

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
                public void onFailure(Call<Boolean> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ex) {
                    }

                }
            });
        }
        catch (Exception e)
        {

        }

    }
    private void deleteCourse(ModelCourseModules module){

        try {
            // Removes one downloaded module: the file named courseId_moduleId plus the server
            // file's extension, and for zipped content also the folder of the same name without an
            // extension. Its rows are then deleted through crudOperationsCourse with 0 as the last
            // argument, and the list is refreshed. A null zip path throws here and the catch
            // abandons the whole deletion silently.
            if (module.getZipPath().length()>0)
            {
                String output = DataSecurity.DecryptServerResponce(module.getZipPath());
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                // The extension is the text from the last dot of the file name. For example a
                // decrypted path ending in "/pkg/intro.zip" gives "intro.zip" and ".zip". For
                // course 12 and module 7 that targets Document/12_7.zip and the folder
                // Document/12_7. A name with no dot makes substring throw and nothing is deleted.
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                File myFileFolder = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId());
                CommonFunctions.deleteDirectory(myFileFolder);
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);
            }
            else if (module.getMultiLangContentPath() == null && module.getPath().length() > 0)
            {
                String output = DataSecurity.DecryptServerResponce(module.getPath());
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);
            }
            else
            {
                // Multilingual paths are used as they are, without DecryptServerResponce, because
                // getLanguageContentPath stores them as a plain BASE_URL-prefixed URL.
                String output = module.getMultiLangContentPath();
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);

            }

            // Refreshes the rows so the download state shown by the adapter reflects the removed
            // files and database entries.
            if (adapterModules!=null)
                adapterModules.notifyDataSetChanged();
        }
        catch (Exception ex)
        {

        }
    }
    private void enrollForCourse(ModelCourseDetails model) {
        // Self-enrolls through the user service. On 200 the course becomes applicable and not
        // expired in both this fragment's model and the argument, the enroll button swaps to
        // enrolled, the preference is committed, and the approval status is fetched again so the
        // enrollment controls redraw from the server's view. Other codes and failures mark the
        // course not applicable through setCourseApplicable and toast. The id sent always comes
        // from the field, not the parameter.
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        isCourseExpired = false;
                        modelCourseDetails.setCourseExpired(false);
                        enroll.setVisibility(View.GONE);
                        enrolled.setVisibility(View.VISIBLE);
                        isCourseApplicable = true;
                        modelCourseDetails.setApplicable(true);
                        model.setApplicable(true);

                        editor.putBoolean("isCourseApplicable", true);
                        editor.commit();
                        // Re-reading the status lets setEnrollRequestConfigView redraw for
                        // whichever status the server now reports, not just the local swap above.
                        CheckCourseStatus(modelCourseDetails.getCourseId());
                        Toast.makeText(getContext(), R.string.enrolled, Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {
                }
            }
        });
    }
    private String formatCompletionDate(String completionDate) {

        // Converts a completion date written as "dd MMMM yyyy" into
        // SessionStore.applicationDateFormat, or "yyyy-MM-dd" when that format is null. Both
        // formatters use the default locale, so the month name must be spelled as that locale
        // writes it. A parse failure prints the stack trace and returns "".
        String completionDateString = "";
        String cDateFormat = SessionStore.applicationDateFormat;
        String dateFormat = cDateFormat == null ? "yyyy-MM-dd" : cDateFormat;
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Date date1 = null;
        try {
            date1 = format1.parse(completionDate);
            if (date1 != null) completionDateString = format2.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return completionDateString;
    }
    private String formatPercentage(String score) {
        // Truncates towards zero instead of rounding: "87.9" gives "87", and "0.4" or "-0.5" give
        // "0", which is reported as "NA". A non-numeric score throws NumberFormatException to the
        // caller, and getCertificateInPDF catches it.
        double s = Double.parseDouble(score);
        String roundedStringPercentage = String.valueOf((int) s);
        if (roundedStringPercentage.equalsIgnoreCase("0")) return "NA";
        else return roundedStringPercentage;
    }
    private void getAdditionalResources(int courseId) {

        try {
            // Fetches the course's additional resources and opens only the first in a browser, at
            // BASE_URL followed by its path link. An empty list or a null body toasts "no data",
            // and a non-200 reply or failure toasts a fetch failure. The caller shows
            // mProgressBar, and every outcome here hides it again.
            courseBaseAPIService.getAdditioalRespurces(access_token, courseId).enqueue(new Callback<List<ModelAdditioalResources>>() {
                @Override
                public void onResponse(Call<List<ModelAdditioalResources>> call, Response<List<ModelAdditioalResources>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<ModelAdditioalResources> resourcesList = response.body();
                                if (resourcesList.size() > 0) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClass.BASE_URL + resourcesList.get(0).getPathLink()));
                                    startActivity(browserIntent);
                                } else
                                    Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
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
        } catch (Exception e) {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
        }
    }
    private void getAssessmentConfigurations(int courseId) {
        progressBar.setVisibility(View.GONE);
        try {
            // On a 200 reply, replaces the static assessmentResultConfig with this course's
            // result-display configuration. Errors toast and leave the previous value in place.
            courseBaseAPIService.getAssessmentResultConfigurations(access_token,courseId).enqueue(new Callback<ModelAssessmentResultConfigurations>() {
                @Override
                public void onResponse(Call<ModelAssessmentResultConfigurations> call, Response<ModelAssessmentResultConfigurations> response) {
                    // A reply after the fragment has left its screen has nothing to update.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response != null) {

                            if (response.code() == 200) {
                                assessmentResultConfig=response.body();
                            } else {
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
                public void onFailure(Call<ModelAssessmentResultConfigurations> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                    }

                }
            });
        }
        catch (Exception e)
        {

        }

    }
    private void getAuthoringModuleId(ModelCourseModules module) {
        // First of two chained calls for authored content. It resolves the module id to an
        // authoring master id, then getPageNo fetches the page count and opens the player.
        // mProgressBar is shown here and again in getPageNo, and each callback hides it. A null
        // body or non-200 toasts a server error.
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringMasterId(access_token, module.getModuleId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        int authoringMasterId = response.body();
                        getPageNo(authoringMasterId, module);
                    } else
                        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
    private void getCertificateData(final int courseID) {
        // Fetches the certificate fields and keeps them in certificateResponseModel. On 200 it
        // needs storage access: READ_MEDIA_IMAGES from API 33 (TIRAMISU) up,
        // WRITE_EXTERNAL_STORAGE below. Without it, it asks on the host activity with request code
        // 1, the code onRequestPermissionsResult below handles. With it, it shows the "creating
        // PDF" dialog and calls getCertificateInPDF. A 400 shows the assessment-not-cleared toast.
        courseBaseAPIService.downloadCertificate(access_token, courseID).enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {
                try {
                    // Stored before the status code is checked, so after any reply the field holds
                    // whatever body came back, possibly null.
                    certificateResponseModel = response.body();

                    permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

                    if (response.code() == 200) {
                        // The permission is checked against the fragment's context, and the
                        // request goes through the activity with ActivityCompat.
                        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED)
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 1);
                        else {
                            pDialog = new ProgressDialog(getContext());
                            pDialog.setMessage(getString(R.string.creatingPdf));
                            pDialog.setCancelable(false);
                            pDialog.show();

                            getCertificateInPDF(courseID);
                        }
                    } else if (response.code() == 400)
                        Toast.makeText(getContext(), "You have not cleared the assessment", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());

                    if (pDialog != null) pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                if (pDialog != null) pDialog.dismiss();
            }
        });
    }

    private void getCertificateInPDF(final int courseId) {
        try {
            // Builds the certificate request from certificateResponseModel and posts it. Marks
            // pass through formatPercentage, so a score of 0 becomes "NA". The returned PDF bytes
            // are written under the app's files directory, then CreatePdfTask shows progress and
            // offers to open the file. Every error path dismisses pDialog. A null
            // certificateResponseModel throws while the request is built, and the outer catch
            // toasts.
            ModelCertificateRequest model = new ModelCertificateRequest();
            model.setCourseId(courseId);

            model.setUserName(certificateResponseModel.getUserName());
            model.setdOC(certificateResponseModel.getCompletionDate());
            model.setCourseName(certificateResponseModel.getCourseTitle());

            model.setUserId(String.valueOf(certificateResponseModel.getEmployeeCode()));
            model.setMarks(formatPercentage(certificateResponseModel.getPercentage().toString()));
            model.setDepartment(certificateResponseModel.getDepartment());
            model.setDesignation(certificateResponseModel.getPosition());


            Call<ResponseBody> responseBodyCall = courseBaseAPIService.getCertificatePDF(access_token, model);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {

                            if (response.code() == 200 && response.body() != null) {

                                // The whole body is read into memory before anything is written.
                                byte[] responseBody = response.body().bytes();

                                ContextWrapper cw = new ContextWrapper(getContext());
                                // Both a "certificate" and a "Certificates" folder are created
                                // under the files directory; the PDF is written only into the
                                // second.
                                File directory = new File(cw.getFilesDir(), "certificate");
                                if (!directory.exists()) {
                                    directory.mkdirs();
                                }

                                File directory_certificates = new File(cw.getFilesDir(), "Certificates");
                                if (!directory_certificates.exists()) {
                                    directory_certificates.mkdirs();
                                }

                                String fileName = "";
                                // The file name drops all whitespace. For one organisation name it
                                // is title plus code: "Fire Safety" with code "FS 01" gives
                                // "FireSafety_FS01.pdf". Otherwise it is user name plus title:
                                // "First Last" with "Fire Safety" gives
                                // "FirstLast_FireSafety.pdf".
                                if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                    fileName = certificateResponseModel.getCourseTitle().replaceAll("\\s", "") + "_" + String.valueOf(certificateResponseModel.getCourseCode()).replaceAll("\\s", "") + ".pdf";
                                } else {
                                     fileName = certificateResponseModel.getUserName().replaceAll("\\s", "") + "_" + certificateResponseModel.getCourseTitle().replaceAll("\\s", "") + ".pdf";
                                }
                                File mypath = new File(directory_certificates, fileName);
                                // An older certificate with the same name is deleted and
                                // recreated, so the write always starts from an empty file.
                                if (mypath.exists()) {
                                    mypath.delete();
                                }

                                mypath.createNewFile();

                                // Try-with-resources closes the stream even if the write throws;
                                // the exception still reaches the catch below, which toasts it.
                                try (FileOutputStream fos = new FileOutputStream(mypath)) {
                                    fos.write(responseBody);
                                    fos.flush();
                                }

                                // The bytes are already on disk at this point; the task only shows
                                // progress and then the saved-location dialog.
                                new CreatePdfTask(mypath,fileName).execute();

                            } else if (response.code() == 400) {
                                if (pDialog != null) {
                                    pDialog.dismiss();
                                    Toast.makeText(getContext(), "You have not cleared the assessment", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (pDialog != null) {
                                    pDialog.dismiss();
                                    Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (pDialog != null) {
                                pDialog.dismiss();
                                Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void getEnrollConfiguration() {
        try {
            // Fetches the enrollment mode ("SelfEnroll", "TrainingRequest", "TrainingApproval",
            // "DirectAccess", "NoAccess" and so on) and redraws the enrollment controls for it.
            // The call carries no course id, so the mode is the same for every course.
            // CheckCourseStatus falls back to this on a non-200 reply.
            Call<CourseEnrollModule> call = courseBaseAPIService.getCourseEnrollConfiguration(access_token);
            call.enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // Replaces the whole object, discarding any per-course status set
                                // by CheckCourseStatus.
                                courseEnrollModule = response.body();
                                setEnrollRequestConfigView(modelCourseDetails);
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    private void getLanguageContentPath(String languageCode, final ModelCourseModules modelCourseModule, final int itemPosition, final String actionType) {
        // Asks for one module's content in a given language. For "downloadLaunch" it sets the
        // internal path and multilingual content path to BASE_URL plus the first result's names,
        // then starts downloadModule. For "onlineLaunch" it stores the first result's content path
        // as returned and calls onlineLaunch. Any other action type launches online only when the
        // list is empty. An exception, such as an empty list for the first two types, falls back
        // to getMultiLangModule so the user can pick a language.
        mProgressBar.setVisibility(View.VISIBLE);
        try {
            ModelRequestGetContentPath modelRequestGetContentPath = new ModelRequestGetContentPath();
            modelRequestGetContentPath.setCourseId(modelCourseDetails.getCourseId());
            modelRequestGetContentPath.setModuleId(modelCourseModule.getModuleId());
            modelRequestGetContentPath.setLanguageCode(languageCode);

            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getLanguagePreferredPath(access_token, modelRequestGetContentPath);
            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                multiLangModules = response.body();
                                if (actionType.equalsIgnoreCase("downloadLaunch")) {
                                    // downloadLaunch Module
                                    modelCourseModule.setInternalPath(ServiceClass.BASE_URL + multiLangModules.get(0).getInternalName());
                                    modelCourseModule.setMultiLangContentPath(ServiceClass.BASE_URL + multiLangModules.get(0).getContentPath());
                                    // downloadModule also returns true when it only showed a
                                    // dialog, so this refresh runs for those outcomes too.
                                    if (downloadModule(modelCourseModule)) {
                                        adapterModules.notifyDataSetChanged();
                                    }
                                    mProgressBar.setVisibility(View.GONE);
                                } else if (actionType.equalsIgnoreCase("onlineLaunch")) {
                                    // online Launch Module
                                    modelCourseModule.setMultiLangContentPath(response.body().get(0).getContentPath());
                                    onlineLaunch(modelCourseModule);
                                    mProgressBar.setVisibility(View.GONE);
                                } else {
                                    // For action types other than the two above, a non-empty list
                                    // does nothing and leaves mProgressBar visible.
                                    if (response.body().size() == 0 || response.code() == 204) {
                                        onlineLaunch(modelCourseModule);
                                    }

                                }
                            }
                        } else {
                            // A non-200 reply only hides the spinner; there is no message.
                            mProgressBar.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("FragmentCOurse", "Exception--> " + e.toString());
                        getMultiLangModule(modelCourseModule, actionType, itemPosition);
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

    private void getMultiLangModule(final ModelCourseModules modelCourseModule, final String actionType, final int itemPosition) {
        try {
            // Loads the languages available for a module and shows SelectModuleLanguageDialog. The
            // dialog opens even when the reply failed or had no body; multiLangModuleList then
            // keeps its previous value, which is null on first use. Picking a language records it
            // on the fragment and on the module, then resumes the action: a content path lookup
            // for online or download launches, or getYoutubePath for YouTube.
            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getMultiLanguageModule(access_token, modelCourseDetails.getCourseId(), modelCourseModule.getModuleId());
            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                multiLangModuleList = response.body();
                            }
                        }
                        moduleLanguageDialog = new SelectModuleLanguageDialog((CourseDetailsNewActivity) getActivity(), modelCourseDetails, multiLangModuleList
                                , modelCourseModule, new SelectModuleLanguageDialog.setOnGoClickListener() {
                            @Override
                            public void onGoClickListener(String langCode) {
                                // Stored on the fragment so that showMultiDialog and launchModule
                                // reuse this choice for YouTube modules.
                                FragmentCourseDetails.this.langCode = langCode;

                                // Also stored on the module, so later launches without the picker
                                // can pass getSelectedLanguageCode to getLanguageContentPath.
                                modelCourseModule.setSelectedLanguageCode(langCode);

                                if (actionType.equalsIgnoreCase("onlineLaunch") || actionType.equalsIgnoreCase("downloadLaunch")) {
                                    // Online and download launches both resolve a
                                    // language-specific path first, with the action type passed
                                    // through unchanged.
                                    getLanguageContentPath(langCode, modelCourseModule, itemPosition, actionType.equalsIgnoreCase("onlineLaunch") ? "onlineLaunch" : "downloadLaunch");
                                } else if (actionType.equalsIgnoreCase("youtube")) {
                                    getYoutubePath(modelCourseDetails, modelCourseModule, FragmentCourseDetails.this.langCode);
                                }
                            }
                        });

                        // The picker fills the window, and the transparent background leaves its
                        // own layout to draw what is visible.
                        moduleLanguageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        moduleLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        moduleLanguageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                moduleLanguageDialog.dismiss();
                            }
                        });
                        moduleLanguageDialog.show();

                    } catch (Exception e) {
                        LogPrint.e("FragmentCOurse", "--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    LogPrint.e("FragmentCOurse", "--> " + t.toString());
                }
            });
        } catch (Exception e) {
            LogPrint.e("FragmentCOurse", "--> " + e.toString());
        }
    }

    private void getPageNo(final int AuthoringId, final ModelCourseModules model) {

        mProgressBar.setVisibility(View.VISIBLE);
        // Second step after getAuthoringModuleId. With the page count it opens
        // MicroLearningCoursePlayer when either type field says microlearning, and
        // AuthoringCoursePlayer for "InteractiveVideo". Any other actual type opens nothing. The
        // player receives the page count, authoring id, module id and course id. A null actual
        // type throws and is swallowed.
        Call<Integer> call = courseBaseAPIService.getPageNo(access_token, AuthoringId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        int PageCount = response.body();

                        Intent intent = null;
                        // Checks both the actual type and the module type, so a module typed
                        // microlearning opens that player whatever its actual type says.
                        if (model.getActualModuleType().equalsIgnoreCase("MicroLearning") || model.getModuleType().equalsIgnoreCase("microlearning")) {
                            intent = new Intent(getActivity(), MicroLearningCoursePlayer.class);
                        } else if (model.getActualModuleType().equalsIgnoreCase("InteractiveVideo")) {
                            intent = new Intent(getActivity(), AuthoringCoursePlayer.class);
                        }

                        if (intent != null) {

                            intent.putExtra("pageCount", PageCount);
                            intent.putExtra("authoringId", AuthoringId);
                            intent.putExtra("moduleId", model.getModuleId());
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

    private void getYoutubePath(ModelCourseDetails model, final ModelCourseModules courseModule, final String langCode) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            // Looks up the language-specific online entry of a YouTube module for langCode and
            // plays the first result's video id. An empty list or a non-200 reply toasts a server
            // error. A null body throws and is only logged, with the spinner hidden.
            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getMultiLangOnlinePath(access_token, model.getCourseId(), courseModule.getModuleId(), langCode);

            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            String path = response.body().get(0).getYouTubeVideoId();
                            lauchYouTubeVideo(path);
                            mProgressBar.setVisibility(View.GONE);

                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("TAG", "Exception" + e.toString());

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

    private void onAssessmentClick(View view) {
        // Course post-assessment button. It acts only when setButtons enabled assessment on the
        // host and the course is not expired; otherwise the tap does nothing. Then the course
        // pre-assessment and all modules must be complete, with a dialog for whichever is missing,
        // before AssessmentDetailsActivity opens with a shared-element transition on the banner.
        if (courseDetailsActivity.isAssessmentEnabled && !isCourseExpired) {

            if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {

                if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {

                    Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", false);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", false);
                    // The thumbnail extra is added only when the path is non-empty.
                    if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0) {
                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    }
                    // The transition name of mCourseImage identifies the shared element, so the
                    // target screen must use the same name for the animation to match.
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(courseDetailsActivity, mCourseImage, ViewCompat.getTransitionName(mCourseImage));
                    startActivity(intent, options.toBundle());
                } else {


                    ModelAlertDialog alertDialogModel = new ModelAlertDialog();
                    alertDialogModel.setSuccess(false);
                    alertDialogModel.setInfo(false);
                    alertDialogModel.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    alertDialogModel.setAlertMsg(getResources().getString(R.string.completeCourse));
                    alertDialogModel.setPositiveEnabled(true);
                    alertDialogModel.setNegativeEnabled(false);
                    alertDialogModel.setNeutralEnabled(false);
                    alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alertDialogModel);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }

            } else {

                // Reached when the course pre-assessment is incomplete; this is checked before
                // module completion.
                ModelAlertDialog alertDialogModel = new ModelAlertDialog();
                alertDialogModel.setSuccess(false);
                alertDialogModel.setInfo(false);
                alertDialogModel.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                alertDialogModel.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                alertDialogModel.setPositiveEnabled(true);
                alertDialogModel.setNegativeEnabled(false);
                alertDialogModel.setNeutralEnabled(false);
                alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alertDialogModel);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }

        }

    }

    private void onPreAssessmentClick(View view) {
        // Course pre-assessment button. It checks only the host's enabled flag and expiry, with no
        // connection or completion check. Both branches below build the same intent, so the
        // pre-assessment status does not change the target.
        if (courseDetailsActivity.isPreAssessmentEnabled && !isCourseExpired) {
            Intent intent;
            if (modelCourseDetails.getPreAssessmentStatus() != null) {
                intent = new Intent(this.courseDetailsActivity, AssessmentDetailsActivity.class);
            } else {
                intent = new Intent(this.courseDetailsActivity, AssessmentDetailsActivity.class);
            }

            intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
            intent.putExtra("isPreAssessment", true);
            intent.putExtra("isContentAssessment", false);
            intent.putExtra("isAdaptiveLearning", false);
            // Unlike onAssessmentClick, the thumbnail extra is added even when it is null or
            // empty.
            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());

            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity, mCourseImage, ViewCompat.getTransitionName(mCourseImage)).toBundle());
        }
    }

    private void onCertificateClick(View view) {
        // Certificate button. It needs a connection, and the course must issue certificates and
        // have status "completed". When it has an assessment, that assessment must be "completed"
        // too. A manager evaluation that is neither "completed" nor "NA" blocks with a toast. Then
        // SessionStore.isCertificateApi chooses between the API download in getCertificateData and
        // CertificateActivity.
        if (modelCourseDetails != null) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                // && binds tighter than ||, so the tail reads: (has assessment and its status is
                // "completed") or no assessment. For example, a completed course without an
                // assessment passes, while a completed course whose assessment status is null
                // fails.
                if ((modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed") && (modelCourseDetails.isAssessment() && modelCourseDetails.getAssessmentStatus() != null && modelCourseDetails.getAssessmentStatus().equalsIgnoreCase("completed") || !modelCourseDetails.isAssessment()))) {
                    // "Pending" and any other status block the download; only "completed" and "NA"
                    // (ignoring case) let it go ahead.
                    if (!modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("completed") && !modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("NA")) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_pending), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int i = modelCourseDetails.getCourseId();
                    if (SessionStore.isCertificateApi) {
                        getCertificateData(i);
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, CertificateActivity.class);
                        intent.putExtra(COURSE_ID_KEY, modelCourseDetails.getCourseId());
                        startActivity(intent);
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

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    // The transparent window background leaves only the dialog's own layout to draw
                    // a visible background.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }

            } else {

                // Offline: a non-cancellable dialog that only OK closes.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);

                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }
    }

    private void onFeedbackClick(View view) {
        // Course feedback button. In order it needs the enabled flag and an unexpired course, a
        // connection, then pre-assessment, all modules and post-assessment complete; the first
        // unmet step shows its dialog. If feedback is not recorded locally, the server is asked
        // before the form opens. Otherwise a completed dialog is shown.
        if (courseDetailsActivity.isFeedbackEnabled && !isCourseExpired) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                        if (CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                            if (!CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                                // The local model says feedback is not done; the server check in
                                // isFeedbackSubmitted may still find it submitted and only toast.
                                isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modelCourseDetails.getFeedbackId()), false);
                            } else {
                                // A success-styled dialog, unlike the incomplete-step dialogs that
                                // follow.
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(true);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Feedback));

                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);

                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }

                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseAssessment));

                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);

                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }

                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));

                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);

                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }


                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);

                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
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

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

        }

    }

    private void onOjtClick(View view) {
        // OJT button. It needs the same steps as feedback plus feedback itself completed; the
        // expiry flag is not checked here. When the OJT is not recorded locally, the course-level
        // isFeedbackSubmitted runs in OJT mode.
        if (courseDetailsActivity.isOjtEnabled) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                        if (CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                                if (!CommonFunctions.isCourseOjtCompleted(modelCourseDetails)) {

                                    // The OJT id goes where the feedback id goes; the true flag
                                    // makes the server check and FeedbackActivity work on the OJT
                                    // form.
                                    isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modelCourseDetails.getOjtId()), true);

                                } else {
                                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                    modelAlertDialog.setSuccess(true);
                                    modelAlertDialog.setInfo(false);
                                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Ojt));

                                    modelAlertDialog.setPositiveEnabled(true);
                                    modelAlertDialog.setNegativeEnabled(false);
                                    modelAlertDialog.setNeutralEnabled(false);

                                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();
                                }

                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseFeedback));

                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);

                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }

                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseAssessment));

                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);

                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }

                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));

                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);

                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }


                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);

                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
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

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

        }
    }

    private void onDiscussionClick(View view) {
        // Opens the course forum with the integer id and title; there is no connection or expiry
        // check.
        Intent intent = new Intent(courseDetailsActivity, DiscussionActivity.class);
        intent.putExtra("CourseID", modelCourseDetails.getCourseId());
        intent.putExtra("CourseName", modelCourseDetails.getCourseTitle());
        startActivity(intent);
    }

    private void onOpenAiClick(View view) {
        Intent intent = new Intent(courseDetailsActivity, ActivityOpenAI.class);
        intent.putExtra("CourseID", modelCourseDetails.getCourseCode());
        startActivity(intent);
    }

    private void onResourcesClick(View view) {
        // Shows the spinner that every outcome of getAdditionalResources hides again.
        mProgressBar.setVisibility(View.VISIBLE);
        getAdditionalResources(modelCourseDetails.getCourseId());

    }

    private void onManagerEvalClick(View view) {

        // Only reports the status. "Pending" toasts pending, and anything else, including "NA",
        // toasts completed. A null status throws to the click dispatch.
        if (modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_pending), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_completed), Toast.LENGTH_SHORT).show();
        }
    }

    //// Assignment Navigation
    private void onAssignmentClick(View view) {
        // Course assignment button. It requires the enabled flag, an unexpired course, a
        // connection, and pre-assessment, all modules, post-assessment and feedback complete. The
        // course id is sent under the "COURSE_CODE" extra.
        if (courseDetailsActivity.isAssignmentEnabled&&!isCourseExpired) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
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

    private void lauchYouTubeVideo(String videoId) {
        // Plays a YouTube video by id in the in-app player; a null id is passed through unchanged.
        Intent intent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        intent.putExtra("youTubeVideoId", videoId);
        startActivity(intent);

    }
    private void noInternetMessage() {
        // Non-cancellable offline dialog; only OK closes it.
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
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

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

    private void onlineLaunch(ModelCourseModules modules) {
        // Starts a module without downloading it, branching on the module type ignoring case.
        // Microlearning goes through the authoring lookups. SCORM and nonSCORM open
        // CoursePlayerActivity in online mode. YouTube, classroom, VILT, webinar and Assessment
        // open their own screens. External Content and the media and document types build a viewer
        // intent, documents choosing the viewer from a content type guessed from the file name.
        // Some branches post a completion immediately after launching; the others leave it to the
        // opened screen. Offline, only a dialog is shown.
        if (Connectivity.isConnected(courseDetailsActivity)) {
            if (modules.getModuleType().equalsIgnoreCase("microlearning")) {
                try {
                    getAuthoringModuleId(modules);
                    // The completion is posted right away, because getAuthoringModuleId only
                    // starts an asynchronous chain and the player has not opened yet.
                    sendCompletion(modules);


                } catch (Exception e) {
                }

            } else if ((modules.getModuleType().equalsIgnoreCase("SCORM")) || (modules.getModuleType().equalsIgnoreCase("nonSCORM")))

            {
                Intent intent = new Intent(courseDetailsActivity, CoursePlayerActivity.class);
                // The whole module goes as an extra, alongside its zip, online and multilingual
                // paths. isOnLinePlay true marks the online case, which launchModule does not set.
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

                // YouTube plays the module's stored id directly; language handling for
                // multilingual modules happens earlier in onLineLaunchItemClick.
                String youTubeVideoId = modules.getYoutubeVideoId();

                lauchYouTubeVideo(youTubeVideoId);
                sendCompletion(modules);

            } else if (modules.getModuleType().equalsIgnoreCase("classroom") || modules.getModuleType().equalsIgnoreCase("vilt")) {
                Intent intent;
                // Classroom modules always open the ILT screen; VILT only for these organisations
                if (modules.getModuleType().equalsIgnoreCase("classroom") || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal"))) {
                    intent = new Intent(courseDetailsActivity, ILTCourseActivity.class);

                } else {

                    // VILT for other organisations uses the webinar schedule screen and returns
                    // early, skipping the ILT extras below.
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
                // Content assessment: isContentAssessment true plus the module id as a string.
                Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                intent.putExtra("isPreAssessment", false);
                intent.putExtra("isContentAssessment", true);
                intent.putExtra("isAdaptiveLearning", false);
                intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                startActivity(intent);

            } else {

                Intent intent = null;

                if (modules.getModuleType().equalsIgnoreCase("External Content")) {
                    // The stored path goes through DataSecurity.DecryptServerResponce and is
                    // opened as a URI by whichever app handles ACTION_VIEW. A failure drops the
                    // launch silently, and the completion is posted by the shared start below.
                    String decryptedUrl = null;
                    try {
                        decryptedUrl = DataSecurity.DecryptServerResponce(modules.getPath());
                        Uri uri = Uri.parse(decryptedUrl);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                    } catch (Exception ex) {
                        return;
                    }

                } else {

                    // The default viewer for the remaining types; some branches below replace it
                    // with another activity.
                    intent = new Intent(getActivity(), OpenMediaActivity.class);
                    intent.putExtra("Module", modules);
                    intent.putExtra("IsOnline", true);

                    // Multilingual modules use the multilingual path already resolved; others use
                    // the decrypted path.
                    if (modules.getModuleType().equalsIgnoreCase("AUDIO")) {
                        try {
                            intent.putExtra("Type", "audio");
                            intent.putExtra("OnLinePath", modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                        } catch (Exception ex) {
                            return;
                        }

                    } else if (modules.getModuleType().equalsIgnoreCase("Video")) {
                        try {
                            intent = new Intent(getActivity(), VideoOpenerActivity.class);
                            // CLEAR_TOP finishes any activities above an existing
                            // VideoOpenerActivity in the task instead of stacking a second one,
                            // and NEW_TASK allows the launch to start a task.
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
                            Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(DataSecurity.DecryptServerResponce(modules.getPath())));
                            startActivity(externalIntent);

                            // No completion is sent here for these organisations when the course has an external provider and no external completion
                            if ((SessionStore.ORG_NAME.equalsIgnoreCase("suzlon")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat")) || (SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal"))) {
                                if (modelCourseDetails.getExternalProvider() != null && !modelCourseDetails.getExternalProvider().isEmpty() && !modelCourseDetails.getExternalProvider().equals("null") && !isExternalCompletion) {
                                    return;
                                }
                            }
                            sendCompletion(modules);

                        } catch (Exception ex) {

                        }
                        return;

                    } else if (modules.getModuleType().equalsIgnoreCase("Document")) {
                        // The content type is guessed only from the file name's extension by
                        // URLConnection.guessContentTypeFromName; for example a name ending ".pdf"
                        // gives "application/pdf". If the guess fails, type stays null.
                        String type = null;
                        try {
                            type = URLConnection.guessContentTypeFromName(modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                        } catch (Exception ex) {
                        }

                        // Image and audio documents always use the decrypted path, even for
                        // multilingual modules, unlike the other document types.
                        if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(type))) {
                            try {
                                intent.putExtra("Type", "image");
                                intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(modules.getPath()));
                            } catch (Exception ex) {
                                return;
                            }

                        } else if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(type))) {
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

                        } else if (type == null) {
                            ShowAlert(getActivity());
                            return;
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
                            ShowAlert(getActivity());
                            return;
                        }

                    } else {
                        // Unknown module types only toast and stop.
                        Toast.makeText(courseDetailsActivity, "Couldn't launch Online.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached by External Content, audio and the document types that fall through;
                // starting the viewer is followed at once by a completion post. If startActivity
                // throws, for example with no app for an ACTION_VIEW URI, no completion is sent.
                try {
                    startActivity(intent);
                    sendCompletion(modules);
                } catch (Exception ex) {

                }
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

            CustomAlertDialog alert = new CustomAlertDialog(getActivity(), modelAlertDialog);
            alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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


    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        // Sends a training request with status "Requested" and the course id and title. On 200 the
        // request button becomes "requested", the status is set locally, and it is re-read from
        // the server through CheckCourseStatus. Otherwise the local status is cleared to "" and a
        // failure toast shows.
        ModelRequestForCourse course = new ModelRequestForCourse();
        course.setRequestStatus("Requested");

        course.setCourseId(modelCourseDetails.getCourseId());
        course.setCourseTitle(modelCourseDetails.getCourseTitle());
        // Logs the request body serialised with Gson.
        LogPrint.i("Course Request","--> "+new GsonBuilder().create().toJson(course));
        courseBaseAPIService.requestForCourse(access_token, course).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");

                    Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {

                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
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

    //Send completion of the given module of this course to the server
    private void sendCompletion(ModelCourseModules modules) {
        // The third argument is the course id followed by the word "completed" (course 42 gives
        // "42completed"), passed through DataSecurity.EncryptServerBody. If building the object
        // throws, it stays null and the call is made with null. The reply only goes to
        // CommonFunctions.checkStatusCode; failures are ignored.
        ModelContentCompletion modelContentCompletion = null;
        try {
            modelContentCompletion = new ModelContentCompletion(modelCourseDetails.getCourseId(), modules.getModuleId(), DataSecurity.EncryptServerBody(modelCourseDetails.getCourseId() + "completed"), "");
        } catch (Exception e) {
        }
        Call<ModelContentCompletion> call = courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion);
        call.enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try {
                    CommonFunctions<ModelContentCompletion> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, courseDetailsActivity);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
            }
        });
    }

    private void sendSCORMData(List<CourseValues> courseValuesList) {
        // Uploads locally stored tracking values. On any HTTP response, including error codes,
        // each row is marked sent (isSent 1) and updated locally. A network failure leaves the
        // rows as they were.
        Call<Void> syncronizeBookmarkingData = courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList);
        syncronizeBookmarkingData.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    for (CourseValues values : courseValuesList) {
                        values.setIsSent(1);
                        crudOperationsCourse.updateCourseVar(values);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void setButtons(ModelCourseDetails courseDetails) throws Exception {

        // Reads the committed preference back, using the current field as the default when the key
        // is absent.
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);

        // For each feature present, the icon is set and, for an unexpired course, the host's
        // enabled flag turns on. A missing feature hides its layout and clears the flag. For an
        // expired course with the feature, the flag keeps whatever value it had.
        if (courseDetails.isAssessment()) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            if (!isCourseExpired)
                courseDetailsActivity.isAssessmentEnabled = true;
        } else {
            layoutAssessment.setVisibility(View.GONE);
            courseDetailsActivity.isAssessmentEnabled = false;
        }
        if (courseDetails.isAdaptiveLearning()) {
            layoutAdaptiveLearning.setVisibility(View.VISIBLE);

        } else {
            layoutAdaptiveLearning.setVisibility(View.GONE);

        }
        if (courseDetails.isPreAssessment()) {
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            if (!isCourseExpired)
                courseDetailsActivity.isPreAssessmentEnabled = true;
        } else {
            layoutPreAss.setVisibility(View.GONE);
            courseDetailsActivity.isPreAssessmentEnabled = false;
        }
        if (courseDetails.isFeedback()) {
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
            if (!isCourseExpired)
                courseDetailsActivity.isFeedbackEnabled = true;
        } else {
            layoutFeedback.setVisibility(View.GONE);
            courseDetailsActivity.isFeedbackEnabled = false;
        }
        if (courseDetails.isOJT()) {
            mButtonOjt.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ojt_icon));
            // OJT and manager evaluation icons are tinted with the primary yellow.
            mButtonOjt.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
            if (!isCourseExpired)
                courseDetailsActivity.isOjtEnabled = true;
        } else {
            layoutojt.setVisibility(View.GONE);
            courseDetailsActivity.isOjtEnabled = false;
        }
        if (courseDetails.isManagerEvaluation()) {
            // The button is enabled only for an unexpired course, but its icon and tint are set
            // either way.
            if (!isCourseExpired)
                mButtonmanagereval.setEnabled(true);
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            layout_managereval.setVisibility(View.GONE);
            mButtonmanagereval.setEnabled(false);
        }
        if (courseDetails.isAssignment()) {
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            if (!isCourseExpired)
                courseDetailsActivity.isAssignmentEnabled = true;
        } else {
            layoutAssignment.setVisibility(View.GONE);
            mButtonAssignment.setEnabled(false);
            courseDetailsActivity.isAssignmentEnabled = false;
        }
        if (courseDetails.isCertificateIssued()) {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
            // The certificate flag is set from isCertificateIssued alone, without an expiry check.
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }

        //Pending manager evaluation is tinted yellow, otherwise green
        if (courseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            // This runs even for courses without a manager evaluation and replaces the tint set
            // above. A null status throws out of setButtons.
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.green));
        }
        //Animate the button of the next pending step
        if (courseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(courseDetails)) {

            // The first matching branch wins: an incomplete pre-assessment outranks every later
            // step.
            mButtonPreAssessment.setVisibility(View.VISIBLE);
            mButtonPreAssessment.setEnabled(true);
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));

            CommonFunctions.startAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        }
        else if ((courseDetails.isAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(courseDetails) && CommonFunctions.isAllModuleCompleted(courseDetails) && courseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(courseDetails))
                || (!courseDetails.isPreAssessment() && !CommonFunctions.isCoursePostAssessmentCompleted(courseDetails) && CommonFunctions.isAllModuleCompleted(courseDetails))) {
            // Post-assessment is highlighted when all modules are complete and it is not, with the
            // pre-assessment either completed or absent. In the second form there is no
            // isAssessment test.
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            mButtonAssessment.setEnabled(true);

            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.startAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        }
        else if ((courseDetails.isFeedback() && !CommonFunctions.isCourseFeedbackCompleted(courseDetails)) && ((!courseDetails.isPreAssessment() && courseDetails.isPreAssessment()) || CommonFunctions.isCoursePreAssessmentCompleted(courseDetails))

                && ((!courseDetails.isAssessment() && courseDetails.isAssessment()) || CommonFunctions.isCoursePostAssessmentCompleted(courseDetails)) && CommonFunctions.isAllModuleCompleted(courseDetails)) {

            // Feedback is highlighted when it exists and is incomplete and CommonFunctions reports
            // the pre-assessment, the post-assessment and all modules complete.
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.startAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }
        else if ((courseDetails.isAssignment() && courseDetails.getAssignmentStatus().equalsIgnoreCase("") || courseDetails.getAssignmentStatus().equalsIgnoreCase("null") || courseDetails.getAssignmentStatus().equalsIgnoreCase("Rejected")) && ((!courseDetails.isPreAssessment() && courseDetails.isPreAssessment()) || CommonFunctions.isCoursePreAssessmentCompleted(courseDetails))
                && ((!courseDetails.isFeedback() && courseDetails.isFeedback()) || CommonFunctions.isCourseFeedbackCompleted(courseDetails))
                && ((!courseDetails.isAssessment() && courseDetails.isAssessment()) || CommonFunctions.isCoursePostAssessmentCompleted(courseDetails)) && CommonFunctions.isAllModuleCompleted(courseDetails)) {

            // Assignment is highlighted when its status is "" (for a course with assignments), the
            // text "null" or "Rejected", and pre-assessment, feedback, post-assessment and all
            // modules are complete. By operator precedence the isAssignment test covers only the
            // empty-status case. A null status throws.
            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }

        // A completed feedback always gets the completed icon, whichever step is highlighted
        // above.
        if (courseDetails.isFeedback() && CommonFunctions.isCourseFeedbackCompleted(courseDetails)) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
        }
        // A completed course shows the completed certificate and stops the other animations.
        // checkIsCertificateDownloaded then decides whether the certificate button itself
        // animates.
        if (courseDetails.isCertificateIssued() && courseDetails.getStatus() != null && courseDetails.getStatus().equalsIgnoreCase("completed")) {
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(true);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            checkIsCertificateDownloaded();
        } else if (courseDetails.isCertificateIssued() && (courseDetails.getStatus() == null || !courseDetails.getStatus().equalsIgnoreCase("completed"))) {
            // Certificate issued but course not completed: the button shows its default icon, with
            // no change to its enabled state here.
            mButtonCertificate.setVisibility(View.VISIBLE);

            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        } else {
            mButtonCertificate.setVisibility(View.GONE);
        }

    }

    private void setCourseDetails(ModelCourseDetails courseDetails) {
        // Fills the header: provider badge, code row, banner, assignment-type tag, author row,
        // rating, texts, language and type icon. It then calls setView. Everything is in one try,
        // so an exception at any step, such as a null thumbnail path or course type, skips all
        // later steps, including setView.
        try {

            // Known provider names map case-insensitively to bundled icons. One recognised
            // provider has no icon, and unknown names leave externalicon as the layout set it.
            if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
            {
                if (courseDetails.getExternalProvider().equalsIgnoreCase("coursera"))
                {
                    externalicon.setImageResource(R.mipmap.coursera);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("LinkedIn"))
                {
                    externalicon.setImageResource(R.mipmap.linkedin);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Skillsoft"))
                {
                    externalicon.setImageResource(R.mipmap.skillsoft);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Zobble"))
                {
                    externalicon.setImageResource(R.mipmap.zobble);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Great Skill"))
                {
                    // no icon for this provider
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("udemy"))
                {
                    externalicon.setImageResource(R.mipmap.udemy);
                }
            }

            if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
            {
                codelayout.setVisibility(View.GONE);
            }
            else {
                codelayout.setVisibility(View.VISIBLE);
            }
            String imagePath = "";
            // Glide shows the default banner while loading and if the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.course_details_banner)
                    .placeholder(R.mipmap.course_details_banner);

            // The thumbnail path can take four forms. A first segment of exactly "assets" is
            // appended to S3_CONTENT_URL. An https URL is used as it is, rewritten to
            // CONTENT_TRIM_BASE_URL, or rebuilt on S3_CONTENT_URL, depending on blob storage and
            // the provider. A "../../.." prefix is replaced by S3_CONTENT_URL. Anything else is
            // appended to S3_CONTENT_URL.
            if (courseDetails.getThumbnailPath().length() > 0) {
                try {
                    // For "assets/img/a.png", path is [assets, img, a.png], imageName is "a.png"
                    // and pathNew is "assets/img/".
                    String[] path = courseDetails.getThumbnailPath().split("/");
                    String imageName = path[path.length - 1];
                    int position = courseDetails.getThumbnailPath().length() - imageName.length();

                    String pathNew = (courseDetails.getThumbnailPath().substring(0, position));

                    // matches requires the whole first segment to equal "assets", so "assets2" or
                    // an empty first segment does not qualify.
                    if ((path[0]).matches("assets")) {
                        imagePath = ServiceClass.S3_CONTENT_URL + courseDetails.getThumbnailPath();
                        Glide.with(getContext())
                                .load(imagePath)
                                .apply(requestOptions)
                                .into(mCourseImage);

                        imagePath = "https://uat.learning-portal.example/" + courseDetails.getThumbnailPath();
                    } else {
                        String[] firstImageEndPoint = courseDetails.getThumbnailPath().split("://");
                        String firstImage = firstImageEndPoint[firstImageEndPoint.length - 1];
                        position = courseDetails.getThumbnailPath().length() - firstImage.length();
                        pathNew = (courseDetails.getThumbnailPath().substring(0, position));

                        if (pathNew.matches("https://")) {
                            String url = courseDetails.getThumbnailPath();
                            // Without blob storage, a URL already containing CONTENT_TRIM_BASE_URL
                            // is kept, and a ":10000/" or "/org-content/" segment is replaced by
                            // that base. replaceAll takes regular expressions, and these two
                            // patterns contain no special characters.
                            if (!SessionStore.blobStorageStatus) {

                                if (courseDetails.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    url = courseDetails.getThumbnailPath();
                                } else if (courseDetails.getThumbnailPath().contains(":10000")) {
                                    url = courseDetails.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (courseDetails.getThumbnailPath().contains("/org-content/")) {
                                    url = courseDetails.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                                Glide.with(getContext())
                                        .load(url)
                                        .apply(requestOptions)
                                        .into(mCourseImage);
                            } else {
                                // With blob storage, external-provider thumbnails are loaded from
                                // their own URL unchanged.
                                if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
                                {
                                    Glide.with(getContext())
                                            .load(url)
                                            .apply(requestOptions)
                                            .into(mCourseImage);
                                }
                                else
                                {
                                    // The organisation name is used as a regex separator, and the
                                    // text after its last occurrence is reattached under
                                    // S3_CONTENT_URL. With the name "org1", ".../org1/img/a.png"
                                    // becomes S3_CONTENT_URL + "org1/img/a.png".
                                    String[]firstImageEndPoint1 = courseDetails.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    String firstImage1 = firstImageEndPoint1[firstImageEndPoint1.length - 1];
                                    url = ServiceClass.S3_CONTENT_URL+SessionStore.ORG_NAME+firstImage1;
                                    Glide.with(getContext())
                                            .load(url)
                                            .apply(requestOptions)
                                            .into(mCourseImage);
                                }

                            }
                        } else if (courseDetails.getThumbnailPath().startsWith("../../..")) {
                            // Pattern.quote makes the dots literal, and the limit of 2 keeps
                            // everything after the first occurrence: "../../../media/a.png" gives
                            // "/media/a.png".
                            String[]firstImageEndPoint1 = courseDetails.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                            String firstImage1 = firstImageEndPoint1[1];
                            // Stripping the base's trailing slash keeps one slash between the base
                            // and the remainder, which begins with "/".
                            String url = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL,"/") + firstImage1;
                            Glide.with(getContext())
                                    .load(url)
                                    .apply(requestOptions)
                                    .into(mCourseImage);
                        } else {
                            String url2 = ServiceClass.S3_CONTENT_URL + courseDetails.getThumbnailPath();
                            // This branch ties the load to the fragment's lifecycle with
                            // Glide.with(this); the others use the context.
                            Glide.with(this)
                                    .load(url2)
                                    .apply(requestOptions)
                                    .into(mCourseImage);
                        }
                    }

                } catch (Exception e) {
                    String str = e.getMessage().toString();
                }
            } else {
                // An empty thumbnail path shows the default banner directly.
                mCourseImage.setImageDrawable(getContext().getDrawable(R.mipmap.course_details_banner));
            }

            // Four assignment types get their own background colour; any other non-empty text
            // keeps the layout's background but is still shown.
            if (courseDetails.getAssignmentType() != null && !courseDetails.getAssignmentType().equals("")) {
                txtAssignmentType.setText(courseDetails.getAssignmentType());
                if (courseDetails.getAssignmentType().equalsIgnoreCase("mandatory")) {
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.mandatory));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("optional")) {
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.optional));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("Recommended")){
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.recommended));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("Compliance")){
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.compliance));
                }
                txtAssignmentType.setVisibility(View.VISIBLE);
            } else {
                txtAssignmentType.setVisibility(View.GONE);
            }


            // Author is hidden for development-plan and external courses
            if (dev_plan)
                author_layout.setVisibility(View.GONE);
            if (CourseDetailsNewActivity.FromExternal)
            {
                author_layout.setVisibility(View.GONE);
            }

            // The rating bar shows the course rating as given, with no rounding here.
            ratingBar.setRating(courseDetails.getCourseRating());
            mCourseCode.setText(courseDetails.getCourseCode());
            codeValue.setText(courseDetails.getCourseCode());
            typevalue.setText(courseDetails.getCourseType());
            authorValue.setText(courseDetails.getAdminName());
            mCourseTitle.setText(courseDetails.getCourseTitle());
            String htmlDescription = courseDetails.getDescription();
            // Html.fromHtml renders the description's markup. A description of the literal text
            // "null" is still set here, while the icon below is hidden for it.
            if (htmlDescription != null && !htmlDescription.isEmpty() && !htmlDescription.equalsIgnoreCase(""))
                titleCourseDescription.setText(Html.fromHtml(htmlDescription));
            if (!TextUtils.isEmpty(courseDetails.getLanguage()))
                mCourseLanguage.setText(courseDetails.getLanguage());
            else mCourseLanguage.setText("English");

            if (htmlDescription == null || htmlDescription.length() == 0 || htmlDescription.equalsIgnoreCase("null")) {
                this.imgDesciption.setVisibility(View.GONE);
            }


            // Known types set an icon and a localised label. "certification" is shown as
            // assessment. "assessment" updates only mCourseType, leaving typevalue with the raw
            // text set above. Other types keep the raw text and the layout's icon.
            switch (courseDetails.getCourseType().toLowerCase()) {
                case "elearning":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_elearning_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.elearning));
                    typevalue.setText(getResources().getString(R.string.elearning));

                    break;

                case "webinar":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_webinar_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.webinar));
                    typevalue.setText(getResources().getString(R.string.webinar));
                    break;

                case "vilt":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.content_external_link)
                    );
                    mCourseType.setText(getResources().getString(R.string.vilt));
                    typevalue.setText(getResources().getString(R.string.vilt));
                    break;

                case "classroom":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_classroom_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.classroom));
                    typevalue.setText(getResources().getString(R.string.classroom));
                    break;

                case "certification":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    typevalue.setText(getResources().getString(R.string.assessment));
                    break;

                case "assessment":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    break;

                case "blended":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_blended_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.blended));
                    typevalue.setText(getResources().getString(R.string.blended));
                    break;
            }
            // setView redraws the status and calls setButtons again; onCreateView has already
            // called setButtons once before this method.
            setView();

        } catch (Exception e) {

        }
    }


    private void setEnrollRequestConfigView(ModelCourseDetails courseDetails) {

        // Both main layouts start hidden, so a mode that sets neither shows nothing. The reject
        // views are not reset here, so a value outside the branches below leaves them as they
        // were.
        enrollLayout.setVisibility(View.GONE);
        requestLayout.setVisibility(View.GONE);

        // Self-enroll: enroll for a course that is not applicable, enrolled for one that is. A
        // null value inside the object throws, and the callers' catch swallows it.
        if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
            enrollLayout.setVisibility(View.VISIBLE);
            requestLayout.setVisibility(View.GONE);

            if (!courseDetails.isCourseApplicable()) {
                enroll.setVisibility(View.VISIBLE);
                enrolled.setVisibility(View.GONE);
            } else {
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.VISIBLE);
            }

        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingRequest")) {
            // Training request: an applicable course hides every control. Otherwise the approval
            // status picks requested, request (no status), enrolled or rejected.
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.GONE);
                enrolled.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                requestLayout.setVisibility(View.GONE);
                request.setVisibility(View.GONE);
                requested.setVisibility(View.GONE);
                rejectLayout.setVisibility(View.GONE);
                rejected.setVisibility(View.GONE);
            } else {
                if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                    enrollLayout.setVisibility(View.GONE);
                    enrolled.setVisibility(View.GONE);
                    enroll.setVisibility(View.GONE);
                    requestLayout.setVisibility(View.VISIBLE);
                    request.setVisibility(View.GONE);
                    requested.setVisibility(View.VISIBLE);
                    rejectLayout.setVisibility(View.GONE);
                    rejected.setVisibility(View.GONE);
                } else {
                    if (courseDetails.getCourseApprovalStatus() == null || courseDetails.getCourseApprovalStatus().equals("")) {
                        enrollLayout.setVisibility(View.GONE);
                        enrolled.setVisibility(View.GONE);
                        enroll.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        request.setVisibility(View.VISIBLE);
                        requested.setVisibility(View.GONE);
                        rejectLayout.setVisibility(View.GONE);
                        rejected.setVisibility(View.GONE);
                    } else {
                        // A status other than these leaves every control hidden, since the branch
                        // sets nothing for it.
                        if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                            enrollLayout.setVisibility(View.VISIBLE);
                            enroll.setVisibility(View.GONE);
                            enrolled.setVisibility(View.VISIBLE);
                            requestLayout.setVisibility(View.GONE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.GONE);
                            rejectLayout.setVisibility(View.GONE);
                            rejected.setVisibility(View.GONE);
                        } else if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Rejected")) {
                            enrollLayout.setVisibility(View.GONE);
                            enrolled.setVisibility(View.GONE);
                            enroll.setVisibility(View.GONE);
                            requestLayout.setVisibility(View.GONE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.GONE);
                            rejectLayout.setVisibility(View.VISIBLE);
                            rejected.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
            // Training approval: an applicable course or an "Enrolled" status shows enrolled, and
            // an empty or null status shows the enroll button.
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.VISIBLE);
                requestLayout.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.VISIBLE);
                request.setVisibility(View.GONE);
            } else {
                if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                    enrollLayout.setVisibility(View.VISIBLE);
                    enrolled.setVisibility(View.VISIBLE);
                    enroll.setVisibility(View.GONE);
                    requestLayout.setVisibility(View.GONE);
                    request.setVisibility(View.GONE);
                } else {
                    if (courseDetails.getCourseApprovalStatus() == null || courseDetails.getCourseApprovalStatus().equals("")) {
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.GONE);
                        enroll.setVisibility(View.VISIBLE);
                        requestLayout.setVisibility(View.GONE);
                        request.setVisibility(View.GONE);

                    } else {
                        // "Requested" returns early because the line after this block hides
                        // requested for every other outcome of this mode.
                        if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                            enrollLayout.setVisibility(View.GONE);
                            enrolled.setVisibility(View.GONE);
                            enroll.setVisibility(View.GONE);
                            requestLayout.setVisibility(View.VISIBLE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Any other approval status, such as "Rejected", shows the request button
                        // again in this mode.
                        enrollLayout.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                        enrolled.setVisibility(View.GONE);
                        request.setVisibility(View.VISIBLE);
                    }
                }
            }
            requested.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
            enrollLayout.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);


        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.VISIBLE);
                enrolled.setVisibility(View.VISIBLE);
                enroll.setVisibility(View.GONE);
            } else {
                enrollLayout.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.GONE);
            }


        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Requested")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.VISIBLE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.VISIBLE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Enrolled")) {
            enrollLayout.setVisibility(View.VISIBLE);
            enrolled.setVisibility(View.VISIBLE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Rejected")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.VISIBLE);
            rejected.setVisibility(View.VISIBLE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.VISIBLE);
            request.setVisibility(View.VISIBLE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        }
    }

        private void setView() throws Exception
        {
            // Status text and progress: "inprogress" gives 50, "completed" gives 100, and anything
            // else, including null, gives 0. Only completed uses the completed tint.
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

            // Throws from setButtons reach this method's callers, which catch them. The rows below
            // are then not updated.
            setButtons(modelCourseDetails);

            try{

                // Each value is read in its own try, so a failure on one hides only its row and
                // the others are still drawn.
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
                mDurationVal.setVisibility(View.GONE);
            }
            try{
                int pointsVal=modelCourseDetails.getCourseCreditPoints();
                if (pointsVal > 0) {
                    mPointsVal.setText(String.valueOf(modelCourseDetails.getCourseCreditPoints()));
                    mCourseProgressLayout.setVisibility(View.VISIBLE);
                }else{
                    mCourseProgressLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                mCourseProgressLayout.setVisibility(View.GONE);
            }

            // The forum is hidden for one organisation name only; it is never made visible here.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                layout_forum.setVisibility(View.GONE);
            }

        }

        private void showDialog(final ModelCourseModules modelCourseModules) {
        // Shown from showMultiDialog's other-language button for non-YouTube modules. OK chains
        // into deleteModule, so the user confirms twice before deleteCourse removes the files.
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
        private void showEnrollWarningDialog() {
            // OK closes the dialog and finishes the host activity, leaving the course screen.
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

        private void showMultiDialog(final ModelCourseModules modelCourseModules , final int position) {
        // For a multilingual module that needs a language decision. Continue keeps the current
        // choice: for YouTube it fetches the path in langCode, otherwise launchModule runs. The
        // other-language button opens the language picker for YouTube, or the delete confirmation
        // for other types. Cancel just closes.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.warning);

        builder.setMessage(R.string.languagechange);
        builder.setPositiveButton(R.string._continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (modelCourseModules.getModuleType().equalsIgnoreCase("youtube")) {
                    // langCode is the fragment's last picked language, "" when none has been
                    // picked during this screen's life.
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
        private void showPreReqDialog(final ModelPreReqStatus preReqStatus) {
        // Either button finishes this screen. OK also opens the prerequisite course's details with
        // the "fromPreReq" marker; Cancel just leaves. The message text is built in code around
        // the prerequisite's name.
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
        // The dialog text is the complete_prerequisite string, a space, then the prerequisite
        // title.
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

        public void OpenResourse(File file) {
        // Opens a saved PDF through the FileProvider authority given here. It checks
        // resolveActivity first and also catches ActivityNotFoundException, toasting the same
        // message in both cases. getUriForFile throws when the authority or the file's location is
        // not configured for a provider of this app.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // The read grant lets the chosen viewer open the content URI without file access of its
        // own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkURI = FileProvider.getUriForFile(getContext(),
                "com.zennenor.enthrallempowered.fileprovider",
                file);

        PackageManager packageManager = getActivity().getPackageManager();

        // PDF document
        intent.setDataAndType(apkURI, "application/pdf");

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
         * Every path through this method returns true except a failed setup: a started download, a
         * refused download preference and no connection alike. Callers cannot use the result to
         * tell whether a download began.
         */
        public boolean downloadModule(ModelCourseModules modelCourseModules) {
        // Derives the target files/Document/<courseId>_<moduleId><extension> from the decrypted
        // zip path (SCORM types) or path, and hands it to DownloadFileFromApi when the download
        // preference allows. Otherwise a dialog points to ActivitySetting. For example, course 12,
        // module 7 and "unit1.zip" give files/Document/12_7.zip.
        String FileLocalUrl;
        String FileUrl;
        try {
        if (Connectivity.isConnected(courseDetailsActivity)) {

            ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
            String path;
            if (modelCourseModules.getModuleType().equalsIgnoreCase("SCORM") || modelCourseModules.getModuleType().equalsIgnoreCase("nonSCORM")) {
                path = DataSecurity.DecryptServerResponce(modelCourseModules.getZipPath());
            } else {
                path = DataSecurity.DecryptServerResponce(modelCourseModules.getPath());
                // A path on the video host tested here only shows a toast; the method still goes
                // on to download.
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
            tempFile = new File(directory, "Document");
            // Creates the Document folder on first use, so the downloader can write into it.
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            // The extension is the text from the last dot onward. For example, "intro.zip" gives
            // ".zip". A file name with no dot makes lastIndexOf return -1 and substring throw; the
            // outer catch then shows a message and returns false.
            String Extension = fileName.substring(fileName.lastIndexOf("."));
            // The local name uses only the ids and the extension, so a later download of the same
            // module, in any language, lands on the same file.
            FileLocalUrl = directory + "/Document/" + modelCourseDetails.getCourseId() + "_" + modelCourseModules.getModuleId() + Extension;

            try {
                // URLEncoder turns spaces into "+", which the next line changes to "%20": "my
                // file.zip" becomes "my%20file.zip".
                FileUrl = URLEncoder.encode(FileUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {

            }
            String url = FileUrl.replaceAll("\\+", "%20");

            // The user's download preference decides; when it refuses, the dialog's OK opens the
            // settings screen.
            if (CommonFunctions.isDownloadPreferablePermits((AppCompatActivity) getActivity())) {

                DownloadFileFromApi mDownloadFileFromApi = new
                        DownloadFileFromApi(getActivity(), FileLocalUrl, null,modelCourseModules, modelCourseDetails, modelCourseDetails.getCourseId(), modelCourseModules.getModuleType());
                if (Connectivity.isConnected(getActivity())) {
                    mDownloadFileFromApi.downloadFile();
                }
                return true;

            } else {

                // Preference refused: a cancellable warning whose OK opens ActivitySetting.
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
            // Offline: a non-cancellable dialog that only OK closes.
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
            // Any exception, such as a path without a dot, shows a generic toast and returns
            // false.
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean downloadModuleOnline(ModelCourseModules model) {
        // Online-play variant of downloadModule, used by the PDF branch of onLineLaunchItemClick.
        // It derives the same target path but calls downloadFileOnline. myFileChangeReceiverOnline
        // launches the saved module when a "download_file_refresh_online" broadcast arrives. It
        // returns true on every path, including after a swallowed exception.
        try {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                String completePath;
                String DecryptedOfflineFilePath;
                if (model.getModuleType().equalsIgnoreCase("SCORM") || model.getModuleType().equalsIgnoreCase("nonSCORM")) {
                    completePath = model.getZipPath();
                } else {
                    completePath = model.getPath();
                }
                DecryptedOfflineFilePath = DataSecurity.DecryptServerResponce(completePath);
                File directory = cw.getFilesDir();
                int Completepathlength = DecryptedOfflineFilePath.length();
                int lastIndex = DecryptedOfflineFilePath.lastIndexOf("/") + 1;
                String filePathWithoutFileName = DecryptedOfflineFilePath.substring(0, lastIndex);
                String fileName = DecryptedOfflineFilePath.substring(lastIndex, Completepathlength);
                File fileDirectory = new File(directory, "Document");
                if (!fileDirectory.exists()) {
                    fileDirectory.mkdirs();
                }

                String fileNameInLocalPath = fileName;
                String fileExt = fileName.substring(fileName.lastIndexOf("."));
                String localPath = directory + "/Document/" + modelCourseDetails.getCourseId() + "_" + model.getModuleId() + fileExt;
                try {
                    // Encodes the file name for the URL, falling back to the raw name; the result
                    // is then used the same way as in downloadModule.
                    DecryptedOfflineFilePath = URLEncoder.encode(fileNameInLocalPath, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    DecryptedOfflineFilePath = fileName;
                }
                DecryptedOfflineFilePath = DecryptedOfflineFilePath.replaceAll("\\+", "%20");
                // Same preference gate and settings dialog as downloadModule.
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
        return true;
    }

    public void launchModule(final ModelCourseModules model, int currentpositionInList) {

        try {
            // Opens a module from its stored paths by lower-cased type, without the online flag.
            // SCORM and nonSCORM go to CoursePlayerActivity; document, video and audio go through
            // CommonFunctions.OpenDocument. External links and YouTube open outside the app, and
            // classroom, webinar, VILT and microlearning use the same screens as onlineLaunch.
            // Unknown types do nothing, and any exception, including a null module, is swallowed.
            switch (model.getModuleType().toLowerCase()) {
                case "scorm":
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
                // Document, video and audio share OpenDocument. Only audio posts a completion from
                // here.
                case "document":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                    break;
                case "video":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
                    break;
                case "audio":
                    CommonFunctions.OpenDocument(courseDetailsActivity, model, null, modelCourseDetails.getCourseId(), modelCourseDetails);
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
                    // A non-empty multilingual path wins; otherwise the stored path is decrypted.
                    if (model.getMultiLangContentPath() != null && !model.getMultiLangContentPath().equalsIgnoreCase("")) {
                        file_link = model.getMultiLangContentPath();
                    } else
                        file_link = DataSecurity.DecryptServerResponce(model.getPath());



                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(file_link));

                    startActivity(i);
                    // Same completion rule as the external link branch of onlineLaunch: for
                    // certain organisation names, an external-provider course posts only when
                    // isExternalCompletion is set.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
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

                    // Multilingual YouTube: a started module ("incompleted" or "completed") opens
                    // the language picker, and others play in langCode. The completion is posted
                    // before the video is chosen.
                    if (model.isMultilingual()) {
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
                    // Indexes the course's flat module list with the given position rather than
                    // using model, so the position must be valid for that list; an out-of-range
                    // index throws and is swallowed. No course id is sent here, unlike the VILT
                    // branch.
                    intentWeb.putExtra("moduleDetailsList", (Parcelable) modelCourseDetails.getModulesList().get(currentpositionInList));
                    startActivity(intentWeb);

                    break;
                case "vilt":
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
                    // Starts the authoring lookup chain and posts the completion at once, as
                    // onlineLaunch does.
                    getAuthoringModuleId(model);
                    sendCompletion(model);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Wires the adaptive learning button and the module-list callbacks. It relies on
        // adapterModules having been created in onCreateView before this runs.
        super.onActivityCreated(savedInstanceState);
        mButtonAdaptiveLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adaptive learning opens AssessmentDetailsActivity with only isAdaptiveLearning
                // true; there is no expiry or completion check.
                if (modelCourseDetails != null && modelCourseDetails.isAdaptiveLearning()) {
                    Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", false);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", true);
                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity,
                            mCourseImage, ViewCompat.getTransitionName(mCourseImage));

                    startActivity(intent, options.toBundle());
                }
            }
        });
        // Module-list callbacks. Every launch, download and assessment path first copies the
        // course pre-assessment fields and module sequence from the host's model into this
        // fragment's model, which is what the CommonFunctions gates receive.
        adapterModules.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSectionClick(View selectedView, AppCompatImageButton appCompatImageButton, int position) {
                // Toggles based on the clicked section's own visibility.
                if (selectedView.getVisibility() == View.VISIBLE){
                    // isModuleExpanded follows the clicked section's own visibility, not a stored
                    // per-section state.
                    selectedView.setVisibility(View.GONE);
                    isModuleExpanded = false;
                }else {
                    selectedView.setVisibility(View.VISIBLE);
                    isModuleExpanded = true;
                }
            }

            @Override
            public void onModuleUpClick(View rvModulesList, int position) {
                rvModulesList.setVisibility(View.GONE);
                isModuleExpanded = false;
            }

            @Override
            public void onModuleDownClick(View rvModulesList, int position) {
                rvModulesList.setVisibility(View.VISIBLE);
                isModuleExpanded = true;
            }

            @Override
            public void onLaunchItemClick(ModelCourseModules modules, int position) {
                // Launches a module's stored content. An external-provider course with a course
                // URL opens that URL instead of any module. Otherwise the copy described above
                // runs, then the course pre-assessment, the module's prerequisite and the module
                // pre-assessment are checked in that order, and a dialog names the first unmet
                // one.
                try{
                    if (courseDetailsActivity.modelCourseDetails.getExternalProvider() != null && !courseDetailsActivity.modelCourseDetails.getExternalProvider().isEmpty() && !courseDetailsActivity.modelCourseDetails.getExternalProvider().equals("null") && courseDetailsActivity.modelCourseDetails.getCourseURL() != null && !courseDetailsActivity.modelCourseDetails.getCourseURL().equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(courseDetailsActivity.modelCourseDetails.getCourseURL()));
                        startActivity(intent);
                    } else {
                        modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                        modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                        modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                        if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                                if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                                    if(((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat") ) && modules.isMultilingual() &&(modules.getModuleType().toLowerCase().equalsIgnoreCase("scorm") || modules.getModuleType().toLowerCase().equalsIgnoreCase("nonSCORM") || modules.getModuleType().toLowerCase().equalsIgnoreCase("document") || modules.getModuleType().toLowerCase().equalsIgnoreCase("video") || modules.getModuleType().toLowerCase().equalsIgnoreCase("youtube") || modules.getModuleType().toLowerCase().equalsIgnoreCase("audio")) )
                                        ||
                                            (!(SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat")) && modules.getStatus().equalsIgnoreCase("completed") && modules.isMultilingual() &&(modules.getModuleType().toLowerCase().equalsIgnoreCase("scorm") || modules.getModuleType().toLowerCase().equalsIgnoreCase("nonSCORM") || modules.getModuleType().toLowerCase().equalsIgnoreCase("document") || modules.getModuleType().toLowerCase().equalsIgnoreCase("video") || modules.getModuleType().toLowerCase().equalsIgnoreCase("youtube") || modules.getModuleType().toLowerCase().equalsIgnoreCase("audio")) )
                                    ){
                                        // Multilingual SCORM, nonSCORM, document, video, YouTube
                                        // and audio modules first go through showMultiDialog:
                                        // always for two organisation names, otherwise only once
                                        // the module is completed. Everything else launches
                                        // directly.
                                        showMultiDialog(modules, position);
                                    }else {
                                        launchModule(modules, position);
                                    }
                                } else {
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                // The prerequisite's name comes from
                                // CommonFunctions.getPrerequisiteCourseName for this module.
                                showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void onLineLaunchItemClick(ModelCourseModules  modules, int position) {
                // Online launch. It does the same copy as onLaunchItemClick, but before the
                // external-provider shortcut, and then the same gates. For one organisation name,
                // PDF documents are downloaded and opened from the device and multilingual
                // PowerPoint documents choose a language. Every other multilingual module goes
                // through language selection, and the rest go straight to onlineLaunch.
                try{
                    modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                    modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                    modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                    if (courseDetailsActivity.modelCourseDetails.getExternalProvider() != null && !courseDetailsActivity.modelCourseDetails.getExternalProvider().isEmpty() && !courseDetailsActivity.modelCourseDetails.getExternalProvider().equals("null") && courseDetailsActivity.modelCourseDetails.getCourseURL() != null && !courseDetailsActivity.modelCourseDetails.getCourseURL().equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(courseDetailsActivity.modelCourseDetails.getCourseURL()));
                        startActivity(intent);
                    } else {
                        if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                                if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                                    if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd") && modules.getModuleType().equalsIgnoreCase("Document")){
                                        String mimeType = null;
                                        try{
                                            // Guesses the content type from the multilingual path
                                            // or the decrypted path; a failure leaves it null,
                                            // which is treated as not a PDF.
                                            mimeType = URLConnection.guessContentTypeFromName(modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                                        } catch (Exception e) {
                                        }
                                        // PDF documents are downloaded and opened from the device
                                        if ("application/pdf".equalsIgnoreCase(mimeType)) {
                                            if (modules.isMultilingual()) {
                                                // For two organisation names, "inprogress" also
                                                // counts as started and opens the picker; elsewhere
                                                // only "incompleted" and "completed" do. A module
                                                // not yet started reuses the language code already
                                                // selected on it.
                                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress")) {
                                                        getMultiLangModule(modules, "downloadLaunch", position);
                                                    } else {
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                                    }
                                                }
                                                else {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed")) {
                                                        getMultiLangModule(modules, "downloadLaunch", position);
                                                    } else {
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                                    }
                                                }
                                            } else{
                                                // A non-multilingual PDF is downloaded for viewing,
                                                // and the module and position are saved for
                                                // myFileChangeReceiverOnline.
                                                downloadModuleOnline(modules);
                                                positionNew = position;
                                                modelCourseModulesNew = modules;
                                            }
                                        }
                                        else {
                                            // PowerPoint files under a document module
                                            if (("application/vnd.openxmlformats-officedocument.presentationml.presentation".equalsIgnoreCase(mimeType)) && modules.isMultilingual()) {
                                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                                        getMultiLangModule(modules, "onlineLaunch", 0);
                                                    else
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");

                                                }else {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                                        getMultiLangModule(modules, "onlineLaunch", 0);
                                                    else
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");

                                                }

                                            }
                                            else {
                                                // Other document types, and non-multilingual
                                                // PowerPoint files, go straight to onlineLaunch.
                                                onlineLaunch(modules);
                                            }
                                        }
                                    }
                                    else {

                                        if (modules.isMultilingual()) {
                                            if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                                {getMultiLangModule(modules, "onlineLaunch", 0);
                                                }else {
                                                    getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");
                                                }
                                            }
                                            else {
                                                if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                                {
                                                    getMultiLangModule(modules, "onlineLaunch", 0);
                                                }else{
                                                    getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");
                                                }
                                            }
                                        }
                                        else {
                                            onlineLaunch(modules);
                                        }

                                    }
                                } else {
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    }
                } catch (Exception e){}

            }

            @Override
            public void onCardClick(ModelCourseModules  modules, int position) {
               // A card tap behaves exactly like the online launch button.
               onLineLaunchItemClick(modules, position);
            }

            @Override
            public void onPreAssessmentClick(ModelCourseModules modules, int position) {
                // Module pre-assessment: needs the course pre-assessment and the module's
                // prerequisite complete, then opens AssessmentDetailsActivity with isPreAssessment
                // true and the module id. There is no connection or expiry check.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                        intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                        intent.putExtra("isPreAssessment", true);
                        intent.putExtra("isContentAssessment", false);
                        intent.putExtra("isAdaptiveLearning", false);
                        intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                        if((modelCourseDetails.getThumbnailPath() != null) && (modelCourseDetails.getThumbnailPath().length() > 0))
                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                        startActivity(intent);
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onAssessmentClick(ModelCourseModules modules, int position) {
                // Module post-assessment: adds module pre-assessment and module content completion
                // to the checks. The intent sets isPreAssessment and isContentAssessment false and
                // carries the module id.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {    // Check if Pre-Assessment is completed or not
                            if(CommonFunctions.isModuleCompleted(modules)) {    // Check if Module Content is completed or not
                                Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                                intent.putExtra("isPreAssessment", false);
                                intent.putExtra("isContentAssessment", false);
                                intent.putExtra("isAdaptiveLearning", false);
                                intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                                if((modelCourseDetails.getThumbnailPath() != null) && (modelCourseDetails.getThumbnailPath().length() > 0))
                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                startActivity(intent);
                            } else {
                                ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                modelAppDialog.setSuccess(false);
                                modelAppDialog.setInfo(false);
                                modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                                modelAppDialog.setPositiveEnabled(true);
                                modelAppDialog.setNegativeEnabled(false);
                                modelAppDialog.setNeutralEnabled(false);
                                modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                appCustomDialog.setCancelable(true);
                                appCustomDialog.setCanceledOnTouchOutside(true);
                                appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        appCustomDialog.dismiss();
                                    }
                                });
                                appCustomDialog.show();
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onFeedbackClick(ModelCourseModules modules, int position) {
                // Module feedback: needs a connection, then the course pre-assessment, the
                // prerequisite, the module pre-assessment, the module content and the module
                // post-assessment. When feedback is not recorded locally, the server is asked
                // through the module variant of isFeedbackSubmitted.
                if (Connectivity.isConnected(courseDetailsActivity)) {
                    modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                    modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                    modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                    if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                        if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                            if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {    // Check if Pre-Assessment is completed or not
                                if (CommonFunctions.isModuleCompleted(modules)) {    // Check if Module Content is completed or not
                                    if (CommonFunctions.isModulePostAssessmentCompleted(modules)) { // Check if Module Post Assessment is completed or not
                                        if (!CommonFunctions.isModuleFeedbackCompleted(modules)) {
                                            isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modules.getFeedbackId()), String.valueOf(modules.getModuleId()));
                                        } else {
                                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                            modelAppDialog.setSuccess(true);
                                            modelAppDialog.setInfo(false);
                                            modelAppDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                            modelAppDialog.setAlertMsg(getResources().getString(R.string.module_feedback_completed));
                                            modelAppDialog.setPositiveEnabled(true);
                                            modelAppDialog.setNegativeEnabled(false);
                                            modelAppDialog.setNeutralEnabled(false);
                                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            appCustomDialog.setCancelable(true);
                                            appCustomDialog.setCanceledOnTouchOutside(true);
                                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                                @Override
                                                public void onClick() {
                                                    appCustomDialog.dismiss();
                                                }
                                            });
                                            appCustomDialog.show();
                                        }
                                    } else {
                                        ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                        modelAppDialog.setSuccess(false);
                                        modelAppDialog.setInfo(false);
                                        modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                        modelAppDialog.setAlertMsg(getString(R.string.complete_moduleAssessment));
                                        modelAppDialog.setPositiveEnabled(true);
                                        modelAppDialog.setNegativeEnabled(false);
                                        modelAppDialog.setNeutralEnabled(false);
                                        modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                        final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                        appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        appCustomDialog.setCancelable(true);
                                        appCustomDialog.setCanceledOnTouchOutside(true);
                                        appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                appCustomDialog.dismiss();
                                            }
                                        });
                                        appCustomDialog.show();
                                    }
                                } else {
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                modelAppDialog.setSuccess(false);
                                modelAppDialog.setInfo(false);
                                modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                modelAppDialog.setPositiveEnabled(true);
                                modelAppDialog.setNegativeEnabled(false);
                                modelAppDialog.setNeutralEnabled(false);
                                modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                appCustomDialog.setCancelable(true);
                                appCustomDialog.setCanceledOnTouchOutside(true);
                                appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        appCustomDialog.dismiss();
                                    }
                                });
                                appCustomDialog.show();
                            }
                        } else
                            showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                    } else {
                        ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                        modelAppDialog.setSuccess(false);
                        modelAppDialog.setInfo(false);
                        modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                        modelAppDialog.setPositiveEnabled(true);
                        modelAppDialog.setNegativeEnabled(false);
                        modelAppDialog.setNeutralEnabled(false);
                        modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                        appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        appCustomDialog.setCancelable(true);
                        appCustomDialog.setCanceledOnTouchOutside(true);
                        appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                appCustomDialog.dismiss();
                            }
                        });
                        appCustomDialog.show();
                    }
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(false);
                    appCustomDialog.setCanceledOnTouchOutside(false);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onDownloadItemClick(ModelCourseModules  modules, int position) {
                // Download button: the same gates as the launch buttons. Multilingual modules
                // resolve a language-specific path first (downloadLaunch); others download
                // directly and refresh the list.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                            if (modules.isMultilingual())
                            {
                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat")))
                                {
                                    // Same organisation rule as online launch: there, "inprogress"
                                    // also opens the picker.
                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                    {getMultiLangModule(modules, "downloadLaunch", position);
                                    }else {
                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                    }
                                }
                                else
                                {
                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                        getMultiLangModule(modules, "downloadLaunch", position);
                                    else
                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                }
                            }
                            else {
                                // The refresh follows any true result, which downloadModule also
                                // returns after showing a dialog.
                                if (downloadModule(modules)) {   // Downloading the Module
                                    adapterModules.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onDeleteItemClick(ModelCourseModules  modules, int position) {
                // Goes straight to the yes/no of deleteModule, skipping the extra confirmation
                // that showDialog adds.
                deleteModule(modules);  // Deleting Module
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the views and registers the three refresh receivers on the host. It
        // sets up preferences, API clients, the token and the model, works out expiry, draws the
        // header, buttons and module list, and wires the click handlers. Failures in the first
        // setup block are swallowed; failures in the main block show a generic toast, but the view
        // is still returned.
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        ButterKnife.bind(this, rootView);
        courseDetailsActivity = ((CourseDetailsNewActivity) getActivity());

        // From API 26 the overload with flags is available, and RECEIVER_NOT_EXPORTED stops other
        // apps from sending these broadcasts to the receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older devices register without the flag.
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"));
        }
        crudOperationsCourse = new CRUDOperationsCourse(getContext());
        try {
            // Private preference file shared with setButtons and the applicability and enrollment
            // callbacks.
            sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

            // Built once per view creation from the session's login response; a missing response
            // throws and the catch leaves the token as "".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();

            bundle = getArguments();
            if (bundle != null) {
                modelCourseDetails = bundle.getParcelable("courseDetails");
                dev_plan = bundle.getBoolean("dev_plan");
            }
        } catch (Exception e) {

        }
        try {
            // Scans every configuration entry, so if "SMCBOEL" appears more than once the last
            // entry wins; without it the flag stays false.
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion tempSearchObj : SessionStore.modelApplicationConfiguraionList) {
                    if (tempSearchObj.getCode().equalsIgnoreCase("SMCBOEL")) {
                        if (tempSearchObj.getStorageStatus().equalsIgnoreCase("yes")) {
                            isExternalCompletion = true;
                        } else {
                            isExternalCompletion = false;
                        }
                    }
                }

            }
        } catch (Exception e) {

        }


        // Replaces any model from the arguments with the host's; from here on the fragment and the
        // host share one object.
        modelCourseDetails = courseDetailsActivity.modelCourseDetails;

        courseConfigValue = courseDetailsActivity.courseConfigType;

        try {

            // Both buttons show the spinner before the call. enrollForCourse hides it on any
            // reply.
            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressBar.setVisibility(View.VISIBLE);

                    enrollForCourse(modelCourseDetails);

                }
            });

            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    requestForCourse(modelCourseDetails);

                }
            });

            // The first expiry value comes from the model. checkForIsCourseApplicable may change
            // it later, and the date window below can override it.
            isCourseExpired = modelCourseDetails.isCourseExpired();

            // Asynchronous: its reply can arrive after the drawing below has finished. It updates
            // only the model, the field and the preference, so the buttons change on the next
            // redraw.
            checkForIsCourseApplicable(modelCourseDetails);


            try {
                // A null message throws and is skipped by the catch; an empty one leaves
                // textExpiry unchanged.
                if (!modelCourseDetails.getExpiryMessage().isEmpty()) {
                    if (modelCourseDetails.isCourseExpired()) {
                        textExpiry.setTextColor(getContext().getResources().getColor(R.color.colorAssessmentResultFail));
                    } else {
                        textExpiry.setTextColor(getContext().getResources().getColor(R.color.colorAssessmentResultPass));
                    }
                    textExpiry.setText(modelCourseDetails.getExpiryMessage());
                }
            } catch (Exception e) {

            }
            // With both dates present, the course is open only inside the inclusive window from
            // start to end. Dates use a 12-hour clock with an English AM/PM marker. A parse
            // failure keeps the expiry value already set.
            if (modelCourseDetails.getStartDate() != null && !modelCourseDetails.getStartDate().equals("") && modelCourseDetails.getEndDate() != null && !modelCourseDetails.getEndDate().equals("")) {

                DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                try {
                    String String_StartDate = modelCourseDetails.getStartDate();
                    String String_EndDate = modelCourseDetails.getEndDate();

                    Date date1 = df.parse(String_StartDate);
                    Date date2 = df.parse(String_EndDate);

                    long StartDate = date1.getTime();
                    long EndDate = date2.getTime();

                    // The current time in milliseconds, compared with the parsed start and end.
                    long CurrentDate = Calendar.getInstance().getTime().getTime(); // Current Date

                    if ((CurrentDate >= StartDate) && (CurrentDate <= EndDate)) {
                        //Schedule is inside start date and enddate range
                        isCourseExpired = false;
                        modelCourseDetails.setCourseExpired(false);
                    } else {
                        isCourseExpired = true;
                        modelCourseDetails.setCourseExpired(true);
                    }

                } catch (Exception e) {

                }

            } else {
                isCourseExpired = modelCourseDetails.isCourseExpired();
            }


            // The buttons are drawn before the header; setCourseDetails then calls setView, which
            // draws them again.
            setButtons(modelCourseDetails);
            setCourseDetails(modelCourseDetails);
            // Fetches the result-display settings into the static field; nothing on this screen
            // waits for it.
            getAssessmentConfigurations(modelCourseDetails.getCourseId());


            modelSectionList = modelCourseDetails.getSections();

            if (modelSectionList != null && modelSectionList.size() > 0) {

                try {
                    // Takes the first module of each section. A section without modules throws and
                    // stops the collection there, keeping the entries already added.
                    for (int i = 0; i < modelSectionList.size(); i++) {
                        ModelCourseModules temp = modelSectionList.get(i).getModulesList().get(0);
                        tempCourseModulesList.add(temp);
                    }
                } catch (Exception e) {

                }

                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            } else {
                // Without sections, the flat module list is wrapped in a single ModelSection so
                // the expandable adapter always has at least one group.
                ModelSection modelSection = new ModelSection(1,
                        "Modules", "", 1, modelCourseDetails.getModulesList());

                if (modelSectionList == null) {
                    modelSectionList = new ArrayList<>();
                }

                modelSectionList.add(modelSection);

                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(courseDetailsActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerModuleList.setLayoutManager(linearLayoutManager);
            // The adapter goes on the expandable list; onActivityCreated attaches its callbacks.
            mExpandableModuleList.setAdapter(adapterModules);

            mProgressBar.setVisibility(View.GONE);
            // Returning false leaves expand and collapse to the ExpandableListView's own handling.
            mExpandableModuleList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    return false;
                }
            });


            mExpandableModuleList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {


                }
            });

        } catch (Exception e) {
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }

        slide_down = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_anim);

        slide_up = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_up_anim);

        textReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens ratings and reviews; any exception, such as a null model, is
                    // swallowed.
                    Intent intent = new Intent(getActivity(), ActivityRatingsAndReviews.class);
                    intent.putExtra("courseId", modelCourseDetails.getCourseId());
                    intent.putExtra("courseStatus", modelCourseDetails.getStatus());
                    intent.putExtra("courseTitle", modelCourseDetails.getCourseTitle());
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        titleCourseDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens only for a non-null, non-empty description and fills the
                // window.
                if (modelCourseDetails.getDescription() != null && !modelCourseDetails.getDescription().isEmpty() && !modelCourseDetails.getDescription().equalsIgnoreCase("")) {

                    descriptionDialog = new CourseDescriptionDialog(getActivity(), modelCourseDetails.getDescription());
                    descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    descriptionDialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            descriptionDialog.dismiss();
                        }
                    });
                    descriptionDialog.show();
                }
            }
        });
        // Each button forwards to its handler method, passing the clicked view.
        mButtonAssessment.setOnClickListener(v -> onAssessmentClick(v));
        mButtonPreAssessment.setOnClickListener(v -> onPreAssessmentClick(v));
        mButtonCertificate.setOnClickListener(v -> onCertificateClick(v));
        mButtonFeedback.setOnClickListener(v -> onFeedbackClick(v));
        mButtonOjt.setOnClickListener(v -> onOjtClick(v));
        mDiscussionForum.setOnClickListener(v -> onDiscussionClick(v));
        mButtonAI.setOnClickListener(v -> onOpenAiClick(v));
        additional_resources.setOnClickListener(v -> onResourcesClick(v));
        mButtonmanagereval.setOnClickListener(v -> onManagerEvalClick(v));
        mButtonAssignment.setOnClickListener(v -> onAssignmentClick(v));


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the three receivers registered in onCreateView. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered; the catch absorbs it,
        // but the receivers after it in this list are then left registered.
        super.onDestroyView();
        try {
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myDataChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiverOnline);
        } catch (Exception e) {

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 1 from getCertificateData. On grant it shows the progress dialog
        // and resumes with getCertificateInPDF, which reuses the certificateResponseModel kept
        // from that call. A denial or empty result does nothing.
        switch (requestCode) {

            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pDialog = new ProgressDialog(getContext());
                    pDialog.setMessage(getString(R.string.creatingPdf));
                    pDialog.setCancelable(false);
                    pDialog.show();
                    getCertificateInPDF(modelCourseDetails.getCourseId());
                }
            }
        }
    }


    /**
     * Runs after the certificate PDF is already saved. It shows a horizontal progress dialog and
     * advances it from 0 to 100 with a 100 ms pause per step, 101 steps in all, about ten seconds.
     * It then replaces the dialog with one that names the saved file and offers to open it through
     * OpenResourse.
     */
    private class CreatePdfTask extends AsyncTask<Void, Integer, Void> {
        File myCertificate;
        String storeFileName;

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Updates the dialog created in onPreExecute; pDialog must not be replaced while the
            // task runs.
            pDialog.setProgress(values[0]);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Publishes each value from 0 to 100; the sleep paces the bar, and an interrupt only
            // shortens that step's pause.
            for (int i = 0; i <= 100; i++) {
                publishProgress(i);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the progress dialog before the saved-location dialog appears.
            pDialog.dismiss();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            // The message is the certificate_download_location text followed directly by the file
            // name.
            builder.setMessage(getString(R.string.certificate_download_location) + storeFileName);
            // Not cancellable, so the user must pick Dismiss or Open.
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // Open passes the File given to the constructor to OpenResourse.
                    OpenResourse(myCertificate);
                }
            });
            builder.show();

        }

        /**
         * Keeps the saved file and its name for the final dialog.
         */
        public CreatePdfTask(File myCertificate, String storeFileName) {
            this.myCertificate = myCertificate;
            this.storeFileName = storeFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Dismisses whatever dialog the certificate request left open before showing its own.
            if (pDialog != null) pDialog.dismiss();
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage(getString(R.string.download_progress));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setMax(100);
            pDialog.setProgress(0);
            pDialog.show();
        }
    }


}
