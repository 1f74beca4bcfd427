/*
 * Shows the courses that match the signed-in user's job role, with a horizontal list of competency
 * skills that can narrow that list. onCreate builds the authorization header and the API service.
 * onCreateView binds the views, fills the URL settings, attaches the scroll listeners and requests
 * the skills and the job role at the same time. A successful job role response starts a course
 * load through getCourseAndCategories, and tapping a skill starts the same load with that skill's
 * id. Callbacks from the course adapter then enroll, request or open course details, using the
 * shared courseEnrollModule, modelSearchCourseResponse and adapterAllCourses.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.zennenor.empoweredtls.adapter.AdapterCompetencySkill;
import com.zennenor.empoweredtls.adapter.OnLoadMoreListener;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.CompetencySkill;
import com.zennenor.empoweredtls.model.CompetencyskillArray;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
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

/**
 * The view fields are filled by ButterKnife in onCreateView. The other fields hold state that the
 * asynchronous Retrofit callbacks and the scroll listeners read and write on the main thread.
 */
public class YourJobRoleTabFragment extends Fragment {
    private static final String TAG = "YourJobRoleTabFragment";
    View rootView;
    @BindView(R.id.recycler_courses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;
    @BindView(R.id.courses_count)
    AppCompatTextView coursesCount;
    @BindView(R.id.relative_Courses)
    RelativeLayout relativeCourses;
    @BindView(R.id.recycler_skill)
    RecyclerView recyclerskill;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.jobRoleText)
    TextView jobRoleText;
    /**
     * Starts empty and is replaced by the job role name from the first successful job role
     * response, which is also written into jobRoleText.
     */
    String jobRolename="";
    /**
     * Holds "true" or "false" as text rather than a boolean. It is set once in onCreateView,
     * copied into modelURLVars, and compared case-insensitively when a course row is tapped.
     */
    String isCatalogueShow;
    /**
     * Full Authorization value built in onCreate and passed to every request in this class. It
     * stays null if building it there throws.
     */
    private String access_token;
    APIInterface userBaseAPIService;
    private String pageTitle;
    private int category;
    private int subCategory;
    private String search;
    private int totalCount;
    /**
     * Last successful course response. Both scroll listeners read its total count, so they rely on
     * a load having already finished.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    private List<ModelUserJobRoles> jobrolelist;
    private List<ModelCourseDetails> courseDetailsList;
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Page counter starting at 1. Only onLoadMore increments it and copies it into modelURLVars;
     * buildURL does not read it.
     */
    private int index = 1;
    int pageSize = 10;
    String courseType;
    /**
     * Holds the paging and filter settings assembled in onCreateView. onItemClick reads its
     * catalogue flag and onLoadMore writes its index.
     */
    public ModelURLVars modelURLVars;
    ModelURLVars tempValues;
    private AdapterAllCourses adapterAllCourses;
    private AdapterCompetencySkill adapterCompetencySkill;
    /**
     * Enrollment configuration from getEnrollConfiguration, null until a 200 response arrives. It
     * is handed to each new course adapter, decides whether a course that is not yet applicable
     * may open, and is sent to the details screen.
     */
    private CourseEnrollModule courseEnrollModule;
    String finalCategory,finalSubcategory,sortBy,subsubcatid;
    private String status;
    Dialog dialog;
    boolean isVisible = false;
    List<CompetencyskillArray> competencySkillArrayList = new ArrayList<>();
    List<CompetencySkill> competencySkillList = new ArrayList<>();
    /**
     * Adapter position of the course row most recently tapped, recorded in onItemClick.
     */
    int selectedIndexNo=0;

    /**
     * Creates the lists and a ModelURLVars up front so these fields are non-null before
     * onCreateView runs. onCreateView later points tempValues at modelURLVars.
     */
    public YourJobRoleTabFragment() {
        jobrolelist = new ArrayList<>();
        courseDetailsList = new ArrayList<>();
        tempValues = new ModelURLVars();
        totalCount = 0;
    }

