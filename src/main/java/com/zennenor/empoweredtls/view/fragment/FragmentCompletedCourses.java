/*
 * Shows the user's completed courses in a list and lets them open a course's details, request a
 * course or enroll in it. onCreate builds the authorization header and API service. onCreateView
 * binds the views, fills modelURLVars with fixed filters (status "completed", page 1, 200 items)
 * and attaches the scroll listeners. Each onResume with a connection enqueues three requests:
 * enroll configuration, course list and categories. These finish in any order and write their
 * results into shared fields. The course list response rebuilds the adapter, and its click
 * callbacks route to the details screen or to the request and enroll calls, which update the
 * clicked item and refresh the adapter.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.gson.GsonBuilder;

public class FragmentCompletedCourses extends Fragment {

    /**
     * Tag passed to LogPrint for errors in the course list callbacks.
     */
    private static final String TAG = "FragmentInProgressCourses";
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created in onCreate; every request in this fragment goes through it.
     */
    APIInterface userBaseAPIService;
    /**
     * Token type, a space, then the token, so a type of Bearer gives "Bearer <token>"; sent with
     * every request.
     */
    private String access_token;
    private int category;
    private int subCategory;
    private List<ModelCourseCategory> modelCourseCategoryList;
    private String search;
    private String status;
    private AdapterAllCourses adapterAllCourses;
    String finalCategory;
    String finalSubcategory;
    String jobRolename = "";
    /**
     * One request asks for up to 200 courses; index is never advanced here, so only that first
     * page is loaded.
     */
    int pageSize = 200;
    String sortBy;
    /**
     * Holds the path segments buildURL reads; passDataToCourseDetails also reads its catalogue
     * flag.
     */
    public ModelURLVars modelURLVars;
    /**
     * onCreateView assigns modelURLVars to it, so both names then refer to the same object, not a
     * copy.
     */
    ModelURLVars tempValues = new ModelURLVars();

    boolean isVisible = false;
    View rootView;

    Dialog dialog;

    /**
     * Adapter position of the last clicked course, set in onItemClick.
     */
    int selectedIndexNo = 0;

    /**
     * Private preference file "courseApplicabilityPreference", written just before the details
     * screen opens.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Last successful course list response; both scroll listeners read its total count.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * Replaced with a fresh list on each non-empty response; a trailing null entry is treated as a
     * progress row.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Page number sent in the URL; in the empty-response branch a value of 1 selects the no-course
     * message.
     */
    private int index = 1;
    private int totalCount = 0;
    /**
     * Set by getEnrollConfiguration; handed to the adapter and, when non-null, its value goes into
     * the details intent.
     */
    private CourseEnrollModule courseEnrollModule;

    /**
     * The literal string "null" is sent as the path segment for an unset course type.
     */
    String courseType;

    /**
     * Holds "true" or "false" as text, both for the URL and for choosing the details intent
     * extras.
     */
    String isCatalogueShow;

    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    private String pageTitle;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;


    @BindView(R.id.coursesCount)
    AppCompatTextView coursesCount;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FragmentCompletedCourses() {

    }

    /**
     * Exceptions are swallowed, so if the session has no login response, access_token and the
     * service stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Get access token
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // get user service
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {
        }
    }

    /**
     * Binding must come before setListeners, because the listeners attach to recyclerCourses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        ButterKnife.bind(this, rootView);

        // These values are fixed, so the checks below always take the same branches: category 0
        // gives finalCategory "null", and pageTitle "" does not match "catalogue".
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        preferences = getContext().getSharedPreferences("courseApplicabilityPreference", getContext().MODE_PRIVATE);
        editor = preferences.edit();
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

        // Traced with the fixed values: not the catalogue, category 0, search is the string
        // "null", so isCatalogueShow becomes "false" and sortBy "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else {
            if (category > 0) {
                isCatalogueShow = "true";
            } else {
                if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
                    isCatalogueShow = "true";
                    sortBy = "undefined";
                } else {
                    isCatalogueShow = "false";
                    sortBy = "recently";
                }
            }
        }

        // Status is set to "completed" here regardless of the status field, which stays "null".
        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus("completed");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        tempValues = modelURLVars;
        setListeners();

        return rootView;
    }

    //region public methods
    public void getCourseAndCategories() {
        if (Connectivity.isConnected(getActivity())) {
            getEnrollConfiguration();
            try {
                getAllCourses();
            } catch (Exception ex) {

            }

            getCourseCategories();


        }
    }

    /**
     * Runs on every resume, so the list is reloaded after returning from the details screen and
     * shows any changes made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        }
    }

    //endregion

    //region private methods

    private String buildURL() {
        // With the defaults this gives
        // "api/v1/mycourses/GetApplicableCoursesV2/1/200/null/null/completed/null/null/false/recently/null/All/null".
        // Each unset filter is sent as the text "null".
        String url = "api/v1/mycourses/GetApplicableCoursesV2/"
                + modelURLVars.getIndex()
                + "/"
                + modelURLVars.getPageSize()
                + "/"
                + modelURLVars.getFinalCategory()
                + "/"
                + modelURLVars.getSearch()
                + "/"
                + modelURLVars.getStatus()
                + "/"
                + modelURLVars.getCourseType()
                + "/"
                + modelURLVars.getFinalSubcategory()
                + "/"
                + modelURLVars.getIsShowCatalogue()
                + "/"
                + modelURLVars.getSortBy()
                + "/null/All/null";
        return url;
    }

    /**
     * Enqueues the list request and updates the list, empty message, progress bar and count views
     * from the result on the callback.
     */
    private void getAllCourses() {

        try {
            Call<ModelSearchCourseResponse> call = userBaseAPIService.getCourses2(access_token, buildURL());

            call.enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                    try {
                        // Only a 200 response with a body fills the list; 204 means no courses,
                        // and any other code shows a server error.
                        if (response.code() == 200 && response.body() != null) {
                            CommonFunctions<ModelSearchCourseResponse> commonFunctions = new CommonFunctions<>();
                            commonFunctions.checkStatusCode(response, getContext());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            if (response.body() == null) return;
                            modelSearchCourseResponse = response.body();

                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                // if data available
                                courseDetailsList = new ArrayList<>();
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                recyclerCourses.setLayoutManager(layoutManager);
                                adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAllCourses);
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.GONE);
                                recyclerCourses.setVisibility(View.VISIBLE);
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int index, View view) {
                                            selectedIndexNo = index;
                                            passDataToCourseDetails(modelCourseDetails, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int index, View view) {
                                            // Shows the progress bar while the request call runs;
                                            // its callbacks hide it again.
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int index, View view) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(modelCourseDetails);
                                        }
                                    });

                                }
                            } else {

                                // if no further data
                                progressBar.setVisibility(View.GONE);
                                // Empty data on the first page, or with no adapter yet, means
                                // there are no courses, so the empty message is shown.
                                if (index == 1 || adapterAllCourses == null || adapterAllCourses.getItemCount() == 0) {
                                    recyclerCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                    coursesCount.setVisibility(View.GONE);
                                } else {
                                    // remove trailing progress item
                                    if (courseDetailsList.size() > 1) {
                                        if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                            courseDetailsList.remove(courseDetailsList.size() - 1);
                                            adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                        }
                                    }
                                }
                            }

                        } else if (response.code() == 204) {
                            progressBar.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            coursesCount.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            coursesCount.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception in the handler is logged, and the rest of the view update
                        // is skipped.
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                    // If the fragment is no longer attached to an activity, the views and
                    // resources are left alone.
                    if (getActivity() == null) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    coursesCount.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + t.toString());
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while building or enqueueing the call, before any callback
            // runs.
            progressBar.setVisibility(View.GONE);
            coursesCount.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces modelCourseCategoryList only on a 200 with a non-empty body, putting a synthetic id
     * 0 "All Categories" entry first; otherwise the previous list stays.
     */
    private void getCourseCategories() {
        Call<List<ModelCourseCategory>> call = userBaseAPIService.getCourseCategories(access_token);
        call.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, getActivity());
                    if (response.raw().code() == 200 && response.body() != null && response.body().size() > 0) {
                        modelCourseCategoryList = new ArrayList<>();
                        modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                        modelCourseCategoryList.addAll(response.body());
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    LogPrint.e("ERROR", "" + t.toString());
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Sends a request with status "Requested". On 200 the item is marked Requested and all rows
     * are redrawn; on any other code or failure its status is cleared.
     */
    private void requestForCourse(ModelCourseDetails courseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(courseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(courseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // The serialized JSON is used only for the log line; Retrofit serializes the model itself
        // for the call.
        String requestJsonString = new GsonBuilder().create().toJson(modelRequestForCourse);
        LogPrint.i("Course Request", "--> " + requestJsonString);
        Call<Void> call = userBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                Toast toast = null;
                try {
                    if (response.code() == 200) {
                        courseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        toast = Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT);
                    } else {
                        courseDetails.setCourseApprovalStatus("");
                        toast = Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT);
                    }
                    // Both branches assign toast, so it is non-null here.
                    toast.show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    courseDetails.setCourseApprovalStatus("");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * On 200 the item becomes applicable and the rows are redrawn. On any other code or a failure
     * it is marked not applicable and a toast is shown.
     */
    private void enrollForCourse(ModelCourseDetails courseDetails) {
        Call<Integer> call = userBaseAPIService.enrollForCourse(access_token, courseDetails.getCourseId());
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        courseDetails.setCourseApplicable(true);
                        adapterAllCourses.notifyDataSetChanged();
                    } else {
                        courseDetails.setCourseApplicable(false);
                        Toast.makeText(getActivity(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    courseDetails.setCourseApplicable(false);
                    Toast.makeText(getActivity(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Stores the configuration body on 200, which may itself be null; any other code or a failure
     * shows a server error toast.
     */
    private void getEnrollConfiguration() {
        Call<CourseEnrollModule> call = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        call.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Exception exception = (Exception) t;
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Adds two listeners: one updates the position text as the list moves, the other shows the
     * final count once scrolling stops at the end.
     */
    private void setListeners() {

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItem = recyclerView.getLayoutManager().getChildCount();
                int totalItem = recyclerView.getLayoutManager().getItemCount();
                // Converted to 1-based below, so a first visible position of 9 is shown as item 10
                // of the total.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                firstVisibleItem += 1;
                // Same as a not-equal test. previousItem starts at -1, so the first scroll always
                // updates the text.
                if (firstVisibleItem < previousItem || firstVisibleItem > previousItem) {
                    CommonFunctions.updateBottomToast(firstVisibleItem, modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                }

                previousItem = firstVisibleItem;
            }
        });

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private boolean isScrolling = false;

            // isScrolling is set only by dragging or settling, so idle states without a preceding
            // scroll are ignored.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (isScrolling) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                                    .getLayoutManager();
                            int visibleItemCount = layoutManager.getItemCount();
                            int lastInScreen = layoutManager
                                    .findLastVisibleItemPosition();
                            // With a total of 12, a last visible position of 11 passes the test
                            // and shows 12 of 12.
                            if (!(lastInScreen < modelSearchCourseResponse.getTotalCount() - 1))
                                CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                        }
                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        break;
                }
            }

        });
    }

    //endregion
    private void passDataToCourseDetails(ModelCourseDetails courseDetails, View view) {
        editor.putBoolean("isCourseApplicable", true);
        // commit writes synchronously, so the value is stored before the details screen starts.
        editor.commit();

        Intent intent;
        // Both sides read the same value, since modelURLVars holds isCatalogueShow. With the
        // defaults ("false") the else branch runs; the catalogue branch only adds
        // isEnteredFromCourseLibrary.
        if (isCatalogueShow.equalsIgnoreCase("true") ||
                modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
            intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
            intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());
            intent.putExtra("CourseCode", courseDetails.getCode());
            intent.putExtra("CourseTitle", courseDetails.getTitle());
            intent.putExtra("CourseDescription", courseDetails.getDescription());
            intent.putExtra("CourseId", courseDetails.getCourseId());
            intent.putExtra("CourseType", courseDetails.getCourseType());
            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
            intent.putExtra("IsCourseCourseApplicable", courseDetails.isApplicable());
            SessionStore.isEntryFromCatelog = false;
            intent.putExtra("CourseApprovalStatus", courseDetails.getCourseApprovalStatus());
            intent.putExtra("isEnteredFromCourseLibrary", true);
        } else {
            intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
            intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());
            intent.putExtra("CourseCode", courseDetails.getCode());
            intent.putExtra("CourseTitle", courseDetails.getTitle());
            intent.putExtra("CourseDescription", courseDetails.getDescription());
            intent.putExtra("CourseId", courseDetails.getCourseId());
            intent.putExtra("CourseType", courseDetails.getCourseType());
            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
            intent.putExtra("IsCourseCourseApplicable", courseDetails.isApplicable());
            intent.putExtra("CourseApprovalStatus", courseDetails.getCourseApprovalStatus());
            SessionStore.isEntryFromCatelog = false;
        }
        // The animation uses the clicked view's transition name as its shared element.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation
                (getActivity(), view, ViewCompat.getTransitionName(view));
        startActivity(intent, activityOptionsCompat.toBundle());
    }


    /**
     * Builds a no-connection alert with a single OK button that dismisses it. Back presses and
     * outside touches do not close the alert.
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

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // The transparent background leaves only the dialog's own layout visible.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
