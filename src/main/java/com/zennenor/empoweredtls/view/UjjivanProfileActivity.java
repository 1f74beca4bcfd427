/*
 * Shows a screen with a three-tab TabLayout over a ViewPager and keeps the selected tab and the
 * visible page in step. onCreate inflates the layout, adds the tabs, builds a MyAdapter that
 * receives the tab count, and attaches listeners in both directions.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class UjjivanProfileActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_profile);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Three tabs are added before the adapter is built, so getTabCount passes 3 to MyAdapter.
        tabLayout.addTab(tabLayout.newTab().setText("Home"));
        tabLayout.addTab(tabLayout.newTab().setText("Sport"));
        tabLayout.addTab(tabLayout.newTab().setText("Movie"));
        // Gravity 0 is TabLayout.GRAVITY_FILL, which stretches the tabs to share the bar's width.
        tabLayout.setTabGravity(0);
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Selecting a tab moves the pager to the same index, so tab positions 0 to 2 must match
        // the adapter's page order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
