package com.zennenor.empoweredtls.view.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows which course activities (pre-assessment, assessment, feedback, assignment, on-job
 * training, manager evaluation, certificate) apply to the course, and animates the one the learner
 * should do next. The views are bound by ButterKnife, so they are null until binding runs.
 */
public class FragmentCourseDetails extends Fragment {

    @BindView(R.id.layout_adaptive_learning)
    LinearLayout layoutAdaptiveLearning;
    @BindView(R.id.layout_pre_assessment)
    LinearLayout layoutPreAss;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.layout_assessment)
    LinearLayout layoutAssessment;
    @BindView(R.id.layout_assignment)
    LinearLayout layoutAssignment;
    @BindView(R.id.layout_certificate)
    LinearLayout layoutCertificate;

    @BindView(R.id.button_prm)
    AppCompatImageView mButtonPreAssessment;
    @BindView(R.id.button_fby)
    AppCompatImageView mButtonFeedback;
    @BindView(R.id.button_assessment)
    AppCompatImageView mButtonAssessment;
    @BindView(R.id.button_assignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.button_ctf)
    AppCompatImageView mButtonCertificate;

    @BindView(R.id.layout_managereval)
    LinearLayout layout_managereval;
    @BindView(R.id.button_managereval)
    AppCompatImageView mButtonmanagereval;

    @BindView(R.id.layout_ojt)
    LinearLayout layoutojt;

    @BindView(R.id.button_ojt)
    AppCompatImageView mButtonOjt;

    ModelCourseDetails modelCourseDetails;
    CourseDetailsNewActivity courseDetailsActivity;

    APIInterface courseBaseAPIService;
    SharedPreferences sharedpreferences;

    String access_token = "";

    private boolean isCourseApplicable = false;
    private boolean isCourseExpired = false;

    CRUDOperationsCourse crudOperationsCourse;

    //Send completion of the given module of this course to the server
    private void sendCompletion(ModelCourseModules modules) {
        ModelContentCompletion modelContentCompletion = null;
        try {
            // The token is the course id with "completed" appended, then encrypted; course id 42
            // gives "42completed" before encryption. If encryption throws, the call below still
            // goes out with a null body.
            modelContentCompletion = new ModelContentCompletion(modelCourseDetails.getCourseId(), modules.getModuleId(), DataSecurity.EncryptServerBody(modelCourseDetails.getCourseId() + "completed"), "");
        } catch (Exception e) {
        }
        Call<ModelContentCompletion> call = courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion);
        call.enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try {
                    CommonFunctions<ModelContentCompletion> commonFunctions = new CommonFunctions<>();
                    // onResponse fires for every HTTP status, so checkStatusCode decides what an
                    // error status means. Any exception it throws is swallowed.
                    commonFunctions.checkStatusCode(response, courseDetailsActivity);
                } catch (Exception e) {
                }
            }

            // Network failures are dropped; the completion is not retried here.
            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
            }
        });
    }

    /**
     * Pushes stored bookmarking rows to the server and marks them sent once any HTTP response
     * arrives.
     */
    private void sendSCORMData(List<CourseValues> courseValuesList) {
        Call<Void> syncronizeBookmarkingData = courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList);
        syncronizeBookmarkingData.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // Runs for error statuses too, since Retrofit calls onResponse for any HTTP
                    // reply. The rows are then marked sent (1) and saved one by one; an exception
                    // stops the loop part way.
                    for (CourseValues values : courseValuesList) {
                        values.setIsSent(1);
                        crudOperationsCourse.updateCourseVar(values);
                    }
                } catch (Exception e) {
                }
            }

            // On failure the rows keep their unsent mark.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Reads several getters without null checks (assignment and manager evaluation status), so a
     * course missing them throws to the caller.
     */
    private void setButtons(ModelCourseDetails courseDetails) throws Exception {

        // The stored value wins; the current field value is only the default when the key is
        // absent.
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);

        if (courseDetails.isAssessment()) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            // Activity-side flags are raised only while the course is not expired, but cleared
            // whenever the step is absent. The certificate flag ignores expiry.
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
            mButtonOjt.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
            if (!isCourseExpired)
                courseDetailsActivity.isOjtEnabled = true;
        } else {
            layoutojt.setVisibility(View.GONE);
            courseDetailsActivity.isOjtEnabled = false;
        }
        if (courseDetails.isManagerEvaluation()) {
            // Only the enabled state depends on expiry; the icon and tint are set either way.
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
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }

        //Pending manager evaluation is tinted yellow, otherwise green
        if (courseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.green));
        }
        //Animate the button of the next pending step
        if (courseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(courseDetails)) {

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

            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }

        // Applies whatever branch ran above, so completed feedback always shows its completed
        // icon.
        if (courseDetails.isFeedback() && CommonFunctions.isCourseFeedbackCompleted(courseDetails)) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
        }
        // Runs after the chain above, so a completed course stops any animation the chain started.
        // The status may be null; it then falls to the branch below.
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
            mButtonCertificate.setVisibility(View.VISIBLE);

            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        } else {
            mButtonCertificate.setVisibility(View.GONE);
        }

    }

}
