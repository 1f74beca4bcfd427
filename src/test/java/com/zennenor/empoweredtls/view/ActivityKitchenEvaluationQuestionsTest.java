package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Kitchen evaluation: the answered audit is posted for the store and the submitted screen opens with its score. */
@RunWith(RobolectricTestRunner.class)
public class ActivityKitchenEvaluationQuestionsTest extends StandInTest {
    @Test
    public void submitsTheKitchenAudit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityKitchenEvaluationQuestions.class)
                .putExtra("autherName", "Priya").putExtra("storeName", "Andheri").putExtra("auditDoneInPresence", "Ravi")
                .putExtra("branchId", 8).putExtra("supervisorname", "Ravi").putExtra("supervisorId", 3).putExtra("evalDate", "2024-03-01T10:00:00");
        ActivityKitchenEvaluationQuestions activity = Robolectric.buildActivity(ActivityKitchenEvaluationQuestions.class, intent).setup().get();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        assertEquals("Are raw and cooked foods kept apart? (Score: 10)", ((TextView) activity.findViewById(R.id.questionText)).getText().toString());
        options.getChildAt(0).findViewById(R.id.radioOption).performClick(); // "Yes"
        ((EditText) activity.findViewById(R.id.editReview)).setText("Label the shelves");
        activity.findViewById(R.id.buttonSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next = StandIn.nextStarted(activity);

        String body = server.requests().stream().filter(r -> r.path.endsWith("/PostProcessResult")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"transactionId\":\"PT-2001\"") && body.contains("\"branchName\":\"Andheri\"") && body.contains("\"evaluationType\":\"partner\""));
        assertTrue(body, body.contains("\"optionAnswerId\":[21]") && body.contains("\"improvementAnswer\":\"Label the shelves\""));
        assertEquals(ActivityPostEvalSubmit.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromKitchenAudit", false));
        ModelEvaluationPreview result = (ModelEvaluationPreview) next.getSerializableExtra("previewData");
        assertEquals("10.0", result.getMarksObtained());
        assertEquals(5, result.getStarRating());
    }

    @Test
    public void showsSubmitOnTheLastQuestionWhateverItsId() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/processevaluation/getquestionforkitchenaudit.json"),
                "[{\"id\":501,\"category\":\"Kitchen\",\"section\":\"Kitchen\",\"optionType\":\"SingleSelection\",\"questionText\":\"Are raw and cooked foods kept apart?\",\"marks\":10,\"allowNA\":true,\"status\":true,"
                + "\"aPIOptions\":[{\"processQuestionOptionID\":21,\"optionText\":\"Yes\",\"isAnswer\":true},{\"processQuestionOptionID\":22,\"optionText\":\"No\",\"isAnswer\":false}]},"
                + "{\"id\":502,\"category\":\"Kitchen\",\"section\":\"Kitchen\",\"optionType\":\"SingleSelection\",\"questionText\":\"Is the floor dry?\",\"marks\":10,\"allowNA\":true,\"status\":true,"
                + "\"aPIOptions\":[{\"processQuestionOptionID\":23,\"optionText\":\"Yes\",\"isAnswer\":true},{\"processQuestionOptionID\":24,\"optionText\":\"No\",\"isAnswer\":false}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityKitchenEvaluationQuestions.class)
                .putExtra("storeName", "Andheri").putExtra("supervisorname", "Ravi").putExtra("evalDate", "2024-03-01T10:00:00");
        ActivityKitchenEvaluationQuestions activity = Robolectric.buildActivity(ActivityKitchenEvaluationQuestions.class, intent).setup().get();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        options.getChildAt(0).findViewById(R.id.radioOption).performClick();
        activity.findViewById(R.id.buttonNext).performClick();
        assertEquals("Is the floor dry? (Score: 10)", ((TextView) activity.findViewById(R.id.questionText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSubmit).getVisibility());
    }
}
