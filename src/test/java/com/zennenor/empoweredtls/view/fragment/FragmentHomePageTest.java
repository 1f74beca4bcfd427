package com.zennenor.empoweredtls.view.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.ActivityUserProgress;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The home page (shown when the progress reply fails): a category with sub-categories lists them, and one opens its courses. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomePageTest extends StandInTest {
    @Test
    public void aCategoryListsItsSubcategories() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/mycourses/refreshcourseprogressstatus.status"), "500");
        ActivityUserProgress activity = Robolectric.buildActivity(ActivityUserProgress.class).setup().get();
        StandIn.idleUntil(() -> activity.findViewById(R.id.allCategoriesRecycler) != null
                && ((RecyclerView) activity.findViewById(R.id.allCategoriesRecycler)).getAdapter() != null);
        RecyclerView categories = activity.findViewById(R.id.allCategoriesRecycler);
        Screens.laidOut(categories);
        categories.getChildAt(0).performClick();

        RecyclerView subcategories = activity.findViewById(R.id.recycleSubCategory);
        StandIn.idleUntil(() -> subcategories.getVisibility() == View.VISIBLE);
        assertEquals(3, Screens.laidOut(subcategories));
        assertEquals("Fire safety", ((TextView) subcategories.getChildAt(1).findViewById(R.id.subcategoryName)).getText().toString());
        subcategories.getChildAt(1).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(AllCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51, next.getIntExtra("subcategory", 0));
    }
}
