package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A media album shows its images, and a tapped image opens in the media viewer from the server. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryImageNewActivityTest extends StandInTest {
    @Test
    public void albumShowsItsImages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaLibraryImageNewActivity.class)
                .putExtra("ALBUM_ID", 5).putExtra("ALBUM_Title", "Annual Day");
        MediaLibraryImageNewActivity activity = Robolectric.buildActivity(MediaLibraryImageNewActivity.class, intent).setup().get();
        assertEquals("Annual Day", activity.getSupportActionBar().getTitle().toString());
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.mRecycleImageGridList).contains("Awards"));
        assertTrue(CentralLibraryActivityTest.texts(activity.mRecycleImageGridList).contains("Stage"));

        activity.mRecycleImageGridList.getChildAt(0).findViewById(R.id.card_media).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMediaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("image", next.getStringExtra("Type"));
        assertTrue(next.getStringExtra("OnLinePath").endsWith("content/demo/media/stage.jpg"));
    }
}
