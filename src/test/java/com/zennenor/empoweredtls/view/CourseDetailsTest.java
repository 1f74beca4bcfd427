package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;
import com.zennenor.empoweredtls.view.fragment.FragmentDevPlanCourseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** Course details from the stand-in; with self-enrolment the enrol button enrols the user and the status is read back. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest extends StandInTest {
    /** Course 101's details screen, as the course lists open it. */
    private CourseDetailsNewActivity open(String code, String configType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("CourseId", 101).putExtra("CourseTitle", "Safety basics").putExtra("CourseCode", code)
                .putExtra("CourseDescription", "").putExtra("CourseType", "elearning").putExtra("CourseConfigType", configType);
        return Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCourseAndEnrols() throws Exception {
        Path module = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(module.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"notstarted\",\"isCourseApplicable\":false,"
                + "\"managerEvalStatus\":\"\",\"assignmentStatus\":\"\",\"assignmentType\":\"\",\"externalProvider\":\"\","
                + "\"thumbnailPath\":\"/demo/thumbs/c101.png\",\"expiryMessage\":\"\",\"modulesList\":[],\"sections\":[]}");
        Path applicable = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/iscourseapplicabletouser"));
        Files.writeString(applicable.resolve("101.json"), "0");
        Path enrol = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/enrollcourse"));
        Files.writeString(enrol.resolve("101.json"), "1");

        CourseDetailsNewActivity activity = open("C101", "SelfEnroll");
        StandIn.idleUntil(() -> activity.findViewById(R.id.enrollButton) != null
                && activity.findViewById(R.id.enrollButton).getVisibility() == View.VISIBLE);
        assertEquals("Safety basics", ((TextView) activity.findViewById(R.id.courseTitleText)).getText().toString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.enrollButton).getVisibility());

        // From now on the server knows the user as enrolled.
        Path status = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/c/coursesenrollrequest/getstatus"));
        Files.writeString(status.resolve("101.json"), "\"Enrolled\"");
        activity.findViewById(R.id.enrollButton).performClick();
        StandIn.idleUntil(() -> activity.getString(R.string.enrolled).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("mycourses/enrollcourse/101")));
        assertEquals(activity.getString(R.string.enrolled), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.enrollButton).getVisibility());
    }

    @Test
    public void theAssessmentButtonOpensTheAssessment() throws Exception {
        Path module = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(module.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"inprogress\",\"isCourseApplicable\":true,"
                + "\"isAssessment\":true,\"contentStatus\":\"completed\",\"managerEvalStatus\":\"\",\"assignmentStatus\":\"\","
                + "\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"\",\"expiryMessage\":\"\",\"modulesList\":[],\"sections\":[]}");

        CourseDetailsNewActivity activity = open("C101", "DirectAccess");
        StandIn.idleUntil(() -> activity.isAssessmentEnabled);
        activity.findViewById(R.id.buttonAssessment).performClick();

        Intent next = StandIn.nextStarted(activity);
        assertEquals(AssessmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("CourseId"));
    }

    @Test
    public void theResourcesButtonAsksForTheCourseIdEvenWhenTheCodeHasLetters() throws Exception {
        Path module = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(module.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"CRS-7\",\"courseCode\":\"CRS-7\",\"courseType\":\"elearning\",\"status\":\"inprogress\",\"isCourseApplicable\":true,"
                + "\"managerEvalStatus\":\"\",\"assignmentStatus\":\"\",\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"\","
                + "\"expiryMessage\":\"\",\"modulesList\":[],\"sections\":[]}");

        CourseDetailsNewActivity activity = open("CRS-7", "DirectAccess");
        StandIn.idleUntil(() -> activity.modelCourseDetails != null && "CRS-7".equals(activity.modelCourseDetails.getCourseCode())
                && activity.findViewById(R.id.additional_resources) != null);
        activity.findViewById(R.id.additional_resources).performClick();

        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("AdditionalResourceForCourse/101")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("AdditionalResourceForCourse/101")));
    }

    @Test
    public void aDevelopmentPlanShowsItsFirstCourse() throws Exception {
        Path plans = Files.createDirectories(StandIn.data.resolve("api/POST/api/v1/c/developmentplan"));
        Files.writeString(plans.resolve("enduserdevplan.json"), "{\"modelDevelopmentPlansResponseList\":[{\"id\":7,"
                + "\"developmentName\":\"Leadership\",\"developmentCode\":\"D7\",\"aboutPlan\":\"\",\"status\":\"inprogress\","
                + "\"uploadThumbnail\":\"\",\"externalProvider\":\"\",\"feedbackId\":\"\"}]}");
        Path courses = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/c/developmentplan/getdevplancourses"));
        Files.writeString(courses.resolve("7.json"), "[{\"courseId\":101,\"code\":\"C101\",\"title\":\"Safety basics\","
                + "\"courseType\":\"elearning\",\"status\":\"notstarted\",\"thumbnailPath\":\"\"}]");
        Path module = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/mycourses/getmodule"));
        Files.writeString(module.resolve("101.json"), "{\"courseId\":101,\"courseTitle\":\"Safety basics\",\"title\":\"Safety basics\","
                + "\"code\":\"C101\",\"courseType\":\"elearning\",\"status\":\"notstarted\",\"managerEvalStatus\":\"\",\"assignmentStatus\":\"\","
                + "\"assignmentType\":\"\",\"externalProvider\":\"\",\"thumbnailPath\":\"\",\"expiryMessage\":\"\",\"modulesList\":[],\"sections\":[]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("CourseId", 7).putExtra("CourseTitle", "Leadership").putExtra("CourseCode", "D7")
                .putExtra("CourseDescription", "").putExtra("dev_plan", true);
        CourseDetailsNewActivity activity = Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentDevPlanCourseDetails)
                .anyMatch(p -> p.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentCourseDetails)));

        Fragment course = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentDevPlanCourseDetails)
                .flatMap(p -> p.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof FragmentCourseDetails).findFirst().get();
        assertEquals(R.id.courseContainer_dev, ((View) course.getView().getParent()).getId());
        assertEquals("Safety basics", ((TextView) course.getView().findViewById(R.id.courseTitleText)).getText().toString());
    }
}
