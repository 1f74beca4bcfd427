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
}
