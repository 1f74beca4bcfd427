package com.zennenor.empoweredtls.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.view.ActivityCompetencyManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.StandInServer;

/** Career advancement: a dream role is picked from the search, added, shown, and deleted again. */
@RunWith(RobolectricTestRunner.class)
public class CareerAdvancmentTabFragmentTest extends StandInTest {
    private Path dreamRoles;

    @Before
    public void setUp() throws Exception {
        dreamRoles = StandIn.data.resolve("api/GET/api/v1/mycourses/getcareerjobrolesnames.json");
        Files.writeString(dreamRoles, "[]");
        // no courses under the roles: the course rows are the courses screens' part
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json"), "{\"totalCount\":0,\"data\":[]}");
    }

    @Test
    public void addsAndDeletesADreamRole() throws Exception {
                ActivityCompetencyManagement activity = Robolectric.buildActivity(ActivityCompetencyManagement.class).setup().get();
        StandIn.idleUntil(() -> requests("GetCareerJobRolesNames") == 1);

        activity.findViewById(R.id.add_aspiring_role).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText search = dialog.findViewById(R.id.editText);
        search.setText("Sto");
        StandIn.idleUntil(() -> requests("JobRoleTypeAhead") == 1);
        search.setText("Stor"); // the names of the last reply are listed on the next keystroke
        ListView found = dialog.findViewById(R.id.add_dream_list);
        StandIn.idleUntil(() -> found.getChildCount() > 0);
        Files.writeString(dreamRoles, "[{\"id\":31,\"jobRoleId\":7,\"jobRoleName\":\"Store Manager\",\"numberOfPositions\":2}]");
        found.performItemClick(found.getChildAt(0), 0, 0);
        RecyclerView added = activity.findViewById(R.id.recyclerAddedDreamRolesList);
        StandIn.idleUntil(() -> added.getChildCount() == 1);

        String body = server.requests().stream().filter(r -> r.path.endsWith("/AddCareerJobRoles")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"jobRoleId\":[7]"));
        assertEquals("Store Manager", ((TextView) added.getChildAt(0).findViewById(R.id.dreamRole)).getText().toString());

        Files.writeString(dreamRoles, "[]");
        added.getChildAt(0).findViewById(R.id.close).performClick();
        StandIn.idleUntil(() -> added.getAdapter() != null && added.getAdapter().getItemCount() == 0);
        StandInServer.Request delete = server.requests().stream().filter(r -> r.path.endsWith("/DeleteUserCarrerJobrole")).findFirst().get();
        assertEquals("DELETE", delete.method);
        // the id goes out encrypted and URL-encoded by the screen, then query-encoded by Retrofit
        assertEquals("id=" + DataSecurity.AESDeleteEncryption("31"), URLDecoder.decode(delete.query, "UTF-8"));
        assertEquals(0, added.getAdapter().getItemCount());
    }

    @Test
    public void jobRoleTabHidesItsSpinnerOnceItsCoursesLoad() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json"),
                "{\"totalCount\":1,\"data\":[{\"courseId\":101,\"code\":\"101\",\"title\":\"Safety basics\",\"courseType\":\"elearning\",\"isPreRequisiteCourse\":\"False\"}]}");
        ActivityCompetencyManagement activity = Robolectric.buildActivity(ActivityCompetencyManagement.class).setup().get();
        Fragment[] jobRole = {null};
        StandIn.idleUntil(() -> (jobRole[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YourJobRoleTabFragment).findFirst().orElse(null)) != null
                && ((RecyclerView) jobRole[0].getView().findViewById(R.id.recyclerCourses)).getChildCount() == 1);

        assertEquals(1, ((RecyclerView) jobRole[0].getView().findViewById(R.id.recyclerCourses)).getChildCount());
        assertEquals(View.GONE, jobRole[0].getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void moreOptionsSheetSurvivesRecreation() throws Exception {
        ActivityController<ActivityCompetencyManagement> controller = Robolectric.buildActivity(ActivityCompetencyManagement.class).setup();
        StandIn.idleUntil(() -> requests("GetCareerJobRolesNames") == 1);
        controller.get().findViewById(R.id.imageButtonMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CareerAdvancementBottomSheet));
    }

    private long requests(String pathPart) {
        return server.requests().stream().filter(r -> r.path.contains(pathPart)).count();
    }
}
