package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Lenexis audit: a searched store and the operations audit type start its questions; the answers go to that audit's routes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLenexisEvalTest extends StandInTest {
    @Test
    public void startsAndSubmitsAnOperationsAudit() throws Exception {
        ActivityLenexisEval start = Robolectric.buildActivity(ActivityLenexisEval.class).setup().get();
        StandIn.idleUntil(() -> ((TextView) start.findViewById(R.id.eval_title)).getText().length() > 0);
        assertEquals("Lenexis store audit", ((TextView) start.findViewById(R.id.eval_title)).getText().toString());
        ((EditText) start.findViewById(R.id.SearchName)).setText("Andheri");
        Spinner stores = start.findViewById(R.id.selectStoreSpinner);
        StandIn.idleUntil(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 2);
        stores.setSelection(1);
        ((Spinner) start.findViewById(R.id.audit_types_spinner)).setSelection(1); // Operations Audit
        ((EditText) start.findViewById(R.id.supervisorName)).setText("Ravi");
        start.findViewById(R.id.button_select_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        start.findViewById(R.id.buttonStartEval).performClick();
        Intent next = StandIn.nextStarted(start);
        assertEquals("Andheri East", next.getStringExtra("storeName"));

        ActivityProcessEvalQuestionsLenexis audit = Robolectric.buildActivity(ActivityProcessEvalQuestionsLenexis.class, next).setup().get();
        ListView options = audit.findViewById(R.id.listOptions);
        StandIn.idleUntil(() -> options.getAdapter() != null);
        assertEquals("Is the till balanced at opening? (Score: 5)", ((TextView) audit.findViewById(R.id.questionText)).getText().toString());
        options.performItemClick(null, 0, 0); // "Yes"
        ((EditText) audit.findViewById(R.id.editReview)).setText("Count twice");
        audit.findViewById(R.id.buttonNext).performClick();
        audit.findViewById(R.id.btnNA).performClick();
        assertEquals("5.0", ((TextView) audit.findViewById(R.id.textQuestionMarks)).getText().toString());
        audit.findViewById(R.id.buttonSubmit).performClick();
        Intent preview = StandIn.nextStarted(audit);
        assertEquals(ActivityPostEvalSubmit.class.getName(), preview.getComponent().getClassName());

        String body = server.requests().stream().filter(r -> r.path.endsWith("/PostProcessOpsAuditResult")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"transactionId\":\"PT-2001\"") && body.contains("\"auditType\":\"Operations Audit\"") && body.contains("\"totalMarks\":5"));
        assertTrue(body, body.contains("\"optionAnswerId\":[41]") && body.contains("\"improvementAnswer\":\"Count twice\""));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/LastSubmittedOpsAuditResult") && r.bodyText().equals(body)));
    }
}
