package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The review of a submitted assessment lists the answered question's options. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentReviewActivityTest extends StandInTest {
    @Test
    public void reviewShowsTheAnsweredQuestionsOptions() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/assessmentquestion/getassessmentreview.json"),
                "[{\"questionId\":7,\"questionText\":\"2 + 2 = ?\",\"contentType\":\"Objective\",\"contentPath\":\"\",\"optionContentPath\":\"\",\"optionText\":\"4\",\"isCorrectAnswer\":true,\"selectedAnswer\":\"No\"},"
                + "{\"questionId\":7,\"questionText\":\"2 + 2 = ?\",\"contentType\":\"Objective\",\"contentPath\":\"\",\"optionContentPath\":\"\",\"optionText\":\"5\",\"isCorrectAnswer\":false,\"selectedAnswer\":\"Yes\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentReviewActivity.class);
        intent.putExtra("courseID", "12");
        intent.putExtra("ModuleID", "0");
        intent.putExtra("assessmentConfigurationID", "33");
        AssessmentReviewActivity activity = Robolectric.buildActivity(AssessmentReviewActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.mListOptions.getAdapter() != null);

        ListView list = activity.mListOptions;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("4", ((TextView) list.getChildAt(0).findViewById(R.id.option)).getText().toString());
        assertEquals("5", ((TextView) list.getChildAt(1).findViewById(R.id.option)).getText().toString());
    }

    @Test
    public void aReviewTheServerCannotGiveSaysSo() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/assessmentquestion/getassessmentreview.status"), "500");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentReviewActivity.class);
        intent.putExtra("courseID", "12");
        intent.putExtra("ModuleID", "0");
        intent.putExtra("assessmentConfigurationID", "33");
        AssessmentReviewActivity activity = Robolectric.buildActivity(AssessmentReviewActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.msg_unabletogetAssementQue), ShadowToast.getTextOfLatestToast());
    }
}
