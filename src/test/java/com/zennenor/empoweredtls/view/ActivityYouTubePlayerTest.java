package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A YouTube module plays its video in YouTube's embedded player; close ends the screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityYouTubePlayerTest {

    @Test
    public void playsTheModulesVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityYouTubePlayer.class)
                .putExtra("youTubeVideoId", "dQw4w9WgXcQ");
        ActivityYouTubePlayer activity = Robolectric.buildActivity(ActivityYouTubePlayer.class, intent).setup().get();
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ?autoplay=1", shadowOf(activity.youTubeWebView).getLastLoadedUrl());
        activity.close.performClick();
        assertEquals(true, activity.isFinishing());
    }
}
