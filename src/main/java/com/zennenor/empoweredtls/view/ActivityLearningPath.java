/*
 * Shows a course list with three tabs: assigned, in progress and completed. A TabLayout and a
 * ViewPager are kept in step in both directions. onCreate inflates the layout, binds the views,
 * sets up the back-arrow toolbar and optional screenshot blocking, then reads the login session to
 * build an authorization string and two Retrofit API services. After that it calls setTabs, which
 * sizes the pager adapter from the tab count, so the tabs added there and the cases in getItem
 * must match.
 */
package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentAssignedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentCompletedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentInProgressCourses;
import com.google.android.material.tabs.TabLayout;

public class ActivityLearningPath extends ActivityBase implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.learningPathPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayoutLearningPath)
    TabLayout tabLayout;
    @BindView(R.id.learningPathContainer)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public ActionBar actionbar;

    APIInterface userBaseAPIService;
    APIInterface configurationBaseAPIService;


    private String access_token = "";

    private SectionsPagerAdapterNew sectionsPagerAdapterNew;

    /**
     * Tabs are added before the adapter is built because getTabCount() then gives the adapter's
     * page count, 3 here. A swipe moves the tab indicator through TabLayoutOnPageChangeListener. A
     * tab tap moves the pager through both onTabSelected and ViewPagerOnTabSelectedListener.
     */
    private void setTabs()
    {
        try {
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
            mViewPager.setAdapter(sectionsPagerAdapterNew);
            tabLayout.setOnTabSelectedListener(this);
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
            // Made visible only as the last step, so an exception earlier in this block leaves the
            // tab bar at the layout's own visibility.
            tabLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_path);

        // Binding has to follow setContentView because the lookup searches the window's views, and
        // the @BindView fields stay null until this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        // getSupportActionBar() can return null, and the catch keeps that from ending onCreate.
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        // FLAG_SECURE blocks screenshots of this window and blanks it in the recent-apps list.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            // Joins token type and token with one space, so type "Bearer" and token "abc" give
            // "Bearer abc". A null login response throws here and skips both service setups below.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            configurationBaseAPIService = ServiceClass.configurationBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            Log.e("ActivityLearningPath", "Session or service setup failed", e);
        }
        // Tabs are built after this block, so they are shown even if a step in it throws.
        setTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index equals page index because tabs and pages are both ordered 0, 1, 2.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    /**
     * FragmentPagerAdapter keeps each created fragment in the fragment manager, so getItem runs
     * only for a page that has no fragment yet.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {
        int tabCount;
        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {


                case 0:
                    return new FragmentAssignedCourses();
                case 1:
                    return  new FragmentInProgressCourses();
                case 2:
                    return new FragmentCompletedCourses();
            }
            // Positions past 2 get null here, so tabCount must not go above the three cases.
            return null;
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }

    }
}
