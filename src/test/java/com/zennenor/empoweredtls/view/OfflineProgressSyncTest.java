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
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseValues;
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

    @Test
    public void valuesTheServerRejectsStayUnsent() throws Exception {
        CRUDOperationsCourse db = new CRUDOperationsCourse(RuntimeEnvironment.getApplication());
        db.insertCourseVar(new CourseValues("u1", "demo", 101, 9, "cmi.core.lesson_status", "completed", 0, ""));
        Files.writeString(Files.createDirectories(StandIn.data.resolve("api/POST/api/v1/scorm")).resolve("mobilev3.status"), "500");
        String path = DataSecurity.EncryptServerBody("/org-content/demo/assets/courses/101_7/index.html");
        open(new Intent().putExtra("ModuleID", 7).putExtra("courseID", 101).putExtra("ContentType", "SCORM")
                .putExtra("ModulePath", path).putExtra("ModulePathOnline", path).putExtra("isOnLinePlay", true));
        StandIn.idleUntil(() -> db.getValuesToSendByModuleID("u1", "demo", 9).isEmpty()); // the reply marks them sent only on 200
        assertEquals(1, db.getValuesToSendByModuleID("u1", "demo", 9).size());
    }
}