    /**
     * Called from onEnrollClick, which has already shown the progress bar, so every outcome below
     * hides it again. A 200 marks the course applicable and redraws the whole list so the row
     * shows the change. Any other code, or a transport failure, marks it not applicable and shows
     * the enroll_fail toast.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        Call<Integer> mService = userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId());
        mService.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                }
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Hidden before the try so the spinner clears even if the body handling throws.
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
                    // An exception while updating the model or adapter only clears the spinner; no
                    // toast is shown.
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fetches the enrollment configuration on every getCourseAndCategories call, so each reload
     * refreshes it. Only a 200 replaces courseEnrollModule. Other codes and failures show the
     * server_error toast and keep the previous value, which is null on first load.
     */
    private void getEnrollConfiguration() {
        Call<CourseEnrollModule> mService = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        mService.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    // Checked before reading the code; a null response gets the same toast as a
                    // non-200 one.
                    if (null == response) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        if (response.code() == 200) {
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * First step of course loading. On a 200 with a body, the job role name is shown and
     * getCourseAndCategories(0) is called; 0 makes buildURL write "null" into its filter segment.
     * Any other response shows the no-course text and never requests courses. A failure only hides
     * the spinner.
     */
    private void getUserJobRoles(){
        try {

            Callback<ModelUserJobRoles> mCallback = new Callback<ModelUserJobRoles>() {

                @Override
                public void onResponse(Call<ModelUserJobRoles> call, Response<ModelUserJobRoles> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() ==200 && response.body()!=null) {
                            textNoCourse.setVisibility(View.GONE);
                            jobRolename = response.body().getJobRoleName();
                            jobRoleText.setText(jobRolename);
                            getCourseAndCategories(0);
                        }
                        else{
                             textNoCourse.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                        LogPrint.e(TAG,"Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            };
            // The request is created after the callback object. Any exception while creating or
            // enqueuing it is swallowed, leaving the view state unchanged.
            Call<ModelUserJobRoles> mService = userBaseAPIService.getUserJobRoles(access_token);
            mService.enqueue(mCallback);
        }
        catch (Exception ex){
        }
    }



    /**
     * Builds the relative course path. Every segment is a fixed literal except two: the value
     * passed in, and SessionStore.courseActiveStatus, which is read at call time. A passed 0
     * becomes "null" and any other value becomes its decimal text, so buildURL(0) ends
     * "/YourJobRole/null/null/null/" plus the status, while buildURL(12) ends
     * "/YourJobRole/null/12/null/" plus the status. The skill click passes a competency skill id
     * here, so this segment carries that id.
     */
    private String buildURL(int pageindex) {
        String url = "api/v1/mycourses/GetApplicableCoursesV2" + "/1"
                + "/500/" + "null"
                + "/null" + "/" + "null"
                + "/null" + "/" + "null"
                + "/null"
                + "/" + false + "/" + "recently"
                + "/null" + "/" + "YourJobRole"
                + "/null" + "/" + (pageindex==0?"null":String.valueOf(pageindex))
                + "/null" + "/" + SessionStore.courseActiveStatus;


        return url;
    }

    /**
     * Shows the spinner and requests one batch of courses for the segment given to buildURL. The
     * response either replaces the whole list or updates the empty-state views, and the block
     * after the branches then sets the no-course text from the adapter's item count.
     */
    private void getUserRoleBasedCourses(int pageindex) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                Call<ModelSearchCourseResponse> mService = userBaseAPIService.getCourses2(access_token,buildURL(pageindex));
                mService.enqueue(new Callback<ModelSearchCourseResponse>() {
                    @Override
                    public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                        // A transport failure collapses the whole course area to the no-course
                        // message.
                        progressBar.setVisibility(View.GONE);
                        recyclerCourses.setVisibility(View.GONE);
                        relativeCourses.setVisibility(View.GONE);
                        coursesCount.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                        try {

                            if (response.code() == 200 &&
                                    response.body() != null) {

                                CommonFunctions commonFunctions = new CommonFunctions();
                                // Runs on the 200 response before the body is read, so its
                                // handling of the response happens first.
                                commonFunctions.checkStatusCode(response, getContext());
                                modelSearchCourseResponse = response.body();
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(YourJobRoleTabFragment.this.getContext(), LinearLayoutManager.VERTICAL, false);

                                if (modelSearchCourseResponse.getData() != null
                                        && modelSearchCourseResponse.getData().size() > 0) {
                                    // A fresh list is built each time, so earlier results are
                                    // discarded rather than appended. A skill filter therefore
                                    // replaces the job role list completely.
                                    courseDetailsList = new ArrayList<>();
                                    courseDetailsList.addAll(modelSearchCourseResponse.getData());


                                    recyclerCourses.setLayoutManager(mLayoutManager);
                                    // A new adapter is created for every non-empty response. It
                                    // gets courseEnrollModule as it stands when this response
                                    // arrives, which is null if the configuration request has not
                                    // returned 200 yet.
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.GONE);
                                    relativeCourses.setVisibility(View.VISIBLE);
                                    recyclerCourses.setVisibility(View.VISIBLE);
                                    // The adapter was assigned just above, so this check passes
                                    // whenever this block is reached.
                                    if (adapterAllCourses != null) {
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails item, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(item);
                                            }

                                            @Override
                                            public void onItemClick(ModelCourseDetails item, int position, View view) {
                                                selectedIndexNo = position;
                                                Intent mIntent = null;
                                                // Checks whether catalogue mode is on, through
                                                // either copy of the flag. Outside catalogue mode
                                                // any tapped course opens its details. With the
                                                // values onCreateView sets, both flags are "false",
                                                // so this outer else path is the one taken.
                                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                    if (!item.isCourseApplicable()) {
                                                        // Only direct access opens the details of a course not yet applicable
                                                        if (courseEnrollModule == null || courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                                            return;
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                                                            return;
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                            return;
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                            mIntent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        } else {
                                                            return;
                                                        }
                                                    } else {
                                                        mIntent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    }

                                                } else {
                                                    mIntent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                }
                                                // These extra names must match the keys the
                                                // receiving activity reads. Renaming one here alone
                                                // breaks the hand-off.
                                                mIntent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                                mIntent.putExtra("CourseCode", item.getCode());
                                                mIntent.putExtra("CourseTitle", item.getTitle());
                                                mIntent.putExtra("CourseDescription", item.getDescription());
                                                mIntent.putExtra("CourseId", item.getCourseId());
                                                mIntent.putExtra("CourseType", item.getCourseType());
                                                // Sends null when the configuration has not loaded.
                                                // fromRecommended is set to true for every course
                                                // opened from this screen.
                                                mIntent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                mIntent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                                mIntent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                                mIntent.putExtra("fromRecommended",true);

                                                // Animates the tapped row into the details screen as
                                                // a shared element, using that row's transition
                                                // name.
                                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(YourJobRoleTabFragment.this.getActivity(), view, ViewCompat.getTransitionName(view));
                                                startActivity(mIntent, options.toBundle());
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails item, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(item);
                                            }
                                        });
                                    }


                                    // Only advances index and stores it in modelURLVars. No
                                    // request is started here, so scrolling to the end does not
                                    // fetch more rows by itself.
                                    adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {

                                            index++;
                                            modelURLVars.setIndex(index);

                                        }
                                    });


                                } else {
                                    // Runs on a 200 whose data is null or empty. The previous list
                                    // and adapter stay in place. A trailing null entry is dropped
                                    // when the list has at least two items; for example, [a, b,
                                    // null] loses index 2 and the adapter is told position 2 was
                                    // removed.
                                    progressBar.setVisibility(View.GONE);
                                    if ((adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) && courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            } else {
                                // On 204, the course area is hidden only when an adapter exists
                                // and holds no rows. Results already on screen stay visible.
                                if (response.code() == 204) {
                                    progressBar.setVisibility(View.GONE);
                                    if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                        recyclerCourses.setVisibility(View.GONE);
                                        relativeCourses.setVisibility(View.GONE);
                                        textNoCourse.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.GONE);
                                    relativeCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            }

                            // Runs after every branch of the response and sets the empty-state
                            // text from the adapter's item count alone. This method only ever
                            // hides coursesCount and never shows it.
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
                            // Any exception in the response handling, including from
                            // checkStatusCode or adapter setup, ends in the no-course state and is
                            // logged.
                            progressBar.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.GONE);
                            relativeCourses.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            LogPrint.e(TAG, "Exception--> " + e.toString());
                        }
                    }
                });
            } catch (Exception ex) {
                // Covers exceptions while building or enqueuing the call; the views end up in the
                // same state as a failed request.
                progressBar.setVisibility(View.GONE);
                recyclerCourses.setVisibility(View.GONE);
                relativeCourses.setVisibility(View.GONE);
                coursesCount.setVisibility(View.GONE);
                textNoCourse.setVisibility(View.VISIBLE);
            }
    }




    /**
     * Loads the competency skills into a horizontal list. On a 200 with a body,
     * competencySkillList is replaced with the returned list and a new adapter is attached. Any
     * other code leaves the skill list as it was without a message.
     */
    private void getuserCompetencyskills(){
        try {

            Callback<CompetencyskillArray> mCallback = new Callback<CompetencyskillArray>() {

                @Override
                public void onResponse(Call<CompetencyskillArray> call, Response<CompetencyskillArray> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() ==200 && response.body()!=null) {
                            LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                            recyclerskill.setLayoutManager(mLayoutManager3);
                            CompetencyskillArray cp = response.body();
                             competencySkillList = cp.getCompetencySkill();
                            adapterCompetencySkill = new AdapterCompetencySkill(getContext(),competencySkillList);
                            recyclerskill.setAdapter(adapterCompetencySkill);
                            adapterCompetencySkill.setClickListener(new AdapterCompetencySkill.OnItemClickListener() {

                                @Override
                                public void onItemClick(CompetencySkill item, int pos) {
                                    try {
                                        // The id is read from competencySkillList by position, the
                                        // same list the adapter was built with.
                                        int skillId=competencySkillList.get(pos).getCompetencySkillId();
                                        // Reloads courses through the same path as the job role,
                                        // but with the skill id in the filter segment. The
                                        // enrollment configuration is fetched again as well.
                                        getCourseAndCategories(skillId);
                                        // Redraws the current adapter at once, before the new
                                        // response arrives. When the response does arrive, it
                                        // replaces the adapter with a new one.
                                        if(adapterAllCourses!=null){
                                            adapterAllCourses.notifyDataSetChanged();
                                        }

                                    } catch (Exception e) {
                                    }
                                }


                            });

                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                        LogPrint.e(TAG,"Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<CompetencyskillArray> call, Throwable t) {
                    // A failed skill request only clears the spinner; the course list is not
                    // affected.
                    progressBar.setVisibility(View.GONE);
                }
            };
            Call<CompetencyskillArray> mService = userBaseAPIService.getCompetencyskill(access_token);
            mService.enqueue(mCallback);
        }
        catch (Exception ex){
        }
    }

    /**
     * Entry point for every course load. When online, it enqueues the configuration request and
     * the course request one after the other without waiting, so their responses can arrive in
     * either order. When offline, it shows a dialog instead and makes no request.
     */
    public void getCourseAndCategories(int pageindex) {
        if (Connectivity.isConnected(getContext())) {
            getEnrollConfiguration();
            try {
                    getUserRoleBasedCourses(pageindex);
            } catch (Exception e) {
            }
        } else {
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle(getResources().getString(R.string.noConnection));
            model.setAlertMsg(getResources().getString(R.string.noInternet));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));
            // This dialog can be cancelled by back or an outside touch, which leaves the screen
            // open. Its OK button dismisses it and also finishes the host activity.
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), model);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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


    /**
     * Sends a request for the course, with its id, its title and the status "Requested". The JSON
     * string is made only for the log line; the call sends the model object itself. The spinner is
     * shown here as well as in onRequestClick.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        String json = new GsonBuilder().create().toJson(modelRequestForCourse);
        LogPrint.i("Course Request","--> "+json);

        Call<Void> mService = userBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        mService.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    // A transport failure resets the approval status to an empty string and shows
                    // the request_fail toast.
                    modelCourseDetails.setCourseApprovalStatus("");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    Toast toast = null;
                    // A 200 sets the status to "Requested" before redrawing, so the redrawn rows
                    // read the new value. Any other code clears it to an empty string.
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        toast = Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT);
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        toast = Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT);
                    }
                    // toast is assigned in both branches above, so it is non-null when shown.
                    toast.show();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Maps known pageTitle keys to string resources. The switch on a String matches exact,
     * case-sensitive keys only. A title starting with "Result" is then shown as it stands,
     * replacing any mapped text. A null pageTitle makes the switch throw, which is caught and
     * leaves the title unchanged. With the empty string set in onCreateView, nothing changes.
     */
    private void setPageTitle() {
        try {

            switch (pageTitle) {
                case "catalogue":
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                case "My courses":
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case "Continue learning":
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case "Not started":
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case "Completed":
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                default:
                    break;
            }

            if (pageTitle.startsWith("Result")) {
                textPageTitle.setText(pageTitle);
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Joins the token type and the token with one space; type "Bearer" and token "xyz"
            // give "Bearer xyz". Any exception here leaves access_token and userBaseAPIService
            // null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // Created in onCreate, which runs before onCreateView, so the service exists when
            // onCreateView starts its first requests.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflates the layout, binds views, fills the filter defaults and URL settings, attaches
        // the scroll listeners and starts the first requests, in that order.
        rootView = inflater.inflate(R.layout.fragment_user_job_roles, container, false);
        // Must run before any bound view is touched; setPageTitle and setListeners below both use
        // bound views.
        ButterKnife.bind(this, rootView);

        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        setPageTitle();

        // A zero category or subcategory becomes the text "null"; for example, category 0 gives
        // "null" and category 5 would give "5".
        finalCategory = (category == 0) ? "null" : String.valueOf(category);
        finalSubcategory = (subCategory == 0) ? "null" : String.valueOf(subCategory);
        modelURLVars =new ModelURLVars();


        courseType = "null";


        // With pageTitle "", category 0 and search "null" from just above, neither the first two
        // branches nor the search branch match. The final branch is taken, so isCatalogueShow is
        // "false" and sortBy is "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (!(search == null) && !search.equalsIgnoreCase("null") && !(search.length() <= 0)) {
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
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        // subsubcatid is not assigned anywhere in this class, so null is stored here.
        modelURLVars.setSubsubcatId(subsubcatid);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        // Assigns a reference, not a copy. Later changes made through modelURLVars, such as
        // setIndex in onLoadMore, are also seen through tempValues.
        tempValues = modelURLVars;
        setListeners();
        // The skill request and the job role request run in parallel. When offline, the dialog
        // below is shown and no request is made from here.
        if(Connectivity.isConnected(getActivity())){
            getuserCompetencyskills();
            getUserJobRoles();
        }
        else{
            showNoInternetDialog();
        }

        return rootView;
        }

    /**
     * Attaches two scroll listeners to the course list. The first reports the position of the top
     * visible row whenever it changes. The second reports the full count once a drag or fling
     * stops with the last row visible.
     */
    private void setListeners() {
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first onScrolled call always reports a position.
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int itemsCountOnScreen = recyclerView.getLayoutManager().getChildCount();
                int totalItemsInDataset = recyclerView.getLayoutManager().getItemCount();

                // Adds 1 to turn the 0-based position into a 1-based one. With the top row at
                // position 0 and a total count of 40, it passes 1 and 40 to updateBottomToast.
                int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                // Equivalent to firstItem != previousItem, so repeated callbacks with the same top
                // row do not report again.
                if (firstItem < previousItem || firstItem > previousItem) {
                    CommonFunctions.updateBottomToast(firstItem, modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                }

                previousItem = firstItem;
            }
        });

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                        // isScrolling makes the check run only when the list comes to rest after a
                        // drag or settle, not on an idle state with no motion before it.
                        if (isScrolling) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int totalItems = layoutManager.getItemCount();
                            int lastVisible = layoutManager.findLastVisibleItemPosition();
                            // Compares against the server total, not the adapter's count. With a
                            // total of 25, the last visible position 24 passes 25 and 25. When the
                            // adapter holds fewer rows than the total, this never matches.
                            if (lastVisible == modelSearchCourseResponse.getTotalCount() - 1) {
                                CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                            }
                        }
                        // Reset on every idle state so the next check needs new motion.
                        isScrolling = false;
                        break;
                }
            }
        });
    }


    /**
     * Differs from the dialog in getCourseAndCategories: it cannot be cancelled by back or an
     * outside touch, and OK only dismisses it, leaving the activity open with nothing loaded.
     */
    private void showNoInternetDialog() {
        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.noConnection));
        model.setAlertMsg(getResources().getString(R.string.noInternet));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), model);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
