package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelCourseModules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A webinar module's schedules are listed; joining one opens the Teams link it carries. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebinarSchedulesTest extends StandInTest {
    @Test
    public void joiningOpensTheMeetingLink() throws Exception {
        ModelCourseModules module = new Gson().fromJson("{\"moduleId\":9,\"moduleName\":\"Live session\",\"moduleType\":\"webinar\","
                + "\"modelMSTeamsDetailsList\":[{\"scheduleTime\":\"10:00\",\"teamsLink\":\"https://teams.example.test/meet/9\",\"isEnableSchedule\":true}],"
                + "\"modelZoomDetailsList\":[]}", ModelCourseModules.class);
        Intent intent = new Intent().putExtra("moduleDetailsList", module).putExtra("courseId", 101);
        ActivityWebinarSchedules activity = Robolectric.buildActivity(ActivityWebinarSchedules.class, intent).setup().get();
        StandIn.idleUntil(() -> server.requests().size() >= 3);

        RecyclerView list = activity.findViewById(R.id.recycler_webinar_schedules);
        assertEquals(1, Screens.laidOut(list));
        TextView join = list.getChildAt(0).findViewById(R.id.joinTeamsMeeting);
        URLSpan[] links = ((Spanned) join.getText()).getSpans(0, join.getText().length(), URLSpan.class);
        links[0].onClick(join);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://teams.example.test/meet/9", view.getDataString());
    }
}
