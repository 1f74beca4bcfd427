package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelStarPins;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** STAR evaluation: the answered evaluation is posted for the employee and the submitted screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStarEvalQuestionsTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        SessionStore.ORG_NAME = "ddksa"; // the organisation with STAR evaluations
        EmployeeLogin login = new EmployeeLogin(); // the evaluator's stored login, as the login screen leaves it
        login.setUser_id(DataSecurity.EncryptServerBody("u1"));
        new DatabaseHandler(RuntimeEnvironment.getApplication()).insertEmployeeLogin(login);
        ActivityStarEval.modelStarPinsList = List.of(new Gson().fromJson("{\"id\":4,\"pinName\":\"Gold\"}", ModelStarPins.class));
    }

    /** Opens the employee's evaluation as ActivityStarEval does and waits for its question. */
    private ActivityStarEvalQuestions start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStarEvalQuestions.class)
                .putExtra("employeeId", 42).putExtra("groupId", 3).putExtra("visitId", 2).putExtra("isPresent", true)
                .putExtra("dateAndTime", "2024-03-01 10:00").putExtra("evalDate", "2024-03-01").putExtra("autherName", "Priya");
        ActivityStarEvalQuestions activity = Robolectric.buildActivity(ActivityStarEvalQuestions.class, intent).setup().get();
        StandIn.idleUntil(() -> ((TextView) activity.findViewById(R.id.questionText)).getText().toString().contains("customer greeted"));
        return activity;
    }

    @Test
    public void submitsTheEvaluation() throws Exception {
        ActivityStarEvalQuestions activity = start();
        TextView question = activity.findViewById(R.id.questionText);
        assertEquals("How was the customer greeted? (Score: 5)", question.getText().toString());
        ((EditText) activity.findViewById(R.id.subjectiveassesment)).setText("Warmly, at the door");
        activity.findViewById(R.id.buttonSubmit).performClick();

        Dialog pins = ShadowDialog.getLatestDialog(); // STAR pin eligibility
        pins.findViewById(R.id.no_option).performClick();
        pins.findViewById(R.id.submitButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick(); // confirm
        Intent next = StandIn.nextStarted(activity);

        String body = server.requests().stream().filter(r -> r.path.endsWith("/PostEvaluationAnswers")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"employeeId\":42") && body.contains("\"groupId\":3") && body.contains("\"visitId\":2"));
        assertTrue(body, body.contains("\"questionId\":501") && body.contains("\"answerText\":\"Warmly, at the door\""));
        assertTrue(body, body.contains("\"isEligible\":false") && body.contains("\"pinId\":-1"));
        assertEquals(ActivityStarPostEvalSubmit.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pinPickedThenNoThenYesAsksForAPinAgain() throws Exception {
        ActivityStarEvalQuestions activity = start();
        ((EditText) activity.findViewById(R.id.subjectiveassesment)).setText("Warmly, at the door");
        activity.findViewById(R.id.buttonSubmit).performClick();

        Dialog pins = ShadowDialog.getLatestDialog(); // STAR pin eligibility
        pins.findViewById(R.id.yes_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) pins.findViewById(R.id.pin_list)).getChildAt(0).findViewById(R.id.radioOptionModuleLanguage).performClick(); // Gold
        pins.findViewById(R.id.no_option).performClick();
        pins.findViewById(R.id.yes_option).performClick();
        pins.findViewById(R.id.submitButton).performClick();

        assertEquals("Please select STAR pin", ShadowToast.getTextOfLatestToast());
        assertTrue(pins.isShowing());
    }
}
