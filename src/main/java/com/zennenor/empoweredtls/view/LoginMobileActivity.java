/*
 * Runs a login screen with three routes: an online login that sends a one-time password, an
 * offline login checked against users stored on the device, and an automatic login for an ssoUser
 * passed in the launching intent. The ssoUser route is a chain of Retrofit callbacks started in
 * onResume: getOnPremiseFlag picks how the password is prepared, authenticateUser gets a token,
 * and getSubOrgName, checkUserToken, getTermsAndConditionFlag and getUserConfiguration each start
 * the next step until a new screen opens. Every step after authenticateUser reads its token from
 * SessionStore.modelLoginResponse, so that step must succeed first, and the shared pDialog must
 * exist before any step dismisses it. Results reach other screens through SessionStore,
 * StaticValues and several SharedPreferences files.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.AdminDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.UpdateDialog;
import com.zennenor.empoweredtls.extra.TamperCheck;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAuthenticateOTP;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelIsTermsAndPassword;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelMobilePermissions;
import com.zennenor.empoweredtls.model.ModelOnPremiseFlag;
import com.zennenor.empoweredtls.model.ModelOrganizationDetails;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.model.ModelVersionHistory;
import com.zennenor.empoweredtls.model.ResponseGetSSOUser;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.empoweredtls.offline.models.UserInfo;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.ConfigurationClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.FirebaseApp;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Implements the Play Core OnSuccessListener so that an AppUpdateInfo handed to onSuccess(Object)
 * can start an immediate in-app update through startUpdate.
 */
