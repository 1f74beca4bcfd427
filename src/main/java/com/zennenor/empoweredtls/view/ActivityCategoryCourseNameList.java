/*
 * Shows the courses of one category in a list, with a running count of items as the user scrolls.
 * onCreate reads the page title and category extras, builds the authorization header and the API
 * service, then calls getCourseAndCategories("Assigned"), which enqueues two asynchronous
 * requests: enroll configuration and the course list. The course callback stores the response in
 * modelSearchCourseResponse, appends its data to modelCourseDetailsArrayList and attaches a new
 * adapter. The two scroll listeners added by setListeners read the total count from that stored
 * response, so the list is only populated and scrolled once a course response has arrived.
 */
package com.zennenor.empoweredtls.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseSubcateCourseNameList;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategoryCourseNameList extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hourstext)
    AppCompatTextView hoursText;
    @BindView(R.id.no_subcategory)
    AppCompatTextView noSubcategoryAvailable;
    @BindView(R.id.coursesCount)
    TextView coursesCount;
    @BindView(R.id.recyclerviewcatcourselist)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.relativeCourses)
    RelativeLayout relativeCourses;
    /**
     * Created in onCreate. The calls made on it in getCourses and getEnrollConfiguration are
     * wrapped in try blocks, so any exception there ends the request without a message.
     */
    APIInterface courseBaseAPIService;
    private AdapterCourseSubcateCourseNameList adapterCourseSubcateCourseNameList;
    private DividerItemDecoration itemDecoratorSubCategory, itemDecorator;
    /**
     * Created once in the constructor and only ever appended to. Each successful course response
     * adds its items after the ones already present.
     */
    private List<ModelCourseDetails> modelCourseDetailsArrayList;
    private ModelCourseDetails modelCourseDetails;
    public ModelURLVars modelURLVars;
    /**
     * The latest course response body. The scroll listeners read getTotalCount() from it, so the
     * count shown is the server's total and not the list size.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * Value for the authorization header: token type, one space, then the access token. For
     * example, type "Bearer" and token "abc" give "Bearer abc".
     */
    private String access_token;
    private CourseEnrollModule courseEnrollModule;
    /**
     * Read from the intent extras in onCreate; 0 stands for an absent extra.
     */
    private int category, subCategory;
    private String status, search;
    private int index, totalCount;
    private String pageTitle;
    /**
     * Holds the literal text "null" when category is 0, otherwise the decimal value; category 5
     * gives "5". buildURL places it straight into the path.
     */
    private String finalCategory;
    private String finalSubcategory;

    /**
     * Sets defaults before onCreate runs, so the list is non-null by the time the course callback
     * calls addAll on it.
     */
    public ActivityCategoryCourseNameList() {
        index = 1;
        totalCount = 0;
        category = 0;
        subCategory = 0;
        status = "";
        search = "";
        modelCourseDetailsArrayList = new ArrayList<>();
        pageTitle = "";
        finalCategory = "";
        finalSubcategory = "";


    }

    /**
     * Does nothing when offline. Both requests are enqueued in turn, but each completes
     * asynchronously, so their callbacks may run in either order.
     */
    public void getCourseAndCategories(String isFrom) {

        if (Connectivity.isConnected(this)) {
            try {
                getEnrollConfiguration();
                getCourses(isFrom);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only category, the sort order and isFrom vary; every other segment is literal. With category
     * 5 and isFrom "Assigned" the path ends
     * .../GetApplicableCoursesV2/1/200/5/null/null/null/null/true/<sortBy>/null/Assigned/null/null.
     * finalCategory is used, so a missing category extra gives "null" here, not 0.
     */
    private String buildURL(String isFrom) {

        return "api/v1/mycourses/GetApplicableCoursesV2/1/200/" + finalCategory
                + "/" + "null/null/" + "null/null/" + "true/" + modelURLVars.getSortBy() + "/" +
                "null/"+isFrom+"/null/null";
    }

    /**
     * Enqueues the course request built from buildURL(isFrom). The result is handled only in the
     * callback, and this method returns before it arrives.
     */
    private void getCourses(final String isFrom) throws Exception {
        try {
            courseBaseAPIService.getCourses2(access_token, buildURL(isFrom))
                    .enqueue(new Callback<ModelSearchCourseResponse>() {
                        @Override
                        public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                            try {
                                // Runs for every response, including non-success codes, before the
                                // body is looked at.
                                new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, ActivityCategoryCourseNameList.this);
                                // A null body hides the list, its container and the count, and
                                // shows the empty message instead. A non-null body whose data is
                                // null or empty leaves every view as it was.
                                if (response.body() != null) {
                                    modelSearchCourseResponse = response.body();
                                    if (modelSearchCourseResponse != null) {
                                        if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                            modelCourseDetailsArrayList.addAll(modelSearchCourseResponse.getData());
                                            noSubcategoryAvailable.setVisibility(View.GONE);
                                            LinearLayoutManager linearLayoutManagerCategory = new LinearLayoutManager(ActivityCategoryCourseNameList.this, LinearLayoutManager.VERTICAL, false);
                                            // A new adapter is built on each successful response
                                            // but wraps the same shared list, so it shows all
                                            // items gathered so far.
                                            adapterCourseSubcateCourseNameList = new AdapterCourseSubcateCourseNameList(ActivityCategoryCourseNameList.this, modelCourseDetailsArrayList);
                                            recyclerViewCategory.setLayoutManager(linearLayoutManagerCategory);
                                            recyclerViewCategory.setAdapter(adapterCourseSubcateCourseNameList);
                                            relativeCourses.setVisibility(View.VISIBLE);
                                            recyclerViewCategory.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    recyclerViewCategory.setVisibility(View.GONE);
                                    relativeCourses.setVisibility(View.GONE);
                                    coursesCount.setVisibility(View.GONE);
                                    noSubcategoryAvailable.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Any exception raised while handling the response ends up as the
                                // generic server error toast.
                                Toast.makeText(ActivityCategoryCourseNameList.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelSearchCourseResponse> call, Throwable throwable) {
                            try {
                                // Network or conversion failures are logged and reported with the
                                // same server error toast; the views are left unchanged.
                                LogPrint.e("ERROR", "" + throwable.toString());
                                Toast.makeText(ActivityCategoryCourseNameList.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private void getEnrollConfiguration() {
        try {
            // Enqueues the enroll configuration request using the same authorization header as the
            // course request.
            courseBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            // Only status 200 stores the body in courseEnrollModule. Any other
                            // code shows the server error toast and leaves the field as it was.
                            if (response.code() == 200) {
                                courseEnrollModule = response.body();
                            } else {
                                Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable throwable) {
                    try {
                        Exception exception = (Exception) throwable;
                        Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds two listeners. The first updates the count text whenever the first visible position
     * changes. The second shows the final count when a drag or fling stops with the last item
     * visible.
     */
    private void setListeners() {

        recyclerViewCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1, which no 1-based position can equal, so the first onScrolled call
            // always updates the count.
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Converts the 0-based position to the 1-based number shown to the user, so
                // position 0 becomes item 1. The check below then updates the text only when this
                // number differs from the previous call.
                firstVisibleItem = firstVisibleItem + 1;
                if ((firstVisibleItem < previousItem) || (firstVisibleItem > previousItem)) {

                    CommonFunctions.updateBottomToast(firstVisibleItem, modelSearchCourseResponse.getTotalCount(), ActivityCategoryCourseNameList.this, coursesCount);

                }
                previousItem = firstVisibleItem;
            }
        });
        recyclerViewCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records that a drag or fling happened since the last idle state. Only an idle state
            // reached after such movement is handled.
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:

                        if (isScrolling) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            int visibleItemCount = layoutManager.getItemCount();
                            int getLastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            // With a total count of 12, a last visible position of 11 or more
                            // passes 12 as both the position and the total. This way the bottom of
                            // the list reports the full count even when the first visible item is
                            // not the twelfth.
                            if (getLastVisiblePosition >= modelSearchCourseResponse.getTotalCount() - 1) {
                                CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), ActivityCategoryCourseNameList.this, coursesCount);
                            }
                            isScrolling = false;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind so the bound views exist in the
        // window.
        setContentView(R.layout.activitycateg_coursenamel_ist);
        ButterKnife.bind(this);
        // Must exist before any request, since buildURL reads getSortBy() from it.
        modelURLVars = new ModelURLVars();

        // FLAG_SECURE marks the window content as secure, so screenshots and screen recording
        // cannot capture it.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Guards against a null action bar, in which case the back arrow setup is skipped.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras() is dereferenced directly, so the activity has to be started with an extras
        // bundle, even an empty one.
        pageTitle = getIntent().getExtras().containsKey("PageTitle") ?
                getIntent().getExtras().getString("PageTitle") : "";

        toolbar.setTitle(pageTitle);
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
        // 0, meaning no category given, becomes the text "null" for the URL path segment.
        if(category == 0){
            finalCategory = "null";
        }else {
            finalCategory = String.valueOf(category);
        }
        if(subCategory == 0){
            finalSubcategory = "null";
        }else {
            finalSubcategory = String.valueOf(subCategory);
        }
        try {
            // Depends on SessionStore.modelLoginResponse already holding a login. If reading it
            // fails, the token and the API service are both left unset.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception ignored) {
        }
        // When offline only a toast appears and no request is made. The scroll listeners are still
        // registered below.
        if (Connectivity.isConnected(this)) {

            getCourseAndCategories("Assigned");
        } else {
            Toast.makeText(this, "Please connect to network", Toast.LENGTH_SHORT).show();
        }
        // Registered after the request is enqueued but before any response arrives.
        setListeners();


    }
}
