package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Learner replies in a course discussion; the server says 413 (not permitted to comment). */
@RunWith(RobolectricTestRunner.class)
public class DiscussionActivityTest extends StandInTest {
    @Test
    public void replyNotPermittedShowsTheMessage() throws Exception {
        Files.write(StandIn.data.resolve("api/POST/api/v1/discussionforum.status"), "413".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussionActivity.class);
        intent.putExtra("CourseID", 3);
        DiscussionActivity activity = Robolectric.buildActivity(DiscussionActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> "Welcome thread".equals(activity.mDiscussionTopic.getText().toString()));
        assertEquals("Welcome thread", activity.mDiscussionTopic.getText().toString());

        activity.mCommentBox.setText("Can I join?");
        activity.mBtnSend.performClick();
        String expected = activity.getString(R.string.notperittocommit);
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.method.equals("POST")
                && r.path.toLowerCase().endsWith("api/v1/discussionforum") && r.form.getOrDefault("SubjectText", "").contains("Can I join?")).count());
    }
}
