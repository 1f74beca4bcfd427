package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/** Course 101's modules from the stand-in: tapping each one starts the player its type needs, on the stand-in's file. */
@RunWith(RobolectricTestRunner.class)
public class CourseModuleLaunchTest extends StandInTest {
    private static String module(int id, String name, String type, String path) throws Exception {
        return "{\"moduleId\":" + id + ",\"moduleName\":\"" + name + "\",\"moduleType\":\"" + type + "\",\"status\":\"notstarted\","
                + "\"path\":\"" + DataSecurity.EncryptServerBody(path).trim() + "\",\"zipPath\":\"" + DataSecurity.EncryptServerBody(path).trim()
                + "\",\"videoSeekedLocation\":\"0.0\"}";
    }

    /** Course 101 with the given modules, its details screen opened and its module list shown. */
    private static CourseDetailsNewActivity openCourse(String modules) throws Exception {
        Path getmodule = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(getmodule.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"inprogress\",\"isCourseApplicable\":true,\"managerEvalStatus\":\"\","
                + "\"assignmentStatus\":\"\",\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"/demo/thumbs/c101.png\","
                + "\"expiryMessage\":\"\",\"modulesList\":["
                + modules + "],\"sections\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("CourseId", 101).putExtra("CourseTitle", "Safety basics").putExtra("CourseCode", "C101")
                .putExtra("CourseDescription", "").putExtra("CourseType", "elearning").putExtra("CourseConfigType", "");
        CourseDetailsNewActivity activity = Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.findViewById(R.id.expandableModuleList) != null
                && ((ExpandableListView) activity.findViewById(R.id.expandableModuleList)).getExpandableListAdapter() != null);
        return activity;
    }

    @Test
    public void eachModuleTypeOpensItsPlayerOnTheStandInsFile() throws Exception {
        CourseDetailsNewActivity activity = openCourse(module(7, "Intro", "SCORM", "/org-content/demo/courses/101_7/index.html") + ","
                + module(8, "Walkthrough", "Video", "/org-content/demo/courses/101_8.wav") + ","
                + module(9, "Handbook", "Document", "/org-content/demo/courses/101_9.pdf"));
        ExpandableListView list = activity.findViewById(R.id.expandableModuleList);
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));

        Intent scorm = tap(activity, list, 0);
        assertEquals(CoursePlayerActivity.class.getName(), scorm.getComponent().getClassName());
        assertEquals("/org-content/demo/courses/101_7/index.html", DataSecurity.DecryptServerResponce(scorm.getStringExtra("ModulePathOnline")));
        assertTrue(scorm.getBooleanExtra("isOnLinePlay", false));

        Intent video = tap(activity, list, 1);
        assertEquals(VideoOpenerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/org-content/demo/courses/101_8.wav", video.getStringExtra("OnLinePath"));
        assertEquals(101, video.getIntExtra("courseID", 0));

        Intent pdf = tap(activity, list, 2);
        assertEquals(OpenMediaActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("application/pdf", pdf.getStringExtra("Type"));
        assertEquals("/org-content/demo/courses/101_9.pdf", pdf.getStringExtra("OnLinePath"));
    }

    @Test
    public void aDocumentWhoseNameHoldsTheOrgNameOpensThatFile() throws Exception {
        CourseDetailsNewActivity activity = openCourse(module(9, "Handbook", "Document", "/org-content/demo/courses/demo-handbook.pdf"));
        Intent pdf = tap(activity, (ExpandableListView) activity.findViewById(R.id.expandableModuleList), 0);
        assertEquals(OpenMediaActivity.class.getName(), pdf.getComponent().getClassName());

        Robolectric.buildActivity(OpenMediaActivity.class, pdf).setup();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith(".pdf")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("content/demo/courses/demo-handbook.pdf")));
    }

    private static Intent tap(CourseDetailsNewActivity activity, ExpandableListView list, int child) {
        View row = list.getExpandableListAdapter().getChildView(0, child, false, null, list);
        row.findViewById(R.id.cardCourseModule).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aDocumentOfAnUnknownTypeShowsTheUnsupportedFileAlert() throws Exception {
        CourseDetailsNewActivity activity = openCourse(module(9, "Handbook", "Document", "/org-content/demo/courses/101_9.hb"));
        ExpandableListView list = activity.findViewById(R.id.expandableModuleList);

        assertNull(tap(activity, list, 0));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
