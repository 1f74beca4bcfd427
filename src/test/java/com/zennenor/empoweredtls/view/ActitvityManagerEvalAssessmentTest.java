package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Manager evaluation of a team member: the chosen answer is posted for that member and the result opens. */
@RunWith(RobolectricTestRunner.class)
public class ActitvityManagerEvalAssessmentTest extends StandInTest {
    @Test
    public void postsTheEvaluationOfTheMember() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActitvityManagerEvalAssessment.class)
                .putExtra("courseID", 5).putExtra("moduleID", 7).putExtra("userID", 42);
        ActitvityManagerEvalAssessment activity = Robolectric.buildActivity(ActitvityManagerEvalAssessment.class, intent).setup().get();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        options.getChildAt(1).findViewById(R.id.radioOption).performClick(); // "Always"
        activity.findViewById(R.id.buttonSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next = StandIn.nextStarted(activity);

        String body = server.requests().stream().filter(r -> r.path.equalsIgnoreCase("/api/v1/AssessmentQuestion/PostManagerEvaluation"))
                .findFirst().get().bodyText();
        assertTrue(body, body.contains("\"userId\":42") && body.contains("\"courseID\":5") && body.contains("\"moduleID\":7"));
        assertTrue(body, body.contains("\"referenceQuestionID\":301") && body.contains("\"optionAnswerId\":[902]"));
        assertEquals(AssessmentManagerResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pass", next.getStringExtra("assessmentResult"));
    }

    @Test
    public void showsTheOptionsOfATextQuestionWithAnEmptyContentPath() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/assessmentquestion/getmanagerevaluationquestionsdetails.json"),
                "[{\"id\":301,\"questionText\":\"Greets the customer within a minute\",\"contentType\":\"Objective\",\"contentPath\":\"\",\"optionType\":\"SingleSelection\","
                + "\"optionsList\":[{\"assessmentOptionID\":901,\"optionText\":\"Rarely\"},{\"assessmentOptionID\":902,\"optionText\":\"Always\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActitvityManagerEvalAssessment.class)
                .putExtra("courseID", 5).putExtra("moduleID", 7).putExtra("userID", 42);
        ActitvityManagerEvalAssessment activity = Robolectric.buildActivity(ActitvityManagerEvalAssessment.class, intent).setup().get();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        assertEquals(2, options.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSubmit).getVisibility());
    }
}
