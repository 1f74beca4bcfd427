package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.CourseFilterDialog;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/** The course list from the stand-in's GetApplicableCoursesV2 reply, its empty state on 204, the catalogue's "view all" lists, its filter's category (kept on reopening) and external provider. */
@RunWith(RobolectricTestRunner.class)
public class AllCoursesActivityTest extends StandInTest {
    static AllCoursesActivity start(Intent intent) {
        return Robolectric.buildActivity(AllCoursesActivity.class, intent).setup().get();
    }

    static String rowTitle(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.courseTitle)).getText().toString();
    }

    @Test
    public void showsTheCoursesOfTheStandIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses");
        AllCoursesActivity activity = start(intent);
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        assertEquals(2, activity.recyclerCourses.getAdapter().getItemCount());
        assertEquals("Safety basics", rowTitle(activity.recyclerCourses, 0));
        assertEquals(View.GONE, activity.textNoCourse.getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/null/null/null/")));
    }

    @Test
    public void pagingStopsAtTheTotalCount() throws Exception {
        Path dir = StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2");
        Files.writeString(Path.of(dir + ".json"), Files.readString(Path.of(dir + ".json")).replace("\"totalCount\":2", "\"totalCount\":3"));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("2.json"), "{\"totalCount\":3,\"data\":[{\"courseId\":103,\"code\":\"C103\",\"title\":\"First aid\",\"courseType\":\"elearning\",\"status\":\"notstarted\"}]}");
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        rowTitle(activity.recyclerCourses, 0);
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter().getItemCount() == 3);
        assertEquals("First aid", rowTitle(activity.recyclerCourses, 2));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, server.requests().stream().filter(r -> r.path.contains("GetApplicableCoursesV2/3/")).count());
        assertEquals(3, activity.recyclerCourses.getAdapter().getItemCount());
    }

    @Test
    public void noContentShowsTheEmptyText() throws Exception {
        Path reply = StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2");
        Files.delete(Path.of(reply + ".json"));
        Files.writeString(Path.of(reply + ".status"), "204");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses");
        AllCoursesActivity activity = start(intent);
        StandIn.idleUntil(() -> activity.textNoCourse.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.textNoCourse.getVisibility());
        assertEquals(View.GONE, activity.recyclerCourses.getVisibility());
        assertEquals(activity.getString(R.string.noCourseAvail), activity.textNoCourse.getText().toString());
    }

    @Test
    public void theFilterDialogSearchReloadsTheList() throws Exception {
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.searchBox)).setText("safety");
        dialog.findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/null/safety/")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/null/safety/")));
        assertEquals("safety", activity.SelectedfilterText.getText().toString());
    }

    @Test
    public void goOnTheTabbedScreenShowsTheFilteredListInPlaceOfTheTabs() throws Exception {
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra("PageTitle", "My courses").putExtra("isTab", "Yes"));
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.recyclerCourses.getVisibility());
        assertEquals(View.GONE, activity.mViewPager.getVisibility());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
    }

    @Test
    public void theFiltersFirstCategoryReadsAllCategories() throws Exception {
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses"));
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        Spinner categories = ShadowDialog.getLatestDialog().findViewById(R.id.allCategoriesSpinner);
        assertEquals("All Categories", ((TextView) categories.getSelectedView().findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void theFilterReopensOnTheCategoryInUse() throws Exception {
        // what a login leaves: the user's configuration, whose role the filter decrypts before it sets its token
        SessionStore.modelUserDetails = new Gson().fromJson(Files.readString(
                StandIn.data.resolve("api/GET/api/v1/user/getuserconfiguration.json")), ModelUserDetails.class);
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        ((Spinner) first.findViewById(R.id.allCategoriesSpinner)).setSelection(1);
        Spinner subCategories = first.findViewById(R.id.allSubCategoriesSpinner);
        StandIn.idleUntil(() -> subCategories.getCount() == 3);
        subCategories.setSelection(1);
        first.findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/5/null/null/null/51/")));
        assertEquals("Safety basics", rowTitle(activity.recyclerCourses, 0));

        activity.filterDialog.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof CourseFilterDialog && second != first);
        Spinner categories = second.findViewById(R.id.allCategoriesSpinner);
        StandIn.idleUntil(() -> ((Spinner) second.findViewById(R.id.allSubCategoriesSpinner)).getCount() == 3);
        assertEquals(1, categories.getSelectedItemPosition());
        assertEquals("Safety", ((TextView) categories.getSelectedView().findViewById(R.id.text1)).getText().toString());
        assertEquals(3, ((Spinner) second.findViewById(R.id.allSubCategoriesSpinner)).getCount());
    }

    @Test
    public void trendingViewAllShowsTheTrendingCourses() throws Exception {
        // as FragmentExplore.viewallCourse starts it
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra("status", "null").putExtra("PageTitle", "Trending").putExtra("isTab", "No").putExtra("Title", "Course catalogue"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        assertEquals(2, activity.recyclerCourses.getAdapter().getItemCount());
        assertEquals("Fire drill", rowTitle(activity.recyclerCourses, 0));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("Getv2/1/100/null/null/null/null/null/null/false/trending/")));
        assertTrue(server.requests().stream().noneMatch(r -> r.path.contains("GetApplicableCoursesV2")));
    }

    @Test
    public void theCatalogueFilterOpensAnExternalProvidersCourses() throws Exception {
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra("status", "null").putExtra("PageTitle", "Trending").putExtra("isTab", "No").putExtra("Title", "Course catalogue"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.providerSpinner)).setSelection(1);
        Intent next = StandIn.nextStarted(activity);
        assertEquals(ExternalCoursesActivity.class.getName(), next.getComponent().getClassName());
        ExternalCoursesActivity external = Robolectric.buildActivity(ExternalCoursesActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, external.recyclerCourses.getVisibility());
    }

    @Test
    public void closingTheFilterKeepsTheSearchInUse() throws Exception {
        AllCoursesActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class).putExtra("PageTitle", "My courses"));
        StandIn.idleUntil(() -> activity.recyclerCourses.getAdapter() != null);
        activity.filterDialog.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CourseFilterDialog);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchBox)).setText("Health/Safety");
        search.findViewById(R.id.goButton).performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/null/Health%2FSafety/null/")));

        // the slash is sent inside its one segment; opened again and closed with its close icon,
        // the list is still searched for it
        activity.filterDialog.performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed instanceof CourseFilterDialog && closed != search);
        closed.findViewById(R.id.dialogClose).performClick();
        activity.filterDialog.performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        assertTrue(third instanceof CourseFilterDialog && third != closed);
        assertEquals("Health/Safety", ((EditText) third.findViewById(R.id.searchBox)).getText().toString());
    }
}
