package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** A SCORM module downloaded from the stand-in's zip opens from the offline course list with the network off. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest extends StandInTest {
    @Test
    public void downloadedCourseOpensWithTheNetworkOff() throws Exception {
        String zip = DataSecurity.EncryptServerBody("/org-content/demo/courses/101_7.zip").trim();
        Path getmodule = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(getmodule.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"inprogress\",\"isCourseApplicable\":true,\"managerEvalStatus\":\"\","
                + "\"assignmentStatus\":\"\",\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"\",\"expiryMessage\":\"\","
                + "\"modulesList\":[{\"moduleId\":7,\"moduleName\":\"Intro\",\"moduleType\":\"SCORM\",\"status\":\"notstarted\","
                + "\"path\":\"" + zip + "\",\"zipPath\":\"" + zip + "\"}],\"sections\":[]}");
        Context app = RuntimeEnvironment.getApplication();
        Intent details = new Intent(app, CourseDetailsNewActivity.class).putExtra("CourseId", 101).putExtra("CourseTitle", "Safety basics")
                .putExtra("CourseCode", "C101").putExtra("CourseDescription", "").putExtra("CourseType", "elearning").putExtra("CourseConfigType", "");
        CourseDetailsNewActivity course = Robolectric.buildActivity(CourseDetailsNewActivity.class, details).setup().get();
        StandIn.idleUntil(() -> course.findViewById(R.id.expandableModuleList) != null
                && ((ExpandableListView) course.findViewById(R.id.expandableModuleList)).getExpandableListAdapter() != null);
        ExpandableListView list = course.findViewById(R.id.expandableModuleList);
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.btnDownload).performClick();
        CRUDOperationsCourse db = new CRUDOperationsCourse(app);
        StandIn.idleUntil(() -> db.isModuleExist(7));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/mycourses/getcontentfile/101/7")));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        ActivityOffline offline = Robolectric.buildActivity(ActivityOffline.class, new Intent().putExtra("isOfflineLogin", true)).setup().get();
        offline.mRecycleCourses.measure(0, 0);
        offline.mRecycleCourses.layout(0, 0, 480, 800);
        offline.mRecycleCourses.getChildAt(0).performClick();
        ActivityOfflineCourseDetails courseOffline = Robolectric.buildActivity(ActivityOfflineCourseDetails.class,
                shadowOf(offline).getNextStartedActivity()).setup().get();
        RecyclerView modules = courseOffline.findViewById(R.id.moduleRecycleView);
        modules.measure(0, 0);
        modules.layout(0, 0, 480, 800);
        modules.getChildAt(0).findViewById(R.id.playLayout).performClick();
        Intent play = shadowOf(courseOffline).getNextStartedActivity();
        assertEquals(CoursePlayerActivity.class.getName(), play.getComponent().getClassName());

        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class, play).setup().get();
        StandIn.idleUntil(() -> shadowOf(player.mWebView).getLastLoadedUrl() != null);
        File dir = new File(app.getFilesDir(), "Document");
        assertEquals("file://" + dir + "/frame.html", shadowOf(player.mWebView).getLastLoadedUrl());
        assertTrue(new File(dir, "101_7/index.html").exists());
        assertEquals(before, server.requests().size());
    }
}
