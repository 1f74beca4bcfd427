/*
 * Turns the sections of the host activity's course into swipeable pages, each with its own tab.
 * onCreateView reads the course from a CourseDetailsNewActivity host and then calls
 * setupViewPager. For each section, that method creates a FragmentDynamicSection whose arguments
 * carry the section and its index. It also adds a custom tab labelled with a one-based number.
 * SectionsPagerAdapter serves pages from the shared fragment and title lists. Two listeners keep
 * the selected tab and the visible page in step in both directions.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSections extends Fragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.sectionContainer)
    FrameLayout mSectionContainer;
    ModelCourseDetails modelCourseDetails;
    List<ModelSection> modelSectionList;
    View rootView;
    /**
     * Equals the size of fragmentList after setupViewPager and serves as the pager's page count.
     */
    private int numberOfTabs = 0;
    CourseDetailsNewActivity courseDetailsActivity;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Parallel to fragmentTitleList: index k in each list belongs to section k.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    ArrayList<String> fragmentTitleList = new ArrayList<String>();

    public FragmentSections() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_section, container, false);
        ButterKnife.bind(this, rootView);
        // The cast throws ClassCastException unless this fragment is hosted by
        // CourseDetailsNewActivity.
        courseDetailsActivity = (CourseDetailsNewActivity) getActivity();
        modelCourseDetails =  courseDetailsActivity.modelCourseDetails;
        // The section list must be non-null, because the loop in setupViewPager reads its size.
        modelSectionList = modelCourseDetails.getSections();
        setupViewPager(mViewPager);
        return rootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        ModelSection modelSection;
        LayoutInflater layoutInflater = (LayoutInflater) courseDetailsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FragmentDynamicSection fragmentDynamicSection;
        AppCompatTextView tab;
        // Both lists and the counter are reset, so page indices start at 0 again.
        fragmentList.clear();
        fragmentTitleList.clear();
        numberOfTabs = 0;
        for (int k = 0; k < modelSectionList.size(); k++) {
            modelSection = modelSectionList.get(k);
            fragmentDynamicSection = new FragmentDynamicSection();
            Bundle args = new Bundle();
            args.putParcelable("ModelSection", modelSection);
            // SectionNumber is zero-based, while the visible title is one-based. For example, k =
            // 0 gives a title ending in " 1".
            args.putInt("SectionNumber", k);
            fragmentDynamicSection.setArguments(args);
            tab =  new AppCompatTextView(courseDetailsActivity);
            tab.setText(getResources().getString(R.string.sectionTitleText) + " "+ String.valueOf(k + 1));
            tab.setTextColor(ContextCompat.getColor(courseDetailsActivity, R.color.colorCourseDetailsTabBackground));
            tab.setBackgroundColor(Color.WHITE);
            // A custom view is used so this code sets the tab's text and colours. The adapter's
            // page titles are not used for that.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab));
            fragmentList.add(fragmentDynamicSection);
            fragmentTitleList.add(getResources().getString(R.string.sectionTitleText) + " " + String.valueOf(k + 1));
            numberOfTabs++;
        }

        // The child fragment manager makes the section pages belong to this fragment and not to
        // the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping updates the selected tab, and the listener on the next line makes tapping a tab
        // move the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    /**
     * Reads fragmentList, fragmentTitleList and numberOfTabs from the outer fragment, so it must
     * be created after setupViewPager's loop has filled them.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in setupViewPager instead of creating a new one.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

    }

    /**
     * Keeps its own fragment and title lists, filled through addFrag. Its page count is the size
     * of its list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds the fragment and its title at the same index, so getItem and getPageTitle stay
         * aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
