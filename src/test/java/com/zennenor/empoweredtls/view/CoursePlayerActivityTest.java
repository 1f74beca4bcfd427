package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An online SCORM module: frame page in the WebView, a bookmark set by the course is posted and read back next time. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerActivityTest extends StandInTest {
    private ActivityController<CoursePlayerActivity> open() throws Exception {
        String path = DataSecurity.EncryptServerBody("/org-content/demo/assets/courses/101_7/index.html");
        Intent intent = new Intent().putExtra("ModuleID", 7).putExtra("courseID", 101).putExtra("ContentType", "SCORM")
                .putExtra("ModulePath", path).putExtra("ModulePathOnline", path).putExtra("isOnLinePlay", true);
        ActivityController<CoursePlayerActivity> controller = Robolectric.buildActivity(CoursePlayerActivity.class, intent).setup();
        StandIn.idleUntil(() -> shadowOf(controller.get().mWebView).getLastLoadedUrl() != null);
        return controller;
    }

    private static CoursePlayerActivity.MyJavaScriptInterface scorm(CoursePlayerActivity activity) {
        return (CoursePlayerActivity.MyJavaScriptInterface) shadowOf(activity.mWebView).getJavascriptInterface("AndroidFunction");
    }

    @Test
    public void bookmarkIsPostedAndReadBackOnResume() throws Exception {
        ActivityController<CoursePlayerActivity> first = open();
        assertEquals("http://127.0.0.1/assets/courses/frame.html", shadowOf(first.get().mWebView).getLastLoadedUrl());
        assertEquals("", scorm(first.get()).getData("cmi.core.lesson_location"));

        scorm(first.get()).setData("cmi.core.lesson_location", "page3");
        first.pause();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/Scorm/MobileV3")));
        assertTrue(server.requests().stream().anyMatch(r -> r.bodyText().contains("page3")));

        CoursePlayerActivity second = open().get();
        assertEquals("page3", scorm(second).getData("cmi.core.lesson_location"));
    }
}
