package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.zennenor.empoweredtls.R;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.ButterKnife;

/** Skeleton: its binding's views and the statics its callers read; the screen itself is written in its issue. */
public class UjjivanDashboardActivity extends ActivityBase {
    public static boolean IsFromNotification;
    public static boolean isManagerEvaluationAccess;
    public static String[] MaleAvatar = LeaderBoardActivity.MaleAvatar;
    public static String[] FemaleAvatar = LeaderBoardActivity.FemaleAvatar;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_dashboard);
        ButterKnife.bind(this);
    }
}
