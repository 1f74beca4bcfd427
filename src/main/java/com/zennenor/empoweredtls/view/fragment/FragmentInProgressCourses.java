/*
 * Loads the signed-in user's in-progress courses from the user-base API and shows them in a
 * vertical list, where each row can enroll, request access or open the course details screen.
 * onCreate builds the authorization header and the Retrofit service. onCreateView binds the views,
 * fills modelURLVars with the query path values and attaches the scroll listeners. Each onResume,
 * when connected, enqueues three independent calls: enrollment configuration, the course page and
 * the categories. None waits on another, so the course list is built with whatever
 * courseEnrollModule holds when its response arrives, and the scroll listeners read totals from
 * the last stored course response.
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

import androidx.annotation.NonNull;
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
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInProgressCourses extends Fragment {
    private static final String TAG = "FragmentInProgressCourses";
    @BindView(R.id.coursesCount)
    AppCompatTextView coursesCount;
    /**
     * Zero means no category filter; onCreateView maps 0 to the literal text "null", which the
     * server receives as a URL path segment.
     */
    private int category;
    private int subCategory;
    /**
     * Reset to the text "null" rather than a Java null in onCreateView, so buildURL always writes
     * a non-empty path segment for it.
     */
    private String search;
    private String status;
    View rootView;
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    private AdapterAllCourses adapterAllCourses;
    /**
     * Created in onCreate; if that block throws, the exception is ignored and this field stays
     * null.
     */
    APIInterface userBaseAPIService;
    /**
     * Authorization header value: the token type, a space, then the access token, sent with every
     * request this fragment makes.
     */
    private String access_token;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String jobRolename = "";
    private String pageTitle;

    public ModelURLVars modelURLVars;
    String finalCategory, finalSubcategory, courseType, isCatalogueShow,sortBy;
    /**
     * Courses requested per call; with index left at 1, one request returns at most the first 200
     * in-progress courses.
     */
    int pageSize = 200;
    /**
     * Opened on the "courseApplicabilityPreference" file; onItemClick writes isCourseApplicable to
     * it before opening course details.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    //Course enroll configuration
    private CourseEnrollModule courseEnrollModule;
    Dialog dialog;
    /**
     * Replaced in onCreateView by a reference to modelURLVars itself, so both names point to the
     * same object and changes through either are shared.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    //Selected index position
    int selectedIndexNo = 0;

    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Replaced with a fresh list on every non-empty course response, so reloading replaces rows
     * instead of appending to them.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();

    public FragmentInProgressCourses() {

    }

    //************************************ Variables for pagination ************************************
    private int index = 1;
    /**
     * Last successful course response; both scroll listeners read its total count.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    private int totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // For example, token type "Bearer" and access token "xyz" give the header "Bearer
            // xyz".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient()
                    .create(APIInterface.class);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before setListeners, because the listeners are attached to the
        // bound recyclerCourses.
        rootView = inflater.inflate(R.layout.frag_tab_incourses, container, false);
        ButterKnife.bind(this, rootView);

        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";

        //************************************ Initialize pagination variables ************************************
        totalCount = 0;
        pageTitle = "";

        // getContext() is available here because the fragment is attached while its view is being
        // created.
        preferences = getContext().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // With category 0 this gives "null", and the same holds for the subcategory on the next
        // line.
        finalCategory = this.category == 0 ? "null" : String.valueOf(this.category);
        finalSubcategory = this.subCategory == 0 ? "null" : String.valueOf(this.subCategory);
        modelURLVars = new ModelURLVars();
        courseType = "null";

        // Given the values just set, the last branch always runs here: pageTitle "" is not
        // "catalogue", category 0 is not above 0, and search equals "null", so the list is fetched
        // with isCatalogueShow "false" and sortBy "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy ="a-z";
        } else if (this.category > 0) {
            isCatalogueShow = "true";
        } else if (this.search != null && !this.search.equalsIgnoreCase("null") &&
                this.search.length() > 0) {
            isCatalogueShow = "true";
            sortBy = "undefined";
        } else {

            isCatalogueShow = "false";
            sortBy = "recently";
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(this.search);
        // The status segment is fixed to "inprogress" instead of using the status field, which
        // limits this list to in-progress courses.
        modelURLVars.setStatus("inprogress");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        // Assigns the reference, not a copy of the values.
        tempValues = modelURLVars;

        //************************************ Listeners ************************************
        setListeners();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the details screen reloads the configuration,
        // the courses and the categories.
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        }

    }

    public void getCourseAndCategories() {
        try {
            // Connectivity is checked again here because this method is public and can be called
            // without going through onResume.
            if (Connectivity.isConnected(getContext())) {
                getEnrollConfiguration();
                getAllCourses();
                getCourseCategories();
            }
        } catch (Exception e) {
        }
    }

    /**
     * With the values from onCreateView the result is
     * "api/v1/mycourses/GetApplicableCoursesV2/1/200/null/null/inprogress/null/null/false/recently/null/All/null";
     * the Java nulls in the concatenation become the text "null".
     */
    private String buildURL() {
        String subURL = "api/v1/mycourses/GetApplicableCoursesV2/" + modelURLVars.getIndex() + "/" + modelURLVars.getPageSize() + "/" +
                modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/"
                + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() + "/" +
                modelURLVars.getFinalSubcategory() + "/" + modelURLVars.getIsShowCatalogue() + "/" + modelURLVars.getSortBy() +
                "/" + null +"/All/"+null;

        return subURL;
    }

    /**
     * The caller shows the progress bar; both callbacks hide it again. On success the row is
     * marked applicable and redrawn. Otherwise it is marked not applicable and a toast is shown.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        Call<Integer> enrollCall = userBaseAPIService.enrollForCourse(access_token,
                modelCourseDetails.getCourseId());
        enrollCall.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Only 200 counts as success; any other status, such as 201 or 204, takes the
                    // failure branch.
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                        adapterAllCourses.notifyDataSetChanged();
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    // Only Resources.NotFoundException is caught here, so other exceptions from
                    // these lines propagate.
                    progressBar.setVisibility(View.GONE);
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ignored) {
                }
            }
        });
    }


    /**
     * Fetches one page of in-progress courses. A 200 with rows builds a new adapter and click
     * listener, and a 200 without rows hides the progress bar and may show the empty state. A 204
     * shows the empty state, and any other status hides the counter.
     */
    private void getAllCourses() {
        try {
            // Hides any earlier empty-state text before the new request starts.
            textNoCourse.setVisibility(View.GONE);
            Call<ModelSearchCourseResponse> availedCoursesCall = userBaseAPIService.getCourses2(access_token, buildURL());
            availedCoursesCall.enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call,
                                       Response<ModelSearchCourseResponse> response) {
                    try {
                        LinearLayoutManager linearLayoutManager;
                        if (response.code() == 200 && response.body() != null) {
                            // The status check runs only after a 200 with a body, so other codes
                            // never reach it.
                            new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, getContext());
                            // A new layout manager is made for every response, but it is attached
                            // only when rows are present.
                            linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            if (response.body() == null) {
                                return;
                            }
                            modelSearchCourseResponse = response.body();

                            if (modelSearchCourseResponse.getData() != null &&
                                    modelSearchCourseResponse.getData().size() > 0) {
                                courseDetailsList = new ArrayList<>();
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                recyclerCourses.setLayoutManager(linearLayoutManager);
                                // A new adapter is built on each load, given the enrollment
                                // configuration as it stands at this moment, which is null if that
                                // call has not yet returned.
                                adapterAllCourses = new AdapterAllCourses(getContext(),
                                        courseDetailsList, recyclerCourses, "false",courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAllCourses);
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.GONE);
                                recyclerCourses.setVisibility(View.VISIBLE);

                                if (adapterAllCourses != null) {
                                    // The click listener is attached to the adapter just created,
                                    // so it has to be set up again after every reload.
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            // The progress bar is hidden again inside
                                            // enrollForCourse's callbacks.
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            // commit writes synchronously, so the flag is stored
                                            // before the details activity starts.
                                            editor.putBoolean("isCourseApplicable", true);
                                            editor.commit();
                                            Intent courseDetailsIntent = null;
                                            //Catalogue courses that are not applicable open details only with direct access
                                            if(isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")){
                                                if (!modelCourseDetails.isCourseApplicable()){
                                                    if(courseEnrollModule == null){
                                                    }else if(courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")){
                                                    }else if(courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")){
                                                    }else if(courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")){
                                                    }else if(courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")){
                                                        courseDetailsIntent = new Intent(getContext(),
                                                                CourseDetailsNewActivity.class);
                                                    }
                                                }else{
                                                    courseDetailsIntent = new Intent(getContext(),
                                                            CourseDetailsNewActivity.class);
                                                }
                                            }else {
                                                 courseDetailsIntent = new Intent(getContext(),
                                                        CourseDetailsNewActivity.class);
                                            }

                                            // A null intent means the click does nothing.
                                            if (courseDetailsIntent != null) {
                                                courseDetailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                courseDetailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                courseDetailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                courseDetailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                courseDetailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                courseDetailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                // Sends null for the configuration type when the
                                                // enrollment configuration has not loaded.
                                                courseDetailsIntent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                courseDetailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                // Cleared before launching so the details screen
                                                // knows it was not opened from the catalogue.
                                                SessionStore.isEntryFromCatelog = false;
                                                courseDetailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                // Uses the clicked row's transition name as the
                                                // shared element, so the row animates into the
                                                // details screen.
                                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                                        makeSceneTransitionAnimation(getActivity(), view,
                                                                ViewCompat.getTransitionName(view));
                                                startActivity(courseDetailsIntent, options.toBundle());
                                            }

                                        }
                                    });
                                }


                            } else {
                                // A 200 response without rows lands here.
                                progressBar.setVisibility(View.GONE);
                                // The empty state is shown only when an earlier adapter exists and
                                // holds no rows. With no adapter yet, this step is skipped and the
                                // empty text stays hidden as set at the start of the method.
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                    textNoCourse.setVisibility(View.VISIBLE);
                                    recyclerCourses.setVisibility(View.GONE);
                                    return;
                                }
                                // Drops a trailing null entry from the list. For example, with
                                // five entries and a null last one, index 4 is removed and the
                                // adapter is told about removal at position 4, the new size.
                                if (courseDetailsList.size() > 1) {
                                    if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }

                                }

                            }

                        } else if (response.code() == 204) {
                            //User doesn't have any courses in progress
                            progressBar.setVisibility(View.GONE);
                            // A 204 means the user has no in-progress courses, so the list and
                            // counter are hidden and the empty message is shown.
                            textNoCourse.setVisibility(View.VISIBLE);
                            coursesCount.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.GONE);
                        } else {
                            // Any other status only stops the progress bar and hides the counter,
                            // leaving the existing list on screen.
                            progressBar.setVisibility(View.GONE);
                            coursesCount.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        // Any exception while handling the response is logged and shown to the
                        // user as a server error toast.
                        progressBar.setVisibility(View.GONE);
                        coursesCount.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    // Network failure is only logged, with no toast, and the previous list stays
                    // visible.
                    progressBar.setVisibility(View.GONE);
                    coursesCount.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + t.toString());
                }
            });

        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            coursesCount.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    //  -*****  GET ALL COURSE CATEGORIES AVAILABLE FOR CURRENT USER.  *****

    private void getCourseCategories() {
        // On a 200 with at least one category, stores a new list that starts with an "All
        // Categories" entry of id 0, which matches the 0 used for no category filter, followed by
        // the server's categories.
        final Call<List<ModelCourseCategory>> courseCategoriesCall = userBaseAPIService.getCourseCategories(access_token);
        courseCategoriesCall.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {

                try {
                    // The status check runs for every response before its code is examined.
                    new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response, getContext());
                    if (response.raw().code() == 200 && response.body() != null &&
                            response.body().size() > 0) {
                        //Load all course categories if response is 200..............
                        modelCourseCategoryList = new ArrayList<>();
                        modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                        modelCourseCategoryList.addAll(response.body());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    LogPrint.e("ERROR", "" + t.toString());
                } catch (Exception ignored) {
                }
            }
        });
    }

    //Get Course Enroll configuration
    private void getEnrollConfiguration() {
        // Stores the configuration body on a 200. Other codes and a null response show a server
        // error toast and leave the previous value in place.
        Call<CourseEnrollModule> courseEnrollModuleCallon = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        courseEnrollModuleCallon.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() != 200) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            // The body can itself be null, and the item-click branch treats that
                            // the same as an unloaded configuration.
                            courseEnrollModule = response.body();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Exception exception = (Exception) t;
                    // Network failure only shows the server error toast, and courseEnrollModule
                    // keeps its earlier value.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    //  -*****  REQUEST FOR ANY COURSE  *****
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {

        // Also shown by onRequestClick before this call; both callbacks hide it.
        progressBar.setVisibility(View.VISIBLE);

        // The request body carries the course id, the title and the fixed status "Requested".
        ModelRequestForCourse requestForCourse = new ModelRequestForCourse();
        requestForCourse.setCourseId(modelCourseDetails.getCourseId());
        requestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        requestForCourse.setRequestStatus("Requested");

        // Logs the request body as JSON before sending it.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(requestForCourse));

        Call<Void> requestCourseCall = userBaseAPIService.requestForCourse(access_token, requestForCourse);
        requestCourseCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // On success the row's approval status becomes "Requested" and the list is
                    // redrawn. On any other status or a failure, the status is reset to an empty
                    // string and a failure toast is shown.
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ignored) {
                }
            }
        });
    }

    /**
     * Adds two scroll listeners that update coursesCount: one on every position change while
     * scrolling, one when a scroll ends at the bottom.
     */
    private void setListeners() {
        //  -*****************************   SCROLL LISTENER FOR ALL COURSES    **************************************

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first onScrolled call always updates the counter.
            private int previousItem = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // Converted to a 1-based position. For example, with index 9 at the top, the
                // counter gets 10 out of the total count.
                int currentItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition() + 1;

                // Equivalent to currentItem differing from previousItem, so the counter is updated
                // only when the top row changes.
                if (currentItem < previousItem || currentItem > previousItem) {
                    CommonFunctions.updateBottomToast(currentItem,
                            modelSearchCourseResponse.getTotalCount(),
                            getContext(), coursesCount);
                }
                previousItem = currentItem;
            }
        });

        //*********************************************Scroll listener*********************************************
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set during a drag or fling so that an idle state reached without prior movement does
            // not update the counter.
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisiblePosition =
                            layoutManager.findLastVisibleItemPosition();
                    // For example, with a total count of 12 and last visible position 11, the
                    // counter is given 12 as both current and total, so the list's end reads as 12
                    // of 12.
                    if (lastVisiblePosition >= modelSearchCourseResponse.getTotalCount() - 1) {
                        CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(),
                                modelSearchCourseResponse.getTotalCount(),
                                getContext(), coursesCount);
                    }
                    isScrolling = false;

                }
            }
        });

    }

    //*********************************************Show no internet dialog*********************************************

    private void showNoInternetDialog() {
        // Builds an alert with only a positive button enabled, using the no-connection title,
        // message and OK label from resources.
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(),
                modelAlertDialog);
        // Sizes the window to wrap its content, and the transparent background drops the default
        // window frame around the custom layout.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Since back presses and outside touches are ignored, the OK button is the only way to
        // dismiss it.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }
}
