package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** A course's webinar module with a Teams session: its tap starts the schedules through a Parcel, as a device does, and the session's link is offered. */
@RunWith(RobolectricTestRunner.class)
public class WebinarTeamsTest extends StandInTest {
    @Test
    public void theWebinarTapCarriesItsTeamsSessionThroughAParcel() throws Exception {
        Path getmodule = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(getmodule.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"inprogress\",\"isCourseApplicable\":true,\"managerEvalStatus\":\"\","
                + "\"assignmentStatus\":\"\",\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"\",\"expiryMessage\":\"\","
                + "\"modulesList\":[{\"moduleId\":9,\"moduleName\":\"Live session\",\"moduleType\":\"webinar\",\"status\":\"notstarted\","
                + "\"modelMSTeamsDetailsList\":[{\"scheduleTime\":\"10:00\",\"teamsLink\":\"https://teams.example.test/meet/9\",\"isEnableSchedule\":true}],"
                + "\"modelZoomDetailsList\":[]}],\"sections\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("CourseId", 101).putExtra("CourseTitle", "Safety basics").putExtra("CourseCode", "C101")
                .putExtra("CourseDescription", "").putExtra("CourseType", "elearning").putExtra("CourseConfigType", "");
        CourseDetailsNewActivity details = Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> details.findViewById(R.id.expandableModuleList) != null
                && ((ExpandableListView) details.findViewById(R.id.expandableModuleList)).getExpandableListAdapter() != null);
        ExpandableListView modules = details.findViewById(R.id.expandableModuleList);
        View row = modules.getExpandableListAdapter().getChildView(0, 0, false, null, modules);
        row.findViewById(R.id.cardCourseModule).performClick();
        Intent next = StandIn.nextStarted(details);
        assertEquals(ActivityWebinarSchedules.class.getName(), next.getComponent().getClassName());

        // A device hands the intent to the next screen as a Parcel.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityWebinarSchedules schedules = Robolectric.buildActivity(ActivityWebinarSchedules.class, delivered).setup().get();
        RecyclerView list = schedules.findViewById(R.id.recycler_webinar_schedules);
        StandIn.idleUntil(() -> Screens.laidOut(list) == 1);
        TextView join = list.getChildAt(0).findViewById(R.id.joinTeamsMeeting);
        URLSpan[] links = ((Spanned) join.getText()).getSpans(0, join.getText().length(), URLSpan.class);
        assertEquals("https://teams.example.test/meet/9", links[0].getURL());
    }
}