public class LoginMobileActivity extends AppCompatActivity implements OnSuccessListener {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate, so they stay null
     * until that call; every listener and callback that reads them runs after it.
     */
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.mRememberMe)
    AppCompatCheckBox mRememberMe;
    @BindView(R.id.mUserID)
    AppCompatEditText mUserID;
    @BindView(R.id.mPassword)
    TextInputEditText mPassword;
    @BindView(R.id.mOrgID)
    AppCompatEditText mOrgID;
    @BindView(R.id.mVersionName)
    AppCompatTextView mVersionName;
    @BindView(R.id.mVersionCode)
    AppCompatTextView mVersionCode;
    @BindView(R.id.logo_empowered)
    AppCompatImageView logo_empowered;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.forgotPassword)
    AppCompatTextView forgotPassword;
    @BindView(R.id.orgCodeLayout)
    LinearLayout orgCodeLayout;
    @BindView(R.id.viewOrgID)
    View viewOrgID;
    @BindView(R.id.signUpWithADFS)
    AppCompatButton signUpWithADFS;
    @BindView(R.id.signInWithMobile)
    AppCompatTextView signInWithMobile;

    /**
     * Request code passed to the update flow in startUpdate; onActivityResult matches it to show
     * an update result toast and hands every other code to the superclass.
     */
    private static final int MY_REQUEST_CODE = 909;
    /**
     * Name of the preferences file into which the login routes commit isOnlineLogin or
     * isOfflineLogin through editor just before opening the next screen.
     */
    public static final String OfflinePREFERENCES = "offlinePreference" ;

    /**
     * startMillis is the time of the first press in the current tap sequence on the version label
     * and count the number of presses since then; both start at zero, which the listener treats as
     * no sequence yet.
     */
    private long startMillis;
    private int count;
    private List<ModelMobilePermissions> modelMobilePermissions;
    /**
     * isPermissionGranted gates both the online login button and the automatic ssoUser login in
     * onResume; isPermissionDenied becomes true after the user refuses READ_PHONE_STATE and stops
     * onResume from asking again by itself.
     */
    private boolean isPermissionGranted = false;
    private boolean isPermissionDenied = false;
    private ModelVersionHistory modelVersionHistory = null;
    /**
     * Set from the user configuration reply and also published as SessionStore.modelUserDetails;
     * getUserConfiguration reads it after its switch whatever the response code was.
     */
    ModelUserDetails modelUserDetails;
    /**
     * Non-null only when the launching intent carried ssoUserInfo; it selects the flag value in
     * the token request, the SAML flag stored with a remembered login, the offline save in
     * getTermsAndConditionFlag and the automatic login in onResume.
     */
    private ResponseGetSSOUser ssoUser;
    /**
     * samlPref and its editor mEditSAMl hold the isSAML preference that authenticateUser writes
     * when a login is remembered.
     */
    private SharedPreferences mPref1,mPref,samlPref;
    private SharedPreferences.Editor mEdit1,mEditSAMl;
    private SharedPreferences mpref2;
    /**
     * Progress dialog shared by the whole ssoUser chain; it is created only in onResume, so every
     * callback that dismisses it relies on onResume having started that chain.
     */
    ProgressDialog pDialog;
    /**
     * apiService is built for the identity base URL and userBaseService for the user base URL;
     * both are created in onCreate, and if creation throws they stay null.
     */
    private APIInterface apiService,userBaseService;
    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    SharedPreferences sharedpreferences, mSharedPref;
    SharedPreferences.Editor editor;
    CRUDOperationsUser crudOperationsUser;
    private DatabaseHandler dbHandler;
    /**
     * Starts empty and is filled asynchronously by getFCMToken; authenticateUser and the login
     * button read whatever value the field holds at the moment they run.
     */
    String fcmToken="";
    /**
     * isLaunchedFromLogin becomes true only when getUserConfiguration opens the to-do list and is
     * then passed on as an intent extra.
     */
    private boolean isShowToDoOnDashBoard = false, isLaunchedFromLogin = false;;

    /**
     * Requests a login token with credentials that getOnPremiseFlag has already encrypted. On HTTP
     * 200 it publishes the response and the user identity in SessionStore, remembers the login
     * when the check box is ticked, and continues with getSubOrgName and getBlobStorageStatus.
     * Every other outcome dismisses pDialog and shows a one-button error dialog instead.
     */
    private void authenticateUser(final String mUserName, final String mUserPassword, final String mOrgCode) {
        Call<ModelLoginResponse> mResponse = null;
        // The two requests differ only in the second integer argument: 1 when an ssoUser is
        // present and 0 otherwise; fcmToken is whatever value has arrived by now, possibly still
        // empty.
        if (ssoUser != null) {
            mResponse = this.apiService.getLoginToken(mUserName, mUserPassword, mOrgCode, "implicit", this.getIMEINo(), 0,1,fcmToken,"YOUR_PROJECT_ID","");
        } else {
            mResponse = this.apiService.getLoginToken(mUserName, mUserPassword, mOrgCode, "implicit", this.getIMEINo(), 0,0,fcmToken,"YOUR_PROJECT_ID","");
        }

        LogPrint.i("Login","FCMToken--> "+fcmToken);
        mResponse.enqueue(new Callback<ModelLoginResponse>() {
            // Runs on the main thread, so the dialogs and field updates below can touch views
            // directly.
            @Override
            public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> mResponse) {
                try {
                    // Cleared first so that a rejected attempt never leaves the token of an
                    // earlier login in SessionStore for the later chain steps to read.
                    SessionStore.modelLoginResponse = null;
                    // One dialog model is shared by all error branches below; each case only adds
                    // its own message before building its dialog.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    // Branches on the raw HTTP code. If a 200 reply has a null body, setStatusCode
                    // throws and the catch block shows the server error dialog instead of
                    // continuing the chain.
                    switch (mResponse.raw().code()) {
                        case 200:
                            ModelLoginResponse objLoginResponse = mResponse.body();
                            // Copies the HTTP code into the response object before it is
                            // published, so later readers of SessionStore.modelLoginResponse can
                            // see it.
                            objLoginResponse.setStatusCode(mResponse.raw().code());
                            SessionStore.modelLoginResponse = objLoginResponse;
                            // ORG_NAME holds the org code given to this method for now;
                            // getSubOrgName later replaces it with the customer code from the
                            // server, and getTermsAndConditionFlag then sets it from the org code
                            // field.
                            SessionStore.ORG_NAME = mOrgCode;
                            SessionStore.SUB_ORG_NAME = "";
                            SessionStore.USER_ID = mUserName;
                            LogPrint.i("Login","FCMToken Sent "+fcmToken);
                            // The remembered password is the trimmed text of the password field,
                            // not the encrypted value sent to the server, and the device ID is
                            // fetched again through getIMEINo.
                            if (mRememberMe.isChecked()) {
                                EmployeeLogin employeeLogin = new EmployeeLogin();
                                employeeLogin.setUser_id(mUserName);
                                employeeLogin.setPassword(mPassword.getText().toString().trim());
                                employeeLogin.setIsDeleted(0);
                                employeeLogin.setGrant_type("implicit");
                                employeeLogin.setOrg_code(mOrgCode);
                                employeeLogin.setImei_no(getIMEINo());
                                employeeLogin.setIsLoggedin_web(0);
                                if (ssoUser != null) {
                                    employeeLogin.setSAML(1);
                                    // The isSAML preference gets the same value as the flag on the
                                    // saved row and is committed synchronously before the row is
                                    // written to the database.
                                    mEditSAMl.putInt("isSAML",1);
                                } else {
                                    employeeLogin.setSAML(0);
                                    mEditSAMl.putInt("isSAML",0);
                                }
                                mEditSAMl.commit();

                                LogPrint.i("SAML in DB","--> "+employeeLogin.isSAML()+"Session Values--> "+SessionStore.isSAML);
                                // Any existing employee rows are deleted before the insert, so the
                                // table ends with this single remembered login.
                                if (dbHandler.getEmpCount() > 0) {
                                    dbHandler.deleteAllEmployee();
                                }
                                dbHandler.insertEmployeeLogin(employeeLogin);
                            }
                            // Both calls start independently; getSubOrgName carries the chain on
                            // towards the next screen, while getBlobStorageStatus does not call
                            // any later step.
                            getSubOrgName();
                            getBlobStorageStatus();
                            break;
                        case 400:
                            pDialog.dismiss();
                            // An org code equal to hdb in any letter case gets the
                            // incorrect-login-details text; every other org gets the
                            // incorrect-credential text. Example: org HDB shows
                            // incorrect_login_details, org abc shows incorrect_credential.
                            modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                            final CustomAlertDialog ca400 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            ca400.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            ca400.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ca400.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    ca400.dismiss();
                                }
                            });
                            ca400.show();
                            break;
                        case 401:
                            pDialog.dismiss();
                            modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                            final CustomAlertDialog ca401 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            ca401.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            ca401.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ca401.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    ca401.dismiss();
                                }
                            });
                            ca401.show();
                            break;
                        case 412:
                            pDialog.dismiss();
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_expired));
                            final CustomAlertDialog ca412 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            ca412.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            ca412.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ca412.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    // Closing the expired-account dialog clears both the user and
                                    // password fields; the locked-account case for 413 below does
                                    // the same.
                                    mPassword.setText("");
                                    mUserID.setText("");
                                    ca412.dismiss();
                                }
                            });
                            ca412.show();
                            break;
                        case 413:
                            pDialog.dismiss();
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_locked));
                            final CustomAlertDialog ca413 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            ca413.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            ca413.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ca413.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    mPassword.setText("");
                                    mUserID.setText("");
                                    ca413.dismiss();
                                }
                            });
                            ca413.show();
                            break;
                        // Any code not listed above, for example 500, gets the credential message
                        // and clears only the user field when closed.
                        default:
                            pDialog.dismiss();
                            modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                            final CustomAlertDialog caDefault = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            caDefault.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            caDefault.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            caDefault.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    mUserID.setText("");
                                    caDefault.dismiss();
                                }
                            });
                            caDefault.show();
                            break;
                    }
                } catch (Exception e) {
                    // Catches exceptions thrown while handling the reply, such as a null body on
                    // 200, and shows the generic server error whose OK button clears the user
                    // field.
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                    catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            mUserID.setText("");
                            catry.dismiss();
                        }
                    });
                    catry.show();
                }
            }

            // A transport failure, with no HTTP reply at all, shows the same server error dialog;
            // an exception while building it is swallowed.
            @Override
            public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                try {
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                    catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            mUserID.setText("");
                            catry.dismiss();
                        }
                    });
                    catry.show();

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Checks the newly issued token against the user service before anything else uses it. A
     * non-2xx reply is turned into an IllegalStateException so it shares the catch block's server
     * error dialog; only a successful reply moves on to getTermsAndConditionFlag. The Integer body
     * is not read.
     */
    private void checkUserToken() {
        // The authorization value is the token type and access token joined by one space, for
        // example type Bearer and token xyz give Bearer xyz; every later step rebuilds it the same
        // way.
        final String mToken = SessionStore.modelLoginResponse.getToken_type()+ " " + SessionStore.modelLoginResponse.getAccess_token();

        Call<Integer> mResponse = this.userBaseService.checkUserToken(mToken);
        mResponse.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException();
                    }
                    getTermsAndConditionFlag();
                } catch (Exception e) {
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                    catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            mUserID.setText("");
                            catry.dismiss();
                        }
                    });
                    catry.show();
                }
            }

            // A transport failure only shows the loadFailed toast and dismisses the progress
            // dialog, leaving the user on this screen with the fields intact.
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Divides the pixel value by the density ratio densityDpi / 160 and rounds to the nearest
     * integer. Example: 10 px at 480 dpi gives 10 / 3.0 = 3.33, rounded to 3; at 160 dpi it stays
     * 10. The 160f literal keeps the division in floating point, so 240 dpi gives a ratio of 1.5
     * rather than 1.
     */
    public static int convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return Math.round(dp);
    }

    /**
     * Asks the identity service to send a one-time password for this user, password and org. When
     * the reply is successful and its text is true, it opens OTPVerification with the plain
     * password, org code, FCM token and remember-me choice so that screen can complete the login.
     * It shows its own local progress dialog pD rather than pDialog, and an exception while
     * preparing the request is swallowed without any message.
     */
    private void generateOTP(final String user, final String mLoginPwd, final String mOrgCode,
                             final boolean mRememberMe, final String fcmToken) {

        try {
            final ProgressDialog pD = new ProgressDialog(LoginMobileActivity.this);
            pD.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pD.setCancelable(false);
            pD.setMessage("Sending OTP...");
            pD.show();
            ModelAuthenticateOTP modelAuthenticateOTP = new ModelAuthenticateOTP();
            modelAuthenticateOTP.setUsername(user);
            modelAuthenticateOTP.setOrgCode(mOrgCode);
            // Only the password is encrypted here; the login button has already encrypted the user
            // name before calling this method.
            String mEncryptedPwd = DataSecurity.EncryptServerBody(mLoginPwd);
            modelAuthenticateOTP.setPassword(mEncryptedPwd.trim());
            Call<okhttp3.ResponseBody> mResponse = this.apiService.getAuthenticationOTP(modelAuthenticateOTP);
            mResponse.enqueue(new Callback<okhttp3.ResponseBody>() {
                @Override
                public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> mResponse) {
                    try {
                        // Successful replies are handled inside this block and always return from
                        // it; unsuccessful replies skip the block and are decoded from the error
                        // body after the try.
                        if (mResponse.isSuccessful()) {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            pD.dismiss();
                            switch (mResponse.raw().code()) {
                                case 200:
                                    // The body is read as raw text and compared ignoring case, so
                                    // true, TRUE and True all open the OTP screen; any other text,
                                    // including false, shows the credential message.
                                    String mStatus = mResponse.body().string();
                                    if (mStatus.equalsIgnoreCase("true")) {
                                        Intent i = new Intent(LoginMobileActivity.this, OTPVerification.class);
                                        i.putExtra("userId", user);
                                        i.putExtra("pwd", mLoginPwd);
                                        i.putExtra("orgCode", mOrgCode);
                                        i.putExtra("fcmToken",fcmToken);
                                        i.putExtra("isLoginRemembered",mRememberMe);
                                        LogPrint.i("OTP creds--> ","UserName--> "+user+"\n org--> "+mOrgCode+"\n fcm--> "+fcmToken+"\n isRemebred--> "+mRememberMe);
                                        // This screen is not finished, so leaving OTPVerification
                                        // with back returns here with the fields still filled.
                                        startActivity(i);
                                    } else {
                                        modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                                        final CustomAlertDialog ca200 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                        ca200.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        ca200.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        ca200.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                ca200.dismiss();
                                            }
                                        });
                                        ca200.show();
                                    }
                                    break;
                                case 401:
                                    modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                                    final CustomAlertDialog ca401 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                    ca401.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    ca401.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    ca401.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            ca401.dismiss();
                                        }
                                    });
                                    ca401.show();
                                    break;
                                case 412:
                                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_expired));
                                    final CustomAlertDialog ca412 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                    ca412.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    ca412.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    ca412.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            mPassword.setText("");
                                            mUserID.setText("");
                                            ca412.dismiss();
                                        }
                                    });
                                    ca412.show();
                                    break;
                                case 413:
                                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_locked));
                                    final CustomAlertDialog ca413 = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                    ca413.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    ca413.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    ca413.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            mPassword.setText("");
                                            mUserID.setText("");
                                            ca413.dismiss();
                                        }
                                    });
                                    ca413.show();
                                    break;
                                default:
                                    pDialog.dismiss();
                                    modelAlertDialog.setAlertMsg((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                                    final CustomAlertDialog caDefault = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                    caDefault.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    caDefault.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    caDefault.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            mUserID.setText("");
                                            caDefault.dismiss();
                                        }
                                    });
                                    caDefault.show();
                                    break;
                            }
                            return;
                        }
                    } catch (Exception err) {
                        // Any exception while handling a successful reply, including failing to
                        // read the body, shows the connection error dialog and returns before the
                        // error-body parsing below.
                        pD.dismiss();
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog caServer = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                            caServer.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            caServer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            caServer.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    mUserID.setText("");
                                    caServer.dismiss();
                                }
                            });
                            caServer.show();
                            return;

                    }
                        // Reached only for unsuccessful replies. The error body must be JSON with
                        // a description field, whose text is matched ignoring case against two
                        // known messages; a missing field, an empty body or non-JSON text throws
                        // and ends in the generic server error.
                        try {
                            pD.dismiss();
                            String error = mResponse.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            if (jObjError.getString("description").equalsIgnoreCase("Record does not exist!")) {
                                CommonMessage((mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)), false);
                            } else if (jObjError.getString("description").equalsIgnoreCase("OTP Service is not available for your organization.")) {
                                // The no-OTP message is shown with isFinished true, so pressing OK
                                // also closes this activity.
                                CommonMessage(getResources().getString(R.string.no_otp_login), true);
                            } else {
                                CommonMessage(getResources().getString(R.string.server_error), false);
                            }
                        } catch (Exception e) {
                            CommonMessage(getResources().getString(R.string.server_error), false);
                        }



                }

                // On a transport failure both the local pD and, when it exists, the shared pDialog
                // are dismissed before the connection error dialog appears.
                @Override
                public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                    pD.dismiss();
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog caServer = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                        caServer.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        caServer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        caServer.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                mUserID.setText("");
                                caServer.dismiss();
                            }
                        });
                        caServer.show();
                    } catch (Exception e) {
                    }
                }

            });
        }catch (Exception e){

        }
    }

    /**
     * Builds its token from SessionStore.modelLoginResponse, so it may only be called after
     * authenticateUser has stored a 200 reply; a failure here is ignored and does not stop the
     * chain.
     */
    private void getBlobStorageStatus() {
        final String token = SessionStore.modelLoginResponse.getToken_type()+ " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelBlobStorageStatus> getModelBlobStorageStatus = this.apiService.getBlobStorageStatus(token);
        getModelBlobStorageStatus.enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> mResponse) {
                try {
                    if (mResponse.code() == 200 && mResponse.body() != null) {

                        mResponse.body().getStorageStatus().matches("No");

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {

            }
        });
    }

    /**
     * Asks FirebaseMessaging for the device token; the listener writes it into fcmToken when the
     * task succeeds, which happens after this method has returned, so the returned value is the
     * field's earlier content, empty on the first call. If the task fails, fcmToken keeps its
     * previous value.
     */
    private String getFCMToken(){
        FirebaseMessaging firebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        firebaseMessaging.getToken().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
        return fcmToken;
    }

    /**
     * Returns the telephony device ID when it can be read. A SecurityException, for example
     * without READ_PHONE_STATE, sets an empty string, and a null or empty ID then falls back to
     * the Settings.Secure ANDROID_ID; any other exception yields an empty string. The result is
     * sent with the token request and stored with a remembered login.
     */
    private String getIMEINo() {
        String IMEINo = "";
        try {
            TelephonyManager mTelManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

            if (mTelManager != null) {
                try {
                    IMEINo = mTelManager.getDeviceId();
                } catch (SecurityException se) {
                    IMEINo = "";
                }
            }
            if (IMEINo == null || IMEINo.length() == 0)
                IMEINo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception ex) {
            IMEINo = "";
        }
        return IMEINo;
    }

    /**
     * Opens the admin dialog reached through getPasswordBox. After show(), the current window
     * attributes are copied first so that only width and height change to wrap content.
     */
    private void getMainDialog() {
        final Dialog dialog = new AdminDialog(LoginMobileActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Runs alongside checkUserToken with the same token; a 200 reply replaces
     * modelMobilePermissions with the body, any other code leaves the field unchanged, and a
     * transport failure is only logged.
     */
    private void getMobilePermissions(){

        final String token = SessionStore.modelLoginResponse.getToken_type()+ " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<List<ModelMobilePermissions>> getModelMobilePermissions = this.userBaseService.getMobilePermissions(token);
        getModelMobilePermissions.enqueue(new Callback<List<ModelMobilePermissions>>() {
            @Override
            public void onResponse(Call<List<ModelMobilePermissions>> call, Response<List<ModelMobilePermissions>> mResponse) {
                try {
                    if (mResponse.code() == 200) {

                        modelMobilePermissions = mResponse.body();


                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<ModelMobilePermissions>> call, Throwable t) {
                LogPrint.e("TAG", "onFailure--> "+t.toString());
            }
        });
    }

    /**
     * Chooses how the password is prepared before authenticateUser. For an org flagged on-premise,
     * the encrypted value is the trimmed user ID joined with the trimmed password; otherwise, and
     * also on a non-200 reply, a null body, an exception or a transport failure, it is the
     * upper-case SHA-512 hex of the password, encrypted. The user ID is encrypted on its own in
     * all four cases.
     */
    private void getOnPremiseFlag(final String mUserID, final String mPassword, final String mOrgCode){
        Call<ModelOnPremiseFlag> getModelOnPremiseFlag = this.apiService.getOnPremiseFlag(mOrgCode);
        getModelOnPremiseFlag.enqueue(new Callback<ModelOnPremiseFlag>() {
            @Override
            public void onResponse(Call<ModelOnPremiseFlag> call, Response<ModelOnPremiseFlag> mResponse) {
                try {
                    if (mResponse.code() == 200 && mResponse.body() != null) {
                        ModelOnPremiseFlag onPremiseFlag = mResponse.body();
                        if (onPremiseFlag.isOnPremise()){
                            // Example: user ID u1 and password pw are joined as u1pw before being
                            // encrypted.
                            authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                    DataSecurity.EncryptServerBody(mUserID.trim() + mPassword.trim()).trim(), mOrgCode);
                        }else{
                            // getSHA512 returns 128 lower-case hex characters for the 64-byte
                            // digest; they are upper-cased here before encryption.
                            authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                    DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                         }
                    }else{
                        authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                    }
                } catch (Exception e) {
                    // If authenticateUser itself throws, the SHA-512 form is tried once more and a
                    // second exception is swallowed.
                    try {
                        authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                    }catch (Exception ee){

                    }
                }
            }

            @Override
            public void onFailure(Call<ModelOnPremiseFlag> call, Throwable t) {
                try {
                    authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                            DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                }catch (Exception ee){

                }
            }
        });

    }

    /**
     * Requests READ_PHONE_STATE with request code 1001 when it is not yet granted. When the system
     * says a rationale should be shown, an explanation dialog comes first and its OK button makes
     * the request; otherwise the request is made at once. When the permission is already held it
     * only sets isPermissionGranted; the outcome of a request arrives in
     * onRequestPermissionsResult.
     */
    private void getPermission() {

        int permission = ContextCompat.checkSelfPermission(LoginMobileActivity.this,
                Manifest.permission.READ_PHONE_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(LoginMobileActivity.this,
                    Manifest.permission.READ_PHONE_STATE)) {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.permissionRequest));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog caOk = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                caOk.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                caOk.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                caOk.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        ActivityCompat.requestPermissions(LoginMobileActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                                1001);
                        caOk.dismiss();
                    }
                });
                caOk.show();
            } else {
                ActivityCompat.requestPermissions(LoginMobileActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        1001);
            }
        } else {
            isPermissionGranted = true;
        }

    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-512 and returns 128
     * lower-case hex characters; if the digest cannot be created, the empty string is returned.
     */
    private String getSHA512(final String mData) {
        String mNewPwd = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");

            byte[] bytes = md.digest(mData.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces exactly three hex digits so substring(1) keeps two,
                // zero-padded. Example: byte 0x0a gives 10 + 256 = 266, hex 10a, kept as 0a; byte
                // -1 masks to 255, plus 256 is 511, hex 1ff, kept as ff.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            System.out.println(sb);
            mNewPwd = sb.toString();
        } catch (Exception e) {
        }
        return mNewPwd;
    }

    /**
     * Loads the organization details with the new token and stores sub-org, customer code, logo
     * name and date format in SessionStore along with the matching theme, then starts
     * checkUserToken and getMobilePermissions. A 200 reply with a null body still continues the
     * chain with the SessionStore values left as before. A non-200 reply or a transport failure
     * shows loadFailed and dismisses pDialog.
     */
    private void getSubOrgName(){

        final String token = SessionStore.modelLoginResponse.getToken_type()+ " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelOrganizationDetails> getSubOrgName = this.apiService.getOrganizationDetail(token);
        getSubOrgName.enqueue(new Callback<ModelOrganizationDetails>() {
            @Override
            public void onResponse(Call<ModelOrganizationDetails> call, Response<ModelOrganizationDetails> mResponse) {
                try {
                    if (mResponse.code() == 200) {

                        if(mResponse.body() != null) {
                            SessionStore.SUB_ORG_NAME = mResponse.body().getSubOrgValue();
                            SessionStore.ORG_NAME = mResponse.body().getCustomerCode();
                            SessionStore.logoName = mResponse.body().getLogoname();
                            SessionStore.applicationDateFormat = mResponse.body().getDateFormat();

                            try {
                                // If the theme lookup throws for this org, the theme for the fixed
                                // org ent with the same sub-org value is used instead.
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme(SessionStore.ORG_NAME, SessionStore.SUB_ORG_NAME);
                            }catch (Exception ex){
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme("ent", SessionStore.SUB_ORG_NAME);
                            }
                        }

                        checkUserToken();
                        getMobilePermissions();
                    } else {
                        Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ModelOrganizationDetails> call, Throwable t) {
                try {
                    Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Reads whether the user has accepted the terms and has modified the password.
     * getUserConfiguration is started before the body is examined, and its own reply opens the
     * to-do list or the dashboard independently of the routing here. Terms not accepted opens
     * TermsConditionActivity; accepted with an ssoUser or a modified password saves the user for
     * offline login; otherwise ChangePasswordActivity opens.
     */
    private void getTermsAndConditionFlag(){
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelIsTermsAndPassword> getModelIsTermsAndPassword = this.userBaseService.getTermsConditionPasswordFlag(mToken);
        getModelIsTermsAndPassword.enqueue(new Callback<ModelIsTermsAndPassword>() {
            @Override
            public void onResponse(Call<ModelIsTermsAndPassword> call, Response<ModelIsTermsAndPassword> mResponse) {
                try {
                    getUserConfiguration(mToken);
                    // Overwrites ORG_NAME, set to the customer code by getSubOrgName, with the
                    // text of the org code field; USER_ID is replaced only when the user field is
                    // not empty, so an empty field keeps the value set in authenticateUser.
                    SessionStore.ORG_NAME = mOrgID.getText().toString().trim();
                    if (!mUserID.getText().toString().equalsIgnoreCase("")) {
                        SessionStore.USER_ID = mUserID.getText().toString().trim();
                    }
                    pDialog.dismiss();
                    // A null body throws here and ends in the loadFailed toast in the catch block.
                    if (!mResponse.body().isTermsConditionsAccepted()) {
                        Intent intent = new Intent(LoginMobileActivity.this, TermsConditionActivity.class);
                        intent.putExtra("isPasswordModified", mResponse.body().isPasswordModified());
                        // isLaunchedFromLogin is read at this moment; it is true only if
                        // getUserConfiguration's reply has already opened the to-do list.
                        intent.putExtra("isLaunchFromLogin",isLaunchedFromLogin);
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin",true);
                        editor.commit();
                        startActivity(intent);
                    }else{
                        // SSO users and users with a modified password are stored locally for offline login
                        if (ssoUser != null || mResponse.body().isPasswordModified()) {

                            // Stores the plain password from the field together with the org and
                            // user IDs; an existing row for the same user and org is updated
                            // rather than duplicated.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserName("");
                            userInfo.setUserPassword(mPassword.getText().toString().trim());
                            userInfo.setUserEmail("");
                            userInfo.setOrgID(mOrgID.getText().toString().trim());
                            userInfo.setUserID(mUserID.getText().toString().trim());
                            if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID())){
                                crudOperationsUser.updateUser(userInfo);
                            }else{
                                crudOperationsUser.insertUser(userInfo);
                            }
                            // Returns before finish(), so this screen is not finished here; the
                            // activity change then comes from getUserConfiguration's reply.
                            return;

                        } else {
                            Intent intent = new Intent(LoginMobileActivity.this, ChangePasswordActivity.class);
                            startActivity(intent);
                        }
                    }
                    // Reached after TermsConditionActivity or ChangePasswordActivity has been
                    // started.
                    finish();
                } catch (Exception e) {
                    Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelIsTermsAndPassword> call, Throwable t) {
                Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Loads the user configuration, publishes it through SessionStore and saves the decrypted user
     * role under the userrole preferences, then opens the to-do list when isShowTODODashboard is
     * set or the dashboard otherwise. Any exception, including a null modelUserDetails after a
     * non-200 reply on the first attempt, shows a server error dialog whose OK restarts this
     * activity.
     */
    private void getUserConfiguration(String token) throws Exception{

        Call<ModelUserDetails> getModelUserDetails = this.apiService.getUserConfiguration(token);
        getModelUserDetails.enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> mResponse) {
                try {
                    CommonFunctions fun = new CommonFunctions();
                    // checkStatusCode receives the reply and this activity before the switch; what
                    // it does with the code is defined in CommonFunctions.
                    fun.checkStatusCode(mResponse, LoginMobileActivity.this);
                    switch (mResponse.raw().code()) {
                        case 200:
                            modelUserDetails = mResponse.body();
                            SessionStore.modelUserDetails = modelUserDetails;
                            SessionStore.displayRoleName = modelUserDetails.getDisplayRoleName();
                            // The role arrives encrypted and is stored decrypted under the key
                            // userrole, committed synchronously so it is on disk before the next
                            // screen opens.
                            String role = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                            mEdit1.putString("userrole", role);
                            mEdit1.commit();
                            break;
                        default:
                            pDialog.dismiss();
                    }
                    // Runs after every response code, reading the field set by the 200 branch or
                    // whatever an earlier call left in it.
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    LogPrint.i("LoginActivity","--> "+isShowToDoOnDashBoard);
                    if (isShowToDoOnDashBoard){
                        isLaunchedFromLogin = true;
                        Intent intent = new Intent(LoginMobileActivity.this, TODOListActivity.class);
                        intent.putExtra("isLaunchFromLogin",isLaunchedFromLogin);
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin",true);
                        editor.commit();
                        startActivity(intent);
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity, so back from the to-do list does not
                        // return to the login screen.
                        finishAffinity();
                    }else{
                        Intent captureFeedBackActivity = new Intent(LoginMobileActivity.this, UjjivanDashboardActivity.class);
                        // Resets the static StaticValues.isCeoMesssageShown flag to false before
                        // every dashboard launch from here.
                        StaticValues.isCeoMesssageShown = false;
                        captureFeedBackActivity.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin",true);
                        editor.commit();

                        startActivity(captureFeedBackActivity);
                        finish();
                    }
                }
                catch (Exception e) {
                    // pDialog is checked first because this catch can run when the progress dialog
                    // was never created or has already been dismissed.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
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
                    final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                    catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    catry.setCancelable(true);
                    catry.setCanceledOnTouchOutside(true);
                    catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            catry.dismiss();
                            // OK starts a fresh instance of this activity with an intent that has
                            // no extras, so no ssoUser is carried over, and finishes the current
                            // one.
                            startActivity(new Intent(LoginMobileActivity.this, LoginMobileActivity.class));
                            finish();
                        }
                    });
                    // The dialog is shown only while the activity is not finishing, since showing
                    // a dialog on a window that is going away can fail with a bad token error.
                    if (!isFinishing()) {
                        catry.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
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
                    final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                    catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    catry.setCancelable(true);
                    catry.setCanceledOnTouchOutside(true);
                    catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            catry.dismiss();
                            startActivity(new Intent(LoginMobileActivity.this, LoginMobileActivity.class));
                            finish();
                        }
                    });
                    if (!isFinishing()) {
                        catry.show();
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Starts the Play Core update flow for the given update type on a newly created thread; the
     * result returns to onActivityResult under MY_REQUEST_CODE, and a SendIntentException is
     * ignored.
     */
    private void startUpdate(final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo1, final int updateType) {
        final Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo1, updateType, LoginMobileActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {

                }
            }
        });
        mThread.start();
    }

    /**
     * Shows a one-button error dialog with the given message; when isFinished is true, pressing OK
     * also finishes this activity.
     */
    public void CommonMessage(final String msg, final boolean isFinished) {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(msg);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog caDefault = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
        caDefault.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        caDefault.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        caDefault.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                caDefault.dismiss();
                if (isFinished) {
                    finish();
                }
            }
        });
        caDefault.show();
    }

    /**
     * Has the public void method taking a View that a layout onClick attribute needs; opens
     * ForgotPasswordActivity on top of this screen without finishing it.
     */
    public void forgotPassword(View view){
        Intent forgotPasswordIntent = new Intent(LoginMobileActivity.this, ForgotPasswordActivity.class);
        startActivity(forgotPasswordIntent);
    }

    /**
     * Reads the server choice and the screenshot flag from myPreference. selectedURL defaults to
     * -1 when the key is missing and then maps to the same address as index 0; indexes 1 and 2
     * pick the testing and development entries, and any value outside -1 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void getCustomizations() {
        String serverAddresses[] = {"AZURE", "TESTING", "DEVELOPMENT"};
        boolean isCaptureDisabled = mSharedPref.getBoolean("isScreenCaptureBlocked",  StaticValues.IS_SCREENSHOT_DISABLED);
        int urlIndex = mSharedPref.getInt("selectedURL", -1);
        if (urlIndex == -1) {
            ServiceClass.SERVER_ADDRESS = "AZURE";
        } else {
            ServiceClass.SERVER_ADDRESS = serverAddresses[urlIndex];
        }
        // onCreate checks IS_SCREENSHOT_DISABLED only after this call, so the stored preference,
        // defaulting to the current static value, decides whether FLAG_SECURE is set.
        StaticValues.IS_SCREENSHOT_DISABLED = isCaptureDisabled;
    }

    /**
     * Shows a password prompt guarding the admin dialog. The buttons are created with null
     * listeners and replaced in onShow, because the default button handling closes an AlertDialog
     * on any click; with the replacement a wrong entry only shows an error on the field and the
     * dialog stays open.
     */
    public void getPasswordBox() {
        final EditText input = new EditText(LoginMobileActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each margin is 10 passed through convertPixelsToDp, so it changes with screen density:
        // 10 at 160 dpi, 3 at 480 dpi.
        lp.setMargins(convertPixelsToDp(10, LoginMobileActivity.this), convertPixelsToDp(10, LoginMobileActivity.this), convertPixelsToDp(10, LoginMobileActivity.this), convertPixelsToDp(10, LoginMobileActivity.this));

        input.setLayoutParams(lp);
        input.setHint("Enter admin password");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final androidx.appcompat.app.AlertDialog passwordDialog = new androidx.appcompat.app.AlertDialog.Builder(LoginMobileActivity.this)
                .setView(input)
                .setTitle("Admin Password")
                .setPositiveButton("CONFIRM", null)
                .setNegativeButton("CANCEL", null)
                .create();
        passwordDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                androidx.appcompat.app.AlertDialog dialog1 = (androidx.appcompat.app.AlertDialog) dialog;


                // getButton only returns the buttons once the dialog has been created and shown,
                // which is why the listeners are attached inside onShow.
                Button buttonP = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonP.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String userInput = input.getText().toString();
                        // The entry must equal one of six fixed strings exactly; letter case and
                        // spaces count, and no trimming is done.
                        if (userInput.equals("ADMIN_PASSWORD_1") || userInput.equals("ADMIN_PASSWORD_2") ||
                                userInput.equals("ADMIN_PASSWORD_3") || userInput.equals("ADMIN_PASSWORD_4") ||
                                userInput.equals("ADMIN_PASSWORD_5") || userInput.equals("ADMIN_PASSWORD_6")) {

                            getMainDialog();
                            passwordDialog.dismiss();
                        } else {
                            input.setError("Wrong password");
                        }

                    }
                });
                Button buttonN = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonN.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        passwordDialog.dismiss();
                    }
                });
            }
        });

        passwordDialog.show();
    }

    /**
     * Handles only the update request code: RESULT_OK gives the success toast and any other
     * result, including the user cancelling, gives the failure toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == MY_REQUEST_CODE) {
            String toast = "";
            if (resultCode == RESULT_OK)
                toast = "Update Successfully Completed";
            else
                toast = "Update Download Failed";
            Toast.makeText(LoginMobileActivity.this, toast, Toast.LENGTH_SHORT).show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Binds views and prepares the update manager, preferences, the ssoUser from the intent,
     * integrity checks, server choice, network clients and listeners, then shows version
     * information and an update dialog when the intent reports a newer version. The login chains
     * themselves start later, from the login button or from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);
        ButterKnife.bind(this);
        // Firebase is initialized here, before getFCMToken asks FirebaseMessaging for the token
        // further down.
        FirebaseApp.initializeApp(LoginMobileActivity.this);

        // The update manager that startUpdate uses; it must exist before any AppUpdateInfo reaches
        // onSuccess.
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(LoginMobileActivity.this);
        // offlinePreference receives the online and offline login flags through editor; userrole
        // and isSAML are separate preference files with their own editors.
        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        mpref2 = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        samlPref = getSharedPreferences("isSAML", Context.MODE_PRIVATE);
        mEdit1 = mpref2.edit();
        mEditSAMl = samlPref.edit();

        try {
            Intent intentS = getIntent();
            if (getIntent() != null) {
                // getSerializableExtra returns null when the extra is absent, so a normal launch
                // leaves ssoUser null and also sets SessionStore.ssoUserInfo to null; only a
                // present extra sets SessionStore.isSAML to 1.
                ssoUser = (ResponseGetSSOUser) intentS.getSerializableExtra("ssoUserInfo");
                SessionStore.ssoUserInfo = ssoUser;
                if (ssoUser != null) {
                    SessionStore.isSAML = 1;
                    LogPrint.i("TAG", "--> " + ssoUser.getUsername());
                }
            }
        } catch (Exception e) {

        }
        //tamper check
        if (StaticValues.IS_SIGN_ENABLE) {
            // When signing checks are enabled, the activity is finished if the signature check
            // fails, the app is debuggable, or StaticValues.readyToInit is false. finish() only
            // schedules closing, so the rest of onCreate still runs after it.
            try {
                TamperCheck mCheckSHA256Keys = new TamperCheck();
                boolean val = mCheckSHA256Keys.validateAppSignatureSHA256(LoginMobileActivity.this);
                boolean valDebuggable = mCheckSHA256Keys.checkDebuggable(LoginMobileActivity.this);

                if (!val)
                    finish();
                if (valDebuggable) {
                    finish();
                }
                if (!StaticValues.readyToInit)
                    finish();

            } catch (Exception ex) {

            }
        }
        //end tamper check
        mSharedPref = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // Must run before the FLAG_SECURE check below, which reads the static flag this call sets
        // from preferences.
        getCustomizations();
        crudOperationsUser = new CRUDOperationsUser(LoginMobileActivity.this);

        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps preview.
        if(StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            logo_empowered.setImageResource(R.mipmap.application_login_logo);
            mPassword.setText("DEFAULT_PASSWORD");

        try {
            // If either client cannot be created, the exception is ignored and the fields stay
            // null for the later calls that use them.
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {

        }

        // Starts the token fetch; its return value is ignored here, and later code reads fcmToken
        // from the field instead.
        getFCMToken();
        dbHandler = new DatabaseHandler(LoginMobileActivity.this);
        // Validates that the user ID and org code are present, then branches on connectivity: with
        // a network it starts the OTP login, provided READ_PHONE_STATE is granted, and otherwise
        // asks for it; without a network it checks the credentials against users stored on the
        // device and opens the offline screen.
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean userValid = true;
                String mUserId = mUserID.getText().toString();
                String mPwd = mPassword.getText().toString();
                String mOrgId = mOrgID.getText().toString();

                // An empty user ID and an empty org code each get their own toast; whitespace-only
                // text counts as filled. When either is empty the checkFields dialog in the final
                // else branch is shown as well.
                if (mUserId.length() == 0) {
                    userValid = false;
                    Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.enter_mobilenumber), Toast.LENGTH_SHORT).show();
                }
                if (mOrgId.length() == 0) {
                    Toast.makeText(LoginMobileActivity.this, getResources().getString(R.string.enter_orgCode), Toast.LENGTH_SHORT).show();
                }
                if (mOrgId.length() != 0 && userValid) {
                        if (Connectivity.isConnected(LoginMobileActivity.this)) {
                            if (isPermissionGranted) {
                                try {
                                    // The user ID is trimmed and encrypted before the call;
                                    // password and org code are only trimmed, and generateOTP
                                    // encrypts the password itself.
                                    generateOTP(DataSecurity.EncryptServerBody(mUserId.trim()), mPwd.trim(), mOrgId.trim(), mRememberMe.isChecked(),fcmToken);
                                }catch (Exception e){

                                }
                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(true);
                                modelAlertDialog.setInfo(true);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.permissionRequest));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
                                final CustomAlertDialog catry = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                catry.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                catry.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                catry.setCancelable(true);
                                catry.setCanceledOnTouchOutside(true);
                                catry.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        catry.dismiss();
                                    }
                                });
                                // The permission request is made from the dismiss listener, so it
                                // runs however the dialog closes: OK, back, or a touch outside.
                                catry.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        ActivityCompat.requestPermissions(LoginMobileActivity.this, new String[]{"android.permission.READ_PHONE_STATE"}, 1001);
                                    }
                                });
                                catry.show();

                            }
                        } else {

                            // The offline check uses the field text as typed, without trimming:
                            // the user must exist for this org before the password is compared
                            // against the stored one.
                            boolean isUserValid = crudOperationsUser.isUserExist(mUserId, mOrgId);
                            if (isUserValid){
                                    boolean isPasswordValid = crudOperationsUser.isUserValid(mUserId,mOrgId,mPwd);
                                if (isPasswordValid) {
                                        SessionStore.ORG_NAME = mOrgId;
                                        SessionStore.USER_ID = mUserId;
                                        Intent intent1 = new Intent(LoginMobileActivity.this, ActivityOffline.class);
                                        // NEW_TASK together with CLEAR_TASK clears the current
                                        // task so the offline screen becomes its only activity;
                                        // the isOfflineLogin flag is both sent as an extra and
                                        // committed to offlinePreference.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent1.putExtra("isOfflineLogin",true);
                                        editor.putBoolean("isOfflineLogin",true);
                                        editor.commit();
                                        startActivity(intent1);
                                        finish();

                                } else {
                                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                    modelAlertDialog.setSuccess(false);
                                    modelAlertDialog.setInfo(false);
                                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noAccountTitle));
                                    modelAlertDialog.setAlertMsg((mOrgId.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential)));
                                    modelAlertDialog.setPositiveEnabled(true);
                                    modelAlertDialog.setNegativeEnabled(false);
                                    modelAlertDialog.setNeutralEnabled(false);
                                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    CustomAlertDialog dialog = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                            else{
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noAccountTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noOfflineAccount));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                CustomAlertDialog dialog = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                        }

                } else {

                        // Shown when the user ID or org code is empty, in addition to the toasts
                        // above.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.checkFields));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog dialog = new CustomAlertDialog(LoginMobileActivity.this, modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                }

            }
        });
        // Any edit of the password field turns on the visibility toggle of its layout; the before
        // and after hooks only write log lines.
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                try {
                    LogPrint.i("Login","--");
                }catch (Exception e){

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    passwordLayout.setPasswordVisibilityToggleEnabled(true);
                }
                catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    LogPrint.i("Login","--");
                }catch (Exception e){

                }
            }
        });

        // The ADFS button and the mobile sign-in text both open the same sign-up activity, leaving
        // this screen underneath.
        signUpWithADFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(LoginMobileActivity.this, ActivityUjjivanSignUp.class);
                startActivity(intent);

            }
        });
        signInWithMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(LoginMobileActivity.this, ActivityUjjivanSignUp.class);
                startActivity(intent);

            }
        });
        // Fallback version values used when the package info cannot be read.
        int versionCode = 1;
        String versionName = "1.0.0";
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {

        }

        try {
            Bundle extras = getIntent().getExtras();
            // An update dialog appears only when the intent carries ModelVersionHistory with a
            // higher version code. Example: installed code 12 and received 13 shows it, received
            // 12 does not. A launch with no extras throws on the null bundle and a non-numeric
            // code throws in parseInt; both are caught and no dialog is shown.
            if (extras.containsKey("ModelVersionHistory")) {
                modelVersionHistory = getIntent().getParcelableExtra("ModelVersionHistory");
                if (versionCode < Integer.parseInt(modelVersionHistory.getVersionCode())) {

                    final Dialog dialogupdate = new UpdateDialog(LoginMobileActivity.this, modelVersionHistory);
                    dialogupdate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    dialogupdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so back presses cannot close it; dismissing it is up to
                    // UpdateDialog.
                    dialogupdate.setCancelable(false);
                    dialogupdate.show();
                }
            }

        } catch (Exception e) {

        }
        // Testing and development servers show both version code and name, matched ignoring case;
        // any other server shows only the letter v followed by the version name, and the code
        // label is hidden.
        if (ServiceClass.SERVER_ADDRESS.equalsIgnoreCase("Testing") || ServiceClass.SERVER_ADDRESS.equalsIgnoreCase("Development")) {

            mVersionCode.setText("Version Code: " + versionCode);
            mVersionName.setText("Version Name: " + versionName);
            mVersionCode.setVisibility(View.VISIBLE);
        } else {
            mVersionName.setText("v" + versionName);
            mVersionCode.setVisibility(View.GONE);
        }
        // The name label is visible in every case, and it is the target of the five-press listener
        // below.
        mVersionName.setVisibility(View.VISIBLE);
        if (ConfigurationClass.isLogPrintEnabled) {

        }
        // Five presses on the version label within 3000 ms of the first press open the admin
        // password box. Example: presses at 0, 400, 900, 1500 and 2100 ms reach count 5; a press
        // at 3200 ms after a sequence began at 0 starts a new one with count 1. A sixth press
        // inside the same window raises count to 6 and does not open another box.
        mVersionName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    final long now = System.currentTimeMillis();
                    if (startMillis == 0L || (now - startMillis > 3000)) {
                        startMillis = now;
                        count = 1;
                    } else {
                        count = count + 1;
                    }


                    if (count == 5) {

                        getPasswordBox();

                    }
                    // Returning true consumes the press; every other motion action returns false.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Handles only request code 1001, used by both getPermission and the login button prompt. An
     * empty results array, which occurs when a request is interrupted, counts as not granted; a
     * refusal sets isPermissionDenied so onResume stops asking on its own until a later request is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 1001:
                isPermissionGranted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                isPermissionDenied = !isPermissionGranted;

                break;
        }

    }

    /**
     * Rechecks READ_PHONE_STATE on every resume, so a permission granted or revoked in system
     * settings is picked up. When an ssoUser is present and the permission is held, it creates
     * pDialog and starts the automatic login chain; since this runs on each resume, returning to
     * this screen with both conditions true starts the chain again.
     */
    @Override
    protected void onResume() {
        super.onResume();


        int permission = ContextCompat.checkSelfPermission(LoginMobileActivity.this,
                Manifest.permission.READ_PHONE_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = false;
            // Requests again only if the user has not refused during this activity instance;
            // isPermissionDenied is cleared only when a later request is granted.
            if (!isPermissionDenied) {
                getPermission();
            }
        } else {
            isPermissionGranted = true;
        }
        try {
            if (ssoUser != null && isPermissionGranted) {
                pDialog = new ProgressDialog(LoginMobileActivity.this, R.style.AppTheme_Dark_Dialog);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setCancelable(false);

                pDialog.setMessage(getResources().getString(R.string.authenticating));
                pDialog.show();
                // The ssoUser name goes in with an empty password and a fixed org code; the empty
                // password is prepared in getOnPremiseFlag the same way a typed one would be.
                getOnPremiseFlag((ssoUser.getUsername()), "", "ujjivan");
            }
        } catch (Exception ex) {
            LogPrint.i("TAG","--> "+ex.toString());
        }


    }

    /**
     * Receives an untyped result and casts it to AppUpdateInfo; an object of any other type throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object o) {
        onSuccess((com.google.android.play.core.appupdate.AppUpdateInfo) o);
    }

    /**
     * Starts an immediate update only when one is available and the immediate type is allowed; no
     * update, or an update that allows only the flexible type, does nothing.
     */
    public void onSuccess(final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
            }
        }
    }
}
