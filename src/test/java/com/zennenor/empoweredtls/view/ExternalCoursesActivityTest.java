package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.ExternalCourseFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

/** The external courses' filter: its category is kept on reopening and on Reset; a sort word sends the sort it names. */
@RunWith(RobolectricTestRunner.class)
public class ExternalCoursesActivityTest extends StandInTest {
    /** Opens the filter and waits until the dialog's own category fetch has replaced the list it was given. */
    static Spinner openFilter(ExternalCoursesActivity activity) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.filterCourses.performClick();
        // a task at a time, so the fetch the dialog asks for as it lays out is not answered yet when it is seen
        for (long end = System.currentTimeMillis() + 10000; !(ShadowDialog.getLatestDialog() instanceof ExternalCourseFilterDialog
                && ShadowDialog.getLatestDialog() != before) && System.currentTimeMillis() < end; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(20); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Spinner categories = ShadowDialog.getLatestDialog().findViewById(R.id.allCategoriesSpinner);
        Object given = categories.getAdapter();
        StandIn.idleUntil(() -> categories.getAdapter() != given);
        return categories;
    }

    /** As the course filter's provider spinner starts it, with its providers and languages loaded. */
    private static ExternalCoursesActivity startExternalCourses() throws Exception {
        ExternalCoursesActivity.modelProviderList = ExternalCoursesActivity.modelLanguageList = null;
        ExternalCoursesActivity activity = Robolectric.buildActivity(ExternalCoursesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExternalCoursesActivity.class)
                .putExtra("PageTitle", "Not started").putExtra("status", "").putExtra("isTab", "Yes")).setup().get();
        StandIn.idleUntil(() -> ExternalCoursesActivity.modelProviderList != null && ExternalCoursesActivity.modelLanguageList != null);
        return activity;
    }

    @Test
    public void theFilterReopensOnTheCategoryInUse() throws Exception {
        ExternalCoursesActivity activity = startExternalCourses();
        Spinner categories = openFilter(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        categories.setSelection(2);
        first.findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("GetExternalCoursesFromDBV2/1/10/") && r.path.endsWith("/Safety/null/null")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetExternalCoursesFromDBV2/1/10/") && r.path.endsWith("/Safety/null/null")));

        Spinner reopened = openFilter(activity);
        assertEquals(2, reopened.getSelectedItemPosition());
        assertEquals("Safety", ((TextView) reopened.getSelectedView().findViewById(R.id.text1)).getText().toString());
        // Reset goes back to the filter in use
        reopened.setSelection(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.refreshButton).performClick();
        assertEquals(2, reopened.getSelectedItemPosition());
    }

    @Test
    public void aSortWordSendsTheSortItNames() throws Exception {
        ExternalCoursesActivity activity = startExternalCourses();
        openFilter(activity);
        Spinner sort = ShadowDialog.getLatestDialog().findViewById(R.id.sortBySpinner);
        for (int i = 0; i < sort.getCount(); i++) if ("Name Z-A".equals(sort.getAdapter().getItem(i))) sort.setSelection(i);
        ShadowDialog.getLatestDialog().findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("GetExternalCoursesFromDBV2/1/10/") && r.path.contains("/z-a/")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetExternalCoursesFromDBV2/1/10/") && r.path.contains("/z-a/")));
    }

    @Test
    public void aFailedCategoryReplyClosesTheLoadingDialog() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/externalcourses/getexternalcoursescategoryv2/null.status"), "500");
        ExternalCoursesActivity activity = startExternalCourses();
        activity.filterCourses.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        StandIn.idleUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetExternalCoursesCategoryV2/null")));
    }

    @Test
    public void aCourseTheServerSaysIsNotApplicableOpensAsNotApplicable() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/externalcourses/getexternalcoursesfromdbv2.json"),
                "{\"totalCount\":1,\"data\":[{\"id\":7,\"courseId\":7,\"title\":\"Safety basics\",\"externalProvider\":\"Udemy\",\"isPreRequisiteCourse\":\"False\"}]}");
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/iscourseapplicabletouser.json"), "0");
        ExternalCoursesActivity activity = startExternalCourses();
        RecyclerView list = activity.recyclerCourses;
        StandIn.idleUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardCourseDetails).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(CourseDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("IsCourseCourseApplicable", true));
        assertFalse(activity.getSharedPreferences(ExternalCoursesActivity.COURSE_APPLICABILITY_PREFERENCES, 0).getBoolean("isCourseApplicable", true));
    }
}
