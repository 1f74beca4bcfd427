/*
 * Loads the terms-and-conditions text from the masters service and, once the user ticks the radio
 * button and presses accept, posts the acceptance to the user service. Every request sends the
 * access_token header built in onCreate from SessionStore. After a successful acceptance the flow
 * depends on the isPasswordModified extra. When it is true, the activity saves an offline
 * credential record and loads the user configuration, which then opens the to-do list or the
 * dashboard. When it is false, the change-password screen opens. A failed load, a decline or a
 * rejected acceptance returns the user to LoginActivity.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelTerms;
import com.zennenor.empoweredtls.model.ModelTermsAndConditionsResponse;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.empoweredtls.offline.models.UserInfo;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The accept and decline buttons are enabled only after the terms text arrives, so acceptance can
 * be posted only once the text has loaded.
 */
public class TermsConditionActivity extends AppCompatActivity {

    @BindView(R.id.termsText)
    AppCompatTextView mTermsText;
    @BindView(R.id.radioAccept)
    AppCompatRadioButton mRadioAccept;
    @BindView(R.id.acceptButton)
    AppCompatButton mAcceptButton;
    @BindView(R.id.declineButton)
    AppCompatButton mDeclineButton;
    @BindView(R.id.progressTerms)
    ProgressBar mProgressTerms;
    /**
     * Read from the launching intent and false when the extra is absent, which sends a successful
     * acceptance to the change-password screen.
     */
    private boolean isPasswordModified;

