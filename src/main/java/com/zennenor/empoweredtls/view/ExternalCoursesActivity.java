/*
 * Shows a paged list of external courses from the course service in a RecyclerView, and lets the
 * user filter, open, enroll in or request them. onCreate reads the intent extras into one shared
 * ModelURLVars, starts the provider and language lookups, and picks one of three first loads: by
 * status, by course type, or the plain paged load. Each loader turns ModelURLVars into a
 * slash-separated path. The adapter's load-more hook raises index and calls getCourses, which
 * appends the next page. selectedIndexNo links the last tapped row to the progress broadcast that
 * rewrites that row's status.
 */
package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAllCourses;
import com.zennenor.empoweredtls.adapter.OnLoadMoreListener;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.ExternalCourseFilterDialog;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCoursePreReqData;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentAssignedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentAvailableCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentCompletedCourses;
import com.zennenor.empoweredtls.view.fragment.FragmentInProgressCourses;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the tab listener only to move the pager to the tapped tab; setTabs registers it next
 * to the pager's own two-way listeners.
 */
public class ExternalCoursesActivity extends ActivityBase implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;

    @BindView(R.id.text_page_title)
    AppCompatTextView textPageTitle;

    /**
     * Backing list for every AdapterAllCourses built here. The same list object is passed to each
     * adapter. getCourses appends pages to it, while the status loader, the type loader and
     * filterList clear it first.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Status filter taken from the "status" extra. The default is the literal text "null", and it
     * is written into the URL path unchanged.
     */
    private String status = "null";
    /**
     * 1-based page number. Every load-more adds one, and the status loader resets it to 1.
     */
    private int index = 1;
    /**
     * Read from the "totalCount" extra, 0 when absent. The scroll counters take their total from
     * the latest response, not from this field.
     */
    private int totalCount = 0;
    /**
     * Mode switch from the "isTab" extra, compared ignoring case. "Yes" starts in the status tabs,
     * and "catalogue" only changes the toolbar title.
     */
    private String istab = "";

    /**
     * Replaced by the status and type loaders on every non-empty response. getCourses creates it
     * only once and then refreshes it in place.
     */
    private AdapterAllCourses adapterAllCourses;
    private String search, pageTitle;
    private int category, subCategory;

    /**
     * Latest page response from whichever loader answered last. Both scroll listeners read its
     * total count.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    private ModelPreReqStatus preReqStatus;
    private CourseEnrollModule courseEnrollModule;

    /**
     * Copied into modelURLVars in onCreate. The path builders write their own literal page sizes
     * instead: 10, or 500 in the type-wise layout.
     */
    int pageSize = 10;

    public ModelURLVars modelURLVars;
    /**
     * onCreate replaces this with a reference to modelURLVars itself. Until filterList assigns a
     * new object to modelURLVars, both names see the same changes.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;

    @BindView(R.id.courseCategoriesTabsLayout)
    LinearLayout courseCategoriesTabsLayout;

    /**
     * Adapter position of the last row passed to onItemClick; enroll and request clicks leave it
     * alone. The progress broadcast updates the course at this position, and it is 0 before any
     * tap.
     */
    int selectedIndexNo = 0;

    @BindView(R.id.course_count)
    TextView coursesCount;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    SharedPreferences sharedpreferences;

    SharedPreferences.Editor editor;
    /**
     * Private preferences file where checkForIsCourseApplicable records the last applicability
     * result.
     */
    public static final String COURSE_APPLICABILITY_PREFERENCES = "courseApplicabilityPreference";

    /**
     * Static and rebuilt by getProviders on each 200 response. It is null until the first answer
     * arrives and is shared by every instance of this screen.
     */
    public static List<ModelCourseCategory> modelProviderList;

    /**
     * Static and rebuilt by getLanguage on each 200 response, with the same lifetime as the
     * provider list.
     */
    public static List<ModelCourseCategory> modelLanguageList;

    AppCompatImageView filterCourses;

    /**
     * Request settings that onCreate derives from the extras and copies into modelURLVars. sortBy
     * stays null when no branch in onCreate sets it. subsubcatid has no assignment in this class.
     */
    String sortBy, courseType, finalCategory, finalSubcategory, isCatalogueShow, subsubcatid;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;

    APIInterface userBaseAPIService;

    /**
     * Public and static, and set each time onCreate runs, so any reader sees the client built by
     * the most recent instance.
     */
    public static APIInterface courseBaseAPIService;

    private List<ModelCourseCategory> modelCourseCategoryList;

    private String fromPushNotification = "";

    Dialog dialog;
    boolean Fromcategory = false;
    boolean FromSubcategory = false;

    /**
     * Authorization value built as the token type, a space, then the token; a type "Bearer" and
     * token "abc" give "Bearer abc". Every request in this class sends it.
     */
    public static String access_token;


    /**
     * Builds the paging path from modelURLVars in a fixed positional order: page, a literal size
     * of 10, provider, category, encoded search, time, status, sort, language, level, final
     * category, final subcategory and sub-subcategory id. For page 2 of a search for "data
     * science" with every other value "null", the path starts
     * .../GetExternalCoursesFromDBV2/2/10/null/null/data%20science/... A null value is appended by
     * StringBuilder as the text "null". Uri.encode also turns "/" into %2F, so a search term
     * cannot add path segments.
     */
    private String buildURL() {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("api/v1/c/ExternalCourses/GetExternalCoursesFromDBV2")
                .append("/")
                .append(modelURLVars.getIndex())
                .append("/")
                .append("10")
                .append("/")
                .append(modelURLVars.getProvider())
                .append("/")
                .append(modelURLVars.getByCategoryV2())
                .append("/")
                .append(Uri.encode(modelURLVars.getSearch()))
                .append("/")
                .append(modelURLVars.getByTime())
                .append("/")
                .append(modelURLVars.getStatus())
                .append("/")
                .append(modelURLVars.getSortBy())
                .append("/")
                .append(modelURLVars.getByLanguage())
                .append("/")
                .append(modelURLVars.getByCourseLevel())

                .append("/")
                .append(modelURLVars.getFinalCategory())
                .append("/")
                .append(modelURLVars.getFinalSubcategory())
                .append("/")

                .append(modelURLVars.getSubsubcatId());


        return stringBuilder.toString();
    }

    /**
     * Same layout as buildURL, with two differences. The page segment is always 1, and the status
     * segment is the argument rather than modelURLVars' status, so switching tabs restarts at the
     * first page. getCoursesnstatuswise resets index to 1 to match.
     */
    private String buildURLStatuswise(String status) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("api/v1/c/ExternalCourses/GetExternalCoursesFromDBV2")
                .append("/")
                .append("1")
                .append("/")
                .append("10")
                .append("/")
                .append(modelURLVars.getProvider())
                .append("/")
                .append(modelURLVars.getByCategoryV2())
                .append("/")
                .append(Uri.encode(modelURLVars.getSearch()))
                .append("/")
                .append(modelURLVars.getByTime())
                .append("/")
                .append(status)
                .append("/")
                .append(modelURLVars.getSortBy())
                .append("/")
                .append(modelURLVars.getByLanguage())
                .append("/")
                .append(modelURLVars.getByCourseLevel())

                .append("/")
                .append(modelURLVars.getFinalCategory())
                .append("/")
                .append(modelURLVars.getFinalSubcategory())
                .append("/")

                .append(modelURLVars.getSubsubcatId());


        return stringBuilder.toString();
    }

    /**
     * Uses a layout different from the other two builders. It sends page 1, size 500, final
     * category, encoded search, status, the type argument and final subcategory. These are
     * followed by the fixed or flag segments "null", the catalogue flag, "recently", "null",
     * "Assigned" and three more "null". Segments are positional, so inserting or dropping one
     * shifts the meaning of every later segment.
     */
    private String buildURLCourseTypeWise(String type) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("api/v1/c/ExternalCourses/GetExternalCoursesFromDBV2")
                .append("/")
                .append("1")
                .append("/")
                .append("500")
                .append("/")
                .append(modelURLVars.getFinalCategory())
                .append("/")
                .append(Uri.encode(modelURLVars.getSearch()))
                .append("/")
                .append(modelURLVars.getStatus())
                .append("/")
                .append(type)
                .append("/")
                .append(modelURLVars.getFinalSubcategory())
                .append("/")
                .append("null")
                .append("/")
                .append(modelURLVars.getIsShowCatalogue())
                .append("/")
                .append("recently")
                .append("/")
                .append("null")
                .append("/")
                .append("Assigned")
                .append("/")
                .append("null")
                .append("/")
                .append("null")
                .append("/")
                .append("null");
        return stringBuilder.toString();
    }
    /**
     * Adopts the given settings as modelURLVars and reloads through getCourses. The list is
     * cleared first because getCourses appends; the adapter learns of the clear only when the
     * response redraws it. When offline the list is still cleared but nothing is fetched. Errors
     * thrown while starting the call are swallowed. The page requested is whatever index the
     * passed object carries.
     */
    public void filterList(ModelURLVars modelURLVars) {

        this.modelURLVars = modelURLVars;

        if (courseDetailsList != null) {
            courseDetailsList.clear();
            if (Connectivity.isConnected(this)) {
                // The page title is hidden as soon as filtered results are requested.
                textPageTitle.setVisibility(View.GONE);
                try {
                    getCourses();
                } catch (Exception e) {
                }
            }
        }
    }

    @BindView(R.id.blendedLayout)
    RelativeLayout blendedLayout;
    @BindView(R.id.classroomLayout)
    RelativeLayout classroomLayout;
    @BindView(R.id.filterDialog)
    RelativeLayout filterDialog;

    @BindView(R.id.blended_txt)
    AppCompatTextView textBlended;
    @BindView(R.id.classroom_txt)
    AppCompatTextView textClassroom;

    @BindView(R.id.assigned_txt)
    TextView assignedTexttext;
    @BindView(R.id.inprogress_txt)
    TextView inprogressTexttxt;
    @BindView(R.id.completed_txt)
    TextView completedTextttxt;
    @BindView(R.id.notStartedText)
    TextView notStartedText;
    @BindView(R.id.assignedText)
    RelativeLayout assignedText;
    @BindView(R.id.inprogressText)
    RelativeLayout inprogressText;
    @BindView(R.id.completedText)
    RelativeLayout completedText;
    @BindView(R.id.notStartedLay)
    RelativeLayout notStartedLay;

    @BindView(R.id.class_room_type_layout)
    LinearLayout classRoomLayout;

    /**
     * Receives "course_list_refresh" broadcasts, registered in onStart. It writes the
     * "ProgressStatus" extra into the course at selectedIndexNo and redraws only that row. An
     * index past the end of the list or a null adapter ends in the empty catch, leaving the list
     * as it was.
     */
    private BroadcastReceiver courseListProgressBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                String statusValue = intent.getStringExtra("ProgressStatus");
                courseDetailsList.get(selectedIndexNo).setStatus(statusValue);
                adapterAllCourses.notifyItemChanged(selectedIndexNo);
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        // ButterKnife.bind must follow setContentView, because it resolves every @BindView id
        // against the inflated layout; binding earlier would leave the fields null.
        ButterKnife.bind(this);

        // filterCourses has no @BindView, so it is looked up by hand. Later code in onCreate calls
        // it without a null check, so the layout must contain this id.
        filterCourses = (AppCompatImageView) findViewById(R.id.filterCourses);

        // FLAG_SECURE blocks screenshots and screen recording of this window, and shows it blank
        // in the recent apps view.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Any failure while setting up the up indicator is swallowed, and the screen still has the
        // toolbar's own navigation icon and click handler.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The services, token and preferences editor are set up together. If any step throws, the
        // rest of this block is skipped and onCreate carries on, leaving the remaining fields null
        // or, for the static ones, at earlier values. For example, a null
        // SessionStore.modelLoginResponse stops at the token line, so editor is never set.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            sharedpreferences = getSharedPreferences(COURSE_APPLICABILITY_PREFERENCES,
                    Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();


        } catch (Exception e) {

        }

        // The launching intent must carry an extras bundle, because every lookup below calls
        // getExtras() without a null check. Each key is optional and falls back to the default in
        // its else branch.
        if(getIntent().getExtras().containsKey("Fromcategory")){
            Fromcategory = getIntent().getExtras().getBoolean("Fromcategory");
        }else{
            Fromcategory = false;
        }

        if(getIntent().getExtras().containsKey("FromSubcategory")){
             FromSubcategory = getIntent().getExtras().getBoolean("FromSubcategory");
        }else{
            FromSubcategory = false;
        }

        if (getIntent().getExtras().containsKey("category")) {
            category = getIntent().getExtras().getInt("category");
        } else {
            category = 0;
        }

        if (getIntent().getExtras().containsKey("subcategory")) {
            subCategory = getIntent().getExtras().getInt("subcategory");
        } else {
            subCategory = 0;
        }

        // A missing search becomes the text "null". The catalogue checks below treat this the same
        // as an empty search.
        if (getIntent().getExtras().containsKey("search")) {
            search = getIntent().getExtras().getString("search");
        } else {
            search = "null";
        }

        // Compared later against "fromNotification" to tell a search opened from a notification
        // apart from an ordinary search.
        if (getIntent().getExtras().containsKey("fromNotification")) {
            fromPushNotification = getIntent().getExtras().getString("fromNotification");
        } else {
            fromPushNotification = "null";
        }

        LogPrint.i("Push Noti", "--> " + fromPushNotification);

        if (getIntent().getExtras().containsKey("status")) {
            status = getIntent().getExtras().getString("status");
        } else {
            status = "null";
        }

        if (getIntent().getExtras().containsKey("totalCount")) {
            totalCount = getIntent().getExtras().getInt("totalCount");
        } else {
            totalCount = 0;
        }

        if (getIntent().getExtras().containsKey("PageTitle")) {
            pageTitle = getIntent().getExtras().getString("PageTitle");
        } else {
            pageTitle = "";
        }

        if (getIntent().getExtras().containsKey("isTab")) {
            istab = getIntent().getExtras().getString("isTab");
        } else {
            istab = "";
        }

        // Only the toolbar wording depends on "catalogue" here; the catalogue settings are driven
        // by the page title, not by this extra.
        if (istab.equalsIgnoreCase("catalogue")) {
            toolbarTitle.setText(getResources().getString(R.string.course_cateloge));
        } else {
            toolbarTitle.setText(getResources().getString(R.string.external_courses));

        }

        // An id of 0 becomes the text "null" for the URL, and any other id becomes its decimal
        // text, so a category of 12 is sent as "12".
        if (category == 0) {
            finalCategory = "null";
        } else {
            finalCategory = String.valueOf(category);

        }
        if (subCategory == 0) {
            finalSubcategory = "null";
        } else {
            finalSubcategory = String.valueOf(subCategory);
        }

        modelURLVars = new ModelURLVars();

        courseType = "null";

        // Puts the course list below the course-type row by adding a BELOW rule to the list's own
        // layout params. The object is changed in place before the first layout pass, so no
        // setLayoutParams call follows.
        if (istab.equalsIgnoreCase("Yes")) {
            courseCategoriesTabsLayout.setVisibility(View.VISIBLE);
            classRoomLayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerCourses.getLayoutParams();

            params.addRule(RelativeLayout.BELOW, R.id.layout_courseTypes);

        } else {
            courseCategoriesTabsLayout.setVisibility(View.GONE);
        }

        // Whichever branch ran above, the category tabs row ends up hidden.
        courseCategoriesTabsLayout.setVisibility(View.GONE);

        // The first matching case wins. A "catalogue" title turns catalogue on with a-z sorting. A
        // category id above 0 turns catalogue on and leaves sortBy as it was. A real search turns
        // catalogue off with sort "null" when it came from a notification, otherwise on with
        // "undefined". The three progress titles give off and "All", and anything else gives off
        // and "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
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

        // This check and the next run after the chain and override what it chose.
        if (pageTitle.equalsIgnoreCase("learn")) {
            isCatalogueShow = "false";
            sortBy = "All";
        }

        // Example: the title "Classroom" with no category or search first falls to catalogue off
        // and "recently". It then gets courseType "Classroom" and sortBy "Assigned", shows the
        // type toggle and hides the filter button.
        if (pageTitle.equalsIgnoreCase("Classroom")) {
            classRoomLayout.setVisibility(View.VISIBLE);
            filterCourses.setVisibility(View.GONE);
            courseType = "Classroom";
            sortBy = "Assigned";
        }

        // Lists opened from a category or subcategory screen never show the filter button,
        // whatever the page title.
        if (Fromcategory || FromSubcategory) {
            filterCourses.setVisibility(View.GONE);
        }

        // index is still 1 here, so the first load asks for page 1. pageSize is stored in the
        // object, but the path builders ignore it.
        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setSubsubcatId(subsubcatid);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        // Assigns the reference, so tempValues and modelURLVars are the same object from this
        // point on.
        tempValues = modelURLVars;

        // The provider and language lists load alongside the course list. Their results only fill
        // the static lists and never touch the RecyclerView.
        getProviders();
        getLanguage();

        // The starting mode is checked in this order: status tabs, then the Classroom type view,
        // else the plain paged load, which also fetches the enrollment configuration. Status mode
        // starts on the assigned tab with status "null".
        if (istab.equalsIgnoreCase("Yes")) {
            try {
                getCoursesnstatuswise("null");

                // Only the chosen tab gets the selected background and white text, and the other
                // three get the plain background and primary dark text. Each tab listener below
                // repeats this pattern for its own tab.
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {

            }

        } else if (pageTitle.equalsIgnoreCase("Classroom")) {
            // Classroom starts selected, matching the type requested just below.
            classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
            blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));

            textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));
            try {
                getCoursesTypeWise("Classroom");
            } catch (Exception e) {

            }
        } else {
            // The type toggle only applies to the Classroom page, so it is hidden for the plain
            // load.
            classRoomLayout.setVisibility(View.GONE);
            getCourseAndCategories();
        }

        // The type toggle highlights the tapped side and reloads that course type through
        // getCoursesTypeWise. That loader replaces the list rather than appending to it.
        blendedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                textClassroom.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textBlended.setTextColor(getResources().getColor(R.color.colorWhite));
                try {
                    getCoursesTypeWise("Blended");
                } catch (Exception e) {

                }
            }
        });

        classroomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));

                classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                try {
                    getCoursesTypeWise("Classroom");
                } catch (Exception e) {

                }
            }
        });

        // The status is written into modelURLVars as well as passed in, so later pages fetched by
        // getCourses through buildURL keep the same status.
        notStartedText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("notstarted");
                getCoursesnstatuswise("notstarted");

                notStartedText.setTextColor(getResources().getColor(R.color.colorWhite));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {

            }
        });

        // This tab does not write its status into modelURLVars at this point. The "null" status
        // reaches modelURLVars only when load-more fires, through the listener that
        // getCoursesnstatuswise installs.
        assignedText.setOnClickListener(view -> {
            try {
                getCoursesnstatuswise("null");

                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {

            }
        });

        inprogressText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("inprogress");
                getCoursesnstatuswise("inprogress");
                inprogressText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorWhite));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {

            }
        });

        completedText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("completed");
                getCoursesnstatuswise("completed");

                completedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorWhite));

            } catch (Exception e) {

            }
        });

        // Fetches the categories first; the filter dialog opens only once they arrive.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getCourseCategories();
                } catch (Exception e) {

                }
            }
        });

        // Keeps the bottom counter in step with the top visible row. The counter is refreshed only
        // when that row differs from the previous call, and only after a response has arrived.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // findFirstVisibleItemPosition is 0-based, so adding 1 makes it 1-based. With row
                // 0 at the top and a total of 35, the counter gets 1 and 35. With no rows the
                // method returns -1, giving 0.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;

                if (modelSearchCourseResponse != null) {
                    // only refresh the counter when the first visible item changed
                    if ((firstVisibleItem < previousItem) || (firstVisibleItem > previousItem)) {
                        CommonFunctions.updateBottomToast(firstVisibleItem, modelSearchCourseResponse.getTotalCount(), ExternalCoursesActivity.this, coursesCount);
                    }
                }
                previousItem = firstVisibleItem;
            }
        });

        // Records whether a drag or fling happened, and checks the end of the list only once
        // scrolling settles to idle. The first-row counter alone can never reach the total while
        // several rows are visible.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (isScrolling) {
                            int visibleItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
                            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                            // lastVisibleItem is 0-based, so it is compared with the total minus
                            // 1. With a total of 35, position 34 makes the counter show 35 of 35.
                            if ((lastVisibleItem >= modelSearchCourseResponse.getTotalCount() - 1)) {
                                if (modelSearchCourseResponse != null) {
                                    CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), ExternalCoursesActivity.this, coursesCount);
                                }
                            }
                            // Reset so that an idle state not preceded by scrolling does not
                            // repeat the check.
                            isScrolling = false;

                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        break;
                }
            }
        });
    }

    /**
     * Loads page 1 for one status and replaces the list. On a non-empty body it builds a new
     * layout manager and adapter and installs the listeners again. On an empty or null body the
     * list stays empty and the empty-course text shows. Errors raised while starting the call are
     * swallowed, leaving the spinner visible.
     */
    private void getCoursesnstatuswise(String status) throws Exception {
        try {

            progressBar.setVisibility(View.VISIBLE);

            // The change to sortBy lasts: this request, later load-more pages and later filters
            // all send "a-z" until something sets it again. index goes back to 1 so the next
            // load-more asks for page 2.
            modelURLVars.setSortBy("a-z");
            index = 1;

            courseBaseAPIService.getExternalCourses2(access_token, buildURLStatuswise(status)).enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, retrofit2.Response<ModelSearchCourseResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);

                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                        // The list is cleared before the body is checked, so any response,
                        // including an error code, empties the list on screen.
                        courseDetailsList.clear();
                        if (adapterAllCourses != null) {
                            adapterAllCourses.notifyDataSetChanged();
                        }

                        // Retrofit gives a null body for codes outside 2xx, which takes the else
                        // branch below.
                        if (response.body() != null) {
                            modelSearchCourseResponse = response.body();
                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                recyclerCourses.setLayoutManager(layoutManager);
                                // A new adapter is created for each non-empty response. Listeners
                                // set on an earlier adapter no longer apply and are set again
                                // below.
                                adapterAllCourses = new AdapterAllCourses(ExternalCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule, true);
                                recyclerCourses.setAdapter(adapterAllCourses);

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(modelCourseDetails, position, view);
                                        }

                                        // In this loader an enroll tap always goes through the
                                        // applicability check, whatever the user's role, unlike in
                                        // getCourses.
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            checkForIsCourseApplicable(modelCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                }
                                // Keeps this call's status, so pages fetched through getCourses
                                // and buildURL keep the tab's filter. Each trigger raises index by
                                // one, from 1 to 2 and so on.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        index = index + 1;
                                        modelURLVars.setIndex(index);
                                        modelURLVars.setStatus(status);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                    if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        // The empty-course text follows the adapter's item count, and it is also
                        // shown when no adapter exists yet.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads one course type using the 500-row layout of buildURLCourseTypeWise and replaces the
     * list, as the status loader does. checkStatusCode runs on each response before the body is
     * read. Load-more from the adapter built here pages through getCourses with modelURLVars as it
     * currently stands.
     */
    private void getCoursesTypeWise(String courseType) throws Exception {

        try {
            progressBar.setVisibility(View.VISIBLE);

            courseBaseAPIService.getCourses2(access_token, buildURLCourseTypeWise(courseType)).enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, retrofit2.Response<ModelSearchCourseResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);

                        CommonFunctions<ModelSearchCourseResponse> commonFunctions = new CommonFunctions<>();

                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);

                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                        // Cleared before the body is checked, so a failed code still leaves an
                        // empty list and the empty-course text.
                        courseDetailsList.clear();
                        if (adapterAllCourses != null) {
                            adapterAllCourses.notifyDataSetChanged();
                        }

                        if (response.body() != null) {
                            modelSearchCourseResponse = response.body();
                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                recyclerCourses.setLayoutManager(layoutManager);
                                adapterAllCourses = new AdapterAllCourses(ExternalCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule, true);
                                recyclerCourses.setAdapter(adapterAllCourses);

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(modelCourseDetails, position, view);
                                        }

                                        // As in the status loader, an enroll tap here always goes
                                        // through the applicability check.
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            checkForIsCourseApplicable(modelCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                }
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        index = index + 1;
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                    if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the page named by modelURLVars' index and appends it, which is what makes load-more
     * work. The first non-empty answer creates the adapter and layout manager. Later answers
     * update the catalogue flag, call setLoaded and redraw the whole list. Callers wanting a fresh
     * list clear courseDetailsList beforehand, as filterList does. Errors raised while starting
     * the call hide the counter.
     */
    private void getCourses() throws Exception {
        try {
            progressBar.setVisibility(View.VISIBLE);

            courseBaseAPIService.getExternalCourses2(access_token, buildURL()).enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, retrofit2.Response<ModelSearchCourseResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);

                        CommonFunctions<ModelSearchCourseResponse> commonFunctions = new CommonFunctions<>();
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, LinearLayoutManager.VERTICAL, false);
                        // A null body, as Retrofit gives for codes outside 2xx, appends nothing
                        // and goes to the else branch.
                        if (response.body() != null) {
                            modelSearchCourseResponse = response.body();

                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                // The page is appended, not swapped in: with 10 courses on screen,
                                // a second page of 10 brings the list to 20.
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());

                                // Only the first non-empty page sets the layout manager and
                                // adapter. Later pages reuse them, so the scroll position is kept.
                                if (adapterAllCourses == null) {
                                    recyclerCourses.setLayoutManager(layoutManager);
                                    adapterAllCourses = new AdapterAllCourses(ExternalCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule, true);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                } else {
                                    adapterAllCourses.updateCatalogueFlag(modelURLVars.getIsShowCatalogue());
                                    adapterAllCourses.setLoaded();
                                    adapterAllCourses.notifyDataSetChanged();
                                }

                                // The listeners are set again on every page, so the latest
                                // handlers always apply even if the adapter was reused.
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(modelCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            // Only users whose role is "EU", ignoring case, go
                                            // through the applicability check and the details
                                            // screen. Every other role enrolls directly from the
                                            // list.
                                            if (SessionStore.modelUserDetails.getUserRole().equalsIgnoreCase("EU")) {
                                                checkForIsCourseApplicable(modelCourseDetails, position, view);
                                            } else {
                                                enrollForCourse(modelCourseDetails);
                                            }
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                }
                                // Each trigger raises index by one before the request, e.g. from 1
                                // to 2. The value is not lowered again if that request fails, so
                                // the next trigger asks for page 3.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        index = index + 1;
                                        LogPrint.i("AllCourses", "Pagination--> " + index);
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                // A null last entry is handled as a placeholder row. With 11
                                // entries and a null at position 10, it is removed and position 10
                                // is reported as removed. The size check leaves a list holding
                                // only that null untouched.
                                if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                    if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        // An empty result hides the course counter as well as showing the
                        // empty-course text.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {

                                coursesCount.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {

                            coursesCount.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        coursesCount.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        coursesCount.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            coursesCount.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when online, and then requests the enrollment configuration and the first page
     * together; neither request waits for the other. When offline nothing is fetched, the list
     * stays empty and the empty-course text stays as the layout set it.
     */
    public void getCourseAndCategories() {
        if (Connectivity.isConnected(this)) {
            getEnrollConfiguration();
            try {
                getCourses();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Stores the configuration on a 200, and every adapter built after it arrives receives it. Any
     * other code, a null response or a failed call shows the server error toast and leaves the
     * previous value in place.
     */
    private void getEnrollConfiguration() {
        try {
            courseBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, retrofit2.Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                courseEnrollModule = response.body();
                            } else {
                                Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {
                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * When value is false, opens the offline screen as a new task and clears the current task, so
     * back cannot return here. true does nothing.
     */
    public void offLineState(boolean value) {
        if (!value) {
            Intent intent = new Intent(this, ActivityOffline.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Maps the page title to one of six headings through an index: "My courses" is 0, up to
     * "tagsearch" at 5, which shows the results label followed by the search text. Other titles
     * starting with "Result" are shown as they are, and any other title leaves the heading
     * unchanged. Matching is case-sensitive, unlike the equalsIgnoreCase checks in onCreate. A
     * null title throws in the switch and is caught.
     */
    private void setPageTitle() {
        try {
            int value;
            switch (pageTitle) {
                case "My courses":
                    value = 0;
                    break;
                case "Continue learning":
                    value = 1;
                    break;
                case "Completed":
                    value = 2;
                    break;
                case "Not started":
                    value = 3;
                    break;
                case "catalogue":
                    value = 4;
                    break;
                case "tagsearch":
                    value = 5;
                    break;
                default:
                    value = -1;
            }
            switch (value) {
                case 0:
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case 1:
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case 2:
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case 3:
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case 4:
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                case 5:
                    textPageTitle.setText(getResources().getString(R.string.results_for) + " " + search);
                    break;
                default:
                    if (pageTitle.startsWith("Result")) {
                        textPageTitle.setText(pageTitle);
                    }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The two provider names tested here, ignoring case, open the in-app details screen with a
     * shared-element transition from the tapped card, named by the card's transition name. Any
     * other provider opens the course URL in an outside app unless ActivityBase.checkTODO returns
     * true for the course id. If checkTODO throws, the URL opens anyway. A null provider throws
     * out of this method into the caller's catch.
     */
    private void passDataToCourseDetails(ModelCourseDetails CourseDetailsData, View cardView) {
        if (CourseDetailsData.getExternalProvider().equalsIgnoreCase("Udemy") || CourseDetailsData.getExternalProvider().equalsIgnoreCase("Zobble")) {
            Intent courseDetails = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
            courseDetails.putExtra("ThumbnailPath", CourseDetailsData.getThumbnailPath());
            courseDetails.putExtra("CourseCode", CourseDetailsData.getCode());
            courseDetails.putExtra("CourseTitle", CourseDetailsData.getTitle());
            courseDetails.putExtra("CourseDescription", CourseDetailsData.getDescription());
            courseDetails.putExtra("CourseId", CourseDetailsData.getId());
            courseDetails.putExtra("CourseType", CourseDetailsData.getCourseType());
            courseDetails.putExtra("IsCourseCourseApplicable", CourseDetailsData.isApplicable());
            // This path always clears the catalogue-entry flag, whatever the catalogue settings;
            // only checkForPreRequisiteCourses can set it.
            SessionStore.isEntryFromCatelog = false;
            courseDetails.putExtra("CourseApprovalStatus", CourseDetailsData.getCourseApprovalStatus());
            courseDetails.putExtra("FromExternal", true);
            courseDetails.putExtra("courseurl", CourseDetailsData.getCourseURL());
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ExternalCoursesActivity.this, cardView, ViewCompat.getTransitionName(cardView));
            startActivity(courseDetails, options.toBundle());
        } else {
            try {
                if (!ActivityBase.checkTODO(CourseDetailsData.getId(), ExternalCoursesActivity.this)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CourseDetailsData.getCourseURL())));
                }
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CourseDetailsData.getCourseURL())));
            }
        }
    }

    /**
     * Calls the applicability endpoint before opening a course. A 200 response marks the course
     * applicable unless its body is 0, stores the same under "isCourseApplicable" and opens it
     * either way, for the details screen to show. A 200 with an empty body
     * fails the Integer unboxing and ends in the catch, which shows the server error. If editor
     * was never set because onCreate's try failed, the same catch applies.
     */
    private void checkForIsCourseApplicable(ModelCourseDetails CourseDetailsData, int position, View cardView) {
        // The spinner is hidden straight away and stays hidden while the applicability check runs.
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.getIsCourseApplicable(access_token, CourseDetailsData.getCourseId()).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                int isCourseApplicable = response.body();
                                CourseDetailsData.setApplicable(isCourseApplicable != 0);
                                editor.putBoolean("isCourseApplicable", isCourseApplicable != 0);
                                editor.commit();
                                passDataToCourseDetails(CourseDetailsData, cardView);
                            } else {
                                Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Asks the user service for the course's prerequisite status. Any status other than
     * "completed", ignoring case, shows the prerequisite dialog instead of opening the course. A
     * 200 with a null body throws into the empty catch, so nothing opens. A code other than 200
     * shows the server error toast.
     */
    private void checkForPreRequisiteCourses(ModelCourseDetails CourseDetailsData, View cardView) {
        try {
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(CourseDetailsData.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, retrofit2.Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                Intent courseDetails = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
                                courseDetails.putExtra("ThumbnailPath", CourseDetailsData.getThumbnailPath());
                                courseDetails.putExtra("CourseCode", CourseDetailsData.getCode());
                                courseDetails.putExtra("CourseTitle", CourseDetailsData.getTitle());
                                courseDetails.putExtra("CourseDescription", CourseDetailsData.getDescription());
                                courseDetails.putExtra("CourseId", CourseDetailsData.getCourseId());
                                courseDetails.putExtra("CourseType", CourseDetailsData.getCourseType());
                                courseDetails.putExtra("IsCourseCourseApplicable", CourseDetailsData.isApplicable());
                                // Both flags must be something other than "true" for a normal
                                // entry. If either one is "true", the details screen is told the
                                // course came from the course library.
                                if (!isCatalogueShow.equalsIgnoreCase("true") && !modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                    SessionStore.isEntryFromCatelog = false;
                                    courseDetails.putExtra("CourseApprovalStatus", CourseDetailsData.getCourseApprovalStatus());
                                } else {
                                    courseDetails.putExtra("CourseApprovalStatus", CourseDetailsData.getCourseApprovalStatus());
                                    SessionStore.isEntryFromCatelog = true;
                                    courseDetails.putExtra("isEnteredFromCourseLibrary", true);
                                }
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ExternalCoursesActivity.this, cardView, ViewCompat.getTransitionName(cardView));
                                startActivity(courseDetails, options.toBundle());
                            }
                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Marks the course applicable only on a 200. Any other code, or a network failure, marks it
     * not applicable and shows the warning. A 200 redraws the list.
     */
    private void enrollForCourse(ModelCourseDetails CourseDetailsData) {
        courseBaseAPIService.enrollForCourse(access_token, CourseDetailsData.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                // The spinner is hidden on any response, whether or not enrollment succeeded.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        CourseDetailsData.setCourseApplicable(true);
                        // The whole list is redrawn because the row's position is not passed to
                        // this method.
                        adapterAllCourses.notifyDataSetChanged();
                    } else {
                        CourseDetailsData.setCourseApplicable(false);
                        showEnrollWarningDialog();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    CourseDetailsData.setCourseApplicable(false);
                    showEnrollWarningDialog();
                } catch (Resources.NotFoundException e) {

                }
            }
        });
    }

    /**
     * A one-button warning on a transparent window background. OK only dismisses it, so the list
     * stays as it was.
     */
    private void showEnrollWarningDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ExternalCoursesActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Rebuilds the static provider list on each 200. An "All Providers" entry with id 0 comes
     * first, then one entry per response item using its loop index as id, so two providers get the
     * ids 0, 0 and 1. Other codes and failed calls leave the previous list, and failures are only
     * logged. A null body throws inside the loop and is caught, leaving the list with just the
     * first entry.
     */
    private void getProviders() {
        try {
            courseBaseAPIService.getExternalProvider(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, retrofit2.Response<List<ModelCourseCategory>> response) {
                    try {

                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();

                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);
                        if (response.raw().code() == 200) {

                            modelProviderList = new ArrayList<>();

                            modelProviderList.add(new ModelCourseCategory(0, "All Providers"));

                            for (int i = 0; i < response.body().size(); i++) {
                                modelProviderList.add(new ModelCourseCategory(i, response.body().get(i).getProviders()));
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Follows the same pattern as getProviders with "All Language" first. This constructor takes
     * the name before the id, the reverse of the provider entries, and each language also takes
     * its loop index as id.
     */
    private void getLanguage() {
        try {
            courseBaseAPIService.getlanguage(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, retrofit2.Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();

                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);
                        if (response.raw().code() == 200) {

                            modelLanguageList = new ArrayList<>();

                            modelLanguageList.add(new ModelCourseCategory("All Language", 0));

                            for (int i = 0; i < response.body().size(); i++) {
                                ModelCourseCategory modelProvider = new ModelCourseCategory(response.body().get(i).getLanguage(), i);
                                modelLanguageList.add(modelProvider);

                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled while the categories load. It is dismissed
     * on a 200, on any other code and on failure. On a 200, an "All Categories" entry goes ahead
     * of the returned ones before the filter dialog opens. If a 200 has a null body, addAll throws
     * after the dismiss, so no dialog is left open.
     */
    private void getCourseCategories() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            courseBaseAPIService.getExternalCourseCategories(access_token, "null").enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, retrofit2.Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();

                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);
                        if (response.raw().code() == 200) {
                            progressDialog.dismiss();
                            modelCourseCategoryList = new ArrayList<>();
                            modelCourseCategoryList.add(new ModelCourseCategory("All Categories"));

                            modelCourseCategoryList.addAll(response.body());
                            showFilterDialog();
                        } else {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Passes the live modelURLVars and the category list to the filter dialog. Back presses and
     * outside taps do not close it.
     */
    private void showFilterDialog() {

        try {
            Dialog dialog = new ExternalCourseFilterDialog(ExternalCoursesActivity.this, modelURLVars, modelCourseCategoryList);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters the progress receiver that onStart registers.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(courseListProgressBroadcast);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Registers the progress receiver for "course_list_refresh" before super.onStart. From API 26
     * the overload that takes flags is used with RECEIVER_NOT_EXPORTED, so broadcasts from other
     * apps are not delivered; older versions use the two-argument form.
     */
    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(courseListProgressBroadcast, new IntentFilter("course_list_refresh"),
                    RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(courseListProgressBroadcast, new IntentFilter("course_list_refresh"));
        }
        super.onStart();
    }

    /**
     * Every stop clears all keys in the "mysharedpref" file, not just keys used by this screen,
     * and apply writes the change in the background. The applicability file is a separate file and
     * is left alone.
     */
    @Override
    protected void onStop() {
        super.onStop();

        SharedPreferences dataSharedPref = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataSharedPref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Sends a request record with status "Requested" for the tapped course. A 200 sets the row's
     * approval status to "Requested", redraws the list and confirms with a toast. Any other code,
     * or a failed call, sets it to the empty string and shows the request failure text.
     */
    private void requestForCourse(ModelCourseDetails CourseDetailsData) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(CourseDetailsData.getCourseId());
        modelRequestForCourse.setCourseTitle(CourseDetailsData.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // Logs the JSON form of the request body before sending it.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));

        courseBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        CourseDetailsData.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(ExternalCoursesActivity.this, "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        CourseDetailsData.setCourseApprovalStatus("");
                        Toast.makeText(ExternalCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    CourseDetailsData.setCourseApprovalStatus("");
                    Toast.makeText(ExternalCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {

                }
            }
        });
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


    /**
     * Adds four tabs in the order assigned, in progress, catalogue and completed, which matches
     * positions 0 to 3 in SectionsPagerAdapterNew; reordering one means reordering the other.
     * Pager swipes select tabs and tab taps move the pager, through both pairs of listeners. The
     * tab row is then hidden.
     */
    private void setTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.catalogue_page_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);

        tabLayout.setOnTabSelectedListener(this);

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * The page count is the tab count given at construction. FragmentPagerAdapter calls getItem
     * only when it has no fragment yet for a position.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {
        private Context myContext;
        int tabCount;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 3 leaves this null, and null is returned.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FragmentAssignedCourses();
                    break;
                case 1:
                    fragment = new FragmentInProgressCourses();
                    break;
                case 2:
                    fragment = new FragmentAvailableCourses();
                    break;
                case 3:
                    fragment = new FragmentCompletedCourses();
                    break;
            }
            return fragment;
        }
    }

    /**
     * Names the prerequisite course in the message. OK dismisses the dialog and opens the details
     * screen for that prerequisite, passing its id under "CourseID" together with a "fromPreReq"
     * marker.
     */
    private void showPreReqDialog(ModelPreReqStatus preReqStatus) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete " + preReqStatus.getCourseName() + " Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ExternalCoursesActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", preReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                startActivity(intent);
            }
        });
        customAlertDialog.show();
    }
}
