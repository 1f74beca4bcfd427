package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An online SCORM module: frame page in the WebView, a bookmark set by the course is posted and read back next time.
 * A downloaded package: the frame page and the SCORM API scripts land beside it and report through the player.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerActivityTest extends StandInTest {
    private ActivityController<CoursePlayerActivity> open() throws Exception {
        return open(new Intent());
    }

    private ActivityController<CoursePlayerActivity> open(Intent extras) throws Exception {
        String path = DataSecurity.EncryptServerBody("/org-content/demo/assets/courses/101_7/index.html");
        Intent intent = extras.putExtra("ModuleID", 7).putExtra("courseID", 101).putExtra("ContentType", "SCORM")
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

    @Test
    public void anEmptyMultiLanguageFileLeavesTheModulePathAsTheFileName() throws Exception {
        CoursePlayerActivity player = open(new Intent().putExtra("multiLangContentFile", "")).get(); // as a module without languages is passed
        assertEquals("101_7/index.html", scorm(player).getFileName());
    }

    @Test
    public void quitFromTheBridgeThreadAsksAndARejectedUploadFreesTheScreen() throws Exception {
        ActivityController<CoursePlayerActivity> player = open();
        Thread bridge = new Thread(() -> scorm(player.get()).QuitGame()); // a WebView calls the bridge off the main thread
        bridge.start();
        bridge.join();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        Files.writeString(Files.createDirectories(StandIn.data.resolve("api/POST/api/v1/scorm")).resolve("mobilev3.status"), "500");
        player.pause(); // the upload's progress dialog cannot be cancelled
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadedPackageReportsThroughTheFrameScripts() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Document");
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "101_7.zip")))) {
            zip.putNextEntry(new ZipEntry("imsmanifest.xml"));
            zip.write("<manifest><resources><resource href=\"index.html\"/></resources></manifest>".getBytes());
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<script>parent.API.LMSSetValue('cmi.core.lesson_status', 'completed')</script>".getBytes());
        }
        String path = DataSecurity.EncryptServerBody("/org-content/demo/courses/101_7.zip");
        ActivityController<CoursePlayerActivity> player = Robolectric.buildActivity(CoursePlayerActivity.class, new Intent().putExtra("ModuleID", 7)
                .putExtra("courseID", 101).putExtra("ContentType", "SCORM").putExtra("ModulePath", path).putExtra("ModulePathOnline", path)).setup();
        StandIn.idleUntil(() -> shadowOf(player.get().mWebView).getLastLoadedUrl() != null);
        assertEquals("file://" + dir + "/frame.html", shadowOf(player.get().mWebView).getLastLoadedUrl());

        String frame = Files.readString(new File(dir, "frame.html").toPath());
        assertTrue(frame.contains("<script src=\"api.htm\">") && frame.contains("<script src=\"api_1484_11.htm\">"));
        assertTrue(frame.contains(".src = AndroidFunction.getFileName()"));
        assertTrue(new File(dir, scorm(player.get()).getFileName()).exists()); // the package's launch file
        assertTrue(Files.readString(new File(dir, "api.htm").toPath()).contains("LMSSetValue: function (name, value) { AndroidFunction.setData(name, String(value));"));
        assertTrue(Files.readString(new File(dir, "api_1484_11.htm").toPath()).contains("SetValue: function (name, value) { AndroidFunction.setData(name, String(value));"));

        scorm(player.get()).setData("cmi.core.lesson_status", "completed"); // as LMSSetValue hands it on
        player.pause();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/Scorm/MobileV3")));
        assertTrue(server.requests().stream().anyMatch(r -> r.bodyText().contains("completed")));
    }
}
