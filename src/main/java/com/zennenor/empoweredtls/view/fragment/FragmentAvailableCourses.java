/*
 * Shows the course catalogue as a scrolling list of one page of up to 200 courses fetched from the
 * server, and lets the user open a course's details, enroll in it or request it. On each resume
 * with a connection, three asynchronous requests start: the enrolment configuration, the course
 * page and the category list. Their replies can arrive in any order, so the list's click handler
 * may run while courseEnrollModule is still null. onCreate must first set the token and API
 * service, and onCreateView fills modelURLVars, which buildURL turns into the request path. Enroll
 * and request replies change one in-memory item and redraw the list without reloading it.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.zennenor.empoweredtls.adapter.AdapterAvailableCourses;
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

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAvailableCourses extends Fragment {
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.coursesCount)
    AppCompatTextView coursesCount;

    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;

    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;

    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;

    View rootView;
    /**
     * Replaced with a fresh list on each successful load, and the new adapter is given this same
     * list. The empty-page branch can also remove a trailing null entry from it.
     */
    private List<ModelCourseDetails> courseDetailsList;
    /**
     * Set from any 200 reply that has a body, before the empty-list check. Both scroll listeners
     * read its total count, so they rely on a reply having arrived.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * Built in onCreate as the token type, one space, then the access token, and sent as the first
     * argument of every API call. It stays null if reading the session throws.
     */
    private String access_token;
    APIInterface userBaseAPIService;
    String jobRolename = "";
    /**
     * Page number written into the path. The constructor sets it to 1, and the empty-result branch
     * treats 1 as the first page.
     */
    private int index;
    /**
     * Number of courses asked for per request, written as the second path segment after the page
     * number.
     */
    int pageSize = 200;
    private String pageTitle;
    Dialog dialog;
    /**
     * Path values kept as text. onCreateView writes the literal word "null" for the unset
     * category, subcategory and course type, so that word goes into the URL.
     */
    String isCatalogueShow,finalCategory,finalSubcategory,sortBy,courseType;
    private int totalCount;
    private static final String TAG = "FragmentAvailableCourses";
    private AdapterAvailableCourses adapterAvailableCourses;
    /**
     * 0 means no category is chosen. onCreateView resets it together with subCategory.
     */
    private int category;
    private String status;
    private String search;
    private int subCategory;
    private List<ModelCourseCategory> modelCourseCategoryList;
    private CourseEnrollModule courseEnrollModule;
    private ModelPreReqStatus preReqStatus;
    /**
     * Holds the values that buildURL reads. onCreateView assigns this same object to tempValues,
     * so afterwards both fields refer to one instance.
     */
    public ModelURLVars modelURLVars;
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    /**
     * Adapter position of the last tapped item, set by the click handler.
     */
    int selectedIndexNo = 0;

    /**
     * Starts on page 1 with an empty list and a zero count. onCreateView resets the filter and
     * count state again each time the view is created.
     */
    public FragmentAvailableCourses() {
        this.courseDetailsList = new ArrayList<>();
        index = 1;
        totalCount = 0;
    }

    /**
     * With a connection, enqueues the configuration, course and category requests in that order.
     * Each runs on its own, so no reply waits for another. Without a connection, shows a dialog
     * whose OK button closes the hosting activity.
     */
    public void getCourseAndCategories() {
        if (Connectivity.isConnected(getContext())) {
            getEnrollConfiguration();
            // getAllCourses has its own catch, and this outer one still lets the category request
            // start if anything escapes it.
            try {
                getAllCourses();
            } catch (Exception e) {
            }
            getCourseCategories();
        } else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            // Built with the fragment's context. Unlike showNoInternetDialog, it can be cancelled
            // with back or an outside touch, and its OK closes the whole activity, not just the
            // dialog.
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // The token and API service are created once for each fragment instance. Any exception
        // here, for example from a missing login response in SessionStore, is swallowed, leaving
        // access_token and userBaseAPIService null.
        super.onCreate(savedInstanceState);
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind the views before setListeners uses recyclerCourses.
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        ButterKnife.bind(this, rootView);
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "catalogue";
        finalCategory = "null";
        // subCategory was set to 0 just above, so this branch yields the text "null".
        if (subCategory == 0) {
            finalSubcategory = "null";
        } else {
            finalSubcategory = String.valueOf(subCategory);
        }
        modelURLVars = new ModelURLVars();
        courseType = "null";
        isCatalogueShow = "true";
        sortBy = "a-z";

        modelURLVars.setIndexnew(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus("All");  //status is not used in API
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        // Only the reference is assigned and no copy is made, so later changes through either
        // field are seen by both.
        tempValues = modelURLVars;
        // Runs once per view creation, so each new view gets its own pair of scroll listeners.
        setListeners();
        return rootView;
    }

    private void setListeners() {
        // Keeps the position counter in step with the first visible item. previousItem starts at
        // -1, so the first callback always updates it. For example, when position 9 becomes first,
        // the counter shows 10 against the server total.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Together the two tests are true whenever the new 1-based position differs from
                // the one last shown.
                if (pastVisibleItems + 1 < previousItem || pastVisibleItems + 1 > previousItem) {
                    CommonFunctions.updateBottomToast(pastVisibleItems + 1, modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                }
                previousItem = pastVisibleItems + 1;
            }
        });

        // Records that a drag or fling happened. When scrolling then settles to idle, it pins the
        // counter to the total if the last item is visible. With a total of 57, a last visible
        // position of 56 shows 57 of 57.
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // These AbsListView constants share their values with RecyclerView's states: 0 for
                // idle, 1 for dragging and 2 for settling. That is why they match the newState
                // that RecyclerView passes.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    isScrolling = true;
                } else if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isScrolling) {
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int lastVisibleItem =
                            ((LinearLayoutManager)
                                    recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Compares against the server's total count, not against the adapter's item
                    // count.
                    if (lastVisibleItem >= (modelSearchCourseResponse.getTotalCount() - 1)) {
                        CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                    }
                    isScrolling = false;
                }
            }
        });
    }

    /**
     * Requests one page along the path from buildURL. On a 200 with a non-empty list, it builds a
     * new layout manager, list and adapter, replacing any earlier adapter instead of appending to
     * it. Empty, 204, error and failure replies each hide the progress bar and show either the
     * empty state or a server-error toast.
     */
    private void getAllCourses() {
        try {
                Call<ModelSearchCourseResponse> modelSearchCourseResponseCall = userBaseAPIService.getCourses2(access_token, buildURL());
                modelSearchCourseResponseCall.enqueue(new Callback<ModelSearchCourseResponse>() {
                    @Override
                    public void onResponse(Call<ModelSearchCourseResponse> call,
                                           Response<ModelSearchCourseResponse> response) {
                        // A reply after the fragment has left its screen has nothing to update.
                        if (getActivity() == null) {
                            return;
                        }
                        try {

                            // Only a 200 with a body fills the list and a 204 shows the empty
                            // state. Any other code hides the progress bar and shows the server
                            // error, as a failed request does.
                            if (response.code() == 200 && response.body() != null) {
                                new CommonFunctions<ModelSearchCourseResponse>()
                                        .checkStatusCode(response, getContext());

                                LinearLayoutManager layoutManager =
                                        new LinearLayoutManager(getContext(),
                                                LinearLayoutManager.VERTICAL,
                                                false);

                                if (response.body() == null) {
                                    return;
                                }
                                modelSearchCourseResponse = response.body();
                                // For an empty or missing list on the first page, or with no
                                // adapter yet, the "no course" text shows. Otherwise a null
                                // trailing entry is dropped: in a list of 5 ending in null, index
                                // 4 is removed and notifyItemRemoved(4) is sent.
                                if (modelSearchCourseResponse == null ||
                                        modelSearchCourseResponse.getData() == null ||
                                        modelSearchCourseResponse.getData().size() == 0) {
                                    progressBar.setVisibility(View.GONE);
                                    if (index == 1 || adapterAvailableCourses == null || adapterAvailableCourses.getItemCount() == 0) {
                                        textNoCourse.setVisibility(View.VISIBLE);
                                        recyclerCourses.setVisibility(View.GONE);
                                    } else if (courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAvailableCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                    return;
                                }
                                // A new list for each load. The adapter created below holds a
                                // reference to this list.
                                courseDetailsList = new ArrayList<>();
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                List<ModelCourseDetails> temp = new ArrayList<>();
                                for (ModelCourseDetails modelCourseDetails : courseDetailsList) {
                                    if (!modelCourseDetails.isCourseApplicable()) {
                                        temp.add(modelCourseDetails);
                                    }
                                }
                                recyclerCourses.setLayoutManager(layoutManager);
                                // The adapter gets courseEnrollModule as it stands at this moment.
                                // If the configuration reply has not arrived yet, it receives
                                // null.
                                adapterAvailableCourses = new AdapterAvailableCourses(getContext(), courseDetailsList, recyclerCourses, isCatalogueShow, courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAvailableCourses);
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.GONE);
                                recyclerCourses.setVisibility(View.VISIBLE);
                                if (adapterAvailableCourses != null) {
                                    // When either catalogue flag is "true", an applicable course
                                    // opens its details. A non-applicable course marked as a
                                    // prerequisite course starts the prerequisite check. Any other
                                    // non-applicable course opens details only under
                                    // "DirectAccess". Outside catalogue mode, every tap opens
                                    // details.
                                    adapterAvailableCourses.setClickListener(new AdapterAvailableCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int index, View sharedView) {
                                            // This index parameter hides the page-number field and
                                            // holds the tapped adapter position.
                                            selectedIndexNo = index;
                                            // onCreateView sets both values to "true", so the else
                                            // branch runs only if they are changed elsewhere.
                                            if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                    if (modelCourseDetails.isCourseApplicable()) {
                                                        // The extras are read by string key, so
                                                        // CourseDetailsNewActivity must use these exact
                                                        // names. The scene transition animates the tapped
                                                        // shared view using its transition name.
                                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                        // The detail screen receives the enrolment
                                                        // configuration value, or null while
                                                        // courseEnrollModule is not loaded.
                                                        intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                                                makeSceneTransitionAnimation(getActivity(), sharedView, ViewCompat.getTransitionName(sharedView));
                                                        startActivity(intent, options.toBundle());
                                                    } else {
                                                        // The comparison ignores case, so "true" also
                                                        // matches.
                                                        if (modelCourseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                                            checkForPreRequisiteCourses(modelCourseDetails);
                                                        } else if (courseEnrollModule == null || courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                                            // these enrollment types open nothing from the list
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval") || courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                            // courseEnrollModule cannot be null here, because an
                                                            // earlier branch already took the null case.
                                                            Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                            intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                            intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                            intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                            intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                            intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                            intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                            intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                            intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                            ActivityOptionsCompat options = ActivityOptionsCompat.
                                                                    makeSceneTransitionAnimation(getActivity(), sharedView, ViewCompat.getTransitionName(sharedView));
                                                            startActivity(intent, options.toBundle());
                                                        }
                                                    }
                                            } else {
                                                // Outside catalogue mode the course's applicability
                                                // and enrolment setting are not checked, so every
                                                // tap opens details.
                                                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                                        makeSceneTransitionAnimation(getActivity(), sharedView, ViewCompat.getTransitionName(sharedView));
                                                startActivity(intent, options.toBundle());
                                            }
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int index, View cardView) {
                                            // The progress bar shows until one of
                                            // enrollForCourse's callbacks hides it.
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int index, View view) {
                                            // requestForCourse shows the bar again itself, so
                                            // showing it here has the same effect.
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                }

                            } else if (response.code() == 204) {
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                                recyclerCourses.setVisibility(View.GONE);
                                coursesCount.setVisibility(View.GONE);
                            } else {
                                // Any code other than 200 with a body, or 204, lands here, and the
                                // list keeps whatever it showed before.
                                progressBar.setVisibility(View.GONE);
                                coursesCount.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Catches any exception thrown while handling the reply, such as one
                            // from a list item or a view call, and logs it.
                            progressBar.setVisibility(View.GONE);
                            coursesCount.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            LogPrint.e(TAG, "Exception--> " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        coursesCount.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call, such as one from a
            // null userBaseAPIService after onCreate swallowed an error.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the categories and puts an added entry with id 0 and the title "All Categories" first.
     * A reply of 3 categories gives a 4-entry list. An empty, null or non-200 reply leaves
     * modelCourseCategoryList as it was.
     */
    private void getCourseCategories() {
        userBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    new CommonFunctions<List<ModelCourseCategory>>()
                            .checkStatusCode(response, getContext());
                    // Retrofit's response.code() returns this same raw HTTP code.
                    if (response.raw().code() == 200) {
                        if (response.body() == null || response.body().size() <= 0) {
                            return;
                        }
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

    private void getEnrollConfiguration() {
        // A 200 reply stores its body in courseEnrollModule, and an empty body stores null. Any
        // other code shows a toast and keeps the earlier value. The click handler and new adapters
        // read this field.
        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response == null || response.code() != 200) {
                        // If the fragment is detached, getResources throws, and the catch below
                        // swallows it, so no toast appears.
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    courseEnrollModule = response.body();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });
    }

    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        // Sends the course id. A 200 marks the item applicable and redraws, so in catalogue mode
        // the next tap opens its details. Other codes and failures mark it not applicable and show
        // a toast without redrawing.
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // Only the in-memory item's flag changes and the list is redrawn. The
                        // course list is not re-requested here.
                        modelCourseDetails.setCourseApplicable(true);
                        // This redraws the adapter that is currently set, which shares the item
                        // object changed above.
                        adapterAvailableCourses.notifyDataSetChanged();
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });
    }

    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        // Shows the progress bar for the request. Both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // This JSON is only logged. The API call is given the model object itself.
        String strModelRequestForCourse = new GsonBuilder().create().toJson(modelRequestForCourse);
        LogPrint.i("Course Request", "--> " + strModelRequestForCourse);

        // A 200 sets the item's approval status to "Requested" and redraws the list. Any other
        // code or a failure resets the status to an empty string and shows the failure text.
        userBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // One Toast variable lets a single show() call cover both outcomes.
                    Toast toast;
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAvailableCourses.notifyDataSetChanged();
                        toast = Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT);
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        toast = Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Joins the values with "/" in a fixed order that the server route must match. With the
     * defaults from onCreateView, the result is
     * api/v1/mycourses/GetApplicableCoursesV2/1/200/null/null/null/null/null/true/a-z/null/All/null/null.
     * Values go in as they are, without any encoding step.
     */
    private String buildURL() {
        StringBuilder urlStringBuilder = new StringBuilder();

        urlStringBuilder.append("api/v1/mycourses/GetApplicableCoursesV2/");
        urlStringBuilder.append(modelURLVars.getIndexnew());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getPageSize());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getFinalCategory());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getSearch());
        urlStringBuilder.append("/");
        // This segment and the last four are written as fixed text. The "All" segment does not
        // read modelURLVars.getStatus().
        urlStringBuilder.append("null");
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getCourseType());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getFinalSubcategory());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getIsShowCatalogue());
        urlStringBuilder.append("/");
        urlStringBuilder.append(modelURLVars.getSortBy());
        urlStringBuilder.append("/");
        urlStringBuilder.append("null");
        urlStringBuilder.append("/");
        urlStringBuilder.append("All");
        urlStringBuilder.append("/");
        urlStringBuilder.append("null");
        urlStringBuilder.append("/");
        urlStringBuilder.append("null");

        return urlStringBuilder.toString();
    }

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
     * Unlike the dialog in getCourseAndCategories, this one cannot be cancelled with back or an
     * outside touch, and its OK only dismisses it, leaving the activity open.
     */
    private void showNoInternetDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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

    /**
     * Sends the course id and stores the reply in preReqStatus. On a 200 whose course status is
     * "notstarted" in any case, it shows the prerequisite course's name. Other statuses show
     * nothing and open nothing. A 200 with no body throws inside the try, and that is swallowed.
     */
    private void checkForPreRequisiteCourses(final ModelCourseDetails modelCourseDetails) {
        try {
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(modelCourseDetails.getCourseId());

            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            if (preReqStatus.getCourseStatus().equalsIgnoreCase("notstarted")) {
                                Toast.makeText(getActivity(), "PreReq:--> " + preReqStatus.getCourseName(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // A failure after the fragment has left its activity shows nothing, since
                    // getResources would need the attached context.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
        }
    }
}
