/*
 * Shows the score of a finished assessment and flags that the user is leaving the result screen.
 * onCreate binds the views, optionally blocks screenshots, builds an API client with the session's
 * authorization value and sets up the toolbar. It then reads the score values from the launching
 * intent and calls updateView to fill in the text views. All three exit handlers (back press,
 * toolbar navigation and the back-to-course button) set the static BacktoTeamList flag before
 * finishing.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

public class AssessmentManagerResultActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.obtainedMarks)
    AppCompatTextView mObtainedMarks;

    @BindView(R.id.totalMarks)
    AppCompatTextView mTotalMarks;

    @BindView(R.id.percentage)
    AppCompatTextView mPercentage;

    @BindView(R.id.buttonBackToCourse)
    AppCompatButton mButtonBackToCourse;

    @BindView(R.id.resultStatus)
    AppCompatTextView mResultStatus;

    @BindView(R.id.passLayout)
    LinearLayout mPassLayout;

    @BindView(R.id.passResultText)
    AppCompatTextView mPassResultText;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    String ModuleID, courseID, assessmentResult, postAssessmentStatus;

    float marksObtained;
    /**
     * These score values are copied from the intent extras in onCreate and are read by updateView.
     */
    int totalMarks, percentage, insertedID;

    String isReviewApplicable;

    private APIInterface courseBaseAPIService;
    private String access_token;

    /**
     * This static flag outlives this activity instance; it is set to true by each exit handler in
     * this class and never reset here.
     */
    public static boolean BacktoTeamList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BacktoTeamList = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_manager_result);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // layout's ids.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is
            // applied only when the app-wide switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The authorization value is the token type and access token joined by one space, and
        // SessionStore.modelLoginResponse must already be set or this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        // Any exception in this block, including one from a null action bar, is caught and
        // ignored, leaving the remaining toolbar settings unapplied.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_white_back_arrow);
            ab.setTitle(getResources().getString(R.string.result));
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BacktoTeamList = true;
                finish();
            }
        });

        // Each value falls back to a default when its key is absent: "failed", "incomplete" or 0.
        // The intent must still carry an extras bundle, because getExtras() returns null otherwise
        // and these calls throw.
        assessmentResult = getIntent().getExtras().containsKey("assessmentResult") ? getIntent().getExtras().getString("assessmentResult") : "failed";
        postAssessmentStatus = getIntent().getExtras().containsKey("postAssessmentStatus") ? getIntent().getExtras().getString("postAssessmentStatus") : "incomplete";
        marksObtained = getIntent().getExtras().containsKey("marksObtained") ? getIntent().getExtras().getFloat("marksObtained") : 0;
        totalMarks = getIntent().getExtras().containsKey("totalMarks") ? getIntent().getExtras().getInt("totalMarks") : 0;
        percentage = getIntent().getExtras().containsKey("percentage") ? getIntent().getExtras().getInt("percentage") : 0;
        insertedID = getIntent().getExtras().containsKey("insertedID") ? getIntent().getExtras().getInt("insertedID") : 0;
        updateView();
        mButtonBackToCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BacktoTeamList = true;
                finish();
            }
        });
    }

    public void updateView() {
        // Runs from onCreate after the intent values have been read, so the spinner is hidden and
        // the score panel shown straight away.
        mProgressBar.setVisibility(View.GONE);
        mPassLayout.setVisibility(View.VISIBLE);

        // String.valueOf on a float always prints a decimal part, so 15 marks is shown as "15.0".
        mObtainedMarks.setText(String.valueOf(marksObtained));
        mTotalMarks.setText(String.valueOf(totalMarks));

        // The percentage is computed from marksObtained and totalMarks and rounded up; for
        // example, 7.5 of 20 gives 37.5, which is shown as 38. Float division does not throw: with
        // totalMarks 0 the result is Infinity, shown as 2147483647, or NaN for 0 of 0, shown as 0.
        double value = marksObtained * 100f / totalMarks;
        int pscent = Double.valueOf(Math.ceil(value)).intValue();

        mPercentage.setText(String.valueOf(pscent));
        mResultStatus.setText(assessmentResult);
    }
}
