package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Trainer lists the classroom courses and opens one schedule. */
@RunWith(RobolectricTestRunner.class)
public class ILTCourseListTest extends StandInTest {
    @Test
    public void listsTheFirstPageAndOpensASchedule() throws Exception {
        ILTCourseList activity = Robolectric.buildActivity(ILTCourseList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleILTCourses);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        assertEquals("Safety basics", ((TextView) list.getChildAt(0).findViewById(R.id.ILTCourseTitle)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("iltschedule/getscheduledata")
                && r.bodyText().contains("\"Page\":1") && r.bodyText().contains("\"PageSize\":10")));

        list.getChildAt(0).findViewById(R.id.goButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ILTScheduleList.class.getName(), next.getComponent().getClassName());
        assertEquals(7, ((ModelScheduleNewDetails) next.getSerializableExtra("scheduleDetails")).getScheduleID());
    }

    @Test
    public void aServerErrorIsReportedNotShownAsNoCourses() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/iltschedule/getscheduledata.status"), "500");
        ILTCourseList activity = Robolectric.buildActivity(ILTCourseList.class).setup().get();
        StandIn.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
