/*
 * Loads the signed-in user's assigned courses from the server into a vertical list and turns taps
 * on a course into opening its details screen, enrolling, or sending an access request. onCreate
 * builds the auth header and the Retrofit service, and onCreateView binds the views and fills
 * modelURLVars with fixed query values whose status is "Assigned". Each onResume, when online,
 * enqueues three independent requests (enroll configuration, courses, categories) whose replies
 * can arrive in any order. The course reply replaces the list and adapter and wires the item
 * clicks, whose routing reads courseEnrollModule and the catalogue flag. Two scroll listeners
 * drive a bottom position counter from the total in the last course reply.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAllCourses;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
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
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks on Android are delivered on the main thread, so the fields below are read and
 * written from one thread by the lifecycle methods, the scroll listeners and the network
 * callbacks.
 */
public class FragmentAssignedCourses  extends Fragment {

    private static final String TAG = "FragmentAssignedCourses";

    /**
     * ButterKnife fills these in onCreateView, so they are null before the view exists and must
     * not be touched from onCreate.
     */
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    /**
     * Bottom counter text that CommonFunctions.updateBottomToast rewrites while scrolling; failure
     * and empty paths hide it.
     */
    @BindView(R.id.coursesCount)
    AppCompatTextView coursesCount;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;


    /**
     * Inflated layout returned from onCreateView and used as the ButterKnife binding root.
     */
    View rootView;

    private AdapterAllCourses adapterAllCourses;
    /**
     * Last course reply with a non-null body; both scroll listeners read its getTotalCount(), so
     * the counter depends on at least one successful load.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * Rebuilt only when the categories reply is a non-empty 200; otherwise it keeps its previous
     * value or stays null.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Authorization value built in onCreate as the token type, one space, then the access token;
     * stays null if the session data was missing.
     */
    private String access_token;
    String jobRolename = "";
    /**
     * Sent as the page-size path segment; with index left at 1 the single request asks for the
     * first page of up to 200 courses.
     */
    int pageSize = 200;

    /**
     * Replaced in onCreateView by the same object as modelURLVars, so both names then refer to one
     * instance rather than a copy.
     */
    ModelURLVars tempValues = new ModelURLVars();
    /**
     * Query values read by buildURL and, through getIsShowCatalogue(), by the click routing.
     */
    public ModelURLVars modelURLVars;
    boolean isVisible = false;
    /**
     * Position of the most recently tapped row, written by onItemClick.
     */
    int selectedIndexNo = 0;
    APIInterface userBaseAPIService;

    /**
     * List that backs the adapter; each non-empty course reply swaps in a fresh list instead of
     * appending.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();

    /**
     * Page number sent in the URL; the empty-data branch treats index 1 as the first page.
     */
    private int index = 1;
    private int totalCount = 0;

    String courseType;
    /**
     * Last prerequisite-status reply, kept until the next prerequisite check overwrites it.
     */
    private ModelPreReqStatus preReqStatus;
    Dialog dialog;

    /**
     * Opened on the "courseApplicabilityPreference" file in onCreateView; every item tap writes
     * isCourseApplicable through editor.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * String flag "true" or "false", not a boolean; it is sent as a URL segment and compared
     * case-insensitively during click routing.
     */
    String isCatalogueShow;
    private String status, pageTitle;
    /**
     * Zero means no filter; onCreateView turns a zero into the literal segment "null".
     */
    private int category, subCategory;
    String finalCategory, finalSubcategory;
    String sortBy;
    private String search;
    /**
     * Enroll configuration from the server, null until getEnrollConfiguration gets a 200; its
     * getValue() picks the route for courses that are not applicable.
     */
    private CourseEnrollModule courseEnrollModule;


