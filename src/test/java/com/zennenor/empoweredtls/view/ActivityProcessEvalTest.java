package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** Process evaluation start: a date, a supervisor, a listed store and an audit type open the questions. */
@RunWith(RobolectricTestRunner.class)
public class ActivityProcessEvalTest extends StandInTest {
    @Test
    public void startOpensTheQuestionsWithTheChosenAuditType() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/processevaluation/getprocessmanagement.json"),
                "[{\"title\":\"Store audit\",\"objective\":\"Check the store\",\"createdBy\":\"Priya\"}]");
        Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/user/configuration"));
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/configuration/location.json"), "[{\"id\":8,\"name\":\"Andheri\"}]");
        ActivityProcessEval activity = Robolectric.buildActivity(ActivityProcessEval.class).setup().get();
        AutoCompleteTextView store = activity.findViewById(R.id.selectStoreSpinner);
        StandIn.idleUntil(() -> store.getAdapter() != null);

        ((EditText) activity.findViewById(R.id.button_select_date)).setText("Mar 1, 2024");
        ((EditText) activity.findViewById(R.id.supervisorName)).setText("Ravi");
        store.setText("Andheri");
        ((Spinner) activity.findViewById(R.id.audit_types_spinner)).setSelection(1);
        activity.findViewById(R.id.buttonStartEval).performClick();

        Intent next = StandIn.nextStarted(activity);
        assertEquals(ActivityProcessEvalQuestions.class.getName(), next.getComponent().getClassName());
        assertEquals("Night Audit", next.getStringExtra("auditType"));
        assertEquals(8, next.getIntExtra("branchId", 0));
    }
}
