package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/** The job role's courses and the competency skills that reload them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecommendedTest extends StandInTest {
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** No courses for the role (204), then a skill with courses, then one with none (200, empty). */
    @Test
    public void skillsWithoutCoursesShowTheEmptyText() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getusercurrentjobrolecompetencies.json"),
                "{\"competencySkill\":[{\"competencySkill\":\"Selling\",\"competencySkillId\":7},{\"competencySkill\":\"Service\",\"competencySkillId\":8}]}");
        Path courses = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2/1/500/null/null/null/null/null/false/recently/null/yourjobrole/null"));
        Files.writeString(courses.resolve("0.status"), "204");
        Files.writeString(courses.resolve("8.json"), "{\"totalCount\":0,\"data\":[]}");
        ActivityRecommended activity = Robolectric.buildActivity(ActivityRecommended.class).setup().get();
        StandIn.idleUntil(() -> activity.recyclerskill.getAdapter() != null && activity.textNoCourse.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.textNoCourse.getVisibility());

        tap(activity.recyclerskill, 0);
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        assertEquals(View.GONE, activity.textNoCourse.getVisibility());

        tap(activity.recyclerskill, 1);
        StandIn.idleUntil(() -> activity.textNoCourse.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.textNoCourse.getVisibility());
        assertEquals(View.GONE, activity.recyclerCourses.getVisibility());
    }
}