    /**
     * Runs before any view exists, so only non-view state is prepared here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception here, such as a missing login response, is swallowed, leaving access_token
        // and userBaseAPIService null; later request methods then fail inside their own try
        // blocks.
        try {
            // For example a token type T and access token X give the header value "T X".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // Single Retrofit service instance shared by every request method in this fragment.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        // Binding must happen before setListeners and before any network callback touches the
        // bound views.
        ButterKnife.bind(this, rootView);


        // Filter defaults are fixed here, and the string "null" is used on purpose because it is
        // sent literally as a path segment.
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";

        // getContext() is non-null here because onCreateView only runs while the fragment is
        // attached.
        preferences = getContext().getSharedPreferences("courseApplicabilityPreference",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor = preferences.edit();

        // With category forced to 0 just above, finalCategory always becomes "null"; the same
        // holds for finalSubcategory.
        if (category == 0) finalCategory = "null";
        else finalCategory = String.valueOf(category);

        if (subCategory == 0) finalSubcategory = "null";
        else finalSubcategory = String.valueOf(subCategory);

        modelURLVars = new ModelURLVars();
        courseType = "null";

        // Traced with the fixed values (pageTitle "", category 0, search "null"), none of the
        // first three tests match, so isCatalogueShow ends as "false" and sortBy as "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
            isCatalogueShow = "true";
            sortBy = "undefined";
        } else {
            isCatalogueShow = "false";
            sortBy = "recently";
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        // Status is the literal "Assigned" rather than the status field, which is what limits the
        // request to assigned courses.
        modelURLVars.setStatus("Assigned");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        // tempValues now points at modelURLVars itself, so later changes through either name are
        // visible through both.
        tempValues = modelURLVars;

        // Called once per view creation, after binding, so each new view gets its own two scroll
        // listeners.
        setListeners();

        return rootView;
    }

    /**
     * Reloads on every resume, so coming back from the details screen refreshes the list; when
     * offline it shows a dialog instead and makes no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * The three requests are only enqueued, not awaited, so the enroll configuration may arrive
     * after the courses; connectivity is checked again and any exception while enqueuing is
     * swallowed.
     */
    public void getCourseAndCategories() {
        try {
            if (Connectivity.isConnected(getContext())) {
                getEnrollConfiguration();
                // The adapter built in this call's reply receives whatever courseEnrollModule
                // holds at that moment, possibly null.
                getAllCourses();
                getCourseCategories();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers two independent scroll listeners: one follows the first visible row while moving,
     * the other corrects the counter once scrolling stops at the end.
     */
    private void setListeners() {
        // Reports the one-based position of the first visible row; for example first visible
        // position 4 gives currentItem 5, shown against the server total.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starting at -1 makes the first callback always differ and update the counter.
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                int currentItem = firstVisibleItemPosition + 1;

                // The two comparisons together mean "changed since the last callback", which
                // avoids rewriting the counter for scrolls that stay on the same row.
                if (currentItem < previousItem || currentItem > previousItem) {
                    CommonFunctions.updateBottomToast(currentItem, modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                }

                previousItem = currentItem;
            }
        });


        // When several rows fit on screen the first visible row never reaches the last item, so
        // this listener sets the counter to total of total once a scroll ends at the bottom.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Guards against idle events that were not preceded by a drag or fling.
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Example: total 30 and last visible position 29 gives 29 >= 29, so the
                    // counter shows 30 of 30; position 28 leaves it unchanged.
                    if (lastVisibleItemPosition >= modelSearchCourseResponse.getTotalCount() - 1) {
                        CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                    }

                    // Reset so the next idle event needs a new drag or fling before checking
                    // again.
                    isScrolling = false;
                }
            }
        });

    }

    // Get the course categories from backend server
    private void getCourseCategories() {
        // Failure is only logged, leaving any earlier category list in place.
        userBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable e) {
                try {
                    LogPrint.e("ERROR", "" + e.toString());
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    // Handed the whole reply before the 200 check, so non-200 codes reach it as
                    // well.
                    new CommonFunctions().checkStatusCode(response, getContext());
                    if (response.raw().code() == 200) {
                        if (response != null && response.body() != null && response.body().size() > 0) {
                            // The list is rebuilt from scratch with a leading entry built from 0
                            // and "All Categories", placed ahead of the server entries.
                            modelCourseCategoryList = new ArrayList<>();
                            modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                            modelCourseCategoryList.addAll(response.body());
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Fetches the enroll mode that click routing uses for courses that are not applicable; it is
     * also re-requested from a tap that finds it null.
     */
    private void getEnrollConfiguration() {
        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable e) {
                try {
                    Exception e1 = (Exception) e;
                    // The server-error toast is shown on failure; courseEnrollModule keeps its
                    // earlier value.
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            // A 200 with an empty body sets courseEnrollModule to null, the same
                            // as never having loaded it.
                            courseEnrollModule = response.body();
                        } else {
                            // Non-200 replies leave courseEnrollModule unchanged and show the
                            // server-error toast.
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    // Get the assigned courses from backend server
    private void getAllCourses() {
        // Builds the relative path from modelURLVars and enqueues one request; the reply either
        // rebuilds the list or switches to the empty or failure view.
        try {
            String buildURL = buildURL();
            userBaseAPIService.getCourses2(access_token, buildURL).enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable e) {
                    // Network failure hides the spinner and counter but keeps whatever list was
                    // shown before.
                    progressBar.setVisibility(View.GONE);
                    coursesCount.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }

                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                    try {
                        // Codes split three ways: 200 rebuilds or empties the list, 204 shows the
                        // empty message, and any other code only hides the spinner and counter.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Called only for a 200 with a body; unlike the categories
                                // request, other codes never reach it.
                                new CommonFunctions().checkStatusCode(response, getContext());
                                // A new layout manager is created per reply and set before the
                                // adapter so the list can lay out its rows.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                                if (response.body() != null) {

                                    modelSearchCourseResponse = response.body();
                                    if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                        // A fresh list and adapter replace the old ones, so a
                                        // reload starts from the top rather than appending.
                                        courseDetailsList = new ArrayList<>();
                                        courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                        recyclerCourses.setLayoutManager(layoutManager);
                                        // The adapter receives the literal "false" and the
                                        // configuration current at this moment; a configuration
                                        // that arrives later is not handed to this adapter.
                                        adapterAllCourses = new AdapterAllCourses(getContext(),
                                                courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                        recyclerCourses.setAdapter(adapterAllCourses);

                                        // Shows the list and hides the spinner and empty message
                                        // only after the adapter is attached.
                                        progressBar.setVisibility(View.GONE);
                                        textNoCourse.setVisibility(View.GONE);
                                        recyclerCourses.setVisibility(View.VISIBLE);
                                        if (adapterAllCourses != null) {

                                            // Re-registered on each new adapter; its three
                                            // callbacks open details, enroll or request access for
                                            // the tapped course.
                                            adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(ModelCourseDetails modelCourseDetails,
                                                                        int position, View view) {

                                                    selectedIndexNo = position;
                                                    // The returned value is not kept.
                                                    modelCourseDetails.getCompletionPeriodDays();

                                                    // commit writes the preference synchronously, so it
                                                    // is saved before any screen is opened below.
                                                    editor.putBoolean("isCourseApplicable", true);
                                                    editor.commit();
                                                    // A course flagged "True" in any letter case goes
                                                    // through a server prerequisite check first and is
                                                    // opened only from that reply.
                                                    if (modelCourseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                                        checkForPreRequisiteCourses(modelCourseDetails, view);
                                                    } else {
                                                        Intent intent;
                                                        // With the values fixed in onCreateView both flags
                                                        // are "false", so taps here take the final else
                                                        // branch and open details directly.
                                                        if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                            // In catalogue mode an applicable course opens
                                                            // details whatever the enroll mode is.
                                                            if (modelCourseDetails.isCourseApplicable()) {
                                                                intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                                intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                                intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                                intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                                intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                                intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                                // The configuration extra is null when the enroll
                                                                // configuration has not loaded yet.
                                                                intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                                intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                                // The global catalogue-entry flag is reset before
                                                                // opening details from this list.
                                                                SessionStore.isEntryFromCatelog = false;

                                                                intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());


                                                            } else if (courseEnrollModule == null) {
                                                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                                                getEnrollConfiguration();
                                                                return;
                                                            } else if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                                                return;
                                                            } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                                                                return;
                                                            } else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                                return;
                                                            } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                                intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                                intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                                intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                                intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                                intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                                intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                                intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                                intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                                SessionStore.isEntryFromCatelog = false;

                                                                intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                            } else {
                                                                return;
                                                            }
                                                        } else {

                                                            // Outside catalogue mode details open regardless of
                                                            // applicability or enroll mode.
                                                            intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                            intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                            intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                            intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                            intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                            intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                            intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                            SessionStore.isEntryFromCatelog = false;

                                                            intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        }
                                                        // Every branch that reaches here has assigned
                                                        // intent, since the others return; the tapped view's
                                                        // transition name drives the shared-element
                                                        // animation.
                                                        ActivityOptionsCompat options = ActivityOptionsCompat
                                                                .makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, options.toBundle());
                                                    }
                                                }

                                                // The spinner shown here is hidden by
                                                // enrollForCourse's callbacks.
                                                @Override
                                                public void onEnrollClick(ModelCourseDetails modelCourseDetails,
                                                                          int position, View view) {
                                                    progressBar.setVisibility(View.VISIBLE);
                                                    enrollForCourse(modelCourseDetails);
                                                }

                                                // Like enroll, the spinner is hidden by
                                                // requestForCourse's callbacks.
                                                @Override
                                                public void onRequestClick(ModelCourseDetails modelCourseDetails,
                                                                           int position, View view) {
                                                    progressBar.setVisibility(View.VISIBLE);
                                                    requestForCourse(modelCourseDetails);
                                                }
                                            });
                                        }
                                    } else {

                                        // Reached when the 200 body has a null or empty data list.
                                        progressBar.setVisibility(View.GONE);
                                        // Empty data on the first page, or with no adapter yet,
                                        // means there are no courses, so the empty message is shown.
                                        if (index == 1 || adapterAllCourses == null || adapterAllCourses.getItemCount() == 0) {
                                            progressBar.setVisibility(View.GONE);
                                            coursesCount.setVisibility(View.GONE);
                                            recyclerCourses.setVisibility(View.GONE);
                                            textNoCourse.setVisibility(View.VISIBLE);
                                        } else if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                            courseDetailsList.remove(courseDetailsList.size() - 1);
                                            adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                        }
                                    }
                                }

                            }
                        } else if (response.code() == 204) {

                            // 204 means the server returned no content, which is shown the same as
                            // an empty list.
                            progressBar.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            coursesCount.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.GONE);
                        } else {
                            // Other status codes keep the previous list on screen.
                            progressBar.setVisibility(View.GONE);
                            coursesCount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply hides the spinner and counter and
                        // logs it instead of crashing the callback.
                        progressBar.setVisibility(View.GONE);
                        coursesCount.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building the URL or enqueueing the call.
            progressBar.setVisibility(View.GONE);
            coursesCount.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
    }

    // Builds the relative URL of the applicable courses request
    private String buildURL() {
        // With the onCreateView values this yields
        // api/v1/mycourses/GetApplicableCoursesV2/1/200/null/null/null/null/null/false/recently/null/Assigned/null/null,
        // fifteen segments after the endpoint name whose order the server expects.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("api/v1/mycourses/GetApplicableCoursesV2/")
                .append(modelURLVars.getIndex())
                .append("/")
                .append(modelURLVars.getPageSize())
                .append("/")
                .append(modelURLVars.getFinalCategory())
                .append("/")
                .append(modelURLVars.getSearch())
                .append("/null")
                .append("/null")
                .append("/null")
                .append("/")
                .append(modelURLVars.getIsShowCatalogue())
                .append("/")
                .append(modelURLVars.getSortBy())
                .append("/null")
                .append("/")
                .append(modelURLVars.getStatus())
                .append("/null")
                .append("/null");
        return stringBuilder.toString();
    }

    // Click request for the course
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        // Sends the course id, title and status "Requested"; the outcome is written back to the
        // same course object shown in the list.
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();

        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // Logs the request body as JSON using a new Gson instance.
        LogPrint.i("Course Request", "--> " + new com.google.gson.GsonBuilder().create().toJson(modelRequestForCourse));
        userBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Failure clears the approval status on the item and shows the request-failed
                    // toast.
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e1) {
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    Toast toast;
                    if (response.code() == 200) {
                        // Success marks the shared item "Requested" and refreshes the adapter so
                        // the row shows the new state.
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        toast = Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT);
                    } else {
                        // A non-200 reply clears the approval status and shows the request-failed
                        // toast, without refreshing the adapter.
                        modelCourseDetails.setCourseApprovalStatus("");
                        toast = Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Enrolls by course id; a 200 marks the item applicable and refreshes the list, while any
     * other code or a failure marks it not applicable and shows the enroll-failed toast.
     */
    private void enrollForCourse(ModelCourseDetails modelCourseDetails) {

        // The Integer body is not read; only the status code decides the outcome.
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e1) {
                }
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                        adapterAllCourses.notifyDataSetChanged();
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Asks the server for the prerequisite status of the tapped course; anything but "completed"
     * shows the blocking dialog, otherwise the course is routed like a direct tap.
     */
    private void checkForPreRequisiteCourses(ModelCourseDetails modelCourseDetails, View view) {
        try {
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(modelCourseDetails.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            // A null body or null status makes the next line throw, and the catch
                            // below turns that into the server-error toast.
                            preReqStatus = response.body();
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                Intent intent;
                                // Mirrors the direct-tap routing but has no separate
                                // null-configuration branch and does not reset
                                // SessionStore.isEntryFromCatelog; a null configuration for a
                                // course that is not applicable throws and ends in the
                                // server-error toast.
                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {

                                    if (modelCourseDetails.isCourseApplicable()) {
                                        intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                        intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());

                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());


                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                        return;
                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                                        return;
                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                        return;
                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                        intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());

                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                    } else {
                                        return;
                                    }
                                } else {
                                    intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                    intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());

                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                }
                                ActivityOptionsCompat options = ActivityOptionsCompat
                                        .makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                // Opens details with the same shared-element transition as a
                                // direct tap.
                                startActivity(intent, options.toBundle());
                            }
                        } else {
                            // Non-200 replies show the server-error toast and open nothing.
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Info dialog with only an OK button; for a prerequisite course name Safety the message reads
     * "Please Complete Safety Course first".
     */
    private void showPreReqDialog(ModelPreReqStatus modelPreReqStatus) {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete " + modelPreReqStatus.getCourseName() + " Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // Wrap-content size and a transparent window background leave only the dialog's own layout
        // visible.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // OK only dismisses; the course stays closed until its prerequisite reports
                // completed.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Blocking offline notice; nothing retries from here, and loading happens again on the next
     * onResume that finds a connection.
     */
    private void showNoInternetDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored, so OK is the only way to close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
