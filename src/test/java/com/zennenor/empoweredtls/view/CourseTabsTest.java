package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.fragment.FragmentAssignedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentAvailableCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentCompletedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentInProgressCourses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

/** The catalogue tab of my courses lists the stand-in's courses, and a tapped course opens its details; empty and failed replies end in the no-course text or the server error, also after the user has left. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest extends StandInTest {
    /** Selects the tab and returns the view of its fragment once done holds for it. */
    private static View tabView(AllCoursesActivity activity, int tab, Class<?> type, Predicate<View> done) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        View[] view = {null};
        StandIn.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null && done.test(view[0]);
        });
        return view[0];
    }

    private static RecyclerView catalogueList(AllCoursesActivity activity) throws InterruptedException {
        RecyclerView[] list = {null};
        tabView(activity, 2, FragmentAvailableCourses.class, v -> (list[0] = v.findViewById(R.id.recyclerCourses)).getAdapter() != null);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 2000);
        return list[0];
    }

    private static Intent myCourseTabs() {
        return new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra("PageTitle", "My courses").putExtra("isTab", "Yes");
    }

    private static AllCoursesActivity start() {
        return AllCoursesActivityTest.start(myCourseTabs());
    }

    @Test
    public void catalogueTabListsTheCourses() throws Exception {
        RecyclerView list = catalogueList(start());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Safety basics", ((TextView) row.findViewById(R.id.courseTitle)).getText().toString());
        assertNotNull(list.findViewHolderForAdapterPosition(1));
    }

    @Test
    public void emptyCatalogueAndCompletedTabsShowTheNoCourseText() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json"), "{\"totalCount\":0,\"data\":[]}");
        AllCoursesActivity activity = start();
        Predicate<View> shown = v -> v.findViewById(R.id.textNoCourse).getVisibility() == View.VISIBLE;
        assertTrue(shown.test(tabView(activity, 2, FragmentAvailableCourses.class, shown)));
        assertTrue(shown.test(tabView(activity, 3, FragmentCompletedCourses.class, shown)));
    }

    @Test
    public void aFailedCourseReplyEndsTheProgressWithTheServerError() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.status"), "500");
        AllCoursesActivity activity = start();
        Predicate<View> ended = v -> v.findViewById(R.id.progressBar).getVisibility() == View.GONE;
        assertTrue(ended.test(tabView(activity, 0, FragmentAssignedCourses.class, ended)));
        assertTrue(ended.test(tabView(activity, 1, FragmentInProgressCourses.class, ended)));
        assertTrue(ended.test(tabView(activity, 2, FragmentAvailableCourses.class, ended)));
        assertTrue(ended.test(tabView(activity, 3, FragmentCompletedCourses.class, ended)));
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheTabsBeforeTheirCoursesFailKeepsTheAppRunning() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json"), "not json"); // fails as a lost connection does
        ActivityController<AllCoursesActivity> courses = Robolectric.buildActivity(AllCoursesActivity.class, myCourseTabs()).setup();
        ((TabLayout) courses.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
        Thread.sleep(1000); // the failures of the catalogue and completed tabs wait on the main looper until the user has left
        courses.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests().stream().filter(r -> r.path.contains("/true/a-z/") || r.path.contains("/completed/")).count());
    }

    @Test
    public void aTappedCourseOpensItsDetails() throws Exception {
        tapFirstCatalogueCourseAndSeeItsDetails();
    }

    @Test
    public void aCatalogueCourseOpensWithoutTheEnrollSetting() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/configurableparameters/getvalue/course_enroll.status"), "500");
        tapFirstCatalogueCourseAndSeeItsDetails();
    }

    /** Marks course 101 applicable, taps it in the catalogue and checks that its details open. */
    private void tapFirstCatalogueCourseAndSeeItsDetails() throws Exception {
        Path reply = StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json");
        Files.writeString(reply, Files.readString(reply).replace("\"courseId\":101,", "\"courseId\":101,\"isCourseApplicable\":true,"));
        AllCoursesActivity activity = start();
        RecyclerView list = catalogueList(activity);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardCourseItem).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(CourseDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Safety basics", next.getStringExtra("CourseTitle"));
    }

    @Test
    public void anAssignedCourseOpensWithoutTheEnrollSetting() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/configurableparameters/getvalue/course_enroll.status"), "500");
        AllCoursesActivity activity = start();
        RecyclerView[] list = {null};
        StandIn.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentAssignedCourses && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerCourses);
                }
            }
            return list[0] != null && list[0].getAdapter() != null
                    && server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("course_enroll"));
        });
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 2000);
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardCourseDetails).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(CourseDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Safety basics", next.getStringExtra("CourseTitle"));
    }
}
