package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

/** An assignment answer is sent as multipart. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest extends StandInTest {
    /** Opens assignment 8 of course 12 and waits for its answer form. */
    private AssignmentActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignmentActivity.class);
        intent.putExtra("ASSIGNMENT_ID", 8);
        intent.putExtra("COURSE_CODE", 12);
        AssignmentActivity activity = Robolectric.buildActivity(AssignmentActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.mReplyLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Opens the assignment, types an answer, attaches a file and confirms. */
    private AssignmentActivity submit() throws Exception {
        AssignmentActivity activity = open();
        assertEquals("Store visit report", activity.mNameText.getText().toString());
        activity.mReplyText.setText("Visited the Pune store");
        File file = File.createTempFile("report", ".pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.mSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        return activity;
    }

    @Test
    public void submitSendsTheAnswerAndTheFile() throws Exception {
        AssignmentActivity activity = submit();
        StandIn.idleUntil(activity::isFinishing);
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("courses/addassignmentdetails")).findFirst().get();
        assertEquals("\"Visited the Pune store\"", sent.form.get("textAnswer"));
        assertEquals("8", sent.form.get("assignmentId"));
        assertTrue(sent.files.toString(), sent.files.containsKey("fileForUpload"));
        assertEquals(activity.getString(R.string.assignment_submit_successfully_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachOffersTheDocumentPicker() throws Exception {
        AssignmentActivity activity = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.mUploadFile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.documents).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aTwoLetterAnswerIsSent() throws Exception {
        AssignmentActivity activity = open();
        activity.mReplyText.setText("OK");
        activity.mSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(activity::isFinishing);
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("courses/addassignmentdetails")).findFirst().get();
        assertEquals("\"OK\"", sent.form.get("textAnswer"));
    }
}
