package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zennenor.empoweredtls.R;

import butterknife.ButterKnife;

/** Skeleton: its binding's views and the statics its callers read; the screen itself is written in its issue. */
public class AllCoursesActivity extends ActivityBase {
    public static boolean isCatalogueScreen;
    public static boolean isFromSearch;

    RecyclerView recyclerCourses;
    ProgressBar progressBar;
    AppCompatTextView textNoCourse;
    AppCompatTextView toolbarTitle;
    AppCompatTextView textPageTitle;
    Toolbar toolbar;
    Toolbar toolbarCoach;
    LinearLayout courseCategoriesTabsLayout;
    LinearLayout classRoomLayout;
    AppCompatTextView textClassroom;
    AppCompatTextView textBlended;
    AppCompatTextView textVILT;
    AppCompatTextView SelectedfilterText;
    FrameLayout frameLayout;
    TextView coursesCount;
    AppCompatImageView notification;
    AppCompatImageView logout;
    AppCompatImageView orgLogo;
    RelativeLayout filterDialog;
    TabLayout tabLayout;
    ViewPager mViewPager;
    RelativeLayout classroomLayout;
    RelativeLayout blendedLayout;
    RelativeLayout VILTLayout;
    RelativeLayout assignedText;
    RelativeLayout recommendedForYou;
    RelativeLayout careerAdvancement;
    TextView assignedTexttext;
    TextView careerAdvancementText;
    TextView notStartedText;
    RelativeLayout developmentText;
    TextView developmentTexttext;
    AppCompatImageView searchCourses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        ButterKnife.bind(this);
    }
}
