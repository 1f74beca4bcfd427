package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.AttendanceScheduleDialog;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Trainer opens one classroom schedule, sees it and starts marking attendance for a date. */
@RunWith(RobolectricTestRunner.class)
public class ILTScheduleListTest extends StandInTest {
    @Test
    public void showsTheScheduleAndOpensItsAttendanceDates() throws Exception {
        ModelScheduleNewDetails details = new ModelScheduleNewDetails();
        details.setScheduleID(7);
        details.setCourseID(3);
        details.setModuleID(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ILTScheduleList.class);
        intent.putExtra("scheduleDetails", details);
        ILTScheduleList activity = Robolectric.buildActivity(ILTScheduleList.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleILTCourses);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        TextView code = list.getChildAt(0).findViewById(R.id.scheduleCodeValue);
        assertEquals("SC-7", code.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getscheduledetailsbyid")
                && r.bodyText().contains("\"scheduleId\":7")));

        list.getChildAt(0).findViewById(R.id.btnMarkAttendance).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getdetailsforuserattendance")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AttendanceScheduleDialog);
    }
}
