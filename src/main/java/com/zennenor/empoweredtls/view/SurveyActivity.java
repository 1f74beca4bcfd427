/*
 * Shows the signed-in user's surveys fetched from a server and opens one of two question screens
 * for the survey the user picks. Each time the screen resumes, it reloads the list if a connection
 * exists, or else shows a dialog whose only button closes the screen. A tap runs
 * getSurveyExistStatus, whose 200 answer leads to checkISNestedSurvey, whose Boolean answer picks
 * ActivityNestedQustions or SurveyQuestionActivity. The token and course service are set up in
 * onCreate, while the gadget service is created in getSurveyList, so the existence check relies on
 * the list having loaded first. A survey id passed in the "search" extra opens automatically once
 * a list containing it arrives.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSurveyList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyActivity extends ActivityBase {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noSurvey)
    AppCompatTextView mNoSurvey;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerSurveyList)
    RecyclerView mRecyclerSurveyList;
    /**
     * Kept so the previous divider can be removed before a reload adds a new one; otherwise each
     * resume would stack another divider under every row.
     */
    private DividerItemDecoration itemDecorator;
    private AdapterSurveyList adapterSurveyList;
    private List<ModelSurvey> surveyList;
    private static final String TAG = "SurveyActivity";
    private String access_token;
    /**
     * Created in getSurveyList and used for the list and existence calls; courseBaseService, made
     * in onCreate, serves only the nested check.
     */
    private APIInterface gadgetBaseAPIService;
    private APIInterface courseBaseService;


    /**
     * Holds the last answer from the nested check and stays false until a 200 response arrives.
     */
    private boolean isNestedSurvey = false;

    private String fromPushNotification = "";
    /**
     * Survey id taken from the "search" extra, with the string "null" meaning none is pending; it
     * is reset to "null" after any successful existence check.
     */
    private String SurveyId_Noti = "null";

    /**
     * Asks the course service whether the survey is nested, then starts the matching question
     * screen with the survey passed as the "ModelSurvey" extra.
     */
    private void checkISNestedSurvey(int selectedSurveyId, final ModelSurvey selectedItem) {
        mProgressBar.setVisibility(View.VISIBLE);

        Call<Boolean> callService = courseBaseService.getIsSurveyNested(access_token, selectedSurveyId);

        callService.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> callService, Response<Boolean> response) {


                mProgressBar.setVisibility(View.GONE);


                try {
                    int a = response.code();

                    // Only 200 opens a screen; 406 shows the same toast as the existence check,
                    // and any other code just leaves the progress bar hidden.
                    if (a == 200 ){

                        // Unboxing a null body throws here; the catch below logs it and no screen
                        // opens.
                        isNestedSurvey = response.body();

                        if (isNestedSurvey) {

                            Intent intent = new Intent(SurveyActivity.this, ActivityNestedQustions.class);
                            intent.putExtra("ModelSurvey", selectedItem);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(SurveyActivity.this, SurveyQuestionActivity.class);
                            intent.putExtra("ModelSurvey", selectedItem);
                            startActivity(intent);
                        }

                        LogPrint.i("TAG", "isNestedSurvey--> "+isNestedSurvey);
                    } else if (a == 406) {
                        Toast.makeText(SurveyActivity.this, R.string.err_check_survey_exist, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception excep) {
                    LogPrint.e(TAG, "Exception--> " + excep.toString());
                }

            }

            @Override
            public void onFailure(Call<Boolean> callService, Throwable t) {

                // A network failure only hides the spinner and logs, so the user stays on the
                // list.
                mProgressBar.setVisibility(View.GONE);

                LogPrint.e(TAG, "Failure--> " + t.toString());

            }
        });
    }

    /**
     * Goes on to the nested check (which opens the question screen) only when the server answers
     * 200 for this survey. A 406 shows a toast, and any other code only hides the progress bar.
     */
    private void getSurveyExistStatus(final int surveyId, final ModelSurvey modelSurvey) {
        mProgressBar.setVisibility(View.VISIBLE);

        Call<List<ModelSurvey>> callService = gadgetBaseAPIService.checkSurveyExist(access_token, surveyId);

        callService.enqueue(new Callback<List<ModelSurvey>>() {
            @Override
            public void onResponse(Call<List<ModelSurvey>> callService, Response<List<ModelSurvey>> response) {

                mProgressBar.setVisibility(View.GONE);

                try {
                    int a = response.code();

                    if (a == 200) {

                        // The question screen is opened by the nested check, not here.
                        checkISNestedSurvey(surveyId, modelSurvey);
                        // Clearing the pending id after a 200 keeps the next onResume reload from
                        // reopening the notification survey.
                        SurveyId_Noti = "null";

                    } else if (a == 406) {
                        Toast.makeText(SurveyActivity.this, R.string.err_check_survey_exist, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception excep) {
                    LogPrint.e(TAG, "Exception--> " + excep.toString());
                }

            }

            @Override
            public void onFailure(Call<List<ModelSurvey>> callService, Throwable t) {

                mProgressBar.setVisibility(View.GONE);

                LogPrint.e(TAG, "Failure--> " + t.toString());

            }
        });
    }

    /**
     * Rebuilds the gadget service and hides both the list and the empty message while loading,
     * then shows either the filled list or the empty message. Retrofit delivers these callbacks on
     * the main thread, so the views can be changed directly.
     */
    private void getSurveyList() throws Exception {
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        mProgressBar.setVisibility(View.VISIBLE);
        mNoSurvey.setVisibility(View.GONE);
        mRecyclerSurveyList.setVisibility(View.GONE);

        Call<List<ModelSurvey>> callService = gadgetBaseAPIService.getSurveyList(access_token);

        callService.enqueue(new Callback<List<ModelSurvey>>() {
            @Override
            public void onResponse(Call<List<ModelSurvey>> callService, Response<List<ModelSurvey>> response) {
                mProgressBar.setVisibility(View.GONE);

                CommonFunctions<List<ModelSurvey>> models = new CommonFunctions<>();
                models.checkStatusCode(response, SurveyActivity.this);

                try {

                    // Retrofit gives a null body for non-2xx responses, so those end on the empty
                    // message, just as an empty list does.
                    if (response.body() != null) {
                        surveyList = response.body();
                        if (!surveyList.isEmpty()) {
                            surveyList = response.body();
                            if (itemDecorator != null) {
                                mRecyclerSurveyList.removeItemDecoration(itemDecorator);
                            }
                            itemDecorator = new DividerItemDecoration(SurveyActivity.this, DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ContextCompat.getDrawable(SurveyActivity.this, R.drawable.divider));
                            mRecyclerSurveyList.addItemDecoration(itemDecorator);
                            // A new layout manager and adapter are set on each load, so the rows
                            // always match the latest response.
                            LinearLayoutManager layoutManager_ = new LinearLayoutManager(SurveyActivity.this, LinearLayoutManager.VERTICAL, false);
                            adapterSurveyList = new AdapterSurveyList(SurveyActivity.this, response.body());
                            mRecyclerSurveyList.setLayoutManager(layoutManager_);
                            mRecyclerSurveyList.setAdapter(adapterSurveyList);
                            if (adapterSurveyList != null) {
                                // Every tap goes through the existence check before any question
                                // screen opens.
                                adapterSurveyList.setClickListener(new AdapterSurveyList.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelSurvey courseItem, int position) {
                                        getSurveyExistStatus(courseItem.getId(), courseItem);
                                    }
                                });
                            }
                            mRecyclerSurveyList.setVisibility(View.VISIBLE);
                            mNoSurvey.setVisibility(View.GONE);

                            //check notification for direct opening question
                            if (!SurveyId_Noti.matches("null")) {

                                // A non-numeric id throws NumberFormatException, which is caught
                                // and logged below after the list is already shown. For example,
                                // "12" becomes 12 and each listed survey with id 12 is checked. If
                                // none matches, the id stays pending and the next resume tries
                                // again.
                                int surveyId_int = Integer.parseInt(SurveyId_Noti);

                                for (ModelSurvey modelSurveyItem : response.body()) {
                                    if (modelSurveyItem.getId() == surveyId_int) {
                                        getSurveyExistStatus(surveyId_int, modelSurveyItem);

                                    }
                                }
                            }
                        } else {
                            mNoSurvey.setVisibility(View.VISIBLE);
                            mRecyclerSurveyList.setVisibility(View.GONE);
                        }
                    } else {
                        mNoSurvey.setVisibility(View.VISIBLE);
                        mRecyclerSurveyList.setVisibility(View.GONE);
                    }
                } catch (Exception excep) {
                    LogPrint.e(TAG, "Exception--> " + excep.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelSurvey>> callService, Throwable t) {
                // The list has been hidden since the load began, so only the empty message shows.
                mProgressBar.setVisibility(View.GONE);
                mNoSurvey.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // When the notification flag is set, the dashboard is started and the flag cleared before
        // this screen closes; otherwise back only closes this screen.
        if (UjjivanDashboardActivity.IsFromNotification == true) {
            Intent intent = new Intent(SurveyActivity.this, UjjivanDashboardActivity.class);
            UjjivanDashboardActivity.IsFromNotification = false;
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Non-cancelable dialog with only an OK button, so the only way out is OK, which closes this
     * screen.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog properties = new ModelAlertDialog();
        properties.setSuccess(false);
        properties.setInfo(false);
        properties.setAlertTitle(getResources().getString(R.string.noConnection));
        properties.setAlertMsg(getResources().getString(R.string.noInternet));
        properties.setPositiveEnabled(true);
        properties.setNegativeEnabled(false);
        properties.setNeutralEnabled(false);
        properties.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog alertDialog = new CustomAlertDialog(SurveyActivity.this, properties);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background leaves only the dialog's own layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
                SurveyActivity.this.finish();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; any exception here is ignored, and the toolbar
        // keeps the navigation icon set above.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }
        try {
            // Builds the authorization value as the token type, a space, then the token, so
            // "Bearer" and "abc" give "Bearer abc". If the session holds no login response, the
            // exception is ignored and both the token and the course service remain null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {
        }

        // Without extras, SurveyId_Noti keeps its "null" default and no survey opens
        // automatically.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fromNotification")) {
                fromPushNotification = getIntent().getExtras().getString("fromNotification");
            } else {
                fromPushNotification = "null";
            }
            LogPrint.i("Push Noti", "--> " + fromPushNotification);

            if (getIntent().getExtras().containsKey("search")) {
                SurveyId_Noti = getIntent().getExtras().getString("search");

            } else {
                SurveyId_Noti = "null";
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from a question screen;
        // exceptions thrown while setting up the call are ignored.
        if (Connectivity.isConnected(SurveyActivity.this)) {
            try {
                getSurveyList();
            } catch (Exception ignored) {
            }
        } else {
            showNoNetworkDialog();
        }

    }
}
