package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.fragment.FragmentRewardPoints;
import com.zennenor.empoweredtls.view.fragment.FragmentTCPDetails;

/**
 * LCP and TCP points (org bfdl) in two tabs; the "pageTitle" extra ("LCP Details" / "TCP Details")
 * picks the tab shown first. LCP entries are the reward point entries of the user.
 */
public class LCPTCPActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.textTitle)
    TextView textTitleText;
    @BindView(R.id.frame)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcptcp);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        String pageTitle = getIntent().getStringExtra("pageTitle");
        textTitleText.setText(pageTitle);
        viewPager.setAdapter(new PointsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        if ("TCP Details".equalsIgnoreCase(pageTitle)) {
            viewPager.setCurrentItem(1);
        }
    }

    public class PointsPagerAdapter extends FragmentPagerAdapter {

        public PointsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new FragmentRewardPoints() : new FragmentTCPDetails();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "LCP Details" : "TCP Details";
        }
    }
}
