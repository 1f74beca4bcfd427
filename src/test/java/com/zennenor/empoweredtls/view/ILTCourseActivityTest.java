package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Learner requests a classroom schedule of a module and confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ILTCourseActivityTest extends StandInTest {
    @Test
    public void requestsTheChosenSchedule() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ILTCourseActivity.class);
        intent.putExtra("CourseID", 3);
        intent.putExtra("ModuleID", 4);
        intent.putExtra("ModuleTitle", "Day one");
        ILTCourseActivity activity = Robolectric.buildActivity(ILTCourseActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.mListSchedules.getAdapter() != null);
        View row = activity.mListSchedules.getAdapter().getView(0, null, activity.mListSchedules);
        assertEquals("SC-21", ((TextView) row.findViewById(R.id.scheduleCode)).getText().toString());

        row.findViewById(R.id.radioButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("postrequest")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("iltrequestresponse/postrequest")
                && r.bodyText().contains("\"scheduleID\":21") && r.bodyText().contains("\"trainingRequesStatus\":\"Requested\"")));
    }

    @Test
    public void submitsTheAvailabilityChosenInThatRow() throws Exception {
        java.nio.file.Path reply = StandIn.data.resolve("api/GET/api/v1/iltrequestresponse/getbymoduleid/8/7.json");
        java.nio.file.Files.createDirectories(reply.getParent());
        java.nio.file.Files.write(reply, ("{\"overallStatus\":\"\",\"requestScheduleDetailsList\":["
                + "{\"id\":31,\"scheduleCode\":\"SC-31\",\"academyAgencyName\":\"Academy\",\"startDate\":\"2026-12-20T00:00:00\",\"endDate\":\"2026-12-20T00:00:00\",\"startTime\":\"10:00\",\"endTime\":\"12:00\",\"postalAddress\":\"Main road 1\",\"eventLogo\":\"\",\"trainingRequesStatus\":\"Registered\",\"isTrainer\":false},"
                + "{\"id\":32,\"scheduleCode\":\"SC-32\",\"academyAgencyName\":\"Academy\",\"startDate\":\"2026-12-20T00:00:00\",\"endDate\":\"2026-12-20T00:00:00\",\"startTime\":\"10:00\",\"endTime\":\"12:00\",\"postalAddress\":\"Main road 1\",\"eventLogo\":\"\",\"trainingRequesStatus\":\"Registered\",\"isTrainer\":false}]}").getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ILTCourseActivity.class);
        intent.putExtra("CourseID", 7);
        intent.putExtra("ModuleID", 8);
        intent.putExtra("ModuleTitle", "Day two");
        ILTCourseActivity activity = Robolectric.buildActivity(ILTCourseActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.mListSchedules.getAdapter() != null);
        View first = activity.mListSchedules.getAdapter().getView(0, null, activity.mListSchedules);
        View second = activity.mListSchedules.getAdapter().getView(1, null, activity.mListSchedules);

        first.findViewById(R.id.radio_available).performClick();
        second.findViewById(R.id.radio_unavailable).performClick();
        first.findViewById(R.id.buttonSubmit).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("postrequest")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("iltrequestresponse/postrequest")
                && r.bodyText().contains("\"scheduleID\":31") && r.bodyText().contains("\"trainingRequesStatus\":\"Availability\"")));
    }
}
