/*
 * Shows the list of quizzes returned for the stored login and opens a chosen quiz's question
 * screen once the server confirms it can be taken. On every resume it checks connectivity, then
 * either reloads the list through getQuizList or shows a dialog whose OK button closes the screen.
 * The list request creates the API service that checkForQuizExists reuses, so a quiz can only be
 * checked after a list request has been made. A quiz id passed in the launching intent under
 * "search" is checked automatically once a non-empty list arrives. It is cleared after that check
 * gets a response.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterQuizCorner;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelQuizCorner;
import com.zennenor.empoweredtls.model.ModelQuizMaster;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityQuizCorner extends ActivityBase {

    private static final String TAG = "ActivityQuizCorner";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycleQuizList)
    RecyclerView mRecycleQuizList;
    @BindView(R.id.quiz_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.noQuiz_list)
    AppCompatTextView mNoQuizList;
    /**
     * Authorization header value built in onCreate from the stored login. It stays null if
     * building it throws.
     */
    private String access_token;
    private AdapterQuizCorner mAdapterQuizCorner;
    /**
     * Read from the fromNotification extra and only logged in this class.
     */
    private String fromPushNotification = "";
    /**
     * Quiz id text to open automatically. The literal string "null" means none; any other value is
     * parsed as an int when used.
     */
    private String QuizId_Noti = "null";
    /**
     * Created in getQuizList and reused by checkForQuizExists.
     */
    private APIInterface gadgetBaseAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_corner);
        // Binding must follow setContentView so the annotated ids exist in the window.
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots of this window when the static switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ignored) {

            }
        }

        // For token type Bearer and access token abc this yields "Bearer abc". If the stored login
        // is missing, the exception is swallowed and access_token stays null.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }

        // Without extras both fields keep their initial values. QuizId_Noti already starts as
        // "null", so no quiz opens automatically.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fromNotification")) {
                fromPushNotification = getIntent().getExtras().getString("fromNotification");
            } else {
                fromPushNotification = "null";
            }
            LogPrint.i("Push Noti", "--> " + fromPushNotification);
            if (getIntent().getExtras().containsKey("search")) {
                QuizId_Noti = getIntent().getExtras().getString("search");
            } else {
                QuizId_Noti = "null";
            }
        }
    }

    private void getQuizList() throws Exception {
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

        gadgetBaseAPIService.getAllQuizList(access_token).enqueue(new Callback<List<ModelQuizCorner>>() {
            @Override
            public void onResponse(Call<List<ModelQuizCorner>> call, Response<List<ModelQuizCorner>> response) {

                // Every response goes to the shared status check first, before the body is
                // examined here.
                new CommonFunctions<List<ModelQuizCorner>>().checkStatusCode(response, ActivityQuizCorner.this);

                try {

                    if (response.body() != null) {
                        // A non-empty list gets a new layout manager and adapter on each reload,
                        // so the card click listener is attached again every time.
                        if (response.body().size() != 0) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoQuizList.setVisibility(View.GONE);
                            mRecycleQuizList.setVisibility(View.VISIBLE);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityQuizCorner.this, LinearLayoutManager.VERTICAL, false);
                            mRecycleQuizList.setLayoutManager(layoutManager);
                            mAdapterQuizCorner = new AdapterQuizCorner(ActivityQuizCorner.this, response.body());
                            mRecycleQuizList.setAdapter(mAdapterQuizCorner);
                            mAdapterQuizCorner.setMyCardClickListener(new AdapterQuizCorner.CardClickInterface() {
                                @Override
                                public void cardClick(ModelQuizCorner modelQuizCorner, int position) {
                                    checkForQuizExists(modelQuizCorner.getId());
                                }

                            });

                            // Only a real id from the launching intent triggers an automatic
                            // check. "null" leaves the choice to the user.
                            if (QuizId_Noti.matches("null")) {

                            } else {
                                // A non-numeric id makes parseInt throw NumberFormatException.
                                // That lands in the catch below and shows the server error toast.
                                int QuizID = Integer.parseInt(QuizId_Noti);
                                checkForQuizExists(QuizID);
                            }
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            mRecycleQuizList.setVisibility(View.GONE);
                            mNoQuizList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When there is no body, status 204 is shown as an empty list and any
                        // other code as a server error.
                        if (response.code() == 204) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoQuizList.setVisibility(View.VISIBLE);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    // Any exception while showing the list hides the progress bar and is reported
                    // as a server error.
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuizCorner>> call, Throwable e) {
                try {
                    LogPrint.e(TAG, "Failure Response");
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Function to check if particular quiz contain any question or not
     */
    private void checkForQuizExists(final int mQuizID) {
        // The progress bar is shown while the question list is fetched. The fetched questions are
        // not used here, only the status code.
        mProgressBar.setVisibility(View.VISIBLE);

        gadgetBaseAPIService.getQuizQuestionsList(access_token, mQuizID).enqueue(new Callback<List<ModelQuizMaster>>() {
            @Override
            public void onResponse(Call<List<ModelQuizMaster>> call, Response<List<ModelQuizMaster>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // Only 200 opens the quiz. 406 and every other code just show a message, and a
                    // network failure is only logged.
                    if (response.code() == 200) {
                        launchQuizQuestionsActivity(mQuizID);
                    } else if (response.code() == 406) {
                        Toast.makeText(ActivityQuizCorner.this,
                                R.string.err_check_quiz_exist, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityQuizCorner.this,
                                R.string.quiz_not_contain_questions, Toast.LENGTH_SHORT).show();
                    }
                    // Clearing the id after any response stops the next onResume reload from
                    // checking the same quiz again.
                    QuizId_Noti = "null";
                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuizMaster>> call, Throwable e) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + e.toString());
            }
        });
    }

    /**
     * Function to launch SocialQuiz question activity
     */
    private void launchQuizQuestionsActivity(int mQuizID) {
        Intent launchQuizQuestions = new Intent(this, SocialQuizQuestionsActivity.class);
        // The id is sent as an int under the extra key "QuizId".
        launchQuizQuestions.putExtra("QuizId", mQuizID);
        this.startActivity(launchQuizQuestions);
    }

    /**
     * Builds an error-style dialog with only the positive button enabled.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog mModelAlertDialog = new ModelAlertDialog();
        mModelAlertDialog.setSuccess(false);
        mModelAlertDialog.setInfo(false);
        mModelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        mModelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        mModelAlertDialog.setPositiveEnabled(true);
        mModelAlertDialog.setNegativeEnabled(false);
        mModelAlertDialog.setNeutralEnabled(false);
        mModelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, mModelAlertDialog);
        customAlertDialog.getWindow().setLayout(AppBarLayout.LayoutParams.WRAP_CONTENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling by back or by touching outside only dismisses the dialog and leaves this
        // screen open.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Pressing OK dismisses the dialog and also closes the activity.
                finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate and each return from the quiz
        // screen, so the list is fetched again each time.
        if (Connectivity.isConnected(this)) {
            try {
                // Exceptions thrown while starting the request are ignored, leaving the list
                // unloaded with no message.
                getQuizList();
            } catch (Exception ignored) {
            }
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The static flag is cleared before the dashboard starts, so later back presses just close
        // this screen.
        if (UjjivanDashboardActivity.IsFromNotification) {
            Intent it = new Intent(this, UjjivanDashboardActivity.class);
            UjjivanDashboardActivity.IsFromNotification = false;
            startActivity(it);
        }
        // finish and the default back handling both run, so this screen closes whether or not the
        // dashboard was started.
        finish();
        super.onBackPressed();
    }
}
