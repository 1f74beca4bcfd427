package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Learner opens the news updates and reads the first one. */
@RunWith(RobolectricTestRunner.class)
public class NewsUpdateActivityTest extends StandInTest {
    @Test
    public void showsTheNews() throws Exception {
        NewsUpdateActivity activity = Robolectric.buildActivity(NewsUpdateActivity.class).setup().get();
        StandIn.idleUntil(() -> activity.vp.getAdapter() != null);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, activity.mParentLayout.getVisibility());
        TextView title = activity.vp.findViewById(R.id.newsTitle);
        assertEquals("Plant opens", title.getText().toString());
    }

    @Test
    public void withBlobStorageTheVideoThumbnailComesFromTheContentStore() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/newsupdates.json"),
                "[{\"headline\":\"Plant opens\",\"detailDescription\":\"Tour\",\"source\":\"\",\"videoPath\":\"demo/thumbs/c101.png\"}]");
        ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB = ServiceClass.root() + "noblob/";
        SessionStore.blobStorageStatus = true;
        try {
            NewsUpdateActivity activity = Robolectric.buildActivity(NewsUpdateActivity.class).setup().get();
            StandIn.idleUntil(() -> activity.vp.getAdapter() != null);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("content/demo/thumbs/c101.png")));
            assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("content/demo/thumbs/c101.png")));
        } finally {
            SessionStore.blobStorageStatus = false;
        }
    }

    @Test
    public void rightArrowShowsTheNextNews() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/newsupdates.json"),
                "[{\"headline\":\"Plant opens\",\"source\":\"\"},{\"headline\":\"New canteen\",\"source\":\"\"}]");
        NewsUpdateActivity activity = Robolectric.buildActivity(NewsUpdateActivity.class).setup().get();
        StandIn.idleUntil(() -> activity.vp.getAdapter() != null);
        activity.mRightPagerImage.performClick();
        assertEquals(1, activity.vp.getCurrentItem());
        ShadowLooper.idleMainLooper();
        activity.mRightPagerImage.performClick();
        assertEquals(0, activity.vp.getCurrentItem());
    }

    @Test
    public void afterASearchTheRightArrowWrapsAtItsLastResult() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/newsupdates.json"),
                "[{\"headline\":\"A\",\"source\":\"\"},{\"headline\":\"B\",\"source\":\"\"},{\"headline\":\"C\",\"source\":\"\"}]");
        Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/newsupdates/search"));
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/newsupdates/search/plant.json"),
                "[{\"headline\":\"A\",\"source\":\"\"},{\"headline\":\"B\",\"source\":\"\"}]");
        NewsUpdateActivity activity = Robolectric.buildActivity(NewsUpdateActivity.class).setup().get();
        StandIn.idleUntil(() -> activity.vp.getAdapter() != null);
        activity.mNewsSearch.setText("plant");
        activity.click(activity.mNewsSearchImage);
        StandIn.idleUntil(() -> activity.vp.getAdapter().getCount() == 2);
        activity.vp.setCurrentItem(1, false);
        activity.onRightArrowClick(activity.mRightPagerImage);
        assertEquals(0, activity.vp.getCurrentItem());
    }
}
