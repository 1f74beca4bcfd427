/*
 * Shows one course's details, loaded from the course API into the fields below. A first load puts
 * FragmentDhangyanCourseDetails, carrying the model, into courseContainer; a refresh broadcasts
 * "value_changed_refresh" instead. onCreate starts a first load when the device is connected, and
 * onResume starts a refresh every time, so a fresh launch issues both requests. A receiver
 * registered in onResume and removed in onPause also triggers a first-style load. The back button
 * and the toolbar arrow both open UjjivanDashboardActivity, and onDestroy broadcasts
 * "course_list_refresh" with the course status.
 */
package com.zennenor.empoweredtls.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;
import com.zennenor.empoweredtls.view.fragment.FragmentDhangyanCourseDetails;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DhangyanCourseDetailsNewActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.courseNotAvailable)
    AppCompatTextView mCourseNotAvailable;
    public boolean isCourseApplicable = false;
    public boolean isPreAssessmentEnabled;
    public boolean isAssessmentEnabled;
    public boolean isFeedbackEnabled;
    public boolean isCertificateEnabled;
    public boolean isAdaptiveLearning;
    public boolean isAssignmentEnabled = false;
    public boolean isNotification;
    @BindView(R.id.courseContainer)
    FrameLayout courseContainer;
    /**
     * Pager page count: it starts at 1 for the details tab, and setTabs adds one each for modules
     * and sections.
     */
    int numberOfTabs = 1;
    private String thumbnail = "";
    private String courseCode = "";
    private String courseType = "";
    private String courseTitle = "";
    private String courseDescription = "";
    public String courseConfigType = "";
    private boolean isModuleAttached = false;
    private boolean isSectionAttached = false;
    public boolean isEnteredFromCourseLibrary = false;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    public ModelCourseDetails modelCourseDetails;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String access_token;
    APIInterface courseBaseAPIService;
    private int courseId;


    /**
     * Registered only between onResume and onPause, so broadcasts that arrive while paused are
     * missed. Each one reloads the course and replaces the details fragment again.
     */
    private BroadcastReceiver courseApplicableReceiver = new BroadcastReceiver() {
        // This method is called when the BroadcastReceiver is receiving an Intent  broadcast.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                getCourseModules(false);
            } catch (Exception ignored) {
            }
        }
    };

    private void getCourseModules(boolean isRefresh) throws Exception {
        // Reads the flag saved under "isCourseApplicable" in courseApplicabilityPreference, and
        // keeps the current value when nothing is stored.
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        // Passes access_token and the fixed value 5964. The callback runs later, so this method
        // returns before any field below changes.
        courseBaseAPIService.getCourseModules(access_token, 5964).enqueue(
                new Callback<ModelCourseDetails>() {
                    @Override
                    public void onResponse(Call<ModelCourseDetails> call, Response<ModelCourseDetails> response) {
                        try {
                            mProgressBar.setVisibility(View.GONE);
                            // Called for every response, before the success check below.
                            new CommonFunctions<ModelCourseDetails>().checkStatusCode(response, DhangyanCourseDetailsNewActivity.this);
                            // Only a non-null body with HTTP code exactly 200 counts as success.
                            // Any other code, such as 204 or 404, shows the not-available text
                            // instead.
                            if (response.body() != null && response.raw().code() == 200) {
                                modelCourseDetails = response.body();
                                mCourseNotAvailable.setVisibility(View.GONE);
                                thumbnail = modelCourseDetails.getThumbnailPath();
                                courseCode = modelCourseDetails.getCourseCode();
                                courseTitle = modelCourseDetails.getCourseTitle();
                                courseDescription = modelCourseDetails.getDescription();
                                courseId = modelCourseDetails.getCourseId();
                                courseType = modelCourseDetails.getCourseType();
                                // When isRefresh is false the fragment is replaced. When it is
                                // true the shown fragment stays, and only receivers in this app's
                                // own package are notified.
                                if (!isRefresh)
                                    navigateToCourseDetails(modelCourseDetails);
                                else {// Broadcast Intent For notifying the refresh of course list contents .
                                    Intent intent = new Intent("value_changed_refresh");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);
                                }

                            } else {
                                mCourseNotAvailable.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onFailure(Call<ModelCourseDetails> call, Throwable t) {
                        try {
                            // On failure only the progress bar is hidden; the not-available text
                            // keeps its previous visibility.
                            mProgressBar.setVisibility(View.GONE);
                        } catch (Exception ignored) {

                        }
                    }
                });
    }

    private void launchHomeActivity() {
        // Used by both the back press and the toolbar arrow. finish() removes this screen, so it
        // does not stay under the dashboard.
        Intent loginIntent = new Intent(this, UjjivanDashboardActivity.class);
        startActivity(loginIntent);
        finish();
    }

    private void navigateToCourseDetails(ModelCourseDetails modelCourseDetails) {
        Bundle bundle = new Bundle();
        // Every call makes a new fragment, with the model passed as the "courseDetails" parcelable
        // argument.
        Fragment fragment = new FragmentDhangyanCourseDetails();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        bundle.putParcelable("courseDetails", modelCourseDetails);
        fragment.setArguments(bundle);
        transaction.replace(R.id.courseContainer, fragment);
        // commitAllowingStateLoss lets this run from a network callback that may arrive after the
        // activity saved its state, where commit() would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }


    /**
     * When the course is applicable, adds a details tab, plus a modules tab and a sections tab for
     * each list that is non-empty. Example: 3 modules and no sections give details and modules
     * tabs, and numberOfTabs goes from 1 to 2. When the course is not applicable no tab is added,
     * but the pager still has one page.
     */
    private void setTabs() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
        AppCompatTextView appCompatTextView = view.findViewById(R.id.tabText);
        appCompatTextView.setText(getResources().getString(R.string.courseDetailsText));
        if (isCourseApplicable) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            if (modelCourseDetails.getModulesList().size() > 0) {
                isModuleAttached = true;
                View viewModule = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView appCompatTextViewModule = viewModule.findViewById(R.id.tabText);
                appCompatTextViewModule.setText(getResources().getString(R.string.modulesText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(viewModule));
                numberOfTabs++;
            }

            if (modelCourseDetails.getSections().size() > 0) {
                isSectionAttached = true;
                View viewSection = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView appCompatTextViewSection = viewSection.findViewById(R.id.tabText);
                appCompatTextViewSection.setText(getResources().getString(R.string.sectionText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(viewSection));
                numberOfTabs++;
            }

        }
        // The adapter reads numberOfTabs, so the tabs must be counted before it is set on the
        // pager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // These two listeners keep the selected tab and the shown page in step in both directions.
        mViewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mProgressBar.setVisibility(View.GONE);


    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() by default finishes this activity, and the dashboard is then
        // started in its place.
        super.onBackPressed();
        launchHomeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details_new);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        try {
            // Any failure in setting up the action bar, including a missing bar, is ignored so the
            // screen still opens.
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(actionBar).setDisplayShowHomeEnabled(true);
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        sharedpreferences = getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Example: token type "Bearer" and token "abc" give "Bearer abc". If no login response
            // is stored, the exception is ignored and the token stays unset.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }
        // Without a connection no first load starts here, but the refresh from onResume still
        // runs.
        if (Connectivity.isConnected(this)) {
            // If the layout starts with tabs, they are removed and the model is reset before
            // loading.
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
                modelCourseDetails = new ModelCourseDetails();
            }
            mProgressBar.setVisibility(View.VISIBLE);
            try {
                getCourseModules(false);
            } catch (Exception e) {
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchHomeActivity();
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Broadcast Intent For notifying the refresh of course list contents .
        Intent intent = new Intent("course_list_refresh");
        // The intent is sent only when a course was loaded and has a status, which it carries
        // under "ProgressStatus".
        if (modelCourseDetails != null && modelCourseDetails.getStatus() != null) {
            intent.putExtra("ProgressStatus", modelCourseDetails.getStatus());
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered throws, for example when onResume
            // failed before registering. That exception is ignored.
            unregisterReceiver(courseApplicableReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        // Shown before the request; the response and failure callbacks hide it.
        mProgressBar.setVisibility(View.VISIBLE);


        try {
            // The client and token are rebuilt on every resume, so a changed login is picked up.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            // On API 26 and above, the form with a flag is used so the receiver is not exported to
            // other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(courseApplicableReceiver, new IntentFilter(
                                "CourseApplicableReceiver"),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(courseApplicableReceiver, new IntentFilter("CourseApplicableReceiver"));
            }
            // Runs after registration. If any earlier step throws, no refresh happens on this
            // resume.
            getCourseModules(true);
        } catch (Exception ignored) {

        }
        super.onResume();
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            fragment = new FragmentCourseDetails();
            return fragment;
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }
    }
}
