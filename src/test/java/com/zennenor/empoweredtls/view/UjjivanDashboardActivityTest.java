package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.MessageFromCEODialogue;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.ConfigurationClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentBulkManagerEvaluation;
import com.zennenor.empoweredtls.view.fragment.FragmentDashboardDesign2;
import com.zennenor.empoweredtls.view.fragment.FragmentLearn;
import com.zennenor.empoweredtls.view.fragment.FragmentUjjivanDashboard;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** The dashboard after login: home fragment with the user's ranking, the bottom bar, the drawer menu. */
@RunWith(RobolectricTestRunner.class)
public class UjjivanDashboardActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/user/getranking.json"),
                "{\"myRanking\":[{\"userName\":\"Demo Learner\",\"rank\":3,\"totalPoint\":\"120\",\"gender\":\"F\"}],\"topRanking\":[]}");
        StandIn.signIn();
        // What a login leaves: the user's configuration and the stored login the home fragment reads.
        SessionStore.modelUserDetails = new Gson().fromJson(new String(Files.readAllBytes(
                StandIn.data.resolve("api/GET/api/v1/user/getuserconfiguration.json"))), ModelUserDetails.class);
        SessionStore.modelApplicationConfiguraionList = Arrays.asList(new Gson().fromJson(new String(Files.readAllBytes(
                StandIn.data.resolve("api/GET/api/v1/configurableparameters.json"))), ModelApplicationConfiguraion[].class));
        EmployeeLogin login = new EmployeeLogin();
        login.setUser_id(DataSecurity.EncryptServerBody("u1"));
        login.setOrg_code("demo");
        new DatabaseHandler(RuntimeEnvironment.getApplication()).insertEmployeeLogin(login);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the drawer entry of that name; returns the screen it starts. */
    private static Intent tapDrawerEntry(UjjivanDashboardActivity activity, int name) {
        int entry = 0;
        while (!activity.modelMenuList.get(entry).getMenuName().equals(activity.getString(name))) entry++;
        shadowOf(activity.mListMenuItem).performItemClick(entry);
        return shadowOf(activity).getNextStartedActivity();
    }

    private UjjivanDashboardActivity open() {
        ActivityController<UjjivanDashboardActivity> controller = Robolectric.buildActivity(UjjivanDashboardActivity.class);
        return controller.setup().get();
    }

    @Test
    public void opensWithTheHomeFragmentAndTheUsersRanking() throws Exception {
        UjjivanDashboardActivity activity = open();
        assertEquals("DEMO LEARNER", activity.textUserName.getText().toString());
        assertEquals("Learner", activity.textdesignation.getText().toString());
        StandIn.idleUntil(() -> {
            TextView points = activity.findViewById(R.id.textPointsEarned);
            return points != null && points.getText().length() > 0;
        });
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUjjivanDashboard);
        assertEquals("120 Points", ((TextView) activity.findViewById(R.id.textPointsEarned)).getText().toString());
        ImageView banner = (ImageView) ((ViewGroup) activity.findViewById(R.id.image_slider)).getChildAt(0);
        StandIn.idleUntil(() -> banner.getDrawable() != null
                && server.requests().stream().anyMatch(r -> r.path.endsWith("demo/thumbs/c101.png")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerLinear).getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("demo/thumbs/c101.png")));
    }

    @Test
    public void tappingAnImageBannerOpensItsContentUrl() throws Exception {
        UjjivanDashboardActivity activity = open();
        StandIn.idleUntil(() -> activity.findViewById(R.id.bannerLinear) != null
                && activity.findViewById(R.id.bannerLinear).getVisibility() == View.VISIBLE);
        ((ViewGroup) activity.findViewById(R.id.image_slider)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMediaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ServiceClass.root() + "content/demo/thumbs/c101.png", next.getStringExtra("OnLinePath"));
    }

    @Test
    public void anEmptyOwnRankingStillShowsTheTopLeaderboard() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/user/getranking.json"),
                "{\"myRanking\":[],\"topRanking\":[{\"userName\":\"Ravi Kumar\",\"rank\":1,\"totalPoint\":\"300\",\"gender\":\"M\"}]}");
        UjjivanDashboardActivity activity = open();
        RecyclerView leaders = activity.findViewById(R.id.recyclerHDFCLeaderboard);
        StandIn.idleUntil(() -> leaders.getAdapter() != null);
        assertEquals(1, leaders.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, leaders.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbarLeaderboard).getVisibility());
    }

    @Test
    public void opensAfterALoginWithoutRememberMe() throws Exception {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).deleteAllEmployee();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mOrgID.setText("demo");
        login.mUserID.setText("u1");
        login.mPassword.setText("secret");
        login.mBtnLogin.performClick();
        Intent next = StandIn.nextStarted(login);
        UjjivanDashboardActivity activity = Robolectric.buildActivity(UjjivanDashboardActivity.class, next).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && ((TextView) activity.findViewById(R.id.textPointsEarned)).getText().length() > 0);
        assertEquals("120 Points", ((TextView) activity.findViewById(R.id.textPointsEarned)).getText().toString());
    }

    @Test
    public void continueLearningShowsTheLastCourseAndOpensIt() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/courses/getlastaccesscourse.json"), "{\"id\":101,\"name\":\"Safety basics\"}");
        UjjivanDashboardActivity activity = open();
        StandIn.idleUntil(() -> activity.findViewById(R.id.recent_course) != null
                && ((TextView) activity.findViewById(R.id.recent_course)).getText().length() > 0);
        assertEquals("Safety basics", ((TextView) activity.findViewById(R.id.recent_course)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.continue_card).getVisibility());
        activity.findViewById(R.id.continue_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("CourseID"));
    }

    @Test
    public void managerEvaluationPermissionGivesMyTeamTheBulkEvaluationTab() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/getmobilepermissions.json"), "[{\"code\":\"managerevaluation\",\"access\":true}]");
        try {
            UjjivanDashboardActivity activity = open();
            StandIn.idleUntil(() -> activity.findViewById(R.id.card_my_team) != null);
            activity.findViewById(R.id.card_my_team).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, next).setup().get();
            ViewPager pager = team.findViewById(R.id.container);
            assertEquals(3, pager.getAdapter().getCount());
            pager.setCurrentItem(2);
            StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("mycourses/getmanagerevaluationdata")));
            assertTrue(team.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentBulkManagerEvaluation));
            assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("mycourses/getmanagerevaluationdata")));
        } finally {
            UjjivanDashboardActivity.isManagerEvaluationAccess = false;
        }
    }

    @Test
    public void aSharedCourseLinkOpensItsCourseOnce() throws Exception {
        // What WelcomeActivity.CheckDeepLinking keeps for a followed link (the launcher cannot load here).
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysharedpref", 0);
        prefs.edit().putString("sharedCID", "102").commit();
        UjjivanDashboardActivity activity = open();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("CourseID"));
        assertNull(shadowOf(open()).getNextStartedActivity());
    }

    @Test
    public void theAppsOwnShareLinkOpensItsCourse() throws Exception {
        // What CheckDeepLinking keeps of https://.../course?coursename=102, the link AdapterAllCourses shares.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysharedpref", 0).edit().putString("sharedCID", "course?coursename=102").commit();
        Intent next = shadowOf(open()).getNextStartedActivity();
        Robolectric.buildActivity(CourseDetailsNewActivity.class, next).setup();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getmodule/102")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getmodule/102")));
    }

    @Test
    public void theCeoMessageShowsOnceAfterLogin() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/getuserdashboardconfiguration.json"),
                "{\"ceoMessageHeading\":\"From our CEO\",\"ceoMessageDescription\":\"<p>Welcome</p>\",\"ceoProfilePicture\":\"/content/demo/thumbs/c102.png\"}");
        SessionStore.modelUserDetails.setShowCEOMessageAfterLogin(true);
        StaticValues.isCeoMesssageShown = false;
        UjjivanDashboardActivity activity = open();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageFromCEODialogue);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("From our CEO", ((TextView) dialog.findViewById(R.id.messageHeading)).getText().toString());
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("demo/thumbs/c102.png")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("demo/thumbs/c102.png")));
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(StaticValues.isCeoMesssageShown);
        UjjivanDashboardActivity again = open();
        StandIn.idleUntil(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertEquals(1, server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("getuserdashboardconfiguration")).count());
    }

    @Test
    public void designTwoConfigurationShowsTheOtherHome() throws Exception {
        ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 2;
        try {
            UjjivanDashboardActivity activity = open();
            StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentDashboardDesign2);
        } finally {
            ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 1;
        }
    }

    @Test
    public void learnTabSwitchesToTheCategories() throws Exception {
        UjjivanDashboardActivity activity = open();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        activity.navigation_my_courses.performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentLearn);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentLearn);
    }

    @Test
    public void drawerListsTheEntriesAndOpensTheToDoList() {
        UjjivanDashboardActivity activity = open();
        ListView menu = activity.mListMenuItem;
        assertEquals(22, menu.getAdapter().getCount());
        TextView home = menu.getAdapter().getView(0, null, menu).findViewById(R.id.menuNameSelected);
        assertEquals("Home", home.getText().toString());
        TextView todo = menu.getAdapter().getView(3, null, menu).findViewById(R.id.menuName);
        assertEquals("To-do list", todo.getText().toString());
        shadowOf(menu).performItemClick(3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TODOListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerOpensTheAlisonCatalogueWithItsCourses() throws Exception {
        Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/c/alison"));
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/alison/getallalisoncategories.json"),
                "[{\"id\":31,\"categoryName\":\"Business\"},{\"id\":32,\"categoryName\":\"Health\"},{\"id\":33,\"categoryName\":\"Language\"}]");
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/c/alison/getcoursesbycategoryid.json"),
                "[{\"id\":\"7\",\"coursename\":\"Basics of Spanish\",\"categoryname\":\"Language\",\"releaseDate\":\"2024-01-05 00:00:00\"}]");
        UjjivanDashboardActivity activity = open();
        Intent next = tapDrawerEntry(activity, R.string.menu_alison_catalogue);
        ActivityAlisonCatelog catalogue = Robolectric.buildActivity(ActivityAlisonCatelog.class, next).setup().get();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getcoursesbycategoryid/33"))
                && Screens.laidOut(catalogue.recyclerAlisonCatelog) == 1);
        assertEquals(1, Screens.laidOut(catalogue.recyclerAlisonCatelog));
        assertEquals("Basics of Spanish", ((TextView) catalogue.recyclerAlisonCatelog.getChildAt(0).findViewById(R.id.courseTitle)).getText().toString());
    }

    @Test
    public void drawerOpensTheLearningPathWithTheAssignedCourses() throws Exception {
        Intent next = tapDrawerEntry(open(), R.string.menu_learning_path);
        ActivityLearningPath path = Robolectric.buildActivity(ActivityLearningPath.class, next).setup().get();
        RecyclerView[] list = {null};
        StandIn.idleUntil(() -> (list[0] = path.findViewById(R.id.recyclerCourses)) != null && Screens.laidOut(list[0]) == 2);
        assertEquals(2, Screens.laidOut(list[0]));
        assertEquals("Safety basics", ((TextView) list[0].getChildAt(0).findViewById(R.id.courseTitle)).getText().toString());
    }

    @Test
    public void drawerOpensTheStarEvaluationAfterALoginWithoutRememberMe() throws Exception {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).deleteAllEmployee();
        UjjivanDashboardActivity activity = open();
        Intent next = tapDrawerEntry(activity, R.string.menu_star_eval);
        ActivityStarEval star = Robolectric.buildActivity(ActivityStarEval.class, next).setup().get();
        Spinner evaluations = star.findViewById(R.id.evaluation_spinner);
        StandIn.idleUntil(() -> evaluations.getAdapter() != null);
        assertEquals("Store STAR", evaluations.getSelectedItem());
        assertEquals(View.VISIBLE, star.findViewById(R.id.created_layout).getVisibility());
    }

    @Test
    public void aTimePickedBeforeTheDateIsTheTimeTheStarEvaluationStartsWith() throws Exception {
        List<ModelApplicationConfiguraion> config = new ArrayList<>(SessionStore.modelApplicationConfiguraionList);
        config.add(new Gson().fromJson("{\"code\":\"STAR_ALLOWED_DATE\",\"storageStatus\":\"Previous 7 Days\"}", ModelApplicationConfiguraion.class));
        SessionStore.modelApplicationConfiguraionList = config;
        Intent next = tapDrawerEntry(open(), R.string.menu_star_eval);
        ActivityStarEval star = Robolectric.buildActivity(ActivityStarEval.class, next).setup().get();
        star.time_text.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0); // midnight: never later than the screen-open moment
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        star.date_text.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);

        star.selectEmployeeId.setText("42");
        StandIn.idleUntil(() -> star.selectEmployeeId.getAdapter() != null);
        star.selectEmployeeId.getOnItemClickListener().onItemClick(null, null, 0, 0); // Asha Rao
        StandIn.idleUntil(() -> star.visit_spinner.getCount() > 1);
        star.attedance_spinner.setSelection(1); // Present
        star.visit_spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        star.buttonStartEval.performClick();

        Intent questions = shadowOf(star).getNextStartedActivity();
        assertEquals("00:00", star.time_text.getText().toString());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(yesterday.getTime()) + " 00:00:00",
                questions.getStringExtra("dateAndTime"));
    }

    @Test
    public void everyBottomBarItemAndMenuEntryOpensItsScreen() throws Exception {
        UjjivanDashboardActivity activity = open();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        View[] bar = {activity.navigation_home, activity.navigation_my_courses, activity.navigation_todo, activity.bottom_nav_wall,
                activity.navigation_lxp_home, activity.navigation_profile, activity.bottom_nav_setting};
        int entries = activity.mListMenuItem.getCount() - 1; // all but logout
        for (int i = 0; i < bar.length + entries; i++) {
            if (i < bar.length) bar[i].performClick(); else shadowOf(activity.mListMenuItem).performItemClick(i - bar.length);
            int[] n = {0};
            StandIn.idleUntil(() -> ++n[0] > 5);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                assertTrue("tap " + i, activity.getSupportFragmentManager().findFragmentById(R.id.container).isResumed());
            } else {
                assertNotNull("not in the manifest: " + next.getComponent(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                n[0] = 0;
                StandIn.idleUntil(() -> ++n[0] > 5);
            }
        }
    }

    @Test
    public void logoutTellsTheServerAndReturnsToLogin() throws Exception {
        UjjivanDashboardActivity activity = open();
        shadowOf(activity.mListMenuItem).performItemClick(activity.mListMenuItem.getCount() - 1);
        Intent next = StandIn.nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("api/v1/user/userlogout")));
        assertEquals(0, new DatabaseHandler(activity).getEmpCount());
    }
}
