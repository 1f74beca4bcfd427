package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Progress a downloaded SCORM module records with the network off is posted when the player next opens online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineProgressSyncTest extends StandInTest {
    private CoursePlayerActivity open(Intent play) throws Exception {
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class, play).setup().get();
        StandIn.idleUntil(() -> shadowOf(player.mWebView).getLastLoadedUrl() != null);
        return player;
    }

    @Test
    public void offlineProgressIsPostedOnceOnline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "Document");
        dir.mkdirs();
        Files.copy(Paths.get("stubs/data/api/GET/api/v1/mycourses/getcontentfile/101/7.zip"), new File(dir, "101_7.zip").toPath());
        String zip = DataSecurity.EncryptServerBody("/org-content/demo/courses/101_7.zip").trim();
        Intent play = new Intent(app, CoursePlayerActivity.class).putExtra("ModuleID", 7).putExtra("courseID", 101)
                .putExtra("ContentType", "SCORM").putExtra("ModulePath", zip).putExtra("ModulePathOnline", zip);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        CoursePlayerActivity offline = open(play);
        ((CoursePlayerActivity.MyJavaScriptInterface) shadowOf(offline.mWebView).getJavascriptInterface("AndroidFunction"))
                .setData("cmi.core.lesson_status", "completed");
        assertEquals(0, server.requests().size());

        shadowOf(cm).setActiveNetworkInfo(online);
        open(play);
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/Scorm/MobileV3")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/Scorm/MobileV3")
                && r.bodyText().contains("cmi.core.lesson_status") && r.bodyText().contains("completed")));
    }
}
