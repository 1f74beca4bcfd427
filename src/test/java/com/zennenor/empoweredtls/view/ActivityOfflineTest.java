package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.offline.models.CourseUserAssignment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
