package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterNavigationMenu;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.MessageFromCEODialogue;
import com.zennenor.empoweredtls.model.ModelDashboardConfiguration;
import com.zennenor.empoweredtls.model.ModelMenu;
import com.zennenor.empoweredtls.model.ModelMobilePermissions;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.ConfigurationClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentDashboardDesign2;
import com.zennenor.empoweredtls.view.fragment.FragmentLearn;
import com.zennenor.empoweredtls.view.fragment.FragmentUjjivanDashboard;
import com.zennenor.empoweredtls.view.fragment.WallFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Home hub after login: drawer menu, the home fragment in container, and the bottom bar. */
public class UjjivanDashboardActivity extends ActivityBase {
    public static boolean IsFromNotification;
    public static boolean isManagerEvaluationAccess;
    public static String[] MaleAvatar = LeaderBoardActivity.MaleAvatar;
    public static String[] FemaleAvatar = LeaderBoardActivity.FemaleAvatar;

    private static final int MENU_HOME = 1, MENU_MY_COURSES = 2, MENU_EXPLORE = 3, MENU_TODO = 4,
            MENU_NOTIFICATIONS = 5, MENU_LEADERBOARD = 6, MENU_PROGRESS = 7, MENU_CALENDAR = 8,
            MENU_HELP = 9, MENU_LOGOUT = 10, MENU_PROCESS_EVAL = 11, MENU_KITCHEN_AUDIT = 12, MENU_MANAGER_EVAL = 13, MENU_COMPETENCIES = 14, MENU_RECOMMENDED = 15, MENU_SUGGESTIONS = 16, MENU_PREMIUM = 17, MENU_ATTENDANCE_SCAN = 18,
            MENU_STAR_EVAL = 19, MENU_LENEXIS_AUDIT = 20, MENU_LEARNING_PATH = 21, MENU_ALISON_CATALOGUE = 22;

    Toolbar toolbar;
    FrameLayout container;
    Toolbar searchtollbar;
    ListView mListMenuItem;
    DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    AppCompatImageView menuIcon;
    CircleImageView profilePic;
    AppCompatTextView textUserName;
    AppCompatTextView textdesignation;
    LinearLayout layout_footer;
    LinearLayout navigation_home;
    LinearLayout navigation_my_courses;
    LinearLayout navigation_todo;
    LinearLayout navigation_profile;
    LinearLayout navigation_lxp_home;
    LinearLayout bottom_nav_wall;
    AppCompatImageView orgLogo;
    AppCompatImageView imgLearn;
    AppCompatImageView imgDash;
    AppCompatImageView imgWall;
    AppCompatImageView img_gamification;
    AppCompatImageView img_profile;
    AppCompatImageView img_setting;
    AppCompatTextView home_title;
    AppCompatTextView gamification_title;
    AppCompatTextView profile_title;
    AppCompatTextView setting_title;
    AppCompatTextView learn_title;
    AppCompatTextView wall_title;
    LinearLayout bottom_nav_setting;

