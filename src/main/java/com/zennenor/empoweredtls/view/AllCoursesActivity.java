package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAllCourses;
import com.zennenor.empoweredtls.dialog.CourseFilterDialog;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentAssignedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentAvailableCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentCompletedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentInProgressCourses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course list: my courses (tabs by state when started with isTab "Yes"), the catalogue, a
 * category's courses, search results and the classroom/blended/VILT lists. Pages of 10 are loaded
 * from GetApplicableCoursesV2 until totalCount rows are shown; 204 shows textNoCourse. The
 * catalogue's "view all" lists (EXPLORE_LISTS) come whole from their dashboard routes.
 */
public class AllCoursesActivity extends ActivityBase implements TabLayout.OnTabSelectedListener {
    public static boolean isCatalogueScreen;
    public static boolean isFromSearch;

    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.textTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCoach)
    Toolbar toolbarCoach;
    @BindView(R.id.layout_course_categories)
    LinearLayout courseCategoriesTabsLayout;
    @BindView(R.id.layout_ilt_courses)
    LinearLayout classRoomLayout;
    @BindView(R.id.classroomText)
    AppCompatTextView textClassroom;
    @BindView(R.id.blended_text)
    AppCompatTextView textBlended;
    @BindView(R.id.vilt_text)
    AppCompatTextView textVILT;
    @BindView(R.id.SelectedfilterText)
    AppCompatTextView SelectedfilterText;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.coursesCount)
    TextView coursesCount;
    @BindView(R.id.notification)
    AppCompatImageView notification;
    @BindView(R.id.logout)
    AppCompatImageView logout;
    @BindView(R.id.orgLogo)
    AppCompatImageView orgLogo;
    @BindView(R.id.dialog)
    RelativeLayout filterDialog;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.container2)
    ViewPager mViewPager;
    @BindView(R.id.classroom_layout)
    RelativeLayout classroomLayout;
    @BindView(R.id.bended_layout)
    RelativeLayout blendedLayout;
    @BindView(R.id.vilt_layout)
    RelativeLayout VILTLayout;
    @BindView(R.id.assignedText)
    RelativeLayout assignedText;
    @BindView(R.id.recommended_for_you)
    RelativeLayout recommendedForYou;
    @BindView(R.id.careerAdvancement)
    RelativeLayout careerAdvancement;
    @BindView(R.id.assignedTexttext)
    TextView assignedTexttext;
    @BindView(R.id.careerAdvancementText)
    TextView careerAdvancementText;
    @BindView(R.id.not_started_text)
    TextView notStartedText;
    @BindView(R.id.developmentText)
    RelativeLayout developmentText;
    @BindView(R.id.developmentTexttext)
    TextView developmentTexttext;
    @BindView(R.id.searchCourses)
    AppCompatImageView searchCourses;

    private static final String TAG = "AllCoursesActivity";
    public static final String COURSE_APPLICABILITY_PREFERENCES = "courseApplicabilityPreference";
    /** PageTitles FragmentExplore.viewallCourse starts this screen with. */
    private static final List<String> EXPLORE_LISTS = Arrays.asList("Trending", "Top rated", "New");

    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private AdapterAllCourses adapterAllCourses;
    private ModelSearchCourseResponse modelSearchCourseResponse;
    private CourseEnrollModule courseEnrollModule;
    private List<ModelCourseCategory> modelCourseCategoryList;
    public ModelURLVars modelURLVars;
    APIInterface courseBaseAPIService;
    APIInterface userBaseAPIService;
    String access_token;
    SharedPreferences.Editor editor;

    private String pageTitle, istab, search, fromPushNotification;
    /** List kind segment of GetApplicableCoursesV2: All, Assigned, YourJobRole, CareerPath. */
    private String listKind = "All";
    private int category, subCategory, subsetId;
    boolean Fromcategory, FromSubcategory, FromSubcatid;
    int selectedIndexNo = 0;
    /** Counts course list requests; only the latest one's reply is shown. */
    private int coursesRequest;
    /** Set once the filter or search dialog has been applied. */
    private boolean isFiltered;

    /**
     * api/v1/mycourses/GetApplicableCoursesV2/index/size/category/search/status/type/subcategory/
     * catalogue/sort/subsubcategory/kind/null/null; unset values are the word "null".
     */
    private String buildURL() {
        return "api/v1/mycourses/GetApplicableCoursesV2/" + modelURLVars.getIndex() + "/" + modelURLVars.getPageSize()
                + "/" + modelURLVars.getFinalCategory() + "/" + Uri.encode(modelURLVars.getSearch()) + "/" + modelURLVars.getStatus()
                + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory()
                + "/" + modelURLVars.getIsShowCatalogue() + "/" + modelURLVars.getSortBy()
                + "/" + modelURLVars.getSubsubcatId() + "/" + listKind + "/null/null";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            editor = getSharedPreferences(COURSE_APPLICABILITY_PREFERENCES, Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }

        Intent intent = getIntent();
        Fromcategory = intent.getBooleanExtra("Fromcategory", false);
        FromSubcategory = intent.getBooleanExtra("FromSubcategory", false);
        FromSubcatid = intent.getBooleanExtra("FromSubcatid", false);
        category = intent.getIntExtra("category", 0);
        subCategory = intent.getIntExtra("subcategory", 0);
        subsetId = intent.getIntExtra("subsetId", 0);
        search = intent.hasExtra("search") ? intent.getStringExtra("search") : "null";
        fromPushNotification = intent.hasExtra("fromNotification") ? intent.getStringExtra("fromNotification") : "null";
        String status = intent.hasExtra("status") ? intent.getStringExtra("status") : "null";
        pageTitle = intent.hasExtra("PageTitle") ? String.valueOf(intent.getCharSequenceExtra("PageTitle")) : "";
        istab = intent.hasExtra("isTab") ? intent.getStringExtra("isTab") : "";

        toolbarTitle.setText(intent.hasExtra("Title") ? intent.getStringExtra("Title") : pageTitle);
        textPageTitle.setText(pageTitle);

        String isCatalogueShow, sortBy = null, courseType = "null";
        if (pageTitle.equalsIgnoreCase("catalogue") || EXPLORE_LISTS.contains(pageTitle)) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
            if (fromPushNotification.equalsIgnoreCase("fromNotification")) {
                isCatalogueShow = "false";
                sortBy = "null";
            } else {
                isCatalogueShow = "true";
                sortBy = "undefined";
            }
        } else if (pageTitle.equalsIgnoreCase("Continue learning") || pageTitle.equalsIgnoreCase("Completed") || pageTitle.equalsIgnoreCase("Not started")) {
            isCatalogueShow = "false";
            sortBy = "All";
        } else {
            isCatalogueShow = "false";
            sortBy = "recently";
        }
        if (pageTitle.equalsIgnoreCase("Classroom")) {
            courseType = "Classroom";
            sortBy = "Assigned";
        }
        isCatalogueScreen = isCatalogueShow.equals("true");
        isFromSearch = search != null && !search.equalsIgnoreCase("null") && search.length() > 0;

        modelURLVars = new ModelURLVars();
        modelURLVars.setIndex(1);
        modelURLVars.setPageSize(10);
        modelURLVars.setFinalCategory(category == 0 ? "null" : String.valueOf(category));
        modelURLVars.setFinalSubcategory(subCategory == 0 ? "null" : String.valueOf(subCategory));
        modelURLVars.setSubsubcatId(subsetId == 0 ? "null" : String.valueOf(subsetId));
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        classRoomLayout.setVisibility(pageTitle.equalsIgnoreCase("Classroom") ? View.VISIBLE : View.GONE);
        courseCategoriesTabsLayout.setVisibility(View.GONE);
        textNoCourse.setVisibility(View.GONE);
        // Entering from a category fixes the scope, so the filter is hidden.
        if (Fromcategory || FromSubcategory || FromSubcatid) {
            filterDialog.setVisibility(View.GONE);
        }

        if (istab.equalsIgnoreCase("Yes")) {
            recyclerCourses.setVisibility(View.GONE);
            coursesCount.setVisibility(View.GONE);
            setTabs();
        } else {
            tabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            getCourseEnrollConfiguration();
        }

        classroomLayout.setOnClickListener(v -> loadCourseType("Classroom"));
        blendedLayout.setOnClickListener(v -> loadCourseType("Blended"));
        VILTLayout.setOnClickListener(v -> loadCourseType("vilt"));
        assignedText.setOnClickListener(v -> loadListKind("Assigned", "null"));
        recommendedForYou.setOnClickListener(v -> loadListKind("YourJobRole", "null"));
        careerAdvancement.setOnClickListener(v -> loadListKind("CareerPath", "null"));
        developmentText.setOnClickListener(v -> loadListKind("All", "null"));
        notStartedText.setOnClickListener(v -> loadListKind("All", "notstarted"));
        filterDialog.setOnClickListener(v -> getCourseCategories(false));
        searchCourses.setOnClickListener(v -> getCourseCategories(true));
        notification.setOnClickListener(v -> startActivity(new Intent(AllCoursesActivity.this, NotificationActivity.class)));
        logout.setOnClickListener(v -> logOut());

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (modelSearchCourseResponse != null) {
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                    CommonFunctions.updateBottomToast(firstVisibleItem, modelSearchCourseResponse.getTotalCount(), AllCoursesActivity.this, coursesCount);
                }
            }
        });
    }

    /** The enrol setting decides what a tap on a catalogue course does; the list loads after it. */
    private void getCourseEnrollConfiguration() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            courseBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    if (response.code() == 200) {
                        courseEnrollModule = response.body();
                    }
                    getCourses();
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    getCourses();
                }
            });
        } catch (Exception e) {
            getCourses();
        }
    }

    /** Loads page modelURLVars.getIndex(); page 1 replaces the list, later pages append. */
    private void getCourses() {
        progressBar.setVisibility(View.VISIBLE);
        if (EXPLORE_LISTS.contains(pageTitle) && !isFiltered) {
            getExploreList();
            return;
        }
        final int request = ++coursesRequest;
        try {
            courseBaseAPIService.getCourses2(access_token, buildURL()).enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                    if (request != coursesRequest) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    try {
                        int index = modelURLVars.getIndex();
                        if (response.code() == 200 && response.body() != null && response.body().getData() != null
                                && response.body().getData().size() > 0) {
                            modelSearchCourseResponse = response.body();
                            if (index == 1) {
                                courseDetailsList.clear();
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                showList();
                            } else {
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                adapterAllCourses.notifyDataSetChanged();
                                adapterAllCourses.setLoaded();
                            }
                            textNoCourse.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.VISIBLE);
                            coursesCount.setVisibility(View.VISIBLE);
                            CommonFunctions.updateBottomToast(Math.min(1, courseDetailsList.size()), modelSearchCourseResponse.getTotalCount(), AllCoursesActivity.this, coursesCount);
                        } else if (index == 1 && (response.code() == 204 || response.code() == 200)) {
                            courseDetailsList.clear();
                            if (adapterAllCourses != null) {
                                adapterAllCourses.notifyDataSetChanged();
                            }
                            textNoCourse.setVisibility(View.VISIBLE);
                            recyclerCourses.setVisibility(View.GONE);
                            coursesCount.setVisibility(View.GONE);
                        } else {
                            new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, AllCoursesActivity.this);
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    if (request != coursesRequest) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    coursesCount.setVisibility(View.GONE);
                    int index = modelURLVars.getIndex();
                    if (index > 1) {
                        modelURLVars.setIndex(index - 1);
                        if (adapterAllCourses != null) {
                            adapterAllCourses.setLoaded();
                        }
                    }
                    LogPrint.e(TAG, "Exception--> " + t.toString());
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** The trending, top rated or new courses, as FragmentExplore previews them, in one reply. */
    private void getExploreList() {
        Call<List<ModelCourseDetails>> exploreList = pageTitle.equals("Trending") ? courseBaseAPIService.getTrendingCourses(access_token)
                : pageTitle.equals("Top rated") ? courseBaseAPIService.getTopratedCourses(access_token)
                : courseBaseAPIService.getNewAdditionCourses(access_token);
        exploreList.enqueue(new Callback<List<ModelCourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    courseDetailsList.clear();
                    courseDetailsList.addAll(response.body());
                    showList();
                } else {
                    textNoCourse.setVisibility(View.VISIBLE);
                    recyclerCourses.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Exception--> " + t.toString());
            }
        });
    }

    /** A new adapter for page 1; scrolling near the end asks for the next page while rows < totalCount. */
    private void showList() {
        recyclerCourses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterAllCourses = new AdapterAllCourses(this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule);
        recyclerCourses.setAdapter(adapterAllCourses);
        adapterAllCourses.setOnLoadMoreListener(() -> {
            if (modelSearchCourseResponse != null && courseDetailsList.size() < modelSearchCourseResponse.getTotalCount()) {
                modelURLVars.setIndex(modelURLVars.getIndex() + 1);
                getCourses();
            }
        });
        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
            @Override
            public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                selectedIndexNo = position;
                openCourse(modelCourseDetails);
            }

            @Override
            public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                selectedIndexNo = position;
                openCourse(modelCourseDetails);
            }

            @Override
            public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                selectedIndexNo = position;
                openCourse(modelCourseDetails);
            }
        });
    }

    private void openCourse(ModelCourseDetails modelCourseDetails) {
        if (editor != null) {
            editor.putBoolean("isCourseApplicable", true);
            editor.commit();
        }
        Intent intent = new Intent(this, CourseDetailsNewActivity.class);
        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
        intent.putExtra("CourseCode", modelCourseDetails.getCode());
        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
        intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : "null");
        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
        intent.putExtra("isEnteredFromCourseLibrary", isCatalogueScreen);
        SessionStore.isEntryFromCatelog = isCatalogueScreen;
        startActivity(intent);
    }

    private void loadCourseType(String type) {
        textClassroom.setTextColor(getResources().getColor(type.equals("Classroom") ? R.color.colorWhite : R.color.colorPrimaryDark));
        textBlended.setTextColor(getResources().getColor(type.equals("Blended") ? R.color.colorWhite : R.color.colorPrimaryDark));
        textVILT.setTextColor(getResources().getColor(type.equals("vilt") ? R.color.colorWhite : R.color.colorPrimaryDark));
        modelURLVars.setCourseType(type);
        modelURLVars.setIndex(1);
        getCourses();
    }

    private void loadListKind(String kind, String status) {
        listKind = kind;
        modelURLVars.setStatus(status);
        modelURLVars.setIndex(1);
        getCourses();
    }

    /** Called by CourseFilterDialog with the values the user chose. */
    public void filterList(ModelURLVars modelURLVars) {
        this.modelURLVars = modelURLVars;
        this.modelURLVars.setIndex(1);
        isFiltered = true;
        isFromSearch = !modelURLVars.getSearch().equalsIgnoreCase("null");
        SelectedfilterText.setText(isFromSearch ? modelURLVars.getSearch() : "");
        // The filtered list shows in place of the tabs, as on the screen without tabs.
        tabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        getCourses();
    }

    /** Called by CourseFilterDialog in search-only mode. */
    public void searchCourseList(String word) {
        modelURLVars.setSearch(word.length() > 0 ? word : "null");
        filterList(modelURLVars);
    }

    /** The dialog's category spinner starts with an "all" entry at position 0. */
    private void getCourseCategories(boolean searchOnly) {
        if (modelCourseCategoryList != null) {
            showFilterDialog(searchOnly);
            return;
        }
        courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                modelCourseCategoryList = new ArrayList<>();
                modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                if (response.code() == 200 && response.body() != null) {
                    modelCourseCategoryList.addAll(response.body());
                }
                showFilterDialog(searchOnly);
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                LogPrint.e(TAG, "" + t.toString());
            }
        });
    }

    private void showFilterDialog(boolean searchOnly) {
        Dialog dialog = searchOnly ? new CourseFilterDialog(this, true, modelCourseCategoryList)
                : new CourseFilterDialog(this, modelURLVars, modelCourseCategoryList);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /** Ends the session on the server and returns to the login screen. */
    private void logOut() {
        try {
            userBaseAPIService.logOut(access_token).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
        SessionStore.modelLoginResponse = null;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Tab order matches SectionsPagerAdapter.getItem: assigned, in progress, catalogue, completed. */
    private void setTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.catalogue_page_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        int tabCount;

        public SectionsPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentAssignedCourses();
                case 1:
                    return new FragmentInProgressCourses();
                case 2:
                    return new FragmentAvailableCourses();
                default:
                    return new FragmentCompletedCourses();
            }
        }
    }
}
