package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.model.EmployeeLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

/** Process evaluation: the answered audit is posted, and the preview after submitting shows its score. */
@RunWith(RobolectricTestRunner.class)
public class ActivityProcessEvalQuestionsTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        EmployeeLogin login = new EmployeeLogin(); // the evaluator's stored login, as the login screen leaves it
        login.setUser_id("u1");
        login.setOrg_code("demo");
        new DatabaseHandler(RuntimeEnvironment.getApplication()).insertEmployeeLogin(login);
    }

    /** Opens the audit's questions as the audit details screen does. */
    private ActivityProcessEvalQuestions start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProcessEvalQuestions.class)
                .putExtra("evalDate", "2024-03-01T10:00:00").putExtra("time", "10:00").putExtra("storeName", "Andheri")
                .putExtra("autherName", "Priya").putExtra("auditDoneInPresence", "Ravi").putExtra("auditType", "Monthly")
                .putExtra("branchId", 8).putExtra("supervisorId", 3).putExtra("supervisorname", "Ravi");
        return Robolectric.buildActivity(ActivityProcessEvalQuestions.class, intent).setup().get();
    }

    @Test
    public void submitsTheAuditAndShowsItsScore() throws Exception {
        ActivityProcessEvalQuestions activity = start();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        assertEquals("Is the counter clean? (Score: 5)", ((TextView) activity.findViewById(R.id.questionText)).getText().toString());
        options.getChildAt(0).findViewById(R.id.radioOption).performClick(); // "Yes"
        ((EditText) activity.findViewById(R.id.editReview)).setText("Wipe the corners");
        activity.findViewById(R.id.buttonSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next = StandIn.nextStarted(activity);

        String body = server.requests().stream().filter(r -> r.path.endsWith("/PostProcessResult")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"transactionId\":\"PT-2001\"") && body.contains("\"branchId\":8") && body.contains("\"evaluationType\":\"process\""));
        assertTrue(body, body.contains("\"optionAnswerId\":[11]") && body.contains("\"improvementAnswer\":\"Wipe the corners\""));
        assertEquals(ActivityPostEvalSubmit.class.getName(), next.getComponent().getClassName());

        ActivityPostEvalSubmit submitted = Robolectric.buildActivity(ActivityPostEvalSubmit.class, next).setup().get();
        submitted.findViewById(R.id.button_preview_eval).performClick();
        Intent preview = shadowOf(submitted).getNextStartedActivity();
        ActivityEvaluationPreview shown = Robolectric.buildActivity(ActivityEvaluationPreview.class, preview).setup().get();
        assertEquals("5.0", ((TextView) shown.findViewById(R.id.obtainedMarks)).getText().toString());
        assertEquals("5", ((TextView) shown.findViewById(R.id.totalScore)).getText().toString());
        assertEquals("5 Star", ((TextView) shown.findViewById(R.id.starRating)).getText().toString());
        assertEquals("Ravi", ((TextView) shown.findViewById(R.id.auditInPresenseOf)).getText().toString());
    }

    @Test
    public void theSecondSectionsQuestionOffersItsOwnKindOfOptions() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/processevaluation/getquestionforevaluation.json"), "["
                + "{\"id\":1,\"category\":\"Hygiene\",\"section\":\"Hygiene\",\"optionType\":\"Subjective\",\"questionText\":\"What needs cleaning?\",\"marks\":0,\"status\":true,\"aPIOptions\":[]},"
                + "{\"id\":2,\"category\":\"Service\",\"section\":\"Service\",\"optionType\":\"SingleSelection\",\"questionText\":\"Was the guest greeted?\",\"marks\":5,\"status\":true,"
                + "\"aPIOptions\":[{\"processQuestionOptionID\":21,\"optionText\":\"Yes\",\"isAnswer\":true},{\"processQuestionOptionID\":22,\"optionText\":\"No\",\"isAnswer\":false}]}]");
        ActivityProcessEvalQuestions activity = start();
        TextView question = activity.findViewById(R.id.questionText);
        StandIn.idleUntil(() -> question.getText().toString().equals("What needs cleaning?"));
        activity.findViewById(R.id.buttonNext).performClick();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        assertEquals("Was the guest greeted? (Score: 5)", question.getText().toString());
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.radioOption).getVisibility()); // one answer, not a checklist
    }

    @Test
    public void showsSubmitOnTheLastQuestionWhateverItsId() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/processevaluation/getquestionforevaluation.json"), "["
                + "{\"id\":501,\"category\":\"Hygiene\",\"section\":\"Hygiene\",\"optionType\":\"SingleSelection\",\"questionText\":\"Is the counter clean?\",\"marks\":5,\"status\":true,"
                + "\"aPIOptions\":[{\"processQuestionOptionID\":11,\"optionText\":\"Yes\",\"isAnswer\":true},{\"processQuestionOptionID\":12,\"optionText\":\"No\",\"isAnswer\":false}]},"
                + "{\"id\":502,\"category\":\"Hygiene\",\"section\":\"Hygiene\",\"optionType\":\"SingleSelection\",\"questionText\":\"Is the floor dry?\",\"marks\":5,\"status\":true,"
                + "\"aPIOptions\":[{\"processQuestionOptionID\":13,\"optionText\":\"Yes\",\"isAnswer\":true},{\"processQuestionOptionID\":14,\"optionText\":\"No\",\"isAnswer\":false}]}]");
        ActivityProcessEvalQuestions activity = start();
        ListView options = activity.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getChildCount() == 2);
        activity.findViewById(R.id.buttonNext).performClick();
        assertEquals("Is the floor dry? (Score: 5)", ((TextView) activity.findViewById(R.id.questionText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSubmit).getVisibility());
    }
}
