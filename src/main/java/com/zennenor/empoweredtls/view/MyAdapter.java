package com.zennenor.empoweredtls.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennenor.empoweredtls.view.fragment.FragmentMyTeam;
import com.zennenor.empoweredtls.view.fragment.FragmentProfile;
import com.zennenor.empoweredtls.view.fragment.FragmentUserProgress;

/**
 * Profile tab pager: Profile, Progress, My Team, as many pages as the tabs given.
 */
public class MyAdapter extends FragmentPagerAdapter {
    private Context context;
    int totalTabs;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        this.context = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new FragmentUserProgress();
            case 2:
                return new FragmentMyTeam();
            default:
                return new FragmentProfile();
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
