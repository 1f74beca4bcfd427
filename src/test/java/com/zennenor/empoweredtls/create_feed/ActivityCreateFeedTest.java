package com.zennenor.empoweredtls.create_feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Learner writes a caption and posts it to the wall; the wall is told to reload. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreateFeedTest extends StandInTest {
    @Test
    public void postsTheCaption() throws Exception {
        ActivityCreateFeed activity = Screens.open(ActivityCreateFeed.class, null);
        ((EditText) activity.findViewById(R.id.editCaption)).setText("Team lunch today");
        activity.findViewById(R.id.btnEnter).performClick();
        StandIn.idleUntil(activity::isFinishing);
        assertEquals(110, shadowOf(activity).getResultCode());
        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/g/wallfeed")).findFirst().get();
        assertEquals("Team lunch today", post.form.get("Caption"));
    }
}