    /**
     * Assigned only by a 200 response in getUserConfiguration, where it is also copied into
     * SessionStore.modelUserDetails.
     */
    ModelUserDetails modelUserDetails;
    /**
     * Authorization header value made of the token type and the access token joined by one space,
     * for example "Bearer abc" for type Bearer and token abc.
     */
    String access_token;
    SharedPreferences sharedpreferences;
    /**
     * Three clients on different base URLs: apiService fetches the user configuration,
     * mastersBaseService fetches the terms text and userBaseService posts the acceptance flag.
     */
    APIInterface apiService, mastersBaseService, userBaseService;
    CRUDOperationsUser crudOperationsUser;
    private ProgressDialog pDialog;
    /**
     * Copied from the user configuration and used to choose between the to-do list and the
     * dashboard.
     */
    private boolean isShowToDoOnDashBoard = false;
    private boolean isLaunchedFromLogin = false;
    /**
     * Preferences file named userrole that keeps the role from the user configuration under the
     * key userrole.
     */
    private SharedPreferences mpref2;
    private SharedPreferences.Editor mEdit1;
    SharedPreferences.Editor editor;
    /**
     * Preferences file where the isOnlineLogin flag is committed before the to-do list or the
     * dashboard opens.
     */
    public static final String OfflinePREFERENCES = "offlinePreference";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorTermsStatusBar));
        setContentView(R.layout.activity_terms_condition);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        mpref2 = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        mEdit1 = mpref2.edit();
        // Any exception here is swallowed, including one from a missing login response in
        // SessionStore, so the services or access_token can stay null for the later calls.
        try {
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            mastersBaseService = ServiceClass.mastersBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // These controls stay disabled and the spinner stays visible until getTermsAndCondition
        // receives a body.
        mRadioAccept.setEnabled(false);
        mAcceptButton.setEnabled(false);
        mDeclineButton.setEnabled(false);
        mProgressTerms.setVisibility(View.VISIBLE);

        isPasswordModified = getIntent().getBooleanExtra("isPasswordModified",false);

        // Repeats the assignment made above; both fields point at the same offlinePreference file.
        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        crudOperationsUser = new CRUDOperationsUser(TermsConditionActivity.this);

        // With no connection the terms are never requested, and pressing OK in the dialog closes
        // this screen.
        if (Connectivity.isConnected(this)) {
            getTermsAndCondition();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Runs asynchronously; Retrofit on Android delivers the callbacks on the main thread, so they
     * can update views directly. A null body, an exception while rendering or a network failure
     * each show the load-failed toast and return to login.
     */
    private void getTermsAndCondition() {
        Call<ModelTerms> call = mastersBaseService.getTermsCondition(access_token);
        call.enqueue(new Callback<ModelTerms>() {
            @Override
            public void onResponse(Call<ModelTerms> call, Response<ModelTerms> response) {
                try {
                    if (response.body() != null) {
                        mProgressTerms.setVisibility(View.GONE);
                        mRadioAccept.setEnabled(true);
                        mAcceptButton.setEnabled(true);
                        mDeclineButton.setEnabled(true);
                        // The description is HTML, which Html.fromHtml turns into styled text;
                        // ScrollingMovementMethod lets the text view scroll its own content.
                        mTermsText.setText(Html.fromHtml(response.body().getLicenseAgreementDescription()));
                        mTermsText.setMovementMethod(new ScrollingMovementMethod());
                    } else {
                        Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception ex) {
                    Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                    finish();
                }

            }

            @Override
            public void onFailure(Call<ModelTerms> call, Throwable t) {
                Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler; if the radio button is unchecked, only a
     * toast is shown and no request is sent.
     */
    public void acceptButton(View view) {
        if (mRadioAccept.isChecked()) {
            acceptTermsAndCondition();
        } else {
            Toast.makeText(this, getResources().getString(R.string.pleaseAccept), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the acceptance flag. Success is decided by isTermsConditionsAccepted in the response
     * body, not by the HTTP status, and a false value sends the user back to login with the
     * terms-failed toast.
     */
    private void acceptTermsAndCondition() {
        Call<ModelTermsAndConditionsResponse> call = userBaseService.postTermsConditionFlag(access_token);
        call.enqueue(new Callback<ModelTermsAndConditionsResponse>() {

            @Override
            public void onResponse(Call<ModelTermsAndConditionsResponse> call, Response<ModelTermsAndConditionsResponse> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().isTermsConditionsAccepted()) {
                            // When true, the user configuration request starts first and the local
                            // user record is written while it is in flight; when false, the
                            // change-password screen opens and this activity finishes at the end
                            // of the try block.
                            if(isPasswordModified){

                                getUserConfiguration(access_token);
                                // The offline record takes the password, organization and user ID
                                // from LoginActivity's static temp fields, and the name and email
                                // are left empty.
                                UserInfo userInfo = new UserInfo();
                                userInfo.setUserName("");
                                userInfo.setUserPassword(LoginActivity.temp_pass);
                                userInfo.setUserEmail("");
                                userInfo.setOrgID(LoginActivity.temp_org);
                                userInfo.setUserID(LoginActivity.temp_username);

                                // The user configuration callback handles navigation, so don't finish here
                                if(crudOperationsUser.isUserExist(userInfo.getUserID(),userInfo.getOrgID())){
                                    crudOperationsUser.updateUser(userInfo);
                                    return;
                                }else{
                                    crudOperationsUser.insertUser(userInfo);
                                    return;
                                }
                            }else {
                                Intent intent = new Intent(TermsConditionActivity.this, ChangePasswordActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.termsFailed), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                        }
                    } else {
                        Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                    }
                    // Every path in the try block reaches this line except the isPasswordModified
                    // branch, which returns earlier.
                    finish();
                } catch (Exception ex) {
                    // Also catches exceptions thrown by getUserConfiguration or by the database
                    // calls, so such a failure shows the load-failed toast and returns to login.
                    Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                    finish();
                }

            }

            @Override
            public void onFailure(Call<ModelTermsAndConditionsResponse> call, Throwable t) {
                Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Shows a progress dialog the user cannot cancel, then requests the user configuration with
     * the given token. A 200 response stores the details in SessionStore and saves the role to
     * preferences. Then isShowTODODashboard picks the next screen, with isOnlineLogin committed as
     * true in both branches. Errors inside the callback and network failures both show a
     * server-error dialog whose OK button returns to login.
     */
    private void getUserConfiguration(String token) throws Exception {
        pDialog = new ProgressDialog(TermsConditionActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        Call<ModelUserDetails> call = apiService.getUserConfiguration(token);
        call.enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, TermsConditionActivity.this);
                    // raw().code() must be exactly 200, so any other status, including other 2xx
                    // codes, skips the update of the stored details.
                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;
                        SessionStore.displayRoleName = SessionStore.modelUserDetails.getDisplayRoleName();
                        // The role from the response goes through
                        // DataSecurity.DecryptServerResponce before being stored; commit writes it
                        // synchronously, before navigation.
                        String role = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                        mEdit1.putString("userrole", role);       /* Storing user role in offline */
                        mEdit1.commit();
                    } else {
                        pDialog.dismiss();
                    }

                    // An exception from this point on, such as a null modelUserDetails, jumps to
                    // the catch block and the server-error dialog.
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    LogPrint.i("LoginActivity", "--> " + isShowToDoOnDashBoard);
                    pDialog.dismiss();

                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;
                        Intent intent = new Intent(TermsConditionActivity.this, TODOListActivity.class);
                        intent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so pressing back on the to-do list cannot return to login or terms; the
                        // dashboard branch closes only this activity.
                        finishAffinity();
                    } else {
                        Intent intent = new Intent(TermsConditionActivity.this, UjjivanDashboardActivity.class);
                        StaticValues.isCeoMesssageShown = false;
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                        finish();
                    }


                }catch (Exception ex){
                    // The progress dialog may already be dismissed when the exception comes after
                    // the dismiss calls, hence the null and isShowing checks.
                    if (pDialog != null) {
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                    // The isFinishing check keeps the dialog from being shown on an activity that
                    // is closing, where adding the window could fail.
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                // Builds the same server-error dialog as the catch above. Any exception while
                // building or showing it is ignored, which leaves the user on this screen.
                try {
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns to login without sending anything to a service.
     */
    public void declineButton(View view) {
        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
        finish();
    }
}