    public int selectedMenuID = MENU_HOME;
    List<ModelMenu> modelMenuList = new ArrayList<>();
    AdapterNavigationMenu adapterNavigationMenu;
    APIInterface userBaseAPIService;
    String access_token = "";
    ArrayList<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_dashboard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        searchtollbar.setVisibility(View.GONE);
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        setHeader();
        setMenu();
        setBottomBar();
        getMobilePermissions();
        if ((SessionStore.modelUserDetails.isShowCEOMessageAfterLogin() || SessionStore.modelUserDetails.isShowCEOMessageOnLandingPage())
                && !StaticValues.isCeoMesssageShown) {
            getCEOMessage();
        }
        // A course link followed at start opens once. WelcomeActivity.CheckDeepLinking keeps the link's
        // last part: the id of .../course/<id>, or "course?coursename=<code>" of the links the app shares.
        SharedPreferences mPrefs = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
        String sharedCID = mPrefs.getString("sharedCID", "");
        if (!sharedCID.isEmpty()) {
            mPrefs.edit().remove("sharedCID").commit();
            String courseName = Uri.parse(sharedCID).getQueryParameter("coursename");
            Intent intent = new Intent(this, CourseDetailsNewActivity.class);
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", courseName != null ? courseName : sharedCID);
            startActivity(intent);
        }
    }

    private void setHeader() {
        if (SessionStore.modelUserDetails != null) {
            textUserName.setText(SessionStore.modelUserDetails.getUserName());
            textdesignation.setText(SessionStore.modelUserDetails.getDisplayRoleName());
        }
        RequestOptions options = new RequestOptions().error(R.mipmap.ic_leader_avtar).placeholder(R.mipmap.ic_leader_avtar);
        Glide.with(this).applyDefaultRequestOptions(options)
                .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                .into(profilePic);
        if (SessionStore.logoName != null && !SessionStore.logoName.isEmpty()) {
            Glide.with(this).load(ServiceClass.CONTENT_BASE_URL + SessionStore.logoName).into(orgLogo);
        }
        menuIcon.setOnClickListener(v -> mDrawerLayout.openDrawer(GravityCompat.START));
    }

    private void setMenu() {
        modelMenuList.add(new ModelMenu(MENU_HOME, getString(R.string.menu_home)));
        modelMenuList.add(new ModelMenu(MENU_MY_COURSES, getString(R.string.my_courses_page_title)));
        modelMenuList.add(new ModelMenu(MENU_EXPLORE, getString(R.string.menu_catalogue)));
        modelMenuList.add(new ModelMenu(MENU_TODO, getString(R.string.menu_todo_list)));
        modelMenuList.add(new ModelMenu(MENU_NOTIFICATIONS, getString(R.string.menu_notifications)));
        modelMenuList.add(new ModelMenu(MENU_LEADERBOARD, getString(R.string.menu_leaderboard)));
        modelMenuList.add(new ModelMenu(MENU_PROGRESS, getString(R.string.menu_my_progress)));
        modelMenuList.add(new ModelMenu(MENU_CALENDAR, getString(R.string.menu_calendar)));
        modelMenuList.add(new ModelMenu(MENU_HELP, getString(R.string.menu_help)));
        modelMenuList.add(new ModelMenu(MENU_PROCESS_EVAL, getString(R.string.menu_process_eval)));
        modelMenuList.add(new ModelMenu(MENU_KITCHEN_AUDIT, getString(R.string.menu_kitchen_audit)));
        modelMenuList.add(new ModelMenu(MENU_MANAGER_EVAL, getString(R.string.menu_manager_eval)));
        modelMenuList.add(new ModelMenu(MENU_STAR_EVAL, getString(R.string.menu_star_eval)));
        modelMenuList.add(new ModelMenu(MENU_LENEXIS_AUDIT, getString(R.string.menu_lenexis_audit)));
        modelMenuList.add(new ModelMenu(MENU_COMPETENCIES, getString(R.string.menu_competencies)));
        modelMenuList.add(new ModelMenu(MENU_RECOMMENDED, getString(R.string.menu_recommended)));
        modelMenuList.add(new ModelMenu(MENU_LEARNING_PATH, getString(R.string.menu_learning_path)));
        modelMenuList.add(new ModelMenu(MENU_ALISON_CATALOGUE, getString(R.string.menu_alison_catalogue)));
        modelMenuList.add(new ModelMenu(MENU_SUGGESTIONS, getString(R.string.menu_suggestions)));
        modelMenuList.add(new ModelMenu(MENU_PREMIUM, getString(R.string.menu_premium)));
        modelMenuList.add(new ModelMenu(MENU_ATTENDANCE_SCAN, getString(R.string.menu_attendance_scan)));
        modelMenuList.add(new ModelMenu(MENU_LOGOUT, getString(R.string.logout_title)));
        adapterNavigationMenu = new AdapterNavigationMenu(this, modelMenuList);
        mListMenuItem.setAdapter(adapterNavigationMenu);
        mListMenuItem.setOnItemClickListener((parent, view, position, id) -> {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            openMenu(modelMenuList.get(position).getMenuID());
        });
    }

    private void openMenu(int menuID) {
        if (menuID == MENU_HOME) {
            selectedMenuID = menuID;
            adapterNavigationMenu.notifyDataSetChanged();
            showFragment(homeFragment());
        } else if (menuID == MENU_MY_COURSES) {
            Intent intent = new Intent(this, AllCoursesActivity.class);
            intent.putExtra("PageTitle", getString(R.string.my_courses_page_title));
            intent.putExtra("isTab", "Yes");
            startActivity(intent);
        } else if (menuID == MENU_EXPLORE) {
            startActivity(new Intent(this, ActivityCategorization.class));
        } else if (menuID == MENU_TODO) {
            startActivity(new Intent(this, TODOListActivity.class));
        } else if (menuID == MENU_NOTIFICATIONS) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (menuID == MENU_LEADERBOARD) {
            startActivity(new Intent(this, LeaderBoardActivity.class));
        } else if (menuID == MENU_PROGRESS) {
            startActivity(new Intent(this, ActivityUserProgress.class));
        } else if (menuID == MENU_CALENDAR) {
            startActivity(new Intent(this, ActivityMyCalender.class));
        } else if (menuID == MENU_HELP) {
            startActivity(new Intent(this, ActivityHelp.class));
        } else if (menuID == MENU_PROCESS_EVAL) {
            startActivity(new Intent(this, ActivityProcessEval.class));
        } else if (menuID == MENU_KITCHEN_AUDIT) {
            startActivity(new Intent(this, ActivityKitchenEvaluation.class));
        } else if (menuID == MENU_MANAGER_EVAL) {
            startActivity(new Intent(this, ManagerEvaluationActivity.class));
        } else if (menuID == MENU_STAR_EVAL) {
            startActivity(new Intent(this, ActivityStarEval.class));
        } else if (menuID == MENU_LENEXIS_AUDIT) {
            startActivity(new Intent(this, ActivityLenexisEval.class));
        } else if (menuID == MENU_COMPETENCIES) {
            startActivity(new Intent(this, ActivityCompetencyManagement.class));
        } else if (menuID == MENU_RECOMMENDED) {
            startActivity(new Intent(this, ActivityRecommended.class));
        } else if (menuID == MENU_LEARNING_PATH) {
            startActivity(new Intent(this, ActivityLearningPath.class));
        } else if (menuID == MENU_ALISON_CATALOGUE) {
            startActivity(new Intent(this, ActivityAlisonCatelog.class));
        } else if (menuID == MENU_SUGGESTIONS) {
            startActivity(new Intent(this, AddSuggestionActivity.class));
        } else if (menuID == MENU_PREMIUM) {
            startActivity(new Intent(this, PremiumCalculationActivity.class));
        } else if (menuID == MENU_ATTENDANCE_SCAN) {
            startActivity(new Intent(this, QRCodeScheduleScanActivity.class));
        } else if (menuID == MENU_LOGOUT) {
            logOut();
        }
    }

    private void setBottomBar() {
        navigation_home.setOnClickListener(v -> showFragment(homeFragment()));
        navigation_my_courses.setOnClickListener(v -> showFragment(new FragmentLearn()));
        navigation_todo.setOnClickListener(v -> startActivity(new Intent(this, TODOListActivity.class)));
        bottom_nav_wall.setOnClickListener(v -> showFragment(new WallFragment()));
        navigation_lxp_home.setOnClickListener(v -> startActivity(new Intent(this, GamificationActivity.class)));
        navigation_profile.setOnClickListener(v -> startActivity(new Intent(this, ActivityMyProfile.class)));
        bottom_nav_setting.setOnClickListener(v -> startActivity(new Intent(this, ActivitySetting.class)));
    }

    /** Design 2 by configuration, else the dashboard fragment with the user's mobile permissions. */
    private Fragment homeFragment() {
        if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
            return new FragmentDashboardDesign2();
        }
        FragmentUjjivanDashboard fragment = new FragmentUjjivanDashboard();
        Bundle args = new Bundle();
        args.putSerializable("isILTAccessible", (Serializable) modelMobilePermissions);
        fragment.setArguments(args);
        return fragment;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    private void getMobilePermissions() {
        userBaseAPIService.getMobilePermissions(access_token).enqueue(new Callback<List<ModelMobilePermissions>>() {
            @Override
            public void onResponse(Call<List<ModelMobilePermissions>> call, Response<List<ModelMobilePermissions>> response) {
                if (response.body() != null) {
                    modelMobilePermissions.addAll(response.body());
                }
                isManagerEvaluationAccess = false;
                for (ModelMobilePermissions permission : modelMobilePermissions) {
                    if (permission.getCode().equalsIgnoreCase("managerevaluation")) {
                        isManagerEvaluationAccess = permission.getAccess();
                    }
                }
                showFragment(homeFragment());
            }

            @Override
            public void onFailure(Call<List<ModelMobilePermissions>> call, Throwable t) {
                showFragment(homeFragment());
            }
        });
    }

    /** The CEO's heading, text and picture; the dialog sets isCeoMesssageShown when closed. */
    private void getCEOMessage() {
        userBaseAPIService.getDashboardConfig(access_token).enqueue(new Callback<ModelDashboardConfiguration>() {
            @Override
            public void onResponse(Call<ModelDashboardConfiguration> call, Response<ModelDashboardConfiguration> response) {
                if (response.body() != null) {
                    new MessageFromCEODialogue(UjjivanDashboardActivity.this, response.body()).show();
                }
            }

            @Override
            public void onFailure(Call<ModelDashboardConfiguration> call, Throwable t) {
            }
        });
    }

    private void logOut() {
        userBaseAPIService.logOut(access_token).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                goToLogin();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                goToLogin();
            }
        });
    }

    private void goToLogin() {
        new DatabaseHandler(this).deleteAllEmployee();
        SessionStore.modelLoginResponse = null;
        SessionStore.USER_ID = null;
        SessionStore.ORG_NAME = null;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
