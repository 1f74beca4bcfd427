/*
 * Shows one course's details screen. onCreate reads the launching Intent's extras to choose an
 * entry path (notification, prerequisite, or a normal or development-plan launch) and fills
 * courseId and the display fields. When online, it sends requests that record the access and
 * refresh two assessment display flags, then loads either the course modules or a development-plan
 * record. The loaded data goes to a fragment placed in courseContainer. onResume loads again and,
 * for ordinary courses, registers a receiver that reloads on a local broadcast, while onPause
 * unregisters it. onDestroy broadcasts the latest progress status for a course list to refresh.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansMainResponse;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansRequest;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;
import com.zennenor.empoweredtls.view.fragment.FragmentDevPlanCourseDetails;
import com.google.android.material.tabs.TabLayout;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsNewActivity extends ActivityBase {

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
    @BindView(R.id.courseContainer)
    FrameLayout courseContainer;
    /**
     * Set true only on the notification entry path and never cleared in this class.
     */
    public boolean isNotification;
    /**
     * Created only by setTabs; its page count comes from numberOfTabs.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Holds the last successful course-module payload; onDestroy reads its status for the refresh
     * broadcast.
     */
    public ModelCourseDetails modelCourseDetails;
    /**
     * Private preferences file "courseApplicabilityPreference"; getCourseModules reads the key
     * "isCourseApplicable" from it.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Reloaded from the preference before every course-module request, with the current value as
     * the default; setTabs adds tabs only when it is true.
     */
    public boolean isCourseApplicable = false;
    public boolean isAssignmentEnabled = false;
    /**
     * courseBaseAPIService serves course, development-plan and last-access calls; apiInterface, on
     * the user base URL, serves the two assessment-flag calls.
     */
    APIInterface courseBaseAPIService,apiInterface;
    /**
     * Authorization header value made of the token type, a space and the token, e.g. type Bearer
     * and token abc give "Bearer abc".
     */
    String access_token;
    /**
     * Starts at 1 for the details tab; setTabs adds one for modules and one for sections, so it
     * ranges from 1 to 3.
     */
    int numberOfTabs = 1;
    private int courseId;
    /**
     * The empty-string defaults can be replaced by null, because Bundle.getString returns null for
     * a key the Intent lacks.
     */
    private String thumbnail = "", courseCode = "", courseType = "", courseTitle = "", courseDescription = "";
    public boolean isOjtEnabled;
    public boolean isAdaptiveLearning;
    public String courseConfigType = "";
    public boolean isFeedbackEnabled;
    public boolean isPreAssessmentEnabled;
    public boolean isAssessmentEnabled;
    public boolean isCertificateEnabled;
    /**
     * Copied onto each loaded ModelCourseDetails through setCourseURL, so the fragment receives it
     * inside the parcelable.
     */
    public String courseurl = "";
    private boolean isModuleAttached = false;
    private boolean isSectionAttached = false;
    public boolean isEnteredFromCourseLibrary = false;
    /**
     * First record returned by getSubCourses; onDestroy reads its status when dev_plan is true.
     */
    public ModelDevelopmentPlansResponse modelDevelopmentPlansResponse;
    /**
     * Chooses the loader and fragment (development plan or course modules) and whether
     * onResume/onPause manage the receiver.
     */
    boolean dev_plan = false;
    /**
     * When true, both the up arrow and back start the dashboard activity before finishing, so the
     * user does not leave the app.
     */
    boolean isSharedLink=false;
    /**
     * These static flags outlive the instance: isfromPreReq is only ever set true here, and
     * FromExternal and isFromRecommended change only when the extras carry their key, otherwise
     * keeping the previous launch's value.
     */
    public static boolean isfromPreReq = false;
    public static boolean FromExternal = false;
    public static boolean isFromRecommended = false;
    /**
     * Starts true and is overwritten by each successful course-module load.
     */
    public static boolean isVisibleAssessmentDetails=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details_new);
        // Must follow setContentView so the bound views exist; every @BindView field is null until
        // this runs.
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The try absorbs a NullPointerException if the theme provides no action bar.
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        sharedpreferences = getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();


        // If the login response is missing, the exception is ignored and any later service or
        // token field stays unset.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            apiInterface=ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {
        }

        // getExtras() is dereferenced directly, so the launching Intent must carry extras.
        if (getIntent().getExtras().containsKey("isNotification")) {
            isNotification = true;
            // The notification path sends the id under "CourseID" as a String and parses it, so a
            // non-numeric value throws NumberFormatException; the normal paths read an int under
            // "CourseId" instead.
            courseId = Integer.parseInt(getIntent().getExtras().getString("CourseID"));
            if (getIntent().getExtras().containsKey("dev_plan")) {
                dev_plan = getIntent().getExtras().getBoolean("dev_plan");
            }
            if (getIntent().getExtras().containsKey("isSharedLink")) {
                isSharedLink = getIntent().getExtras().getBoolean("isSharedLink");
            }
        } else if (getIntent().getExtras().containsKey("fromPreReq")) {
            isfromPreReq = true;
            // getInt yields 0 when "CourseID" is missing or not an int.
            courseId = getIntent().getExtras().getInt("CourseID");
        } else {

            if (getIntent().getExtras().containsKey("dev_plan")) {
                dev_plan = getIntent().getExtras().getBoolean("dev_plan");
            }
            // Ordinary courses read type, config type, library, recommended, external and URL
            // extras that the development-plan branch skips.
            if (!dev_plan) {

                if (getIntent().getExtras().containsKey("ThumbnailPath")) {
                    thumbnail = getIntent().getExtras().getString("ThumbnailPath");
                }

                courseCode = getIntent().getExtras().getString("CourseCode");
                courseTitle = getIntent().getExtras().getString("CourseTitle");
                courseDescription = getIntent().getExtras().getString("CourseDescription");
                courseId = getIntent().getExtras().getInt("CourseId");
                courseType = getIntent().getExtras().getString("CourseType");
                courseConfigType = getIntent().getExtras().getString("CourseConfigType");
                isEnteredFromCourseLibrary = getIntent().getBooleanExtra("isEnteredFromCourseLibrary", false);
                if (getIntent().getExtras().containsKey("fromRecommended")) {
                    isFromRecommended = getIntent().getExtras().getBoolean("fromRecommended", false);
                }
                if (getIntent().getExtras().containsKey("FromExternal")) {
                    FromExternal = getIntent().getExtras().getBoolean("FromExternal", false);
                }
                if (getIntent().getExtras().containsKey("courseurl")) {
                    courseurl = getIntent().getExtras().getString("courseurl", "");
                }
            } else {
                if (getIntent().getExtras().containsKey("ThumbnailPath")) {
                    thumbnail = getIntent().getExtras().getString("ThumbnailPath");
                }

                courseCode = getIntent().getExtras().getString("CourseCode");
                courseTitle = getIntent().getExtras().getString("CourseTitle");
                courseDescription = getIntent().getExtras().getString("CourseDescription");
                courseId = getIntent().getExtras().getInt("CourseId");
            }
        }
        // Up navigation mirrors onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSharedLink) {
                    Intent dashboardIntent = new Intent(CourseDetailsNewActivity.this, UjjivanDashboardActivity.class);
                    startActivity(dashboardIntent);
                }
                finish();
            }
        });

        try {
            // Any exception from checkTODO is ignored so the screen still loads.
            ActivityBase.checkTODO(courseId, CourseDetailsNewActivity.this);
        } catch (Exception e) {

        }

        // Offline, onCreate starts no request, though onResume still tries to load without
        // checking connectivity.
        if (Connectivity.isConnected(CourseDetailsNewActivity.this)) {
            postLastAccessCourse();
            getAssessmentPercentageDetailsStatus();
            getAssessmentAttemptsDetailsStatus();
            // A new activity has no tabs, so this clearing and the model reset take effect only if
            // tabs already exist.
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
                modelCourseDetails = new ModelCourseDetails();
            }
            mProgressBar.setVisibility(View.VISIBLE);

            try {

                if (dev_plan) {
                    getSubCourses();
                } else {
                    getCourseModules(false);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fetches the attempts-details flag: String.matches needs the whole value to equal "No" to
     * store false, so "No" gives false while "no" or "No " gives true. A failed call, a non-200
     * code or a null body keeps the previous SessionStore value.
     */
    private void getAssessmentAttemptsDetailsStatus() {
        String authToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelBlobStorageStatus> blobStorageStatusCall = apiInterface.getAssessmentAttemptsDetailsFlag(authToken);
        blobStorageStatusCall.enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SessionStore.isShowAssessmentAttemptsDetails = !response.body().getStorageStatus().matches("No");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the percentage-details flag into SessionStore with the same rule: only the exact
     * value "No" gives false.
     */
    private void getAssessmentPercentageDetailsStatus() {
        String authToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelBlobStorageStatus> blobStorageStatusCall = apiInterface.getAssessmentPercentageDetailsFlag(authToken);
        blobStorageStatusCall.enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SessionStore.isShowAssessmentPercentageDetails = !response.body().getStorageStatus().matches("No");

                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the course modules for courseId. On a 200 response with a body, it stores the model,
     * attaches courseurl, clears the not-available label and updates isVisibleAssessmentDetails.
     * With isFromReceiver false (onCreate and the receiver) it replaces the fragment; with true
     * (onResume) it only sends a package-scoped "value_changed_refresh" broadcast. Any other
     * response shows the not-available label.
     */
    private void getCourseModules(final boolean isFromReceiver) throws Exception {

        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        Call<ModelCourseDetails> courseDetailsCall = courseBaseAPIService.getCourseModules(access_token, courseId);
        courseDetailsCall.enqueue(new Callback<ModelCourseDetails>() {
            @Override
            public void onResponse(Call<ModelCourseDetails> call, Response<ModelCourseDetails> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    // checkStatusCode runs on every response, before the success check.
                    new CommonFunctions<ModelCourseDetails>().checkStatusCode(response, CourseDetailsNewActivity.this);
                    if (response.body() != null && response.raw().code() == 200) {
                        modelCourseDetails = response.body();
                        modelCourseDetails.setCourseURL(courseurl);
                        mCourseNotAvailable.setVisibility(View.GONE);
                        isVisibleAssessmentDetails = modelCourseDetails.isVisibleAssessmentDetails();
                        if(!isFromReceiver) {
                            navigateToCourseDetails(modelCourseDetails);
                        }else {
                            Intent broadcast_Intent = new Intent("value_changed_refresh");
                            // setPackage limits delivery to receivers in this app.
                            broadcast_Intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(broadcast_Intent);
                        }
                    } else {
                        mCourseNotAvailable.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {

                }
            }

            // A failed call only hides the progress bar and leaves the not-available label as it
            // was.
            @Override
            public void onFailure(Call<ModelCourseDetails> call, Throwable e) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception ex) {

                }
            }
        });

    }

    /**
     * Asks for page 1 with a page size of 1, an empty search and DevPlanID set to courseId as
     * text, e.g. 42 becomes "42". Only the first record is kept and shown. An empty list shows
     * nothing, and a null list throws inside onResponse, where the catch hides the progress bar.
     */
    private void getSubCourses() throws Exception {
        try {
            ModelDevelopmentPlansRequest modelDevelopmentPlansRequest = new ModelDevelopmentPlansRequest();
            modelDevelopmentPlansRequest.setPage(1);
            modelDevelopmentPlansRequest.setPageSize(1);
            modelDevelopmentPlansRequest.setSearch("");
            modelDevelopmentPlansRequest.setDevPlanID(String.valueOf(courseId));

            mProgressBar.setVisibility(View.VISIBLE);
            Call<ModelDevelopmentPlansMainResponse> getDevelopmentPlansResponse = courseBaseAPIService.getDevelopmentplans(access_token, modelDevelopmentPlansRequest);
            getDevelopmentPlansResponse.enqueue(new Callback<ModelDevelopmentPlansMainResponse>() {
                @Override
                public void onResponse(Call<ModelDevelopmentPlansMainResponse> call, Response<ModelDevelopmentPlansMainResponse> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            ModelDevelopmentPlansMainResponse result = response.body();
                            if (result.getModelDevelopmentPlansResponseList().size() > 0) {
                                modelDevelopmentPlansResponse = result.getModelDevelopmentPlansResponseList().get(0);
                                navigateToDevPlansCourseDetails(result.getModelDevelopmentPlansResponseList().get(0));
                            }
                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelDevelopmentPlansMainResponse> call, Throwable e) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + e.toString());
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * replace swaps out any fragment from an earlier load instead of stacking them.
     * commitAllowingStateLoss lets a late network callback commit after onSaveInstanceState, at
     * the cost of losing the change if the state is restored.
     */
    private void navigateToCourseDetails(ModelCourseDetails modelCourseDetails) {

        Bundle bundle = new Bundle();
        Fragment courseDetailsFragment = new FragmentCourseDetails();
        FragmentManager activity = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = activity.beginTransaction();
        bundle.putParcelable("courseDetails", modelCourseDetails);
        bundle.putBoolean("dev_plan", false);
        courseDetailsFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.courseContainer, courseDetailsFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * This path uses commit(), which throws IllegalStateException after onSaveInstanceState; the
     * catch in getSubCourses' onResponse absorbs it, and the fragment is not shown.
     */
    private void navigateToDevPlansCourseDetails(ModelDevelopmentPlansResponse modelDevelopmentPlansResponse) {

        Bundle bundle = new Bundle();
        Fragment courseDetailsFragment = new FragmentDevPlanCourseDetails();
        FragmentManager activity = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = activity.beginTransaction();
        bundle.putParcelable("courseDetails", modelDevelopmentPlansResponse);
        courseDetailsFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.courseContainer, courseDetailsFragment);
        fragmentTransaction.commit();

    }

    /**
     * Records that the course was opened; the response is not inspected and failures are only
     * logged.
     */
    private void postLastAccessCourse() {
        try {
            Call<ResponseBody> call = courseBaseAPIService.postLastAccessCourse(access_token, courseId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        response.code();

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    LogPrint.i("Failure", "--> " + e.toString());
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        if (isSharedLink) {
            Intent dashboardIntent = new Intent(CourseDetailsNewActivity.this, UjjivanDashboardActivity.class);
            startActivity(dashboardIntent);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the tab strip from modelCourseDetails, so it needs a loaded model whose module and
     * section lists are non-null. All three tabs depend on isCourseApplicable, and each added
     * modules or sections tab raises numberOfTabs by one.
     */
    private void setTabs() {


        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View courseDetailsTabView = layoutInflater.inflate(R.layout.tab_view_parent, null, false);

        AppCompatTextView courseDetailstabChild = courseDetailsTabView.findViewById(R.id.tabText);
        courseDetailstabChild.setText(getResources().getString(R.string.courseDetailsText));
        if (isCourseApplicable) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(courseDetailsTabView));

            if (modelCourseDetails.getModulesList().size() > 0) {
                isModuleAttached = true;

                View moduleTabView = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView moduleTabChild = moduleTabView.findViewById(R.id.tabText);
                moduleTabChild.setText(getResources().getString(R.string.modulesText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(moduleTabView));
                numberOfTabs += 1;
            }

            if (modelCourseDetails.getSections().size() > 0) {
                isSectionAttached = true;

                View sectionsTabView = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView sectionsTabChild = sectionsTabView.findViewById(R.id.tabText);
                sectionsTabChild.setText(getResources().getString(R.string.sectionText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(sectionsTabView));
                numberOfTabs += 1;
            }
        }

        // The two listeners keep the pager and tab strip in step in both directions, and an
        // offscreen limit of 1 keeps one neighbour page alive.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mProgressBar.setVisibility(View.GONE);

    }


    /**
     * Each position gets a new FragmentCourseDetails with no arguments; FragmentPagerAdapter keeps
     * fragments it has already created in the fragment manager by position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new FragmentCourseDetails();
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }
    }


    /**
     * Broadcasts "course_list_refresh" with the current ProgressStatus, plus dev_plan=true for
     * plans, and only when the matching model and its status are non-null, e.g. an activity closed
     * before any load succeeds sends nothing.
     */
    @Override
    protected void onDestroy() {

        Intent broadcast_Intent = new Intent("course_list_refresh");
        if (dev_plan) {
            if (modelDevelopmentPlansResponse != null && modelDevelopmentPlansResponse.getStatus() != null) {
                broadcast_Intent.putExtra("ProgressStatus", modelDevelopmentPlansResponse.getStatus());
                broadcast_Intent.putExtra("dev_plan", true);
                broadcast_Intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(broadcast_Intent);
            }
        } else {
            if (modelCourseDetails != null && modelCourseDetails.getStatus() != null) {
                broadcast_Intent.putExtra("ProgressStatus", modelCourseDetails.getStatus());
                broadcast_Intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(broadcast_Intent);
            }
        }
        super.onDestroy();
    }

    /**
     * Registered for the "CourseApplicableReceiver" action; it reloads with isFromReceiver false
     * so the course fragment is replaced with fresh data.
     */
    private BroadcastReceiver courseApplicableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try
            {
                getCourseModules(false);
            }catch (Exception e){
            }

        }
    };


    @Override
    protected void onPause() {
        super.onPause();



        try {
            if (!dev_plan) {
                // Unregisters only when not a development plan, matching onResume's registration;
                // the IllegalArgumentException from unregistering a receiver that isn't registered
                // is caught.
                unregisterReceiver(courseApplicableReceiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the course service and token from the current session, then loads again. On first
     * start this follows onCreate's request, so two loads run. The three-argument
     * registerReceiver, available from API 26, marks the receiver not exported; older versions use
     * the two-argument form.
     */
    @Override
    protected void onResume() {


        mProgressBar.setVisibility(View.VISIBLE);
        try {

            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            if (dev_plan) {
                getSubCourses();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    registerReceiver(courseApplicableReceiver, new IntentFilter("CourseApplicableReceiver"), Context.RECEIVER_NOT_EXPORTED);
                else
                    registerReceiver(courseApplicableReceiver, new IntentFilter("CourseApplicableReceiver"));
                // Passing true makes this reload broadcast a refresh instead of replacing the
                // fragment.
                getCourseModules(true);
            }
        } catch (Exception e) {

        }
        super.onResume();
    }



}
