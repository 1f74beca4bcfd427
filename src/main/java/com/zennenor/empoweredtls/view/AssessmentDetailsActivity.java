/*
 * Shows one assessment for a course or module. Before a graded attempt it lists the assessment's
 * settings and offers a start button; afterwards it shows the score and the pass or fail state.
 * onCreate reads the course, module and assessment-kind extras, loads the thumbnail, builds the
 * API client and token, and asks whether answer review is allowed. onResume then fetches the
 * configuration ID and header, plus the adaptive header in adaptive mode. setView or
 * setAdaptiveView picks which of the detail and result panels is visible. The asynchronous
 * callbacks share the fields isReviewApplicable, assessmentConfigurationID and
 * modelAssessmentHeader, so the rendered state depends on which responses have already arrived.
 */
package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAdaptiveHeader;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAssessmentHeader;
import com.zennenor.empoweredtls.model.ModelReview;
import com.zennenor.empoweredtls.model.ModelStartAssessment;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentDetailsActivity extends ActivityBase
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;

    @BindView(R.id.textCourseTitle)
    AppCompatTextView textCourseTitle;

    @BindView(R.id.textModuleTitle)
    AppCompatTextView textModuleTitle;

    /**
     * Strip with the course and module titles in result mode; setAssessmentResult shows it only
     * when the header's module title is non-null, non-empty and not the literal text "null".
     */
    @BindView(R.id.layout_ass_details)
    RelativeLayout layout_ass_details;

    /**
     * Wrapper around all setting rows in the details panel; setAssessmentDetails shows or hides it
     * from the static flag CourseDetailsNewActivity.isVisibleAssessmentDetails.
     */
    @BindView(R.id.allAsssessmentDetailsLinear)
    LinearLayout allAsssessmentDetailsLinear;

    /**
     * Shown instead of the start button while an SME-evaluated attempt waits for review, except
     * for the one hard-coded organisation name, which gets the pass layout with a "submitted" text
     * instead.
     */
    @BindView(R.id.subjectiveReviewLayout)
    LinearLayout subjectiveReviewLayout;

    /**
     * Made visible only in setAssessmentResult, for a failed SME-evaluated attempt with a non-zero
     * attempt count; its click handler switches back to the details panel.
     */
    @BindView(R.id.btnRetakeAss)
    AppCompatButton btnRetakeAss;

    /**
     * Details panel with the assessment settings and the start button; onCreate hides it until a
     * header response decides what to show.
     */
    @BindView(R.id.detail_content)
    ConstraintLayout mDetail_content;

    /**
     * Result panel with marks and pass or fail state; onCreate hides it too, and some setView
     * branches show it together with the details panel.
     */
    @BindView(R.id.result_content)
    RelativeLayout mResult_content;

    /**
     * Hidden in onCreate for the hard-coded organisation and when the session flag is off;
     * setAssessmentDetails later sets its visibility from the session flag alone.
     */
    @BindView(R.id.cardPercentage)
    CardView cardPercentage;

    /**
     * This card and cardTotalAttempts are toggled together by
     * SessionStore.isShowAssessmentAttemptsDetails in setAssessmentDetails.
     */
    @BindView(R.id.cardAttempts)
    CardView cardAttempts;

    @BindView(R.id.cardTotalAttempts)
    CardView cardTotalAttempts;

    /**
     * Assessment detail layout
     **/

    @BindView(R.id.progressBarAssessment)
    ProgressBar mProgressBar;

    /**
     * Filled from the thumbnail extra in onCreate; hidden on the screens that wait for SME review,
     * where no start button is offered.
     */
    @BindView(R.id.imageCourse)
    AppCompatImageView mCourseImage;

    @BindView(R.id.mCourseTitle)
    AppCompatTextView mCourseTitle;

    @BindView(R.id.mPassingPercentage)
    AppCompatTextView mPassingPercentage;

    @BindView(R.id.mNoOfQues)
    AppCompatTextView mNumberOfQues;

    @BindView(R.id.mDuration)
    AppCompatTextView mCourseDuration;

    /**
     * Always shows the header's total number of attempts, while mCourseAttempts shows the count
     * chosen in setAssessmentDetails.
     */
    @BindView(R.id.totalattempts)
    AppCompatTextView totalattempts;

    /**
     * Shows the attempt count picked by the SME and zero-count rules in setAssessmentDetails,
     * which may be the total rather than the header's own count.
     */
    @BindView(R.id.mAttempts)
    AppCompatTextView mCourseAttempts;

    @BindView(R.id.layoutModule)
    LinearLayout mModuleLayout;

    @BindView(R.id.mModuleTitle)
    AppCompatTextView mModuleTitle;

    /**
     * Visible only when the header reports negative marking; its text embeds the header's negative
     * marking percentage.
     */
    @BindView(R.id.textIsNegativeMarking)
    AppCompatTextView textIsNegativeMarking;

    @BindView(R.id.negativestatus)
    AppCompatTextView negativestatus;

    /**
     * Its click listener is replaced on every setAssessmentDetails or setAdaptiveDetails call, so
     * the most recent header decides what a tap launches.
     */
    @BindView(R.id.btnStart)
    AppCompatButton mButtonStart;

    @BindView(R.id.btnReviewAnswers)
    AppCompatButton mButtonReviewAnswer;

    @BindView(R.id.btnBackToCourse)
    AppCompatButton mButtonBackToCourse;

    /**
     * Pass layout; besides a real pass it is reused with passResultText set to the "submitted"
     * string when marks must not be revealed.
     */
    @BindView(R.id.passlayout)
    LinearLayout mPassLayout;

    @BindView(R.id.failLayout)
    LinearLayout mFailLayout;

    /**
     * Row with obtained and total marks; hidden whenever only the "submitted" message may be
     * shown.
     */
    @BindView(R.id.totalmarkslayout)
    LinearLayout totalmarkslayout;

    /**
     * Assessment result layout
     **/

    @BindView(R.id.mObtainedMarks)
    AppCompatTextView mObtainedMarks;

    @BindView(R.id.mTotalMarks)
    AppCompatTextView mTotalMarks;

    @BindView(R.id.mPercentage)
    AppCompatTextView mPercentage;

    @BindView(R.id.totalLayout)
    LinearLayout mTotalLayout;

    /**
     * Text inside the pass layout; overwritten with R.string.assessment_submmitted whenever the
     * result itself is withheld.
     */
    @BindView(R.id.passResultText)
    AppCompatTextView passResultText;

    /**
     * From the "isContentAssessment" extra, false when absent; sent with every config and header
     * request and forwarded to the next screens.
     */
    private boolean isContentAssessment;

    /**
     * Both IDs come from the same endpoint with the same arguments but separate calls; the first
     * is sent to AssessmentActivity, the second to the review screen, and each stays 0 until a
     * non-zero number is parsed.
     */
    private int assessmentConfigurationID,assessmentConfigurationIDForREVIEW;

    /**
     * From the "isPreAssessment" extra, false when absent; also selects the pre-assessment
     * visibility flag in setAssessmentResult.
     */
    private boolean isPreAssessment;

    /**
     * courseId and moduleId fall back to "0" when their extras are absent, and a moduleId of "0"
     * is treated as a course-level assessment; thumbnail stays null when its extra is absent, and
     * the image block's outer catch then skips loading.
     */
    private String courseId, moduleId, thumbnail;

    /**
     * Authorization value built in onCreate as token type, one space, then token, for example
     * "Bearer abc123", and passed to every API call.
     */
    private String access_token;

    /**
     * Stays null if building the Retrofit client throws, because that exception is caught in
     * onCreate.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Holds "yes", "no" or null until isReviewApplicable() answers; setAssessmentResult and
     * setAdaptiveResult compare it case-insensitively with "yes", so null counts as "no".
     */
    String isReviewApplicable;

    /**
     * Last non-null header from getAssessmentHeader; setAssessmentResult reads titles from this
     * field rather than its parameter, and the retake button re-renders from it.
     */
    ModelAssessmentHeader modelAssessmentHeader;

    /**
     * From the "isAdaptiveLearning" extra; when true onResume fetches both the normal and the
     * adaptive header instead of the configuration ID chain.
     */
    private boolean isAdaptiveLearning;

    Context context;

    /**
     * Attempt count sent as the "attempts" extra; set by setAssessmentDetails, and the start
     * button refuses to launch while it is zero or below.
     */
    private int newNoOFAttempts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_assessment_details);
        context=AssessmentDetailsActivity.this;
        ButterKnife.bind(this);

        // FLAG_SECURE stops screenshots and screen recording of this window while the global
        // switch is on.
        if(StaticValues.IS_SCREENSHOT_DISABLED)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is attached; any exception here is
        // caught, and the toolbar then keeps its default look.
        try
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        catch(Exception e)
        {

        }

        // Neither panel is shown until a header response tells setView or setAdaptiveView which
        // state the assessment is in.
        mResult_content.setVisibility(View.GONE);
        mDetail_content.setVisibility(View.GONE);

        // The launching intent must carry an extras bundle, since getExtras is dereferenced
        // directly; a missing CourseId or moduleId defaults to "0".
        if(getIntent().getExtras().containsKey("CourseId"))
        {
            courseId = getIntent().getExtras().getString("CourseId");
        }
        else
        {
            courseId="0";
        }
        if(getIntent().getExtras().containsKey("moduleId"))
        {
            moduleId = getIntent().getExtras().getString("moduleId");
        }
        else
        {
            moduleId="0";
        }
        // The three mode flags keep their default false when the extra is absent.
        if(getIntent().getExtras().containsKey("isPreAssessment"))
        {
            isPreAssessment = getIntent().getExtras().getBoolean("isPreAssessment");
        }
        if(getIntent().getExtras().containsKey("isContentAssessment"))
        {
            isContentAssessment = getIntent().getExtras().getBoolean("isContentAssessment");
        }
        if(getIntent().getExtras().containsKey("isAdaptiveLearning"))
        {
            isAdaptiveLearning = getIntent().getExtras().getBoolean("isAdaptiveLearning");
        }


        if(getIntent().getExtras().containsKey("ThumbnailPath"))
        {
            thumbnail = getIntent().getExtras().getString("ThumbnailPath");
        }

        try
        {
            // The same default image serves while loading and on load failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_course_image)
                    .error(R.mipmap.default_course_image);

            // An empty path shows the banner drawable; a non-empty path is turned into a URL by
            // the rules that follow.
            if(thumbnail.length()>0)
            {
                // Resolve the thumbnail URL depending on how the path is stored
                try
                {
                    String data=thumbnail;
                    // Splitting on "/" gives the path segments; splittedData[0] is the first
                    // segment, used to spot asset paths.
                    String[] splittedData = data.split("/");
                    String lastWord = splittedData[splittedData.length - 1];

                    String path_data = data.substring(0, data.length() - lastWord.length());
                    // matches needs the whole segment to equal "assets", so "assets/img/a.png" is
                    // loaded as S3_CONTENT_URL followed by the unchanged path, while
                    // "myassets/a.png" falls through.
                    if (splittedData[0].matches("assets"))
                    {
                        String join_data = ServiceClass.S3_CONTENT_URL + thumbnail;
                        Glide.with(AssessmentDetailsActivity.this).load(join_data).apply(options).into(mCourseImage);

                        new StringBuilder().append("https://uat.portal.example/").append(thumbnail);
                    }
                    else
                    {
                        String data1=thumbnail;
                        String[] splittedData1 = data1.split("://");
                        String lastWord1 = splittedData1[splittedData1.length - 1];
                        String master=thumbnail;
                        String path_data1 = master.substring(0, master.length() - lastWord1.length());
                        if (path_data1.matches("https://"))
                        {
                            String url_list_master = thumbnail;

                            // Without blob storage the absolute URL is rewritten: a URL already
                            // holding CONTENT_TRIM_BASE_URL is kept, otherwise ":10000/" or
                            // "/org-content/" is replaced by that base, and a URL matching none of
                            // these loads unchanged.
                            if(!SessionStore.blobStorageStatus)
                            {
                                if (url_list_master.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    url_list_master = thumbnail;
                                } else if (thumbnail.contains(":10000")) {
                                    url_list_master = thumbnail.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (thumbnail.contains("/org-content/")) {
                                    url_list_master = thumbnail.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                                Glide.with(AssessmentDetailsActivity.this).load(url_list_master).apply(options).into(mCourseImage);
                            }
                            else {
                                String[] orgData = url_list_master.split(SessionStore.ORG_NAME);
                                String orgPath = orgData[orgData.length - 1];

                                String join_data = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + orgPath;
                                Glide.with(AssessmentDetailsActivity.this).load(join_data).apply(options).into(mCourseImage);
                            }
                        }
                        else if (thumbnail.startsWith("../../.."))
                        {
                            // Splitting on the quoted literal with limit 2 keeps everything after
                            // the first prefix: "../../../img/a.png" gives url_list[1] =
                            // "/img/a.png", appended to the base with its trailing slashes
                            // stripped so no double slash appears.
                            String[] url_list = thumbnail.split(java.util.regex.Pattern.quote("../../.."), 2);
                            String join_data = org.apache.commons.lang3.StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + url_list[1];
                            Glide.with(AssessmentDetailsActivity.this).load(join_data).apply(options).into(mCourseImage);
                        }
                        else
                        {
                            // Any other relative path, such as "img/a.png", is appended directly
                            // to S3_CONTENT_URL.
                            String join_data = ServiceClass.S3_CONTENT_URL + thumbnail;
                            Glide.with(AssessmentDetailsActivity.this).load(join_data).apply(options).into(mCourseImage);

                        }
                    }
                }
                catch(Exception e)
                {
                    e.getMessage().toString();
                }
            }
            else
            {
                mCourseImage.setImageDrawable(context.getDrawable(R.mipmap.course_details_banner));
            }

        }
        catch(Exception e)
        {

        }

        try
        {
            // All requests in this screen go through this one service built on the course base URL
            // client.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        }
        catch(Exception e)
        {

        }

        // Needs a logged-in session: SessionStore.modelLoginResponse is dereferenced here without
        // a check.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // Navigates up to CourseDetailsNewActivity, reusing it if it is already on the back stack,
        // then closes this screen.
        mButtonBackToCourse.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent upIntent = new Intent(AssessmentDetailsActivity.this, CourseDetailsNewActivity.class);
                NavUtils.navigateUpTo(AssessmentDetailsActivity.this, upIntent);
                finish();
            }
        });

        // Switches from the result view back to the details panel and re-renders it from the
        // stored header, which is non-null here because the button is only shown after setView ran
        // with that header.
        btnRetakeAss.setOnClickListener(v -> {
            mPassLayout.setVisibility(View.GONE);
            mFailLayout.setVisibility(View.GONE);
            mDetail_content.setVisibility(View.VISIBLE);
            mResult_content.setVisibility(View.GONE);
            subjectiveReviewLayout.setVisibility(View.GONE);
            mCourseImage.setVisibility(View.VISIBLE);
            mButtonStart.setVisibility(View.VISIBLE);

            setAssessmentDetails(modelAssessmentHeader);
        });

        // Opens the review screen with the review configuration ID as text ("0" if that call has
        // not yet answered) and finishes, so leaving the review does not come back here.
        mButtonReviewAnswer.setOnClickListener(v -> {
            Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentReviewActivity.class);
            intent.putExtra("courseID", courseId);
            intent.putExtra("ModuleID", moduleId);
            intent.putExtra("assessmentConfigurationID", assessmentConfigurationIDForREVIEW+ "");
            intent.putExtra("IsPreAssessment", isPreAssessment);
            intent.putExtra("IsContentAssessment", isContentAssessment);
            intent.putExtra("isAdaptive", isAdaptiveLearning);
            startActivity(intent);
            finish();
        });


        // Percentage card hidden for one hard-coded organisation name regardless of the session
        // flag.
        if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
            cardPercentage.setVisibility(View.GONE);

        }

        if(!SessionStore.isShowAssessmentPercentageDetails)
        {
            cardPercentage.setVisibility(View.GONE);
        }

        // The review permission is requested only here, once per activity creation, and is not
        // retried on resume.
        if (Connectivity.isConnected(AssessmentDetailsActivity.this)) {
            isReviewApplicable();
        }
        else
        {
            // Offline at creation: the dialog only dismisses itself, and onResume, which runs
            // next, shows its own offline dialog that also finishes the activity.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            // Each alert in this screen is built the same way: window sized to its content,
            // transparent background, cancelable by back press and by an outside touch.
            final CustomAlertDialog alertDialog = new CustomAlertDialog(this, modelAlertDialog);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
            {
                @Override
                public void onClick()
                {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // onResume also runs after returning from AssessmentActivity, so the ID and header are
        // fetched again and the screen reflects the newest attempt.
        if(Connectivity.isConnected(AssessmentDetailsActivity.this))
        {
            // The review ID is fetched in every mode, independently of the assessment ID chain.
            getAssessmentConfigurationIDForREVIEW();
            if(isAdaptiveLearning)
            {
                // Both headers are requested in parallel and render into the same views, so
                // whichever response is handled last decides the final screen.
                getAssessmentHeader();
                getAdaptiveHeader();
            }
            else
            {
                // Non-adaptive flow: the header is requested only after this call returns a
                // non-zero configuration ID.
                getAssessmentConfigurationID();
            }
        }
        else
        {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog alertDialog = new CustomAlertDialog(this, modelAlertDialog);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
            {
                @Override
                public void onClick()
                {
                    alertDialog.dismiss();
                    // Unlike the offline dialog in onCreate, confirming this one closes the
                    // activity.
                    finish();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Fetches the configuration ID as a plain string and, when it parses to a non-zero int, stores
     * it and chains getAssessmentHeader; a null body or non-numeric text throws
     * NumberFormatException, which is caught, so the panels stay hidden.
     */
    private void getAssessmentConfigurationID()
    {
        Call<String> call_get_assessment_config_id = courseBaseAPIService.getAssessmentConfigID(access_token, courseId, moduleId, isPreAssessment, isContentAssessment);

        call_get_assessment_config_id.enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                try
                {
                    int temp=Integer.parseInt(response.body());
                    if(temp!=0)
                    {
                        assessmentConfigurationID=temp;
                        getAssessmentHeader();
                    }
                }
                catch(Exception e)
                {

                }
            }

            // A network failure changes nothing, leaving both panels hidden.
            @Override
            public void onFailure(Call<String> call, Throwable t)
            {

            }
        });
    }

    /**
     * Same request as getAssessmentConfigurationID but only stores the ID for the review screen
     * and chains nothing.
     */
    private void getAssessmentConfigurationIDForREVIEW()
    {
        Call<String> call_get_assessment_config_id = courseBaseAPIService.getAssessmentConfigID(access_token, courseId, moduleId, isPreAssessment, isContentAssessment);

        call_get_assessment_config_id.enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                try
                {
                    int temp=Integer.parseInt(response.body());
                    if(temp!=0)
                    {
                        assessmentConfigurationIDForREVIEW=temp;
                    }
                }
                catch(Exception e)
                {

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {

            }
        });
    }

    /**
     * Requests the header with all mode flags, including isAdaptiveLearning; a null body, as on an
     * HTTP error, is ignored.
     */
    private void getAssessmentHeader()
    {
        Call<ModelAssessmentHeader> getAssessmentHeaderCall = courseBaseAPIService.getAssessmentHeader(access_token, courseId, moduleId, isPreAssessment, isContentAssessment,isAdaptiveLearning);

        getAssessmentHeaderCall.enqueue(new Callback<ModelAssessmentHeader>()
        {
            @Override
            public void onResponse(Call<ModelAssessmentHeader> call, Response<ModelAssessmentHeader> response)
            {
                try
                {
                    if (response.body() != null)
                    {
                        // Stored before setView runs because setAssessmentResult reads the titles
                        // and attempt count from this field.
                        modelAssessmentHeader = response.body();
                        setView(modelAssessmentHeader);
                    }
                }
                catch(Exception ex)
                {

                }
            }

            @Override
            public void onFailure(Call<ModelAssessmentHeader> call, Throwable t)
            {
                LogPrint.e("Error","e");
            }
        });
    }

    /**
     * Requests the adaptive header by course ID only; an empty body shows a "no data" toast and
     * closes the screen.
     */
    private void getAdaptiveHeader()
    {
        Call<ModelAdaptiveHeader> getAdaptiveHeaderCall = courseBaseAPIService.getAdaptiveHeader(access_token, courseId);

        getAdaptiveHeaderCall.enqueue(new Callback<ModelAdaptiveHeader>() {
            @Override
            public void onResponse(Call<ModelAdaptiveHeader> call, Response<ModelAdaptiveHeader> response) {
                if (response.body() != null) {
                    ModelAdaptiveHeader model = response.body();
                    setAdaptiveView(model);

                } else {
                    Toast.makeText(AssessmentDetailsActivity.this, R.string.noData, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelAdaptiveHeader> call, Throwable t) {

            }
        });
    }

    /**
     * Asks whether answers may be reviewed for this course and stores the answer as "yes" or "no";
     * a response with no body leaves the field null.
     */
    private void isReviewApplicable()
    {
        Call<ModelReview> isReviewCall = courseBaseAPIService.isAssessmentReview(access_token,courseId);

        isReviewCall.enqueue(new Callback<ModelReview>()
        {
            @Override
            public void onResponse(Call<ModelReview> call, Response<ModelReview> response)
            {
                try

                {
                    // The progress bar is hidden as soon as any response arrives, even before a
                    // header has been rendered.
                    mProgressBar.setVisibility(View.GONE);
                    ModelReview normalResult = response.body();

                    if (normalResult != null)
                    {
                        // The value is only read when setAssessmentResult or setAdaptiveResult
                        // runs, so it has to be set before the header is rendered for the review
                        // button to appear.
                        isReviewApplicable = (normalResult.isAssessmentReview() ? "yes" : "no");
                    }
                }
                catch(Exception e)
                {

                }
            }

            @Override
            public void onFailure(Call<ModelReview> call, Throwable t)
            {
                try
                {
                    mProgressBar.setVisibility(View.GONE);
                    // A failed request is treated as review not allowed.
                    isReviewApplicable = "no";
                }
                catch(Exception e)
                {

                }
            }
        });
    }

    /**
     * Chooses the screen from status, attempt count and SME flags. Worked case: status "Failed", 2
     * attempts, not SME-evaluated lands in the second branch below, which shows the details panel
     * with image and start button so the learner can try again.
     */
    private void setView(ModelAssessmentHeader model)
    {
        // Failed with a non-zero attempt count; status is compared case-insensitively and must be
        // non-null.
        if (model.getStatus() != null && model.getNoOfAttempts() > 0 && model.getStatus().equalsIgnoreCase("Failed"))
        {
            // Attempt submitted for SME evaluation but not yet reviewed: show the details panel
            // without image or start button plus a waiting message.
            if(model.isEvaluationBySME()&& !model.isReviewedBySME())
            {
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);

                // The hard-coded organisation shows the pass layout with a "submitted" text
                // instead of the subjective review layout.
                if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                    totalmarkslayout.setVisibility(View.GONE);
                    passResultText.setText(R.string.assessment_submmitted);
                    mPassLayout.setVisibility(View.VISIBLE);
                    mResult_content.setVisibility(View.GONE);
                    mButtonStart.setVisibility(View.GONE);
                    setAssessmentDetails(model);
                }else{
                    subjectiveReviewLayout.setVisibility(View.VISIBLE);
                    mResult_content.setVisibility(View.GONE);
                    mButtonStart.setVisibility(View.GONE);
                    setAssessmentDetails(model);
                }
            }
            else if(!model.isEvaluationBySME())
            {
                mDetail_content.setVisibility(View.VISIBLE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mCourseImage.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                setAssessmentDetails(model);
            }
            else
            {
                // Reviewed SME attempt: both panels are visible, the result on top of the details,
                // and the start button is hidden.
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mResult_content.setVisibility(View.VISIBLE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentResult(model);
            }
        }
        else if (model.getStatus() != null && model.getNoOfAttempts() > 0 && model.getStatus().equalsIgnoreCase("Passed"))
        {
            if(model.isEvaluationBySME()&& !model.isReviewedBySME())
            {
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);

                if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                    totalmarkslayout.setVisibility(View.GONE);
                    passResultText.setText(R.string.assessment_submmitted);
                    mPassLayout.setVisibility(View.VISIBLE);
                    mButtonStart.setVisibility(View.GONE);
                    mResult_content.setVisibility(View.GONE);
                    setAssessmentDetails(model);
                }else{
                    subjectiveReviewLayout.setVisibility(View.VISIBLE);
                    mResult_content.setVisibility(View.GONE);
                    mButtonStart.setVisibility(View.GONE);
                    setAssessmentDetails(model);
                }
            }
            else if(!model.isEvaluationBySME())
            {
                // Auto-graded pass: only the result panel is visible.
                mResult_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.VISIBLE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mDetail_content.setVisibility(View.GONE);
                setAssessmentResult(model);
            }
            else
            {
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mResult_content.setVisibility(View.VISIBLE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentResult(model);
            }

        }
        else if(model.getStatus() != null && model.getNoOfAttempts() == 0 && (model.getStatus().equalsIgnoreCase("Passed") || model.getStatus().equalsIgnoreCase("Failed")) && model.isEvaluationBySME() && !model.isReviewedBySME())
        {
            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.GONE);

            if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                totalmarkslayout.setVisibility(View.GONE);
                passResultText.setText(R.string.assessment_submmitted);
                mPassLayout.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentDetails(model);
            }
            else{
                subjectiveReviewLayout.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentDetails(model);
            }



        }
        else if (model.getStatus() != null && model.getNoOfAttempts() == 0 && (model.getStatus().equalsIgnoreCase("Passed") || model.getStatus().equalsIgnoreCase("Failed")) && model.isEvaluationBySME() && model.isReviewedBySME())
        {

            mResult_content.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.GONE);
            setAssessmentResult(model);
            // Hidden after setAssessmentResult, so this overrides anything that method set for the
            // retake button.
            btnRetakeAss.setVisibility(View.GONE);

        }
        else if (model.getStatus() != null && (model.getStatus().equalsIgnoreCase("Failed") || model.getStatus().equalsIgnoreCase("Passed")))
        {
            mResult_content.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.GONE);
            setAssessmentResult(model);
        }

        else
        {
            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.VISIBLE);
            subjectiveReviewLayout.setVisibility(View.GONE);
            mResult_content.setVisibility(View.GONE);
            setAssessmentDetails(model);
        }
    }


    /**
     * Fills the result panel: toolbar, review button, titles, pass or fail layout, marks and
     * percentage, then applies the per-kind rule that may hide the result behind a "submitted"
     * message.
     */
    private void setAssessmentResult(ModelAssessmentHeader model)
    {
        mProgressBar.setVisibility(View.GONE);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        textTitle.setText(getResources().getString(R.string.y_score));
        if("yes".equalsIgnoreCase(isReviewApplicable))
        {
            mButtonReviewAnswer.setVisibility(View.VISIBLE);
        }
        else

        {
            mButtonReviewAnswer.setVisibility(View.GONE);
        }

        // A missing module title, including the literal text "null", hides the title strip.
        if(modelAssessmentHeader.getModuleTitle()!=null&&!modelAssessmentHeader.getModuleTitle().isEmpty()&&!modelAssessmentHeader.getModuleTitle().equalsIgnoreCase("null"))
        {
            layout_ass_details.setVisibility(View.VISIBLE);

        }
        else
        {
            layout_ass_details.setVisibility(View.GONE);
        }
        textCourseTitle.setText(modelAssessmentHeader.getCourseTitle());
        textModuleTitle.setText(modelAssessmentHeader.getModuleTitle());
        // Status "passed" in any letter case shows the pass layout and never a retake button.
        if (model.getStatus().equalsIgnoreCase("passed"))
        {
            mFailLayout.setVisibility(View.GONE);
            if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                totalmarkslayout.setVisibility(View.GONE);
                passResultText.setText(R.string.assessment_submmitted);
            }
            mPassLayout.setVisibility(View.VISIBLE);
            btnRetakeAss.setVisibility(View.GONE);

        }
        else if(model.isEvaluationBySME()||!model.getStatus().equalsIgnoreCase("failed"))
        {
            if(model.isEvaluationBySME() && model.getStatus().equalsIgnoreCase("failed") && modelAssessmentHeader.getNoOfAttempts() > 0)
            {
                if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                    totalmarkslayout.setVisibility(View.GONE);

                    passResultText.setText(R.string.assessment_submmitted);
                    mPassLayout.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                }
                else{
                    mPassLayout.setVisibility(View.GONE);
                    mFailLayout.setVisibility(View.VISIBLE);
                }
                // Retake is offered for SME failures with attempts left, and the review button is
                // hidden for them whatever isReviewApplicable says.
                btnRetakeAss.setVisibility(View.VISIBLE);
                mButtonReviewAnswer.setVisibility(View.GONE);

            }
        }
        else{
            if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                totalmarkslayout.setVisibility(View.GONE);
                passResultText.setText(R.string.assessment_submmitted);
                mPassLayout.setVisibility(View.VISIBLE);
                mFailLayout.setVisibility(View.GONE);
            }
            else{
                mPassLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
            }
            btnRetakeAss.setVisibility(View.GONE);
        }


        float obtainedMarks = model.getObtainedMarks();
        int totalMarks = model.getTotalMarks();

        mObtainedMarks.setText("" + obtainedMarks);
        mTotalMarks.setText(String.valueOf(totalMarks));

        // Percentage with at most two decimals: 7.5 of 12 gives 62.5 and 2 of 3 gives 66.67; the
        // division is done in float, so a zero total does not throw.
        String string_result=new DecimalFormat("#.##").format(obtainedMarks * 100 / totalMarks);
        mPercentage.setText(string_result);

        // Reads the static result config set by FragmentCourseDetails; a moduleId of "0" uses the
        // course flag and any other the module flag, while pre-assessments use the pre-assessment
        // flag in both cases. A false flag replaces the score with the "submitted" message.
        if(moduleId.equalsIgnoreCase("0"))
        {
            if(isPreAssessment)
            {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult())
                {

                    setAssessmentResultForConfig();
                }
            }
            else
            {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowCourseAssResult())
                {
                    setAssessmentResultForConfig();
                }
            }
        }
        else
        {
            if(isPreAssessment)
            {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult())
                {

                    setAssessmentResultForConfig();
                }
            }
            else
            {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowModuleAssResult())
                {
                    setAssessmentResultForConfig();
                }
            }
        }
    }

    /**
     * Withholds the result: only the pass layout with the "submitted" text remains, with marks and
     * the fail layout hidden; called after the pass or fail layouts are set so it overrides them.
     */
    private void setAssessmentResultForConfig()
    {
        mPassLayout.setVisibility(View.VISIBLE);
        passResultText.setText(R.string.assessment_submmitted);
        totalmarkslayout.setVisibility(View.GONE);
        mFailLayout.setVisibility(View.GONE);
    }


    /**
     * Fills the details panel from a header and wires the start button; also called by the retake
     * button with the stored header.
     */
    private void setAssessmentDetails(ModelAssessmentHeader model)
    {
        toolbar.setVisibility(View.GONE);


        mCourseTitle.setText(model.getCourseTitle());
        // Passing percentage rounded to a whole number, for example 59.5 shows as 60.
        mPassingPercentage.setText(""+ Math.round(model.getPassingPercentage()));
        mNumberOfQues.setText(String.valueOf(model.getNoOfQuestion()));
        mCourseDuration.setText(String.valueOf(model.getDurationInMins()));

        int noOfAttempts = model.getNoOfAttempts();
        int totalNumberOfAtempts = model.getTotalNumberOfAttempts();

        // Zero count, not SME-evaluated: the total is used, so 0 with a total of 3 shows 3 and
        // allows a start. Zero count with SME evaluation shows 0 and blocks starting. A non-zero
        // count is used as is.
        if(noOfAttempts==0)
        {
            if(!model.isEvaluationBySME())
            {
                mCourseAttempts.setText(String.valueOf(model.getTotalNumberOfAttempts()));
                newNoOFAttempts = totalNumberOfAtempts;
            }
            else
            {
                mCourseAttempts.setText(String.valueOf(noOfAttempts));
                newNoOFAttempts = noOfAttempts;
            }
        }
        else {
            if(!model.isEvaluationBySME())
            {
                mCourseAttempts.setText(String.valueOf(model.getNoOfAttempts()));
            }
            else {
                mCourseAttempts.setText(String.valueOf(noOfAttempts));
            }
            newNoOFAttempts = noOfAttempts;
        }
        totalattempts.setText(String.valueOf(model.getTotalNumberOfAttempts()));
         // The negative marking value from the header is embedded as it arrives into the warning
         // sentence.
         if(model.isNegativeMarking())
         {
            textIsNegativeMarking.setText("** There will be negative marking for this test,"+model.getNegativeMarkingPercentage()+" marks will be deducted for each wrong answer");
            textIsNegativeMarking.setVisibility(View.VISIBLE);
            negativestatus.setText("Yes");

         }
         else
         {
             textIsNegativeMarking.setVisibility(View.GONE);
             negativestatus.setText("No");


         }
        // A moduleId of "0" means a course-level assessment, so the module row is hidden.
        if(moduleId.equalsIgnoreCase("0"))

        {
            mModuleLayout.setVisibility(View.GONE);
        }
        else

        {
            mModuleTitle.setText(model.getModuleTitle());
            mModuleLayout.setVisibility(View.VISIBLE);
        }

        mProgressBar.setVisibility(View.GONE);
        mTotalLayout.setVisibility(View.VISIBLE);

        // Checks run in order: connection, question count above zero, duration above zero, then
        // newNoOFAttempts above zero; the first failing check shows its own dialog and nothing is
        // launched.
        mButtonStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Connectivity.isConnected(AssessmentDetailsActivity.this))
                {
                    if(model.getNoOfQuestion() > 0)
                    {
                        if(model.getDurationInMins() > 0)
                        {

                            // Reads the field at tap time, so the value from the last
                            // setAssessmentDetails call is used even if the button was wired by an
                            // earlier one.
                            if(newNoOFAttempts > 0)
                            {
                                Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentActivity.class);
                                intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                                intent.putExtra("isPreAssessment", isPreAssessment);
                                intent.putExtra("isContentAssessment", isContentAssessment);
                                intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                                intent.putExtra("moduleID", String.valueOf(moduleId));
                                intent.putExtra("courseID", String.valueOf(courseId));
                                // AssessmentActivity receives the attempt count chosen above, not
                                // the raw header count.
                                intent.putExtra("attempts", newNoOFAttempts);
                                intent.putExtra("duration", model.getDurationInMins());
                                intent.putExtra("isEvaluationBySME", model.isEvaluationBySME());
                                LogPrint.i("TAG","isEvaluationBySME--> "+model.isEvaluationBySME());
                                intent.putExtra("courseTitle", model.getCourseTitle());
                                intent.putExtra("moduleTitle", model.getModuleTitle());
                                LogPrint.i("TAG","CourseName--> "+model.getCourseTitle()+"\n"+" Module Name--> "+model.getModuleTitle());
                                startActivity(intent);
                            }
                            else
                            {
                                // No attempts left: an alert with an empty title and
                                // R.string.noAttempts.
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noAttempts));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                alertDialog.setCancelable(true);
                                alertDialog.setCanceledOnTouchOutside(true);

                                alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                                {
                                    @Override
                                    public void onClick()
                                    {
                                        alertDialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                            }
                        }
                        else
                        {
                            // Duration of zero or below: alert with R.string.noTime.
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noTime));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            alertDialog.setCancelable(true);
                            alertDialog.setCanceledOnTouchOutside(true);

                            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                            {
                                @Override
                                public void onClick()
                                {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // No questions configured: alert with R.string.noQuestions.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestions));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                        {
                            @Override
                            public void onClick()
                            {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
                else
                {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);

                    alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                    {
                        @Override
                        public void onClick()
                        {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        // Percentage card visibility is reset from the session flag on each render.
        if(!SessionStore.isShowAssessmentPercentageDetails)
        {
            cardPercentage.setVisibility(View.GONE);
        }
        else
        {
            cardPercentage.setVisibility(View.VISIBLE);
        }


        // Both attempt cards follow the same session flag.
        if(!SessionStore.isShowAssessmentAttemptsDetails)
        {
            cardAttempts.setVisibility(View.GONE);
            cardTotalAttempts.setVisibility(View.GONE);
        }
        else
        {
            cardAttempts.setVisibility(View.VISIBLE);
            cardTotalAttempts.setVisibility(View.VISIBLE);
        }
        // Static flag owned by CourseDetailsNewActivity decides whether the whole settings block
        // is shown.
        if(CourseDetailsNewActivity.isVisibleAssessmentDetails)
        {
            allAsssessmentDetailsLinear.setVisibility(View.VISIBLE);
        }
        else
        {
            allAsssessmentDetailsLinear.setVisibility(View.GONE);
        }


    }

    /**
     * A "Failed" or "Passed" status in any case shows the adaptive result, anything else including
     * null shows the adaptive details; any exception while rendering is caught and the screen
     * stays as it was.
     */
    private void setAdaptiveView(ModelAdaptiveHeader model) {
        try {
            if (model.getStatus() != null
                    && (model.getStatus().equalsIgnoreCase("Failed")
                    || model.getStatus().equalsIgnoreCase("Passed")))
             {
                mResult_content.setVisibility(View.VISIBLE);
                mDetail_content.setVisibility(View.GONE);
                setAdaptiveResult(model);
            } else {
                mDetail_content.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                setAdaptiveDetails(model);
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Adaptive result: no retake button, review button from isReviewApplicable, pass or fail
     * layout from status; any other status leaves both layouts untouched.
     */
    private void setAdaptiveResult(ModelAdaptiveHeader modelAdaptiveHeader) {
        mProgressBar.setVisibility(View.GONE);
        btnRetakeAss.setVisibility(View.GONE);
        mButtonReviewAnswer.setVisibility(View.GONE);

        textTitle.setText(getResources().getString(R.string.myProgressTitle));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        if ("yes".equalsIgnoreCase(isReviewApplicable))
        {
            mButtonReviewAnswer.setVisibility(View.VISIBLE);
        } else

        {
            mButtonReviewAnswer.setVisibility(View.GONE);
        }

        if (modelAdaptiveHeader.getStatus().equalsIgnoreCase("Passed")) {
            mFailLayout.setVisibility(View.GONE);
            if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                totalmarkslayout.setVisibility(View.GONE);
                passResultText.setText(R.string.assessment_submmitted);
            }
            mPassLayout.setVisibility(View.VISIBLE);
        } else if(modelAdaptiveHeader.getStatus().equalsIgnoreCase("failed")) {
            if(SessionStore.ORG_NAME.equalsIgnoreCase("tatamotors")) {
                totalmarkslayout.setVisibility(View.GONE);
                passResultText.setText(R.string.assessment_submmitted);
                mPassLayout.setVisibility(View.VISIBLE);
                mFailLayout.setVisibility(View.GONE);
            } else {
                mPassLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
            }
        }


        float obtainedMarks = modelAdaptiveHeader.getObtainedMarks();
        int totalMarks = modelAdaptiveHeader.getTotalMarks();
        // Float percentage, for example 7 of 9 gives 77.77.
        float percentage = (obtainedMarks * 100) / totalMarks;

        mObtainedMarks.setText("" + obtainedMarks);
        mTotalMarks.setText(String.valueOf(totalMarks));
        // The cast drops the fraction, so 77.77 shows as "77". With zero total marks a positive
        // score gives +Infinity, which casts to Integer.MAX_VALUE and is cut to "21474", while a
        // zero score gives NaN, which casts to 0.
        String percentageText = String.valueOf((int) percentage);
        mPercentage.setText(percentageText.length() > 5 ? percentageText.substring(0, 5) : percentageText);
    }

    /**
     * Adaptive details: the attempt count is shown and checked as reported by the adaptive header,
     * with none of the SME or zero-count substitutions of setAssessmentDetails.
     */
    private void setAdaptiveDetails(ModelAdaptiveHeader model) {
        try {
            toolbar.setVisibility(View.GONE);


            mCourseTitle.setText(model.getCourseTitle());
            mPassingPercentage.setText("" + Math.round(model.getPassingPercentage()));
            mNumberOfQues.setText(String.valueOf(model.getNoofQuestion()));
            mCourseDuration.setText(String.valueOf(model.getDurationInMins()));
            mCourseAttempts.setText(String.valueOf(model.getNoOfAttempts()));
            if (moduleId.equalsIgnoreCase("0")) {
                mModuleLayout.setVisibility(View.GONE);
            } else {
                mModuleTitle.setText(model.getModuleTitle());
                mModuleLayout.setVisibility(View.VISIBLE);
            }

            mProgressBar.setVisibility(View.GONE);
            mTotalLayout.setVisibility(View.VISIBLE);

            // Same check order as the normal start button, but the intent omits the SME flag and
            // module title and passes the header's own attempt count.
            mButtonStart.setOnClickListener(v -> {
                if (Connectivity.isConnected(AssessmentDetailsActivity.this)) {
                    if (model.getNoofQuestion() > 0) {
                        if (model.getDurationInMins() > 0) {

                            if (model.getNoOfAttempts() > 0) {
                                Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentActivity.class);
                                intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                                intent.putExtra("isPreAssessment", isPreAssessment);
                                intent.putExtra("isContentAssessment", isContentAssessment);
                                intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                                intent.putExtra("moduleID", String.valueOf(moduleId));
                                intent.putExtra("courseID", String.valueOf(courseId));
                                intent.putExtra("attempts", model.getNoOfAttempts());
                                intent.putExtra("duration", model.getDurationInMins());
                                intent.putExtra("courseTitle", model.getCourseTitle());
                                startActivity(intent);
                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noAttempts));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                alertDialog.setCancelable(true);
                                alertDialog.setCanceledOnTouchOutside(true);

                                alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        alertDialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noTime));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            alertDialog.setCancelable(true);
                            alertDialog.setCanceledOnTouchOutside(true);

                            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestions));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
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

                    final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);

                    alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends a start request built from courseId and moduleId parsed as ints, so a non-numeric ID
     * throws before the request is made; a body equal to "success" in any case opens
     * AssessmentActivity with durationInMin, and anything else shows the start failure alert.
     */
    private void startAssessment(final int durationInMin)
    {
        ModelStartAssessment startModel = new ModelStartAssessment<>(Integer.parseInt(courseId), Integer.parseInt(moduleId), assessmentConfigurationID, isPreAssessment, isContentAssessment, isAdaptiveLearning);
        Call<String> callStartAssessment = courseBaseAPIService.startAssessment(access_token, startModel);

        callStartAssessment.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try
                {
                    if (response.body() != null)
                    {
                        if (response.body().equalsIgnoreCase("success"))
                        {
                            Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentActivity.class);
                            intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                            intent.putExtra("isPreAssessment", isPreAssessment);
                            intent.putExtra("isContentAssessment", isContentAssessment);
                            intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                            intent.putExtra("moduleID", String.valueOf(moduleId));
                            intent.putExtra("courseID", String.valueOf(courseId));
                            // Titles come from the stored header field, which must already hold a
                            // response.
                            intent.putExtra("courseTitle", modelAssessmentHeader.getCourseTitle());
                            intent.putExtra("moduleTitle", modelAssessmentHeader.getModuleTitle());
                            LogPrint.i("TAG","CourseName--> "+modelAssessmentHeader.getCourseTitle()+"\n"+" Module Name--> "+modelAssessmentHeader.getModuleTitle());
                            intent.putExtra("duration", durationInMin);
                            startActivity(intent);
                        }
                        else
                        {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            alertDialog.setCancelable(true);
                            alertDialog.setCanceledOnTouchOutside(true);

                            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                            {
                                @Override
                                public void onClick()
                                {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // A null body, as on an HTTP error, gets the same failure alert as an
                        // unexpected body.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                        {
                            @Override
                            public void onClick()
                            {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
                catch(Exception e)
                {

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                // Network failure shows the same start failure alert.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle("");
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog alertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);

                alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
                {
                    @Override
                    public void onClick()
                    {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }
}
