package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.offline.models.CourseUserAssignment;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

/** Offline course list: the courses downloaded for the signed-in user, read from SQLite. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOfflineTest {

    @Test
    public void downloadedCourseIsListedAndOpens() {
        StandIn.signIn();
        CRUDOperationsCourse db = new CRUDOperationsCourse(RuntimeEnvironment.getApplication());
        db.insertCourse(new CourseInfo(101, "C101", "Safety basics", "en", "elearning", "First steps", ""));
        db.insertCourseAssignment(new CourseUserAssignment(0, "u1", 101, "demo"));
        db.insertCourse(new CourseInfo(102, "C102", "Someone else's", "en", "elearning", "", ""));
        db.insertCourseAssignment(new CourseUserAssignment(0, "u2", 102, "demo"));

        ActivityOffline activity = Robolectric.buildActivity(ActivityOffline.class,
                new Intent().putExtra("isOfflineLogin", true)).setup().get();
        activity.mRecycleCourses.measure(0, 0);
        activity.mRecycleCourses.layout(0, 0, 480, 800);

        assertEquals(View.GONE, activity.mTextNoCourse.getVisibility());
        assertEquals(1, activity.mRecycleCourses.getAdapter().getItemCount());
        View row = activity.mRecycleCourses.getChildAt(0);
        assertEquals("Safety basics", ((TextView) row.findViewById(R.id.courseTitle)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOfflineCourseDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("CourseID", 0));
    }

    @Test
    public void removedCoursesLeaveTheListOnReturn() {
        StandIn.signIn();
        CRUDOperationsCourse db = new CRUDOperationsCourse(RuntimeEnvironment.getApplication());
        db.insertCourse(new CourseInfo(101, "C101", "Safety basics", "en", "elearning", "First steps", ""));
        db.insertCourseAssignment(new CourseUserAssignment(0, "u1", 101, "demo"));

        ActivityController<ActivityOffline> controller = Robolectric.buildActivity(ActivityOffline.class,
                new Intent().putExtra("isOfflineLogin", true)).setup();
        ActivityOffline activity = controller.get();
        activity.mRecycleCourses.measure(0, 0);
        activity.mRecycleCourses.layout(0, 0, 480, 800);
        assertEquals(1, activity.mRecycleCourses.getChildCount());

        db.deleteAll();
        controller.pause().resume();
        activity.mRecycleCourses.measure(0, 0);
        activity.mRecycleCourses.layout(0, 0, 480, 800);

        assertEquals(View.VISIBLE, activity.mTextNoCourse.getVisibility());
        assertEquals(0, activity.mRecycleCourses.getChildCount());
    }

    @Test
    public void openedModuleIsRecordedWithTheHourOfTheDay() {
        StandIn.signIn();
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now three in the afternoon
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((15 - LocalTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
        try {
            CRUDOperationsCourse db = new CRUDOperationsCourse(RuntimeEnvironment.getApplication());
            db.insertCourse(new CourseInfo(101, "C101", "Safety basics", "en", "elearning", "First steps", ""));
            db.insertModule(new ModuleInfo(7, 101, 0, "Intro", "", "nonSCORM", "", 0, ""));
            ActivityOfflineCourseDetails details = Robolectric.buildActivity(ActivityOfflineCourseDetails.class,
                    new Intent().putExtra("CourseID", 101L)).setup().get();
            details.launchModule(db.getCourseWiseModule(101).get(0));

            List<CourseValues> toSend = db.getValuesToSendByModuleID("u1", "demo", 7);
            assertEquals(1, toSend.size());
            assertTrue(toSend.get(0).getDateTime().substring(11, 13).compareTo("12") >= 0); // "yyyy-MM-dd HH:mm:ss"
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
