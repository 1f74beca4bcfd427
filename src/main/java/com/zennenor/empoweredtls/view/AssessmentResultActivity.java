/*
 * Shows the outcome of a submitted assessment. onCreate reads the score, the pass/fail flags and
 * the course and module identifiers from the launching Intent's extras. If a connection exists, it
 * then asks the course service whether answer review is allowed. That callback stores the answer
 * and calls updateView, which chooses the pass, fail and marks layouts and the visible buttons
 * from the adaptive flag, the result string, the attempt count and SME evaluation, then fills in
 * the marks and a rounded-up percentage. A result configuration held statically by
 * FragmentCourseDetails can finally replace all of this with a plain "submitted" message.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelReview;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field annotated with BindView is filled by ButterKnife.bind in onCreate, so none of these
 * views may be touched before that call.
 */
public class AssessmentResultActivity extends ActivityBase {
    //View
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;

    @BindView(R.id.passLayout)
    LinearLayout mPassLayout;

    @BindView(R.id.failLayout)
    LinearLayout mFailLayout;

    @BindView(R.id.obtainedMarks)
    AppCompatTextView mObtainedMarks;

    @BindView(R.id.totalMarks)
    AppCompatTextView mTotalMarks;

    @BindView(R.id.percentage)
    AppCompatTextView mPercentage;

    @BindView(R.id.buttonBackToCourse)
    AppCompatButton mButtonBackToCourse;

    @BindView(R.id.buttonRetake)
    AppCompatButton mButtonRetake;

    @BindView(R.id.buttonReviewAnswer)
    AppCompatButton mButtonReviewAnswer;

    @BindView(R.id.failResultText)
    AppCompatTextView mFailResultText;

