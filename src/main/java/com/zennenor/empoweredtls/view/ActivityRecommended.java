/*
 * Shows courses recommended for the signed-in user's job role, with a horizontal strip of
 * competency skills that filters the course list. onCreate fixes the URL variables, builds an
 * authorization string from the session, creates the Retrofit service and attaches scroll
 * listeners. Then, when online, it requests the skills and the job role together. A job-role reply
 * loads courses for skill id 0, and a skill tap loads courses for that skill; both go through
 * getCourseAndCategories, which also fetches the enroll configuration. The course adapter's
 * callbacks open the detail screen, send a course request or enroll, and each updates the tapped
 * item in place.
 */
package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is shared across Retrofit callbacks, which run on the main thread. Fields such as
 * courseEnrollModule and modelSearchCourseResponse may still be null when user actions or scroll
 * events read them.
 */
public class ActivityRecommended extends ActivityBase {

    private List<ModelCourseCategory> modelCourseCategoryList;
    private List<ModelUserJobRoles> jobrolelist = new ArrayList<>();
    /**
     * Position of the last tapped course, written by the course list click handler.
     */
    int selectedIndexNo;
    /**
     * Replaced by a fresh list on each non-empty course response and handed to a new adapter, so
     * items edited by the enroll or request callbacks belong to the list currently shown.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private AdapterAllCourses adapterAllCourses;
    /**
     * Last successful course response; the scroll listeners read its total count to update the
     * counter text.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    APIInterface userBaseAPIService;
    Dialog dialog;
    private static final String TAG = "YourJobRoleTab";
    String jobRolename = "";
    /**
     * Page counter starting at 1, copied into modelURLVars in onCreate and advanced by the
     * adapter's load-more callback.
     */
    private int index = 1;
    private int totalCount = 0;
    /**
     * Page size placed into modelURLVars.
     */
    int pageSize = 10;
    /**
     * Authorization value built in onCreate: the session token type, a space, then the access
     * token.
     */
    private String access_token;
    /**
     * Holds "true" or "false" as a string, chosen in onCreate; "true" makes a course tap depend on
     * applicability and the enroll configuration.
     */
    String isCatalogueShow;
    /**
     * Starts as its own instance, but onCreate points it at the same object as modelURLVars.
     */
    ModelURLVars tempValues = new ModelURLVars();
    String sortBy;
    public ModelURLVars modelURLVars;
    /**
     * Enroll configuration from getEnrollConfiguration, null until that call succeeds. In
     * catalogue mode the click handler treats null like a value that blocks opening non-applicable
     * courses.
     */
    private CourseEnrollModule courseEnrollModule;
    View rootView;
    private String search, status, pageTitle;
    private AdapterCompetencySkill adapterCompetencySkill;
    /**
     * Both are set to 0 in onCreate, which maps to the "null" text in finalCategory and
     * finalSubcategory.
     */
    private int category, subCategory;
    String courseType;
    boolean isVisible = false;
    List<CompetencyskillArray> competencySkillArrayList = new ArrayList<>();
    List<CompetencySkill> competencySkillList = new ArrayList<>();
    /**
     * String forms used for URL variables: "null" when the numeric value is 0, otherwise the
     * number as text.
     */
    String finalCategory, finalSubcategory;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.coursesCount)
    TextView coursesCount;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.recyclerskill)
    RecyclerView recyclerskill;
    @BindView(R.id.jobRoleText)
    TextView jobRoleText;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativeCourses)
    RelativeLayout relativeCourses;

    /**
     * Builds the relative path for the course query. Every segment is a literal except the
     * argument, which sits second from the end; for example, 7 gives
     * ".../YourJobRole/null/7/null". Callers pass a competency skill id, or 0 for the load that
     * follows the job-role reply.
     */
    private String buildURL(final int index) {
        return "api/v1/mycourses/GetApplicableCoursesV2/" + "1/"
                + "500/null/null/null/null/null/false/recently/null/YourJobRole/null/" + index + "/null";
    }

    /**
     * Entry point for (re)loading courses. When online it enqueues the enroll-configuration call
     * and the course call back to back; they complete independently, so a course tap can arrive
     * before courseEnrollModule is set. When offline it shows a cancelable dialog whose OK button
     * also closes the activity, unlike showNoInternetDialog, which only dismisses.
     */
    public void getCourseAndCategories(final int skillId) {
        if (Connectivity.isConnected(this)) {
            getEnrollConfiguration();

            try {
                getUserRoleBasedCourses(skillId);
            } catch (Exception e) {
            }

        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().
                    getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityRecommended.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    // OK dismisses the dialog and then finishes the activity, returning to the
                    // previous screen.
                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Enrolls the user in the given course. A 200 reply marks the item applicable and refreshes
     * the adapter so the row redraws. Any other status or a network failure marks it not
     * applicable and shows the enroll-failure toast. Every path hides the progress bar, but this
     * method does not show it.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetail) {
        Call<Integer> call = userBaseAPIService.enrollForCourse(access_token, modelCourseDetail.getCourseId());
        call.enqueue(new Callback<Integer>() {
                         @Override
                         public void onResponse(Call<Integer> call, Response<Integer> response) {
                             progressBar.setVisibility(View.GONE);
                             try {
                                 if (response.code() == 200) {
                                     modelCourseDetail.setCourseApplicable(true);
                                     adapterAllCourses.notifyDataSetChanged();
                                 } else {
                                     modelCourseDetail.setCourseApplicable(false);
                                     Toast.makeText(ActivityRecommended.this, R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                                 }
                             } catch (Exception e) {
                                 progressBar.setVisibility(View.GONE);
                             }
                         }

                         @Override
                         public void onFailure(Call<Integer> call, Throwable t) {
                             try {
                                 progressBar.setVisibility(View.GONE);
                                 modelCourseDetail.setCourseApplicable(false);
                                 Toast.makeText(ActivityRecommended.this, R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                             } catch (Resources.NotFoundException ignored) {
                             }
                         }
                     }
        );
    }

    /**
     * Sends a course access request whose status is the literal "Requested". The progress bar is
     * shown first and hidden when the reply or failure arrives. On 200 the item's approval status
     * becomes "Requested" and the adapter refreshes so the row reflects the pending request.
     * Otherwise the status is cleared to an empty string and a failure toast appears.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        final ModelRequestForCourse request = new ModelRequestForCourse();
        request.setCourseId(modelCourseDetails.getCourseId());
        request.setCourseTitle(modelCourseDetails.getTitle());
        request.setRequestStatus("Requested");

        Gson gson = new GsonBuilder().create();
        // Logs the request as JSON, the same object that is then sent.
        LogPrint.i("Course Request", "--> " + gson.toJson(request));
        Call<Void> call = userBaseAPIService.requestForCourse(access_token, request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(ActivityRecommended.this,
                                "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Clearing the status keeps the item from showing a request that the
                        // server did not accept.
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(ActivityRecommended.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(ActivityRecommended.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException nfe) {
                }
            }
        });
    }

    /**
     * Shown from onCreate when offline. Back presses and outside touches cannot cancel it; OK only
     * dismisses it, so the activity stays open with empty lists.
     */
    private void showNoInternetDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().
                getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityRecommended.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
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

    /**
     * Fetches courses for a skill id and rebuilds the course list. On 200 with a body, a non-empty
     * data list replaces courseDetailsList, a new vertical adapter is built with click and
     * load-more listeners, and the list is revealed. An empty or null data list hides the list and
     * shows the no-course text, and so does a 204. Other statuses and network failures leave the
     * screen unchanged; exceptions in the callback are logged.
     */
    private void getUserRoleBasedCourses(final int skillId) {
        try {
            Call<ModelSearchCourseResponse> call = userBaseAPIService.getCourses2(access_token, buildURL(skillId));
            call.enqueue(new Callback<ModelSearchCourseResponse>() {
                             @Override
                             public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response) {
                                 try {
                                     if (response.code() == 200 && response.body() != null) {
                                         // Passes the response to the shared status-code handler
                                         // before the body is used.
                                         new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, ActivityRecommended.this);

                                         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                                 ActivityRecommended.this,
                                                 OrientationHelper.VERTICAL, false);
                                         if (response.body() != null && response.code() == 200) {
                                             modelSearchCourseResponse = response.body();
                                             if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                                 // A fresh list leaves the previous adapter's data
                                                 // untouched; the new adapter takes over the
                                                 // RecyclerView.
                                                 courseDetailsList = new ArrayList<>();
                                                 courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                                 recyclerCourses.setLayoutManager(linearLayoutManager);
                                                 adapterAllCourses = new AdapterAllCourses(ActivityRecommended.this,
                                                         courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                                 recyclerCourses.setAdapter(adapterAllCourses);
                                                 progressBar.setVisibility(View.GONE);
                                                 textNoCourse.setVisibility(View.GONE);
                                                 recyclerCourses.setVisibility(View.VISIBLE);
                                                 relativeCourses.setVisibility(View.VISIBLE);

                                                 if (adapterAllCourses != null)
                                                     adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                                         // Decides whether a tapped course opens the detail
                                                         // screen. In catalogue mode (either flag equals
                                                         // "true", ignoring case), an applicable course
                                                         // opens, and a non-applicable one opens only when
                                                         // the configuration value is DirectAccess. A null
                                                         // configuration, SelfEnroll, TrainingApproval,
                                                         // NoAccess or any other value returns without
                                                         // action. Outside catalogue mode every course opens.
                                                         @Override
                                                         public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                                             selectedIndexNo = position;
                                                             Intent iCourseDetailView;
                                                             // isCatalogueShow is checked first, so modelURLVars
                                                             // is consulted only when the field is not "true";
                                                             // onCreate sets both to the same value.
                                                             if(isCatalogueShow.equalsIgnoreCase("true") ||
                                                                     modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")){
                                                                 if (modelCourseDetails.isCourseApplicable()) {
                                                                     iCourseDetailView = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                                 }else{
                                                                     // The null check comes first, so short-circuiting
                                                                     // skips getValue() when no configuration has
                                                                     // arrived.
                                                                     if(courseEnrollModule == null || courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")){
                                                                         return;
                                                                     }else if(courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")){
                                                                         return;
                                                                     }else if(courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")){
                                                                         return;
                                                                     }else if(courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")){
                                                                         iCourseDetailView = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                                     }else{
                                                                         return;
                                                                     }
                                                                 }
                                                             }else{
                                                                 iCourseDetailView = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                             }
                                                             iCourseDetailView.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                             iCourseDetailView.putExtra("CourseCode", modelCourseDetails.getCode());
                                                             iCourseDetailView.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                             iCourseDetailView.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                             iCourseDetailView.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                             iCourseDetailView.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                             // The configuration value is passed as null when
                                                             // courseEnrollModule has not been loaded.
                                                             iCourseDetailView.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                             iCourseDetailView.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                             iCourseDetailView.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                             // Marks on the detail screen's intent that it was
                                                             // opened from this screen.
                                                             iCourseDetailView.putExtra("fromRecommended", true);
                                                             // The shared-element transition uses the tapped view
                                                             // and that view's own transition name.
                                                             ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                                                     ActivityRecommended.this, v, ViewCompat.getTransitionName(v));
                                                             startActivity(iCourseDetailView, options.toBundle());
                                                         }

                                                         @Override
                                                         public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                                             requestForCourse(modelCourseDetails);
                                                         }

                                                         @Override
                                                         public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View v) {
                                                             enrollForCourse(modelCourseDetails);
                                                         }
                                                     });

                                                 // The load-more callback advances the page counter
                                                 // by one and stores it in modelURLVars, for example
                                                 // from 1 to 2 on the first call; it makes no request
                                                 // itself.
                                                 adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                     @Override
                                                     public void onLoadMore() {
                                                         index = index + 1;
                                                         modelURLVars.setIndex(index);
                                                     }
                                                 });
                                             } else {
                                                 progressBar.setVisibility(View.GONE);
                                                 relativeCourses.setVisibility(View.GONE);
                                                 recyclerCourses.setVisibility(View.GONE);
                                                 textNoCourse.setVisibility(View.VISIBLE);
                                                 // Trimming applies only when the adapter is null or
                                                 // still has rows. If the current list holds more
                                                 // than one item and its last entry is null, that
                                                 // entry is removed and the removal is reported at
                                                 // the old last index. For example, size 5 becomes 4
                                                 // and position 4 is reported.
                                                 if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                                     // nothing to trim when the adapter is already empty
                                                 } else {
                                                     if (courseDetailsList.size() > 1) {
                                                         if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                             courseDetailsList.remove(courseDetailsList.size() - 1);
                                                             adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }else if (response.code() == 204) {
                                         // A 204 reply is treated as no courses: the list is
                                         // hidden and the empty message shown, while the progress
                                         // bar is not touched.
                                         relativeCourses.setVisibility(View.GONE);
                                         recyclerCourses.setVisibility(View.GONE);
                                         textNoCourse.setVisibility(View.VISIBLE);
                                     }
                                 } catch (Exception e) {
                                     LogPrint.e(TAG, "Exception--> " + e.toString());
                                 }
                             }

                             @Override
                             public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t) {
                             }
                         }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Loads the user's job role. On 200 with a body, the role name fills jobRoleText and courses
     * load for skill id 0. A 200 without a body shows the no-course text. Every reply and every
     * failure hides the progress bar.
     */
    private void getUserJobRoles(){
        try{
           userBaseAPIService.getUserJobRoles(access_token).enqueue(new Callback<ModelUserJobRoles>() {
               @Override
               public void onResponse(Call<ModelUserJobRoles> call, Response<ModelUserJobRoles> response) {
                   try{
                       progressBar.setVisibility(View.GONE);
                       if(response.code() == 200 && response.body() != null){
                           textNoCourse.setVisibility(View.GONE);
                           jobRolename = response.body().getJobRoleName();
                           jobRoleText.setText(jobRolename);
                           getCourseAndCategories(0);
                       }else if (response.code() == 200){
                           textNoCourse.setVisibility(View.VISIBLE);
                       }
                   }catch (Exception e){
                       progressBar.setVisibility(View.GONE);
                       LogPrint.e(TAG, "Exception--> " + e.toString());
                   }
               }

               @Override
               public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                   progressBar.setVisibility(View.GONE);
               }
           });
        }catch (Exception ignored){

        }
    }

    private void getuserCompetencyskills(){
        try{
           // Loads the competency skills into a horizontal strip. Each tap reloads courses for the
           // tapped skill's id through getCourseAndCategories and refreshes the current adapter,
           // if any, while the new request is in flight.
           userBaseAPIService.getCompetencyskill(access_token).enqueue(new Callback<CompetencyskillArray>() {
               @Override
               public void onResponse(Call<CompetencyskillArray> call, Response<CompetencyskillArray> response) {
                   try{
                       progressBar.setVisibility(View.GONE);
                       if (response.code() == 200 && response.body() != null){
                           LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                   ActivityRecommended.this,
                                   LinearLayoutManager.HORIZONTAL, false);
                           recyclerskill.setLayoutManager(linearLayoutManager);
                           CompetencyskillArray competencyskillArray = response.body();
                           // The click handler reads this field by position, so it stays in step
                           // with the adapter built from the same list.
                           competencySkillList = competencyskillArray.getCompetencySkill();
                           adapterCompetencySkill = new AdapterCompetencySkill(ActivityRecommended.this, competencySkillList);
                           recyclerskill.setAdapter(adapterCompetencySkill);
                           adapterCompetencySkill.setClickListener(new AdapterCompetencySkill.OnItemClickListener() {
                               @Override
                               public void onItemClick(CompetencySkill competencySkill, int position) {
                                   getCourseAndCategories(competencySkillList.get(position).getCompetencySkillId());
                                   if (adapterAllCourses != null)
                                       adapterAllCourses.notifyDataSetChanged();
                               }
                           });
                       }
                   }catch(Exception e){
                       progressBar.setVisibility(View.GONE);
                       LogPrint.e(TAG, "Exception--> " + e.toString());
                   }
               }

               @Override
               public void onFailure(Call<CompetencyskillArray> call, Throwable t) {
                   progressBar.setVisibility(View.GONE);
               }
           });
        }catch(Exception ignored){
        }
    }

    /**
     * Fetches the course enroll configuration.
     */
    private void getEnrollConfiguration() {
        // Stores the body on 200, even when it is null. Any other status, a null response or a
        // network failure shows the server-error toast and leaves courseEnrollModule unchanged.
        Call<CourseEnrollModule> call = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        call.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(
                                    ActivityRecommended.this,
                                    getResources().getString(R.string.server_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(
                                ActivityRecommended.this,
                                getResources().getString(R.string.server_error),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Toast.makeText(
                            ActivityRecommended.this,
                            getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException exception) {
                }
            }
        });
    }

    /**
     * Attaches two scroll listeners that keep the coursesCount text in step with the list
     * position. Both read the total from modelSearchCourseResponse, which is assigned before the
     * adapter that supplies the rows is created.
     */
    private void setListeners() {
        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at -1, so the first scroll event always updates the counter.
            private int previousItem = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemsCount = recyclerView.getLayoutManager().getChildCount();
                int totalItems = recyclerView.getLayoutManager().getItemCount();

                // Despite its name this holds the first visible position. The next line turns it
                // into a 1-based number; for example, first visible index 4 gives 5.
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                lastVisibleItem = lastVisibleItem + 1;

                // Updates only when the position differs from the previous event, so scrolling
                // within one row does not repeat the update.
                if ((lastVisibleItem < previousItem) || (lastVisibleItem > previousItem)) {
                    CommonFunctions.updateBottomToast(lastVisibleItem, modelSearchCourseResponse.getTotalCount(), ActivityRecommended.this, coursesCount);
                }
                previousItem = lastVisibleItem;
            }
        });

        recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set while the user drags or the list settles, so the end check runs once when motion
            // stops.
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if ((newState == RecyclerView.SCROLL_STATE_DRAGGING) ||
                        (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    isScrolling = true;

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                    final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager)
                            recyclerView.getLayoutManager());
                    int firstVisibleItemPosition = 0;

                    int visibleItemCount = linearLayoutManager.getItemCount();
                    // Holds the last visible position despite the variable's name.
                    firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    // Reaching the final row shows the total as the position. With a total of 25,
                    // last visible index 24 meets 25 - 1, and the counter is updated with 25 as
                    // both position and total.
                    if (firstVisibleItemPosition >= modelSearchCourseResponse.getTotalCount() - 1) {
                        CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(),
                                modelSearchCourseResponse.getTotalCount(),
                                ActivityRecommended.this,
                                coursesCount);
                    }
                    isScrolling = false;
                }
            }
        });
    }

    /**
     * Maps known English title keys to string resources. Any other title is shown only when it
     * starts with "Result"; otherwise the layout's text stays. A null title makes the switch
     * throw, and the exception is swallowed. onCreate sets pageTitle to an empty string, so the
     * default branch runs and no text is set.
     */
    private void setPageTitle() {
        try {
            switch (pageTitle) {
                case "My courses":
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case "Continue learning":
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case "Completed":
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case "Not started":
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case "catalogue":
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                default:
                    if (pageTitle.startsWith("Result")) {
                        textPageTitle.setText(pageTitle);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended);
        ButterKnife.bind(this);

        // Fixed defaults: no category, no subcategory, and the literal "null" for search and
        // status.
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar may return null; the try block keeps a missing bar from stopping
        // setup.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        setPageTitle();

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
        // With the defaults above none of the catalogue conditions hold, so isCatalogueShow
        // becomes "false" and sortBy "recently". A "catalogue" title would give "true" and "a-z".
        // A positive category sets only "true" and leaves sortBy null. A real search term gives
        // "true" and "undefined".
        if(pageTitle.equalsIgnoreCase("catalogue")){
            isCatalogueShow = "true";
            sortBy = "a-z";
        }else{
            if(category > 0){
                isCatalogueShow = "true";
            }else{
                if(search != null && !search.equalsIgnoreCase("null") && search.length() > 0){
                    isCatalogueShow = "true";
                    sortBy = "undefined";
                }else{
                    isCatalogueShow = "false";
                    sortBy = "recently";
                }
            }
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        // Copies the reference, so later changes made through modelURLVars, such as the load-more
        // index, are also seen through tempValues.
        tempValues = modelURLVars;

        try {
            // If the session holds no login response, the exception is swallowed and access_token
            // and userBaseAPIService stay null.
            access_token =
                    SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception exception) {
        }

        // The listeners are attached before any data arrives and act only once the list is
        // scrolled.
        setListeners();

        // Skills and job role are requested together; the job-role reply triggers the first course
        // load.
        if (Connectivity.isConnected(ActivityRecommended.this)) {
            getuserCompetencyskills();
            getUserJobRoles();
        } else {
            showNoInternetDialog();
        }
    }
}
