package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.AddOrgDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.UpdateDialog;
import com.zennenor.empoweredtls.extra.TamperCheck;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelIsTermsAndPassword;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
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
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.security.MessageDigest;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login by organisation code, user id and password; the flow of LoginMobileActivity with the
 * password token request. Screens that do not compile yet are started by class name.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.inputUserID)
    AppCompatEditText mUserID;
    @BindView(R.id.inputPassword)
    TextInputEditText mPassword;
    @BindView(R.id.inputOrg)
    AppCompatEditText mOrgID;
    @BindView(R.id.btnLogin)
    AppCompatButton mBtnLogin;
    @BindView(R.id.versionCode)
    AppCompatTextView mVersionCode;
    @BindView(R.id.versionName)
    AppCompatTextView mVersionName;
    @BindView(R.id.copyrightText)
    AppCompatTextView copyrightText;
    @BindView(R.id.logo_empowered)
    AppCompatImageView logo_empowered;
    @BindView(R.id.logo_empowered_new)
    AppCompatImageView logo_empowered_new;
    @BindView(R.id.rememberMe)
    AppCompatCheckBox mRememberMe;
    @BindView(R.id.inputLayoutPassword)
    TextInputLayout passwordLayout;
    @BindView(R.id.inputOrgLayout)
    LinearLayout orgCodeLayout;
    @BindView(R.id.supportlayout)
    LinearLayout supportlayout;
    @BindView(R.id.viewOrgID)
    View viewOrgID;
    @BindView(R.id.forgotPassword)
    AppCompatTextView forgotPassword;
    @BindView(R.id.actionSignUp)
    AppCompatButton signUpWithADFS;
    @BindView(R.id.signInWithMobile)
    AppCompatTextView signInWithMobile;
    @BindView(R.id.signInWithsso)
    AppCompatButton signInWithsso;
    @BindView(R.id.signup)
    AppCompatTextView signup;
    @BindView(R.id.rootLayout)
    RelativeLayout loginRootLayout;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.inputUserIDLayout)
    LinearLayout inputUserIDLayout;
    @BindView(R.id.inputPasswordLayout)
    LinearLayout inputPasswordLayout;

    public static final String OfflinePREFERENCES = "offlinePreference";
    public static String temp_pass = "", temp_org = "", temp_username = "";

    ModelUserDetails modelUserDetails;
    private SharedPreferences mpref2, mSharedPref, sharedpreferences;
    private SharedPreferences.Editor mEdit1, editor;
    private APIInterface apiService, userBaseService;
    private CRUDOperationsUser crudOperationsUser;
    private DatabaseHandler dbHandler;
    private String fcmToken = "";
    private ResponseGetSSOUser ssoUser;
    private String ssoOrg;

    private void authenticateUser(final String mUserName, final String mUserPassword, final String mOrgCode) {
        Call<ModelLoginResponse> mResponse = this.apiService.getLoginToken(mUserName, mUserPassword, mOrgCode, "implicit", this.getIMEINo(), 0, ssoUser != null ? 1 : 0, fcmToken, "YOUR_PROJECT_ID", "");
        mResponse.enqueue(new Callback<ModelLoginResponse>() {
            @Override
            public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> mResponse) {
                try {
                    SessionStore.modelLoginResponse = null;
                    switch (mResponse.raw().code()) {
                        case 200:
                            ModelLoginResponse objLoginResponse = mResponse.body();
                            objLoginResponse.setStatusCode(mResponse.raw().code());
                            SessionStore.modelLoginResponse = objLoginResponse;
                            SessionStore.ORG_NAME = mOrgCode;
                            SessionStore.SUB_ORG_NAME = "";
                            SessionStore.USER_ID = mUserID.getText().toString().trim();
                            temp_pass = mPassword.getText().toString().trim();
                            temp_org = mOrgCode;
                            temp_username = SessionStore.USER_ID;
                            if (mRememberMe.isChecked()) {
                                EmployeeLogin employeeLogin = new EmployeeLogin();
                                employeeLogin.setUser_id(mUserName);
                                employeeLogin.setPassword(temp_pass);
                                employeeLogin.setIsDeleted(0);
                                employeeLogin.setGrant_type("implicit");
                                employeeLogin.setOrg_code(mOrgCode);
                                employeeLogin.setImei_no(getIMEINo());
                                employeeLogin.setIsLoggedin_web(0);
                                employeeLogin.setSAML(0);
                                if (dbHandler.getEmpCount() > 0) {
                                    dbHandler.deleteAllEmployee();
                                }
                                dbHandler.insertEmployeeLogin(employeeLogin);
                            }
                            getFMCFStatus();
                            getApplicationConfigurableStatus();
                            getSubOrgName();
                            getBlobStorageStatus();
                            break;
                        case 412:
                            showMessage(getResources().getString(R.string.acc_expired));
                            break;
                        case 413:
                            showMessage(getResources().getString(R.string.acc_locked));
                            break;
                        default:
                            showMessage(mOrgCode.equalsIgnoreCase("hdb") ? getResources().getString(R.string.incorrect_login_details) : getResources().getString(R.string.incorrect_credential));
                            break;
                    }
                } catch (Exception e) {
                    showMessage(getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                showMessage(getResources().getString(R.string.server_error));
            }
        });
    }

    private void checkUserToken() {
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.userBaseService.checkUserToken(mToken).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    getTermsAndConditionFlag();
                } else {
                    showMessage(getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getApplicationConfigurableStatus() {
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.userBaseService.getApplicationConfigurableStatus(mToken).enqueue(new Callback<List<ModelApplicationConfiguraion>>() {
            @Override
            public void onResponse(Call<List<ModelApplicationConfiguraion>> call, Response<List<ModelApplicationConfiguraion>> mResponse) {
                if (mResponse.code() == 200 && mResponse.body() != null) {
                    SessionStore.modelApplicationConfiguraionList = mResponse.body();
                    for (ModelApplicationConfiguraion configuraion : mResponse.body()) {
                        if ("FMCF".equalsIgnoreCase(configuraion.getCode())) {
                            SessionStore.FMCF_flag = "yes".equalsIgnoreCase(configuraion.getStorageStatus());
                        } else if ("API_CERTIFICATE".equalsIgnoreCase(configuraion.getCode())) {
                            SessionStore.isCertificateApi = "yes".equalsIgnoreCase(configuraion.getStorageStatus());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelApplicationConfiguraion>> call, Throwable t) {
            }
        });
    }

    private void getBlobStorageStatus() {
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.userBaseService.getBlobStorageStatus(mToken).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> mResponse) {
                try {
                    if (mResponse.code() == 200 && mResponse.body() != null) {
                        SessionStore.blobStorageStatus = !mResponse.body().getStorageStatus().matches("No");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

    private void getFMCFStatus() {
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.userBaseService.getFMCFStatus(mToken).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> mResponse) {
                try {
                    if (mResponse.code() == 200 && mResponse.body() != null) {
                        SessionStore.FMCF_flag = !mResponse.body().getStorageStatus().matches("No");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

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

    private void getOnPremiseFlag(final String mUserID, final String mPassword, final String mOrgCode) {
        this.apiService.getOnPremiseFlag(mOrgCode).enqueue(new Callback<ModelOnPremiseFlag>() {
            @Override
            public void onResponse(Call<ModelOnPremiseFlag> call, Response<ModelOnPremiseFlag> mResponse) {
                try {
                    if (mResponse.code() == 200 && mResponse.body() != null && mResponse.body().isOnPremise()) {
                        authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                DataSecurity.EncryptServerBody(mUserID.trim() + mPassword.trim()).trim(), mOrgCode);
                    } else {
                        authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                                DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                    }
                } catch (Exception e) {
                    showMessage(getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ModelOnPremiseFlag> call, Throwable t) {
                try {
                    authenticateUser(DataSecurity.EncryptServerBody(mUserID).trim(),
                            DataSecurity.EncryptServerBody(getSHA512(mPassword).toUpperCase()).trim(), mOrgCode);
                } catch (Exception ee) {
                    showMessage(getResources().getString(R.string.server_error));
                }
            }
        });
    }

    private String getSHA512(final String mData) {
        String mNewPwd = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] bytes = md.digest(mData.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            mNewPwd = sb.toString();
        } catch (Exception e) {
        }
        return mNewPwd;
    }

    private void getSubOrgName() {
        final String token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.apiService.getOrganizationDetail(token).enqueue(new Callback<ModelOrganizationDetails>() {
            @Override
            public void onResponse(Call<ModelOrganizationDetails> call, Response<ModelOrganizationDetails> mResponse) {
                if (mResponse.code() == 200) {
                    if (mResponse.body() != null) {
                        SessionStore.SUB_ORG_NAME = mResponse.body().getSubOrgValue();
                        SessionStore.ORG_NAME = mResponse.body().getCustomerCode();
                        SessionStore.logoName = mResponse.body().getLogoname();
                        SessionStore.applicationDateFormat = mResponse.body().getDateFormat();
                    }
                    checkUserToken();
                } else {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelOrganizationDetails> call, Throwable t) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getTermsAndConditionFlag() {
        final String mToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        this.userBaseService.getTermsConditionPasswordFlag(mToken).enqueue(new Callback<ModelIsTermsAndPassword>() {
            @Override
            public void onResponse(Call<ModelIsTermsAndPassword> call, Response<ModelIsTermsAndPassword> mResponse) {
                try {
                    if (!mResponse.body().isTermsConditionsAccepted()) {
                        Intent intent = new Intent(LoginActivity.this, TermsConditionActivity.class);
                        intent.putExtra("isPasswordModified", mResponse.body().isPasswordModified());
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                        finish();
                    } else if (!mResponse.body().isPasswordModified()) {
                        startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
                        finish();
                    } else {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setUserName("");
                        userInfo.setUserPassword(temp_pass);
                        userInfo.setUserEmail("");
                        userInfo.setOrgID(temp_org);
                        userInfo.setUserID(temp_username);
                        if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID())) {
                            crudOperationsUser.updateUser(userInfo);
                        } else {
                            crudOperationsUser.insertUser(userInfo);
                        }
                        getUserConfiguration(mToken);
                    }
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelIsTermsAndPassword> call, Throwable t) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserConfiguration(String token) {
        this.apiService.getUserConfiguration(token).enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> mResponse) {
                try {
                    modelUserDetails = mResponse.body();
                    SessionStore.modelUserDetails = modelUserDetails;
                    SessionStore.displayRoleName = modelUserDetails.getDisplayRoleName();
                    if (modelUserDetails.getUserRole() != null) {
                        mEdit1.putString("userrole", DataSecurity.DecryptServerResponce(modelUserDetails.getUserRole()));
                        mEdit1.commit();
                    }
                    Intent intent = new Intent(LoginActivity.this, modelUserDetails.isShowTODODashboard()
                            ? TODOListActivity.class : UjjivanDashboardActivity.class);
                    StaticValues.isCeoMesssageShown = false;
                    intent.putExtra("isLaunchFromLogin", true);
                    intent.putExtra("isOnlineLogin", true);
                    editor.putBoolean("isOnlineLogin", true);
                    editor.commit();
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    showMessage(getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                showMessage(getResources().getString(R.string.server_error));
            }
        });
    }

    private void showMessage(String msg) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(msg);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog dialog = new CustomAlertDialog(LoginActivity.this, modelAlertDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void getCustomizations() {
        String serverAddresses[] = {"AZURE", "TESTING", "DEVELOPMENT"};
        boolean isCaptureDisabled = mSharedPref.getBoolean("isScreenCaptureBlocked", StaticValues.IS_SCREENSHOT_DISABLED);
        int urlIndex = mSharedPref.getInt("selectedURL", -1);
        if (urlIndex == -1) {
            ServiceClass.SERVER_ADDRESS = "AZURE";
        } else {
            ServiceClass.SERVER_ADDRESS = serverAddresses[urlIndex];
        }
        StaticValues.IS_SCREENSHOT_DISABLED = isCaptureDisabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        mpref2 = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        mEdit1 = mpref2.edit();
        //tamper check
        if (StaticValues.IS_SIGN_ENABLE) {
            try {
                TamperCheck mCheckSHA256Keys = new TamperCheck();
                if (!mCheckSHA256Keys.validateAppSignatureSHA256(LoginActivity.this))
                    finish();
                if (mCheckSHA256Keys.checkDebuggable(LoginActivity.this))
                    finish();
                if (!StaticValues.readyToInit)
                    finish();
            } catch (Exception ex) {
            }
        }
        mSharedPref = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        getCustomizations();
        crudOperationsUser = new CRUDOperationsUser(LoginActivity.this);
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        logo_empowered.setImageResource(R.mipmap.application_login_logo);
        try {
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
        dbHandler = new DatabaseHandler(LoginActivity.this);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mUserId = mUserID.getText().toString().trim();
                String mPwd = mPassword.getText().toString().trim();
                String mOrgId = mOrgID.getText().toString().trim();
                if (mOrgId.length() == 0) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.enter_orgCode), Toast.LENGTH_SHORT).show();
                } else if (mUserId.length() == 0) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.enter_userID), Toast.LENGTH_SHORT).show();
                } else if (mPwd.length() == 0) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                } else if (Connectivity.isConnected(LoginActivity.this)) {
                    getOnPremiseFlag(mUserId, mPwd, mOrgId);
                } else if (!crudOperationsUser.isUserExist(mUserId, mOrgId)) {
                    showMessage(getResources().getString(R.string.noOfflineAccount));
                } else if (!crudOperationsUser.isUserValid(mUserId, mOrgId, mPwd)) {
                    showMessage(getResources().getString(R.string.incorrect_credential));
                } else {
                    SessionStore.ORG_NAME = mOrgId;
                    SessionStore.USER_ID = mUserId;
                    Intent intent = new Intent(LoginActivity.this, ActivityOffline.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isOfflineLogin", true);
                    editor.putBoolean("isOfflineLogin", true);
                    editor.commit();
                    startActivity(intent);
                    finish();
                }
            }
        });
        View.OnClickListener showAddOrg = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AddOrgDialog(LoginActivity.this).show();
            }
        };
        signUpWithADFS.setOnClickListener(showAddOrg);
        signInWithsso.setOnClickListener(showAddOrg);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SIgnUpCSLActivity.class));
            }
        });
        signInWithMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, LoginMobileActivity.class));
            }
        });
        // sent back by ActivityUjjivanSignUp once the organisation confirmed the user
        if (getIntent().hasExtra("username")) {
            mUserID.setText(getIntent().getStringExtra("username"));
            mPassword.setText(getIntent().getStringExtra("password"));
            mOrgID.setText(getIntent().getStringExtra("orgcode"));
        }
        // sent by ActivityUjjivanSignUp once the SSO sign-in named the user; onResume logs them in
        if (getIntent().getSerializableExtra("ssoUserInfo") instanceof ResponseGetSSOUser) {
            ssoUser = (ResponseGetSSOUser) getIntent().getSerializableExtra("ssoUserInfo");
            ssoOrg = getIntent().getStringExtra("ssoOrg");
            SessionStore.ssoUserInfo = ssoUser;
            SessionStore.isSAML = 1;
            mUserID.setText(ssoUser.getUsername());
            mOrgID.setText(ssoOrg);
        }
        int versionCode = 1;
        String versionName = "1.0.0";
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
        }
        try {
            if (getIntent().hasExtra("ModelVersionHistory")) {
                ModelVersionHistory modelVersionHistory = getIntent().getParcelableExtra("ModelVersionHistory");
                if (versionCode < Integer.parseInt(modelVersionHistory.getVersionCode())) {
                    final Dialog dialogupdate = new UpdateDialog(LoginActivity.this, modelVersionHistory);
                    dialogupdate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialogupdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogupdate.setCancelable(false);
                    dialogupdate.show();
                }
            }
        } catch (Exception e) {
        }
        if (ServiceClass.SERVER_ADDRESS.equalsIgnoreCase("Testing") || ServiceClass.SERVER_ADDRESS.equalsIgnoreCase("Development")) {
            mVersionCode.setText("Version Code: " + versionCode);
            mVersionName.setText("Version Name: " + versionName);
            mVersionCode.setVisibility(View.VISIBLE);
        } else {
            mVersionName.setText("v" + versionName);
            mVersionCode.setVisibility(View.GONE);
        }
        mVersionName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ssoUser != null) {
            getOnPremiseFlag(ssoUser.getUsername(), "", ssoOrg);
        }
    }
}