    @BindView(R.id.passResultText)
    AppCompatTextView mPassResultText;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.marksLayout)
    LinearLayout marksLayout;

    @BindView(R.id.courseTitleValue)
    AppCompatTextView textCourseTitle;

    @BindView(R.id.moduleTitleValue)
    AppCompatTextView textModuleTitle;

    @BindView(R.id.layout_ass_details)
    RelativeLayout layout_ass_details;
    @BindView(R.id.layout_course_details)
    RelativeLayout layout_course_details;

    @BindView(R.id.scoreText)
    AppCompatTextView scoreText;
    /**
     * Built in onCreate from the course base URL client and used only by the review-applicability
     * request.
     */
    private APIInterface courseBaseAPIService;

    /**
     * Token type and access token from the login session, joined by one space; sent as the first
     * argument of the review request.
     */
    private String access_token;

    /**
     * Compared case-insensitively with "passed" and "failed" and defaults to "failed" when the
     * extra is absent; any other value matches no branch in updateView, so the pass and fail
     * layouts keep their inflated visibility.
     */
    String assessmentResult;
    String postAssessmentStatus;
    /**
     * For a non-adaptive assessment, a retake is offered only when this is above zero and the
     * result is not "passed".
     */
    int attempts;
    float marksObtained;
    int totalMarks;
    boolean isAdaptive = false;
    /**
     * Holds "yes" or "no" once the review request completes; it stays null until then, and
     * updateView calls equalsIgnoreCase on it, so updateView must run only from that request's
     * callbacks.
     */
    String isReviewApplicable;
    private String courseID, courseTitle, moduleTitle;
    /**
     * Defaults to "0", which the result-configuration check in updateView treats as a course-level
     * rather than module-level assessment.
     */
    private String ModuleID;
    String assessmentConfigurationID;
    private boolean isReviewBySME = false;
    private boolean isEvaluationBySME = false;

    private boolean isPreAssessment, isContentAssessment;

    int newattempts;

    private String typeofquestion = "";

    /**
     * Sends an asynchronous request and, on success, empty body or failure alike, hides the
     * progress bar, sets isReviewApplicable and calls updateView once; the screen is laid out only
     * through this path.
     */
    private void isReviewApplicable() {

        courseBaseAPIService.isAssessmentReview(access_token, courseID).enqueue(new Callback<ModelReview>() {
            @Override
            public void onResponse(Call<ModelReview> call, Response<ModelReview> response) {
                // Any exception here, including one thrown inside updateView, is swallowed, so a
                // failure leaves the screen partly updated with no message.
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // With an empty body review counts as "no", as on a network failure.
                    if (response.body() != null) {
                        if (response.body().isAssessmentReview()) {
                            isReviewApplicable = "yes";
                        } else isReviewApplicable = "no";
                        updateView();
                    } else {
                        isReviewApplicable = "no";
                        updateView();
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<ModelReview> call, Throwable t) {

                // A network failure is treated as review not allowed, and the result is still
                // shown.
                try {
                    mProgressBar.setVisibility(View.GONE);
                    isReviewApplicable = "no";
                    updateView();
                } catch (Exception ex) {
                }

            }
        });
    }

    /**
     * Shows only the pass layout with a submitted message and hides the marks and fail layouts;
     * scoreText and the buttons keep whatever updateView gave them.
     */
    private void setAssessmentResultForConfig() {
        mPassLayout.setVisibility(View.VISIBLE);
        mPassResultText.setText(R.string.assessment_submmitted);
        marksLayout.setVisibility(View.GONE);
        mFailLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    /**
     * Back goes to course details through navigateUpTo, the same as the back-to-course button,
     * rather than only popping this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavUtils.navigateUpTo(AssessmentResultActivity.this, new Intent(AssessmentResultActivity.this, CourseDetailsNewActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_result);
        ButterKnife.bind(this);
        // prevent screenshot or prevent screen record in android
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient()
                .create(APIInterface.class);
        // Reads the static login session, so SessionStore.modelLoginResponse must be set before
        // this screen opens or this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; the catch lets onCreate continue without the up
        // arrow in that case.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        textTitle.setText(getResources().getString(R.string.y_score));

        // getExtras() is assumed non-null, so the launching Intent must carry at least one extra;
        // each missing key falls back to its own default.
        assessmentResult = getIntent().getExtras().containsKey("assessmentResult") ? getIntent().getExtras().getString("assessmentResult") : "failed";
        postAssessmentStatus = getIntent().getExtras().containsKey("postAssessmentStatus") ? getIntent().getExtras().getString("postAssessmentStatus") : "incomplete";
        marksObtained = getIntent().getExtras().containsKey("marksObtained") ? getIntent().getExtras().getFloat("marksObtained") : 0;
        if (getIntent().getExtras().containsKey("totalMarks")) {
            totalMarks = getIntent().getExtras().getInt("totalMarks");
        } else totalMarks = 0;
        if (getIntent().getExtras().containsKey("attempts")) {
            attempts = getIntent().getExtras().getInt("attempts");
        } else attempts = 0;

        if (getIntent().getExtras().containsKey("isEvaluationBySME")) {
            isEvaluationBySME = getIntent().getExtras().getBoolean("isEvaluationBySME");
        } else isEvaluationBySME = false;

        if (getIntent().getExtras().containsKey("isReviewBySME")) {
            isReviewBySME = getIntent().getExtras().getBoolean("isReviewBySME");
        } else
            isReviewBySME = false;

        if (getIntent().getExtras().containsKey("newattempts")) {
            newattempts = getIntent().getExtras().getInt("newattempts");
        } else newattempts = 0;

        // Extra keys are case-sensitive: this reads "IsAdaptive", while the review screen is later
        // sent the same flag under "isAdaptive".
        if (getIntent().getExtras().containsKey("IsAdaptive")) {
            isAdaptive = getIntent().getExtras().getBoolean("IsAdaptive");
        } else isAdaptive = false;
        if (getIntent().getExtras().containsKey("courseID")) {
            courseID = getIntent().getExtras().getString("courseID");
        } else courseID = "0";

        if (getIntent().getExtras().containsKey("ModuleID")) {
            ModuleID = getIntent().getExtras().getString("ModuleID");
        } else ModuleID = "0";

        if (getIntent().getExtras().containsKey("courseTitle")) {
            courseTitle = getIntent().getExtras().getString("courseTitle");
        } else courseTitle = "";

        if (getIntent().getExtras().containsKey("moduleTitle")) {
            moduleTitle = getIntent().getExtras().getString("moduleTitle");
        } else moduleTitle = "";

        if (getIntent().getExtras().containsKey("assessmentConfigurationID")) {
            assessmentConfigurationID = getIntent().getExtras().getString("assessmentConfigurationID");
        } else assessmentConfigurationID = "0";


        if (getIntent().getExtras().containsKey("IsPreAssessment")) {
            isPreAssessment = getIntent().getExtras().getBoolean("IsPreAssessment");
        } else isPreAssessment = false;

        if (getIntent().getExtras().containsKey("IsContentAssessment")) {
            isContentAssessment = getIntent().getExtras().getBoolean("IsContentAssessment");
        } else isContentAssessment = false;

        LogPrint.i("TAG", "Completed CourseName--> " + courseTitle + "\n Completed Module Name--> " + moduleTitle);

        // Returns to CourseDetailsNewActivity and closes this screen.
        mButtonBackToCourse.setOnClickListener(pView -> {
            NavUtils.navigateUpTo(this, new Intent(AssessmentResultActivity.this, CourseDetailsNewActivity.class));
            finish();
        });

        // Only finishes, uncovering whichever activity launched this one; no new Intent is built.
        mButtonRetake.setOnClickListener(pView -> {
            finish();
        });

        // Passes the identifiers and flags on to the review screen and finishes, so pressing back
        // there does not return here.
        mButtonReviewAnswer.setOnClickListener(pView -> {
            Intent intent = new Intent(this, AssessmentReviewActivity.class);
            intent.putExtra("courseID", courseID);
            intent.putExtra("ModuleID", ModuleID);
            intent.putExtra("assessmentConfigurationID", assessmentConfigurationID);
            intent.putExtra("IsPreAssessment", isPreAssessment);
            intent.putExtra("IsContentAssessment", isContentAssessment);
            intent.putExtra("isAdaptive", isAdaptive);
            startActivity(intent);
            finish();
        });


        // When offline, only the dialog appears and updateView is never called, so the result
        // views keep their layout defaults and the progress bar keeps its inflated state.
        if (Connectivity.isConnected(AssessmentResultActivity.this)) {
            isReviewApplicable();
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
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentResultActivity.this,
                    modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(() -> {
                customAlertDialog.dismiss();
            });
            customAlertDialog.show();
        }

    }


    /**
     * Sets visibility and text from the result. Example: non-adaptive, "failed", attempts 2, no
     * SME evaluation takes the retake branch, showing the retake button and the assessment_failed
     * text. The same case with attempts 0 hides retake and shows assessment_fail_result. The score
     * and the configuration override are applied last, whatever branch ran.
     */
    public void    updateView() {

        // The module row is hidden when the title is null, empty or the literal text "null",
        // whatever the case.
        if (moduleTitle != null && !moduleTitle.isEmpty() && !moduleTitle.equalsIgnoreCase("null"))
            layout_ass_details.setVisibility(View.VISIBLE);
        else layout_ass_details.setVisibility(View.GONE);
        if (!isAdaptive) {

            textCourseTitle.setText(courseTitle);
            textModuleTitle.setText(moduleTitle);
            // True when the result is "passed" or no attempts remain; then no retake is offered,
            // and review follows the server answer.
            if (assessmentResult.equalsIgnoreCase("passed") || !(attempts > 0)) {
                mButtonRetake.setVisibility(View.GONE);
                if (isReviewApplicable.equalsIgnoreCase("yes")) {
                    mButtonReviewAnswer.setVisibility(View.VISIBLE);

                } else
                    mButtonReviewAnswer.setVisibility(View.GONE);
                // With SME evaluation, "passed" and "failed" both show the submitted message;
                // INVISIBLE hides the marks while keeping their space in the layout.
                if (assessmentResult.equalsIgnoreCase("passed") && isEvaluationBySME || assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mButtonRetake.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.subjective_ass_success_submit);
                } else if (assessmentResult.equalsIgnoreCase("passed")) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.adaptive_passed);
                } else if (assessmentResult.equalsIgnoreCase("failed")) {
                    mPassLayout.setVisibility(View.GONE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.VISIBLE);
                    mFailResultText.setText(R.string.assessment_fail_result);
                }
            } else {
                // not passed with attempts left: allow a retake
                mButtonRetake.setVisibility(View.VISIBLE);
                mButtonReviewAnswer.setVisibility(View.GONE);
                // Only the SME branches hide layout_course_details and layout_ass_details; no
                // other path in this method sets them back to visible.
                if (assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.subjective_ass_review_msg);
                    mButtonRetake.setVisibility(View.GONE);
                    layout_course_details.setVisibility(View.GONE);
                    layout_ass_details.setVisibility(View.GONE);

                } else if (assessmentResult.equalsIgnoreCase("failed")) {
                    mPassLayout.setVisibility(View.GONE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.VISIBLE);
                    mFailResultText.setText(R.string.assessment_failed);
                }
            }
        } else {
            // Adaptive assessments never offer a retake, whatever the attempt count.
            mButtonRetake.setVisibility(View.GONE);
            if (isReviewApplicable.equalsIgnoreCase("yes")) {
                mButtonReviewAnswer.setVisibility(View.VISIBLE);

            } else
                mButtonReviewAnswer.setVisibility(View.GONE);
            textCourseTitle.setText(courseTitle);
            textModuleTitle.setText(moduleTitle);
            if (assessmentResult.equalsIgnoreCase("passed")) {
                mPassLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                mFailLayout.setVisibility(View.GONE);
                mPassResultText.setText(R.string.assessment_cleared);
            } else if (assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                mPassLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.INVISIBLE);
                scoreText.setVisibility(View.INVISIBLE);
                mFailLayout.setVisibility(View.GONE);
                mPassResultText.setText(R.string.subjective_ass_review_msg);
                mButtonRetake.setVisibility(View.GONE);
                layout_course_details.setVisibility(View.GONE);
                layout_ass_details.setVisibility(View.GONE);
            } else if (assessmentResult.equalsIgnoreCase("failed")) {
                mPassLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                mFailResultText.setText(R.string.adaptive_fails);
            }
        }

        // Float concatenation, so whole marks show with a decimal, e.g. 8 becomes "8.0".
        mObtainedMarks.setText(marksObtained + "");
        mTotalMarks.setText(String.valueOf(totalMarks));

        // Float division because marksObtained is a float; e.g. 7.5 × 100 / 12 = 62.5, and
        // Math.ceil makes it 63.
        double t = (double) (marksObtained * 100 / totalMarks);
        int percent = Double.valueOf(Math.ceil(t)).intValue();
        mPercentage.setText(String.valueOf(percent));

        // true when the result configuration hides the score for this assessment type
        boolean isShow = false;
        // A pre-assessment uses the pre-assessment flag at either level; otherwise ModuleID "0"
        // selects the course flag and any other ID selects the module flag.
        // FragmentCourseDetails.assessmentResultConfig must already be set, or this throws.
        if (ModuleID.equalsIgnoreCase("0"))
            isShow = isPreAssessment ? !FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult() : !FragmentCourseDetails.assessmentResultConfig.getIsShowCourseAssResult();
        else
            isShow = isPreAssessment ? !FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult() : !FragmentCourseDetails.assessmentResultConfig.getIsShowModuleAssResult();
        // Runs after every branch above, so when the configuration hides results it overrides
        // their layout choices.
        if (isShow) {
            setAssessmentResultForConfig();
        }
    }
}
