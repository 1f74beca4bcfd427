package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The drawer's learning path entry opens the learning path with the user's assigned courses. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLearningPathTest extends StandInTest {
    @Test
    public void drawerOpensTheAssignedCourses() throws Exception {
        SessionStore.modelUserDetails = new Gson().fromJson(Files.readString(
                StandIn.data.resolve("api/GET/api/v1/user/getuserconfiguration.json")), ModelUserDetails.class);
        UjjivanDashboardActivity dashboard = Robolectric.buildActivity(UjjivanDashboardActivity.class).setup().get();
        int entry = 0;
        while (!dashboard.modelMenuList.get(entry).getMenuName().equals(dashboard.getString(R.string.menu_learning_path))) entry++;
        shadowOf(dashboard.mListMenuItem).performItemClick(entry);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ActivityLearningPath path = Robolectric.buildActivity(ActivityLearningPath.class, next).setup().get();
        RecyclerView[] list = {null};
        StandIn.idleUntil(() -> (list[0] = path.findViewById(R.id.recyclerCourses)) != null && Screens.laidOut(list[0]) == 2);
        assertEquals(2, Screens.laidOut(list[0]));
        assertEquals("Safety basics", ((TextView) list[0].getChildAt(0).findViewById(R.id.courseTitle)).getText().toString());
    }
}
