/*
 * Shows one product's details as four swipeable tabs under a toolbar titled with the product name.
 * onCreate reads productID and productName from the "productBundle" extra, which
 * AdapterProfabProduct fills on a tap, then builds the pager and links the tab strip to it.
 * ViewPagerAdapter.addFragment copies the current productID into each tab's arguments, so the
 * intent must be read before setupViewPager runs.
 */
package com.zennenor.empoweredtls.profab;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityProfabProductDetails extends AppCompatActivity {


    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays 0 when the intent carries no "productBundle", or the bundle has no "productID" key,
     * because getInt falls back to 0.
     */
    private int productID;
    private String productName;
    private AppBarLayout appbar;

    /**
     * Tab order is the order of the addFragment calls: Features is index 0 and shows first,
     * Content is index 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new Fragment_Features(), getResources().getString(R.string.feature));
        adapter.addFragment(new Fragment_Advantage(), getResources().getString(R.string.advantage));
        adapter.addFragment(new Fragment_Benefits(), getResources().getString(R.string.benefits));
        adapter.addFragment(new Fragment_Content(), getResources().getString(R.string.content));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profab_product_details);
        // FLAG_SECURE stops screenshots and blanks this window in the recent-apps view while the
        // static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Intent bundleIntent = getIntent();
        Bundle intentBundle = bundleIntent.getBundleExtra("productBundle");
        // Without the bundle, productName stays null, so the toolbar gets no title text.
        if (intentBundle != null) {
            productID = intentBundle.getInt("productID");
            productName = intentBundle.getString("productName");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(productName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        appbar = (AppBarLayout) findViewById(R.id.appbar);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter is already set, so one tab is made per page now, labelled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Two parallel lists: index i in each refers to the same page, so addFragment must append to
     * both. As an inner class it reads the activity's productID at the moment addFragment is
     * called.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when the manager does not already hold it,
            // and this hands back the instance built in setupViewPager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Every tab gets the same arguments, for example {"productID": 42}, read from the field
         * when this is called. The fragments are new and not yet attached when this runs.
         */
        public void addFragment(Fragment fragment, String title) {
            Bundle args = new Bundle();
            args.putInt("productID", productID);
            fragment.setArguments(args);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
