package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertTrue;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** My progress: a failed progress reply puts the dashboard into the screen's container. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserProgressTest extends StandInTest {
    @Test
    public void failedReplyShowsTheDashboardInTheContainer() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/mycourses/refreshcourseprogressstatus.status"), "500");
        ActivityUserProgress activity = Robolectric.buildActivity(ActivityUserProgress.class).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }
}
