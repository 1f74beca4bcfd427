/*
 * Shows a toolbar with a back arrow above two swipeable tabs. SectionsPagerAdapter supplies the
 * fragment for each page. Two listeners keep the TabLayout and the ViewPager in step in both
 * directions.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.fragment.CareerAdvancmentTabFragment;
import com.zennenor.empoweredtls.view.fragment.YourJobRoleTabFragment;
import com.google.android.material.tabs.TabLayout;

public class ActivityCompetencyManagement extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private ActivityCompetencyManagement.SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_competency_management);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }

        // The toolbar's navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mSectionsPagerAdapter = new ActivityCompetencyManagement.SectionsPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping between pages updates the selected tab, and the next line makes a tab tap move
        // the pager. Both are needed for two-way sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The fixed page count; getItem gives distinct fragments only for positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Used for any position other than 0 or 1. With a count of 2, only those two positions
            // are requested.
            Fragment fragment = new CareerAdvancmentTabFragment();
            if (position == 0)
                fragment = new CareerAdvancmentTabFragment();
            else if (position == 1) {
                fragment = new YourJobRoleTabFragment();
            }
            return fragment;
        }
    }
}
