package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.SubCategoryDialog;
import com.zennenor.empoweredtls.model.ModelCourseCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** A category's sub-category opens the course list of that category and sub-category. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueBrowseTest extends StandInTest {
    @Test
    public void subCategoryOpensItsCourseList() throws Exception {
        Path dir = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/subcategory/-1/-1/null"));
        Files.writeString(dir.resolve("5.json"), "[{\"id\":51,\"categoryId\":5,\"name\":\"Fire safety\",\"categoryName\":\"Safety\"}]");
        Path subsets = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/c/subsubcategory/getsubsubcategorybysubcategory"));
        Files.writeString(subsets.resolve("51.json"), "[]");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivitySubCategorization.class)
                .putExtra("categoryId", 5).putExtra("categoryName", "Safety");
        ActivitySubCategorization catalogue = Robolectric.buildActivity(ActivitySubCategorization.class, start).setup().get();
        assertEquals("Subcategory", catalogue.getSupportActionBar().getTitle().toString());
        StandIn.idleUntil(() -> catalogue.recyclerSubcategory.getAdapter() != null);
        RecyclerView list = catalogue.recyclerSubcategory;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = StandIn.nextStarted(catalogue);
        assertNotNull(next);
        assertEquals(AllCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51, next.getIntExtra("subcategory", 0));

        AllCoursesActivity courses = AllCoursesActivityTest.start(next);
        StandIn.idleUntil(() -> courses.recyclerCourses.getAdapter() != null);
        assertEquals("Fire safety", courses.toolbarTitle.getText().toString());
        assertEquals("Safety basics", AllCoursesActivityTest.rowTitle(courses.recyclerCourses, 0));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("GetApplicableCoursesV2/1/10/5/null/null/null/51/true/")));
    }

    @Test
    public void subCategoryDialogListsTheSubCategories() throws Exception {
        Path dir = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/subcategory/1/100/null"));
        Files.writeString(dir.resolve("5.json"), "[{\"id\":51,\"categoryId\":5,\"name\":\"Fire safety\",\"categoryName\":\"Safety\"}]");

        ActivityCategorization host = Robolectric.buildActivity(ActivityCategorization.class).setup().get();
        SubCategoryDialog dialog = new SubCategoryDialog(host, new ModelCourseCategory(5, "", "Safety", ""));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycleSubCategory);
        StandIn.idleUntil(() -> dialog.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
