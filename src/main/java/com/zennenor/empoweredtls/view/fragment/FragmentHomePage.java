/*
 * Builds the home screen of the course app: a horizontal row of course categories, three
 * horizontal rows of the user's courses (in progress, not started and completed), and a panel that
 * lists the subcategories of a tapped category. onCreateView binds the views and builds the
 * authorization header from the session. When the device is online, it then starts four
 * independent asynchronous Retrofit requests, and each callback fills or hides its own row.
 * Tapping a category stores it in a field, opens the panel and requests its subcategories. Tapping
 * a course, a "more" tile or a subcategory starts another activity, with extras that describe the
 * choice.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategory;
import com.zennenor.empoweredtls.adapter.AdapterCourseDashboard;
import com.zennenor.empoweredtls.adapter.AdapterCourseSubcategories;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row of the screen is a label, a spinner and a RecyclerView, all bound by ButterKnife. The
 * loaders show all three before a request and hide all three together when there is nothing to
 * show; on success only the spinner is hidden.
 */
public class FragmentHomePage extends Fragment {

    /**
     * The subcategory panel uses this list, the panel layout, the close button, the category
     * title, the progressBar and the viewBack area; the other bindings belong to the four rows.
     */
    @BindView(R.id.recycler_subcategory)
    RecyclerView recyclerSubcategory;
    @BindView(R.id.all_categories_recycler)
    RecyclerView allCategoriesRecycler;
    @BindView(R.id.sub_category_layout)
    RelativeLayout subCategoryLayout;
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;
    @BindView(R.id.category_name)
    AppCompatTextView categoryName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewBack)
    View viewBack;
    @BindView(R.id.started_course_recycler)
    RecyclerView startedCourseRecycler;
    @BindView(R.id.notstarted_course_recycler)
    RecyclerView notStartedCourseRecycler;
    @BindView(R.id.completed_course_recycler)
    RecyclerView completedCourseRecycler;
    @BindView(R.id.text_category)
    AppCompatTextView textCategory;
    @BindView(R.id.text_started)
    AppCompatTextView textStarted;
    @BindView(R.id.text_notstarted)
    AppCompatTextView textNotStarted;
    @BindView(R.id.text_completed)
    AppCompatTextView textCompleted;
    @BindView(R.id.progress_category)
    ProgressBar progressCategory;
    @BindView(R.id.progress_completed)
    ProgressBar progressCompleted;
    @BindView(R.id.progress_not_started)
    ProgressBar progressNotStarted;
    @BindView(R.id.progress_started)
    ProgressBar progressStarted;

    /**
     * Page number sent in every course-row request. It is not changed anywhere in this class, so
     * each row shows only the first page.
     */
    int pageIndex = 1;
    /**
     * Page size sent in the URL and also the threshold for the "more" tile: a response holding at
     * least this many courses, for example 10 of 10, gets an eleventh tile appended, while 9
     * courses get none.
     */
    int pageSize = 10;
    /**
     * Category last tapped in the category row. It is written by that row's click listener and
     * read by showSubCategory and getSubcategory, so it must be set before either runs.
     */
    private ModelCourseCategory modelCourseCategory;
    /**
     * Backing list for the subcategory adapter. getSubcategory clears and refills it in place on
     * each non-empty response, so every new adapter is handed this same instance.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();
    /**
     * Divider of the subcategory list, kept so that the next non-empty response can remove it
     * before adding its replacement.
     */
    private DividerItemDecoration itemDecoratorSubCategory;
    private View rootView;
    /**
     * Adapters of the three course rows; each is replaced when its row receives a non-empty
     * response.
     */
    AdapterCourseDashboard startedCourseAdapter, notStartedCourseAdapter, completedCourseAdapter;
    AdapterCourseCategory allCategoriesAdapter;
    AdapterCourseSubcategories adapterCourseSubcategory;
    /**
     * Authorization value passed to every request in this class; it is built once per created view
     * in onCreateView.
     */
    private String access_token;
    /**
     * Retrofit service built against the course base URL; all five request calls in this class go
     * through it.
     */
    APIInterface courseBaseAPIService;
    /**
     * Divider shared by all four rows. Each loader replaces this field just before enqueuing its
     * request, and each callback reads the field when its response arrives. A row therefore gets
     * whichever instance the field holds at that moment, not necessarily the one its own loader
     * created.
     */
    private DividerItemDecoration itemDecorator;

    /**
     * Builds the relative path of a course request from the current pageIndex and pageSize, with
     * the given filter as the fifth segment after the endpoint name. The other segments are fixed
     * literals, including the text "null". With pageIndex 1, pageSize 10 and "completed" it yields
     * api/v1/mycourses/GetApplicableCoursesV2/1/10/null/null/completed/null/null/false/recently.
     */
    private String buildURL(String courseFilter) {
        String url = "api/v1/mycourses/GetApplicableCoursesV2/"
                + pageIndex + "/" + pageSize + "/" + "null" + "/"
                + "null" + "/"
                + courseFilter + "/"
                + "null" + "/"
                + "null" + "/"
                + "false" + "/"
                + "recently";
        return url;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.home_content, container, false);
        // Binding must happen before any loader runs, because each loader changes its row's views
        // immediately, before its request is enqueued.
        ButterKnife.bind(this, rootView);

        // Reads the static login response kept in SessionStore, so a login must have stored it
        // before this view is created. The header is the token type and the access token joined by
        // one space.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // When the device is offline no request is sent, and the rows keep the visibility set in
        // the layout. Nothing in this class retries later, since onResume only calls its
        // superclass.
        if (Connectivity.isConnected(getActivity())) {
            // The four loaders are started one after another without waiting for each other. Their
            // responses may arrive in any order, and each one changes only the views of its own
            // row.
            getCourseCategories();
            getInProgressCourses();
            getNotStartedCourses();
            getCompletedCourses();
        }

        // The close button and the viewBack area both close the panel the same way; these handlers
        // do not depend on any response.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });
        return rootView;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment, for example
     * after a configuration change.
     */
    public FragmentHomePage() {

    }

    /**
     * Nothing is reloaded on resume; the rows are filled only from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the completed-courses row; getInProgressCourses and getNotStartedCourses follow the
     * same steps with their own views, filter, "more" title and adapter field. The label, spinner
     * and list are shown first so the user sees loading, and then the callback either fills the
     * row or hides it.
     */
    private void getCompletedCourses() {
        textCompleted.setVisibility(View.VISIBLE);
        progressCompleted.setVisibility(View.VISIBLE);
        completedCourseRecycler.setVisibility(View.VISIBLE);
        // Replaces the shared divider field; the note on that field explains which instance the
        // row finally receives.
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));

        // The same filter text is sent again as the "status" extra when the "more" tile is tapped.
        String url = buildURL("completed");

        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so the view changes inside them need no thread switch.
        courseBaseAPIService.getCourses2(access_token, url)
                .enqueue(new Callback<ModelSearchCourseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Throwable t) {
                        try {
                            // Failures are not shown to the user. The whole row is hidden.
                            String error = "" + t.toString();
                            textCompleted.setVisibility(View.GONE);
                            progressCompleted.setVisibility(View.GONE);
                            completedCourseRecycler.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Response<ModelSearchCourseResponse> response) {
                        // checkStatusCode runs on every response before the body is examined. This
                        // row is not decided by the status code; it depends only on whether the
                        // body and its data list are present and non-empty.
                        CommonFunctions commonFunctions = new CommonFunctions<ModelSearchCourseResponse>();
                        commonFunctions.checkStatusCode(response, getActivity());
                        // A horizontal, non-reversed layout, so the row scrolls sideways starting
                        // from the first course.
                        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                        // Retrofit returns no body for an error status, so such a response hides
                        // the row just like a failure.
                        if (response.body() != null) {
                            ModelSearchCourseResponse modelSearchCourseResponse = response.body();

                            // A null or empty data list hides the row, so a user with no completed
                            // courses sees neither the label nor an empty strip.
                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                // This is the response's own list, and the "more" tile below is
                                // appended to it in place.
                                List<ModelCourseDetails> modelCourseDetails = modelSearchCourseResponse.getData();

                                // A full page gets a trailing "more" item that opens the complete list
                                if (modelCourseDetails.size() >= pageSize) {
                                    ModelCourseDetails details = new ModelCourseDetails();
                                    details.setMoreLayout(true);
                                    modelCourseDetails.add(details);
                                }

                                completedCourseAdapter = new AdapterCourseDashboard(getActivity(), modelCourseDetails);

                                // The layout manager, decoration and adapter are attached only on
                                // this path, so a hidden row never receives them.
                                completedCourseRecycler.setLayoutManager(myLayoutManager);
                                completedCourseRecycler.addItemDecoration(itemDecorator);
                                completedCourseRecycler.setAdapter(completedCourseAdapter);
                                // Only the spinner is hidden on success; the label and list stay
                                // visible from the start of the load.
                                progressCompleted.setVisibility(View.GONE);

                                if (completedCourseAdapter != null) {
                                    completedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails courseDetailsList, int position, View view) {
                                            // The appended tile carries only the moreLayout flag,
                                            // so it is recognised by that flag rather than by its
                                            // position. It opens the full course list filtered by
                                            // the same status.
                                            if (courseDetailsList.isMoreLayout()) {
                                                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                                intent.putExtra("status", "completed");
                                                intent.putExtra("PageTitle", "Completed");
                                                startActivity(intent);
                                            } else {
                                                // A real course opens the details screen, with six
                                                // extras copied from the tapped item under these key
                                                // names.
                                                Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                                intent.putExtra("ThumbnailPath", courseDetailsList.getThumbnailPath());
                                                intent.putExtra("CourseCode", courseDetailsList.getCode());
                                                intent.putExtra("CourseTitle", courseDetailsList.getTitle());
                                                intent.putExtra("CourseDescription", courseDetailsList.getDescription());
                                                intent.putExtra("CourseId", courseDetailsList.getCourseId());
                                                intent.putExtra("CourseType", courseDetailsList.getCourseType());

                                                // Animates the tapped item view into the details
                                                // screen as a shared element, matched by that view's
                                                // transition name.
                                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                                        makeSceneTransitionAnimation(getActivity(), view,
                                                                ViewCompat.getTransitionName(view));
                                                startActivity(intent, options.toBundle());
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Reached when a body exists but its data list is null or empty.
                                textCompleted.setVisibility(View.GONE);
                                progressCompleted.setVisibility(View.GONE);
                                completedCourseRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when there is no body, as with a non-2xx status.
                            textCompleted.setVisibility(View.GONE);
                            progressCompleted.setVisibility(View.GONE);
                            completedCourseRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the in-progress row with the filter "inprogress". Its "more" tile opens the full list
     * titled "Continue learning"; every other step mirrors getCompletedCourses.
     */
    private void getInProgressCourses() {
        textStarted.setVisibility(View.VISIBLE);
        progressStarted.setVisibility(View.VISIBLE);
        startedCourseRecycler.setVisibility(View.VISIBLE);
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));

        // The filter text selects which courses this row receives, and is reused as the status
        // extra of the "more" tile.
        String url = buildURL("inprogress");

        courseBaseAPIService.getCourses2(access_token, url)
                .enqueue(new Callback<ModelSearchCourseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Throwable t) {
                        try {
                            String error = "" + t.toString();
                            textStarted.setVisibility(View.GONE);
                            progressStarted.setVisibility(View.GONE);
                            startedCourseRecycler.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Response<ModelSearchCourseResponse> response) {
                        CommonFunctions commonFunctions = new CommonFunctions<ModelSearchCourseResponse>();
                        commonFunctions.checkStatusCode(response, getActivity());
                        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                        if (response.body() != null) {
                            ModelSearchCourseResponse modelSearchCourseResponse = response.body();

                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                List<ModelCourseDetails> modelCourseDetails = modelSearchCourseResponse.getData();

                                // A full page gets a trailing "more" item that opens the complete list
                                if (modelCourseDetails.size() >= pageSize) {
                                    ModelCourseDetails details = new ModelCourseDetails();
                                    details.setMoreLayout(true);
                                    modelCourseDetails.add(details);
                                }

                                // Replaced on each non-empty response; the click listener below is
                                // attached to this new adapter.
                                startedCourseAdapter = new AdapterCourseDashboard(getActivity(), modelCourseDetails);

                                startedCourseRecycler.setLayoutManager(myLayoutManager);
                                startedCourseRecycler.addItemDecoration(itemDecorator);
                                startedCourseRecycler.setAdapter(startedCourseAdapter);
                                progressStarted.setVisibility(View.GONE);

                                if (startedCourseAdapter != null) {
                                    startedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails courseDetailsList, int position, View view) {
                                            // The "more" tile sends the same filter string,
                                            // "inprogress", as its status extra.
                                            if (courseDetailsList.isMoreLayout()) {
                                                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                                intent.putExtra("status", "inprogress");
                                                intent.putExtra("PageTitle", "Continue learning");
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                                intent.putExtra("ThumbnailPath", courseDetailsList.getThumbnailPath());
                                                intent.putExtra("CourseCode", courseDetailsList.getCode());
                                                intent.putExtra("CourseTitle", courseDetailsList.getTitle());
                                                intent.putExtra("CourseDescription", courseDetailsList.getDescription());
                                                intent.putExtra("CourseId", courseDetailsList.getCourseId());
                                                intent.putExtra("CourseType", courseDetailsList.getCourseType());

                                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                                        makeSceneTransitionAnimation(getActivity(), view,
                                                                ViewCompat.getTransitionName(view));
                                                startActivity(intent, options.toBundle());

                                            }
                                        }
                                    });
                                }
                            } else {
                                // A null or empty data list hides the whole row, as for completed
                                // courses.
                                textStarted.setVisibility(View.GONE);
                                progressStarted.setVisibility(View.GONE);
                                startedCourseRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing body, such as from an error status, also hides the row.
                            textStarted.setVisibility(View.GONE);
                            progressStarted.setVisibility(View.GONE);
                            startedCourseRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the not-started row with the filter "notstarted". Its "more" tile opens the full list
     * titled "Not started"; every other step mirrors getCompletedCourses.
     */
    private void getNotStartedCourses() {
        textNotStarted.setVisibility(View.VISIBLE);
        progressNotStarted.setVisibility(View.VISIBLE);
        notStartedCourseRecycler.setVisibility(View.VISIBLE);
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));

        // This filter string is also the status extra sent by this row's "more" tile.
        String url = buildURL("notstarted");

        courseBaseAPIService.getCourses2(access_token, url)
                .enqueue(new Callback<ModelSearchCourseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Throwable t) {
                        try {
                            String error = "" + t.toString();
                            textNotStarted.setVisibility(View.GONE);
                            progressNotStarted.setVisibility(View.GONE);
                            notStartedCourseRecycler.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Response<ModelSearchCourseResponse> response) {
                        CommonFunctions commonFunctions = new CommonFunctions<ModelSearchCourseResponse>();
                        commonFunctions.checkStatusCode(response, getActivity());
                        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                        if (response.body() != null) {
                            ModelSearchCourseResponse modelSearchCourseResponse = response.body();

                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                List<ModelCourseDetails> modelCourseDetails = modelSearchCourseResponse.getData();

                                // A full page gets a trailing "more" item that opens the complete list
                                if (modelCourseDetails.size() >= pageSize) {
                                    ModelCourseDetails details = new ModelCourseDetails();
                                    details.setMoreLayout(true);
                                    modelCourseDetails.add(details);
                                }

                                notStartedCourseAdapter = new AdapterCourseDashboard(getActivity(), modelCourseDetails);

                                notStartedCourseRecycler.setLayoutManager(myLayoutManager);
                                notStartedCourseRecycler.addItemDecoration(itemDecorator);
                                notStartedCourseRecycler.setAdapter(notStartedCourseAdapter);
                                progressNotStarted.setVisibility(View.GONE);

                                if (notStartedCourseAdapter != null) {
                                    notStartedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails courseDetailsList, int position, View view) {
                                            // Same tile check as the other rows, with the status
                                            // extra "notstarted".
                                            if (courseDetailsList.isMoreLayout()) {
                                                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                                intent.putExtra("status", "notstarted");
                                                intent.putExtra("PageTitle", "Not started");
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                                intent.putExtra("ThumbnailPath", courseDetailsList.getThumbnailPath());
                                                intent.putExtra("CourseCode", courseDetailsList.getCode());
                                                intent.putExtra("CourseTitle", courseDetailsList.getTitle());
                                                intent.putExtra("CourseDescription", courseDetailsList.getDescription());
                                                intent.putExtra("CourseId", courseDetailsList.getCourseId());
                                                intent.putExtra("CourseType", courseDetailsList.getCourseType());

                                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                                        makeSceneTransitionAnimation(getActivity(), view,
                                                                ViewCompat.getTransitionName(view));
                                                startActivity(intent, options.toBundle());
                                            }
                                        }
                                    });
                                }
                            } else {
                                // The data list is null or empty, so the not-started row
                                // disappears entirely.
                                textNotStarted.setVisibility(View.GONE);
                                progressNotStarted.setVisibility(View.GONE);
                                notStartedCourseRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            textNotStarted.setVisibility(View.GONE);
                            progressNotStarted.setVisibility(View.GONE);
                            notStartedCourseRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the category row. Like the course rows, this one hides itself when the request fails,
     * and it also logs failures.
     */
    private void getCourseCategories() {
        // Shows the category row and its spinner before the request, as the course rows do.
        textCategory.setVisibility(View.VISIBLE);
        progressCategory.setVisibility(View.VISIBLE);
        allCategoriesRecycler.setVisibility(View.VISIBLE);
        // Also replaces the shared divider field, which the later loaders in onCreateView replace
        // again.
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));

        // Only the authorization header is passed from here; this request sends no page or filter
        // values.
        courseBaseAPIService.getCourseCategories(access_token)
                .enqueue(new Callback<List<ModelCourseCategory>>() {
                    @Override
                    public void onFailure(@NonNull Call<List<ModelCourseCategory>> call, @NonNull Throwable t) {
                        try {
                            String error = "" + t.toString();
                            LogPrint.e("ERROR", error);

                            textCategory.setVisibility(View.GONE);
                            progressCategory.setVisibility(View.GONE);
                            allCategoriesRecycler.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<List<ModelCourseCategory>> call, @NonNull Response<List<ModelCourseCategory>> response) {
                        try {
                            CommonFunctions commonFunctions = new CommonFunctions<ModelCourseCategory>();
                            // Only a 200 response is applied. Any other code goes through the
                            // status check and hides the row.
                            commonFunctions.checkStatusCode(response, getActivity());
                            // The status is read from the raw HTTP response, and 200 is the only
                            // value accepted. Other 2xx codes, such as 204, therefore hide the row
                            // as well.
                            int statusCode = response.raw().code();

                            if (statusCode == 200) {
                                if (response.body() != null) {
                                    if (response.body().size() > 0) {
                                        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        // The adapter receives the response list directly, and its
                                        // items are what the click listener below is given.
                                        allCategoriesAdapter = new AdapterCourseCategory(getActivity(), response.body());
                                        allCategoriesRecycler.setLayoutManager(myLayoutManager);
                                        allCategoriesRecycler.setAdapter(allCategoriesAdapter);
                                        allCategoriesRecycler.addItemDecoration(itemDecorator);
                                        // The label and list were already shown by the loader;
                                        // here only the spinner actually changes state.
                                        textCategory.setVisibility(View.VISIBLE);
                                        progressCategory.setVisibility(View.GONE);
                                        allCategoriesRecycler.setVisibility(View.VISIBLE);

                                        allCategoriesAdapter.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseCategory courseCategoryList, int position) {
                                                // The category is stored before the panel opens,
                                                // because showSubCategory and the subcategory
                                                // request read this field. Tapping again replaces
                                                // it; a pending response keeps its own category.
                                                modelCourseCategory = courseCategoryList;
                                                showSubCategory();
                                            }
                                        });
                                    } else {
                                        // The category list came back empty.
                                        textCategory.setVisibility(View.GONE);
                                        progressCategory.setVisibility(View.GONE);
                                        allCategoriesRecycler.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The response had no body.
                                    textCategory.setVisibility(View.GONE);
                                    progressCategory.setVisibility(View.GONE);
                                    allCategoriesRecycler.setVisibility(View.GONE);
                                }
                            } else {
                                // Any status other than 200 ends here.
                                textCategory.setVisibility(View.GONE);
                                progressCategory.setVisibility(View.GONE);
                                allCategoriesRecycler.setVisibility(View.GONE);
                            }
                        } catch (Exception ignored) {
                            // Any exception raised while handling the response, including one from
                            // checkStatusCode or the adapter, hides the row instead of leaving the
                            // callback.
                            textCategory.setVisibility(View.GONE);
                            progressCategory.setVisibility(View.GONE);
                            allCategoriesRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Closes the panel and resets it for the next opening. The spinner is made visible again, so
     * the next opening shows loading until getSubcategory's response hides it. The list is hidden
     * so that subcategories of the previous category do not show meanwhile.
     */
    private void hideSubcategory() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the panel at once, titled with the stored category's name, and then loads its
     * subcategories. When offline, it closes the panel again immediately and shows no message.
     */
    private void showSubCategory() {
        subCategoryLayout.setVisibility(View.VISIBLE);
        // modelCourseCategory must already be set here; the category click listener sets it just
        // before calling this method.
        categoryName.setText(modelCourseCategory.getName());

        if (Connectivity.isConnected(getActivity())) {
            getSubcategory();
        } else {
            hideSubcategory();
        }
    }

    /**
     * Requests the subcategories of the stored category. A non-empty result fills the panel list
     * with an extra "All Subcategories" row on top. An empty result skips the panel and opens the
     * course list of the whole category. A missing body or a failure shows a toast and closes the
     * panel.
     */
    public void getSubcategory() {
        // Copied into a final local, so the callbacks and the click listener keep using the
        // category this request was made for, even if another tap replaces the field meanwhile.
        final ModelCourseCategory category = modelCourseCategory;
        // The -1, -1 and "null" arguments are fixed values; only the category id differs between
        // calls.
        courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", category.getId())
                .enqueue(new Callback<List<ModelCourseSubcategory>>() {
                    @Override
                    public void onFailure(@NonNull Call<List<ModelCourseSubcategory>> call, @NonNull Throwable t) {
                        // getActivity() is null once the fragment is detached; the toast is
                        // skipped then, but hideSubcategory still runs.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                        }
                        hideSubcategory();
                    }

                    @Override
                    public void onResponse(@NonNull Call<List<ModelCourseSubcategory>> call, @NonNull Response<List<ModelCourseSubcategory>> response) {
                        // A null body covers error statuses; this callback does not call
                        // checkStatusCode.
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                // Clearing first keeps the rows of an earlier category out of the
                                // list.
                                courseSubcategoryList.clear();
                                // A synthetic first row with id 0 and the text "null", carrying
                                // the category's id and name. The click listener recognises it by
                                // position 0, not by these values. For example, a category with 3
                                // subcategories yields 4 rows, and tapping row 0 opens the whole
                                // category.
                                courseSubcategoryList.add(new ModelCourseSubcategory(0, category.getId(), "null", "All Subcategories", category.getName()));
                                courseSubcategoryList.addAll(response.body());
                                // A new decoration is created and replaces the previous one each
                                // time a category with subcategories opens.
                                if (itemDecoratorSubCategory != null) {
                                    recyclerSubcategory.removeItemDecoration(itemDecoratorSubCategory);
                                }
                                itemDecoratorSubCategory = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
                                itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_subcategory));

                                // The panel list scrolls vertically, unlike the horizontal rows on
                                // the page.
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                                        getActivity(), LinearLayoutManager.VERTICAL, false);
                                // Each new adapter wraps the same shared list, which was refilled
                                // above.
                                adapterCourseSubcategory = new AdapterCourseSubcategories(getContext(), courseSubcategoryList);
                                recyclerSubcategory.setLayoutManager(mLayoutManager);
                                recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                                recyclerSubcategory.setAdapter(adapterCourseSubcategory);

                                // The spinner that hideSubcategory left visible is hidden only
                                // now, together with showing the list.
                                progressBar.setVisibility(View.GONE);
                                recyclerSubcategory.setVisibility(View.VISIBLE);
                                adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelCourseSubcategory modelCourseSubcategory, int position) {
                                        // Every subcategory tap opens the course list with the
                                        // category id; a subcategory id is added only for rows
                                        // after the first.
                                        Intent intent = new Intent(getContext(), AllCoursesActivity.class);
                                        intent.putExtra("category", category.getId());
                                        String pageTitle;
                                        // Row 0 is the "All Subcategories" entry added above: it
                                        // sends only the category id, titled with its name.
                                        if (position == 0) {
                                            pageTitle = category.getName();
                                        } else {
                                            pageTitle = modelCourseSubcategory.getName();
                                            intent.putExtra("subcategory", modelCourseSubcategory.getId());
                                        }
                                        intent.putExtra("PageTitle", pageTitle);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // With no subcategories the panel is closed first. Then the course
                                // list of the whole category opens, titled with the category name
                                // and without a subcategory extra.
                                hideSubcategory();
                                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                intent.putExtra("category", category.getId());
                                intent.putExtra("PageTitle", category.getName());
                                startActivity(intent);
                            }
                        } else {
                            // A missing body, such as from an error status, is handled like a
                            // failure: a toast, if still attached, and the panel closes.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                            }
                            hideSubcategory();
                        }
                    }
                });
    }
}
