/*
 * Shows the signed-in user's to-do items from the course API and opens the matching screen when
 * one is tapped. onCreate binds the views, reads the launch mode from the intent, sets
 * SessionStore.FMCF_flag from the application configuration, builds the authorization header and,
 * if online, requests the list; onResume requests it again on each return. The response callback
 * fills the RecyclerView and sets the static isTODOCompleted flag, which launchHomeActivity checks
 * before moving on to the dashboard. With no connection, onCreate and onResume each show a
 * one-button alert that closes the screen.
 */
package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterToDoList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.model.ModelTODOObject;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TODOListActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noToDoList)
    AppCompatTextView mNoToDoList;
    @BindView(R.id.textTitle)
    AppCompatTextView titleTodoList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycleToDoList)
    RecyclerView mRecycleToDoList;
    @BindView(R.id.tv_skip_todo)
    AppCompatTextView textSkipToDo;
    List<ModelTODOObject> todoObjectList;
    APIInterface courseBaseAPIService;
    /**
     * Authorization header value: the token type, a space, then the access token, e.g. "Bearer
     * abc123". It is set once in onCreate and sent with every getToDoList call.
     */
    String access_token;
    SharedPreferences sharedpreferences;
    /**
     * Editor on the courseApplicabilityPreference file; the item click handler writes
     * isCourseApplicable through it.
     */
    SharedPreferences.Editor editor;
    /**
     * True only when the optional isLaunchFromLogin extra is true. It decides between the skip
     * link and a back arrow in the toolbar.
     */
    private boolean isLaunchFromLogin;
    /**
     * Static, so it outlives this instance. Each online onResume resets it to true, and a response
     * clears it when FMCF_flag is on and any item is Mandatory. launchHomeActivity will not leave
     * while it is false.
     */
    public static boolean isTODOCompleted = true;
    AdapterToDoList adapterToDoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todolist);
        ButterKnife.bind(this);
        // FLAG_SECURE makes the system block screenshots and hide this window's content in
        // recent-apps previews.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Without the extra, isLaunchFromLogin keeps its default of false.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("isLaunchFromLogin")) {
                isLaunchFromLogin = getIntent().getExtras().getBoolean("isLaunchFromLogin");
            }
        }
        // Sets FMCF_flag from each configuration entry whose code is FMCF: true when its storage
        // status is yes, ignoring case, otherwise false. If several entries match, the last one
        // wins; if none match, the flag keeps its earlier value. Any exception, such as a null
        // list or field, is swallowed and leaves the flag as last set.
        try {
            for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("FMCF")) {
                    if (modelApplicationConfiguraion.getStorageStatus().equalsIgnoreCase("yes")) {
                        SessionStore.FMCF_flag = true;
                    } else {
                        SessionStore.FMCF_flag = false;
                    }
                }
            }
        }catch (Exception e){}
        // From login the user can skip straight to the dashboard; otherwise the toolbar gets a
        // back arrow instead of the skip link.
        if (isLaunchFromLogin){
            textSkipToDo.setVisibility(View.VISIBLE);
        }
        else {
            textSkipToDo.setVisibility(View.INVISIBLE);
            Drawable upArrow = ContextCompat.getDrawable(TODOListActivity.this, R.drawable.ic_arrow_back_white);
           toolbar.setNavigationIcon(upArrow);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // getSupportActionBar can return null, and the catch keeps that from ending onCreate.
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLaunchFromLogin) {
                        launchHomeActivity();
                    } else {
                        finish();
                    }
                }
            });
        }
        // Retrofit service for the course base URL. It must exist before getToDoList runs, here or
        // in onResume.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        sharedpreferences = getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Online, the list is requested now, and onResume, which Android calls right after
        // onCreate, requests it again.
        if (Connectivity.isConnected(this)){
            getToDoList();
        }else {
            // Offline: an alert with only an OK button. OK, back or a touch outside all dismiss
            // it, but only OK also finishes the activity.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TODOListActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    TODOListActivity.this.finish();
                }
            });
            customAlertDialog.show();
        }
        // Skip is visible only after a login launch. Tapping it goes through launchHomeActivity's
        // completion check.
        textSkipToDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchHomeActivity();
            }
        });
        // For one organization name, replaces the default title with the mandatory-courses string.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS")){
            titleTodoList.setText(getResources().getString(R.string.Mandatory_Courses));
        }
    }

    /**
     * Opens the dashboard only when isTODOCompleted is true, and finishes this activity so back
     * does not return here. Otherwise showAlert is called with this activity and true, and the
     * user stays on the list.
     */
    private void launchHomeActivity( ) {
        if (!isTODOCompleted){
            showAlert(TODOListActivity.this, true);
        }else {
            Intent intent_dashboard = new Intent(TODOListActivity.this, UjjivanDashboardActivity.class);
            startActivity(intent_dashboard);
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return, e.g. after finishing a course or survey opened
        // from this list, so item statuses reload. isTODOCompleted is set back to true first, so a
        // list that no longer holds mandatory items leaves it true.
        if (Connectivity.isConnected(TODOListActivity.this)){
            mProgressBar.setVisibility(View.VISIBLE);
            isTODOCompleted = true;
            getToDoList();
        }else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TODOListActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    TODOListActivity.this.finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Asynchronous request. On Android, Retrofit delivers onResponse or onFailure on the main
     * thread, so the callbacks change views directly.
     */
    private void getToDoList() {
        courseBaseAPIService.getTODOList(access_token)
                .enqueue(new Callback<List<ModelTODOObject>>() {
                    @Override
                    public void onResponse(Call<List<ModelTODOObject>> call, Response<List<ModelTODOObject>> response) {
                        try {
                            // intList is emptied before it is refilled with the mandatory ids of
                            // this response, so repeated loads do not pile up duplicate ids.
                            intList.clear();
                            if (response.body() != null) {
                                // A non-empty body shows the list. An empty body shows the
                                // no-items text, and a null body goes to the status-code branch
                                // below.
                                if (response.body().size() != 0) {
                                    mRecycleToDoList.setVisibility(View.VISIBLE);
                                    mProgressBar.setVisibility(View.GONE);
                                    mNoToDoList.setVisibility(View.GONE);
                                    // A new layout manager and adapter are built on every load and
                                    // replace the previous ones.
                                    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TODOListActivity.this, LinearLayoutManager.VERTICAL, false);
                                    mRecycleToDoList.setLayoutManager(linearLayoutManager);
                                    List<ModelTODOObject> todoObjectList = response.body();
                                    adapterToDoList = new AdapterToDoList(TODOListActivity.this, todoObjectList);
                                    mRecycleToDoList.setAdapter(adapterToDoList);
                                    // With FMCF_flag on, each item whose assignment type is
                                    // Mandatory, in any case, adds its id to intList and clears
                                    // isTODOCompleted. For example, items typed Mandatory,
                                    // Optional, Mandatory add two ids and set the flag false.
                                    // Items with a null type are skipped. With the flag off, the
                                    // list counts as completed.
                                    if (SessionStore.FMCF_flag){
                                        for (int i = 0; i < response.body().size(); i++) {
                                            if (response.body().get(i).getAssignmentType()!= null)
                                                if (response.body().get(i).getAssignmentType().equalsIgnoreCase("Mandatory")){
                                                    intList.add(response.body().get(i).getId());
                                                    isTODOCompleted = false;
                                                }
                                        }
                                    }
                                    else {
                                        isTODOCompleted = true;
                                    }
                                    // The listener is attached to the adapter built above, so each
                                    // reload needs it set again.
                                    adapterToDoList.setClickListener(new AdapterToDoList.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelTODOObject toDoItem,int pos) {
                                            // Written for every tapped item before its type is
                                            // checked, and committed synchronously.
                                            editor.putBoolean("isCourseApplicable",true);
                                            editor.commit();
                                            Intent intent = null;

                                            // Types are matched ignoring case. Course and
                                            // DevelopmentPlan both open CourseDetailsNewActivity
                                            // with the id converted to a string; DevelopmentPlan
                                            // also adds dev_plan=true.
                                            if (toDoItem.getType().equalsIgnoreCase("Course")){
                                                intent = new Intent(TODOListActivity.this, CourseDetailsNewActivity.class);
                                                intent.putExtra("CourseID", String.valueOf(toDoItem.getId()));
                                                intent.putExtra("isNotification",true);
                                            }else if (toDoItem.getType().equalsIgnoreCase("Survey")){
                                                // A completed survey only shows a toast. Otherwise a
                                                // ModelSurvey carrying just the id is passed on, and
                                                // the return skips the shared start below.
                                                if ((toDoItem.getStatus() != null) && (toDoItem.getStatus().equalsIgnoreCase("completed"))) {
                                                    Toast.makeText(TODOListActivity.this, "Survey Already Completed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    ModelSurvey modelSurvey = new ModelSurvey();
                                                    modelSurvey.setId(toDoItem.getId());
                                                    Intent surveyQuestionActivity = new Intent(TODOListActivity.this, SurveyQuestionActivity.class);
                                                    surveyQuestionActivity.putExtra("ModelSurvey", modelSurvey);
                                                    startActivity(surveyQuestionActivity);
                                                    return;
                                                }
                                            }else if(toDoItem.getType().equalsIgnoreCase("Quiz")){
                                                // A completed quiz only shows a toast and leaves
                                                // intent null. Otherwise QuizId carries the
                                                // unconverted id, unlike the string CourseID.
                                                if ((toDoItem.getStatus() != null) && (toDoItem.getStatus().equalsIgnoreCase("completed"))) {
                                                    Toast.makeText(TODOListActivity.this, "Quiz Already Completed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    intent = new Intent(TODOListActivity.this, SocialQuizQuestionsActivity.class);
                                                    intent.putExtra("QuizId", toDoItem.getId());
                                                }
                                            } else if (toDoItem.getType().equalsIgnoreCase("DevelopmentPlan")){
                                                intent = new Intent(TODOListActivity.this, CourseDetailsNewActivity.class);
                                                intent.putExtra("dev_plan",true);
                                                intent.putExtra("isNotification",true);
                                                intent.putExtra("CourseID", String.valueOf(toDoItem.getId()));
                                            }
                                            // Completed items and unknown types open nothing
                                            if (intent != null) {
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                } else {
                                    mRecycleToDoList.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.GONE);
                                    mNoToDoList.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A null body with 204 No Content means there are no items. Any
                                // other null body, such as an error status, shows the server error
                                // toast and leaves the list as it was.
                                if (response.code() == 204) {
                                    mProgressBar.setVisibility(View.GONE);
                                    mNoToDoList.setVisibility(View.VISIBLE);
                                } else {
                                    mProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(TODOListActivity.this, TODOListActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response hides the spinner and
                            // shows the generic server error.
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(TODOListActivity.this, TODOListActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelTODOObject>> call, Throwable t) {
                        // Network errors and response-conversion errors end up here and get the
                        // same handling as a bad response.
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(TODOListActivity.this, TODOListActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
