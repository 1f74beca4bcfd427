package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Learner comments on a wall post; the wall is told to reload (110). */
@RunWith(RobolectricTestRunner.class)
public class ActivityWallFeedCommentsTest extends StandInTest {
    @Test
    public void postsTheCommentForThatFeed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallFeedComments.class);
        intent.putExtra("feedID", 11);
        ActivityWallFeedComments activity = Robolectric.buildActivity(ActivityWallFeedComments.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.commentsList.getAdapter() != null);
        assertEquals(1, activity.commentsList.getAdapter().getItemCount());

        activity.editComment.setText("Nice");
        activity.btnPostComment.performClick();
        StandIn.idleUntil(() -> shadowOf(activity).getResultCode() == 110);
        assertEquals(110, shadowOf(activity).getResultCode());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("wallfeed/comments")
                && r.bodyText().contains("\"comment\":\"Nice\"") && r.bodyText().contains("\"feedTableId\":11")));
    }
}
