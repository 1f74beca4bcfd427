package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.service.CountdownTimerService;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Take an assessment from its details screen: questions from the stand-in, answers chosen, submit posts them, the result screen shows the score. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest extends StandInTest {
    private static void tap(ListView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((CompoundButton) list.getChildAt(position).findViewById(id)).performClick();
    }

    /** The assessment's details screen from the stand-in, then Start: the intent it starts the assessment with. */
    private static Intent startFromDetails() throws Exception {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), AssessmentDetailsActivity.class);
        details.putExtra("CourseId", "12");
        details.putExtra("moduleId", "0");
        details.putExtra("ThumbnailPath", "");
        AssessmentDetailsActivity header = Robolectric.buildActivity(AssessmentDetailsActivity.class, details).setup().get();
        StandIn.idleUntil(() -> "2".equals(header.mNumberOfQues.getText().toString()));
        header.mButtonStart.performClick();
        return shadowOf(header).getNextStartedActivity();
    }

    @Test
    public void takeAnAssessmentPostsTheAnswersAndShowsTheResult() throws Exception {
        Intent intent = startFromDetails();
        assertEquals("33", intent.getStringExtra("assessmentConfigurationID"));
        AssessmentActivity activity = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(() -> activity.mListOptions.getAdapter() != null);
        assertEquals("2 + 2 = ?", activity.mQuestionText.getText().toString());

        tap(activity.mListOptions, 1, R.id.radioOption);
        activity.mButtonNext.performClick();
        assertEquals("Which are primary colours?", activity.mQuestionText.getText().toString());
        tap(activity.mListOptions, 0, R.id.checkOption);
        tap(activity.mListOptions, 1, R.id.checkOption);
        activity.mButtonSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next = StandIn.nextStarted(activity);

        String body = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("assessmentquestion/postassessmentquestion")).findFirst().get().bodyText();
        assertTrue(body, body.contains(":33,"));
        assertTrue(body, body.contains("[512]"));
        assertTrue(body, body.contains("[521,522]"));
        assertEquals(AssessmentResultActivity.class.getName(), next.getComponent().getClassName());

                AssessmentResultActivity result = Robolectric.buildActivity(AssessmentResultActivity.class, next).setup().get();
        StandIn.idleUntil(() -> result.mPassLayout.getVisibility() == View.VISIBLE);
        assertEquals("2.0", result.mObtainedMarks.getText().toString());
        assertEquals("2", result.mTotalMarks.getText().toString());
        assertEquals(result.getString(R.string.adaptive_passed), result.mPassResultText.getText().toString());
    }

    @Test
    public void anAdaptiveAssessmentTheServerRefusesLeavesTheScreenStanding() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/assessmentquestion/getadaptivequestions.status"), "500");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentActivity.class);
        intent.putExtra("courseID", "12");
        intent.putExtra("isAdaptiveLearning", true);
        AssessmentActivity activity = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(() -> activity.mProgressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAdaptiveImageQuestionWithBlobStorageLoadsFromTheContentStore() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/assessmentquestion/getadaptivequestions.json"),
                "[{\"id\":7,\"contentType\":\"Image\",\"contentPath\":\"q/1.png\",\"questionText\":\"Which tool?\",\"optionType\":\"SingleSelection\",\"aPIassessmentOptions\":[]}]");
        ServiceClass.S3_CONTENT_URL = ServiceClass.root() + "blob/";
        SessionStore.blobStorageStatus = true;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentActivity.class);
            intent.putExtra("courseID", "12");
            intent.putExtra("isAdaptiveLearning", true);
            Robolectric.buildActivity(AssessmentActivity.class, intent).setup();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/q/1.png")));
            assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/blob/q/1.png")));
        } finally {
            SessionStore.blobStorageStatus = false;
        }
    }

    @Test
    public void timeRunningOutWhileAnotherScreenIsInFrontPostsTheAnswersOnce() throws Exception {
        ActivityController<AssessmentActivity> controller = Robolectric.buildActivity(AssessmentActivity.class, startFromDetails()).setup();
        AssessmentActivity activity = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(() -> activity.mListOptions.getAdapter() != null);
        tap(activity.mListOptions, 1, R.id.radioOption);

        controller.pause();
        CountdownTimerService.isFinished = true;
        activity.sendBroadcast(new Intent(CountdownTimerService.COUNTDOWN_BR).setPackage(activity.getPackageName()).putExtra("isFinished", true));
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        StandIn.nextStarted(activity);
        Thread.sleep(500);
        CountdownTimerService.isFinished = false;

        assertEquals(1, server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("assessmentquestion/postassessmentquestion")).count());
    }
}
