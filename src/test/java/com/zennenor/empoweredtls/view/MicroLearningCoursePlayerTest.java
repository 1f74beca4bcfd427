package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/** A two-page micro-learning module: pages come from the authoring service, completion is sent on the last one. */
@RunWith(RobolectricTestRunner.class)
public class MicroLearningCoursePlayerTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        Path pages = StandIn.data.resolve("api/GET/api/v1/authoringmaster/getdetailsbyauthoringid/5");
        for (int page = 1; page <= 2; page++) {
            Files.createDirectories(pages.resolve(String.valueOf(page)));
            Files.writeString(pages.resolve(page + "/1.json"), "[{\"id\":" + page + ",\"content\":\"<p>Page " + page + "</p>\"}]");
        }
    }

    private boolean completionPosted() {
        return server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/ContentCompletionStatus"));
    }

    @Test
    public void lastPageCompletesTheModule() throws Exception {
        Intent intent = new Intent().putExtra("pageCount", 2).putExtra("authoringId", 5).putExtra("moduleId", 3).putExtra("courseId", 101);
        MicroLearningCoursePlayer activity = Robolectric.buildActivity(MicroLearningCoursePlayer.class, intent).setup().get();
        StandIn.idleUntil(() -> shadowOf(activity.mWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Page 1</p>", shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data);
        assertFalse(activity.btnPrev.isEnabled());
        assertFalse(completionPosted());

        activity.btnNext.performClick();
        StandIn.idleUntil(this::completionPosted);
        assertEquals("<p>Page 2</p>", shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data);
        assertFalse(activity.btnNext.isEnabled());
        assertTrue(server.requests().stream().anyMatch(r -> r.bodyText().contains("\"moduleId\":3")));
    }

    @Test
    public void rejectedCompletionIsSentAgain() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/contentcompletionstatus.status"), "400");
        Intent intent = new Intent().putExtra("pageCount", 2).putExtra("authoringId", 5).putExtra("moduleId", 3).putExtra("courseId", 101);
        MicroLearningCoursePlayer activity = Robolectric.buildActivity(MicroLearningCoursePlayer.class, intent).setup().get();
        StandIn.idleUntil(() -> shadowOf(activity.mWebView).getLastLoadDataWithBaseURL() != null);
        activity.btnNext.performClick();
        StandIn.idleUntil(this::completionPosted);

        activity.btnPrev.performClick();
        StandIn.idleUntil(() -> shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data.equals("<p>Page 1</p>"));
        activity.btnNext.performClick();
        StandIn.idleUntil(() -> server.requests().stream().filter(r -> r.path.equalsIgnoreCase("/api/v1/ContentCompletionStatus")).count() == 2);
        assertEquals(2, server.requests().stream().filter(r -> r.path.equalsIgnoreCase("/api/v1/ContentCompletionStatus")).count());
    }
}
