/*
 * Runs the OTP step of an online login: credentials arrive in the launching intent, the user types
 * the code, and pressing validate starts a chain of asynchronous Retrofit calls. getOnPremiseFlag
 * picks how the password is encoded. authenticateUser sends it with the encrypted OTP. On success,
 * getSubOrgName leads to checkUserToken, then getTermsAndConditionFlag and possibly
 * getUserConfiguration, which opens the next screen. Results flow through the static SessionStore
 * fields, and the one progress dialog created in getOnPremiseFlag stays up until whichever step
 * ends the chain dismisses it. A five-minute countdown gates the resend link, which calls
 * generateOTP.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAuthenticateOTP;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelIsTermsAndPassword;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelOnPremiseFlag;
import com.zennenor.empoweredtls.model.ModelOrganizationDetails;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.empoweredtls.offline.models.UserInfo;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.security.MessageDigest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that collects the OTP and drives the login request chain; it never returns a result and
 * leaves by starting another activity or by finishing.
 */
public class OTPVerification extends AppCompatActivity {

    public static final String TAG = "OTPVerification";

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null in any code that
     * runs before that call.
     */
    @BindView(R.id.btnValidateOTP)
    AppCompatButton btnValidateOTP;
    @BindView(R.id.edtEnterOTP)
    AppCompatEditText edtEnterOTP;
    @BindView(R.id.resendOtp)
    AppCompatTextView resendOtp;
    @BindView(R.id.timer)
    AppCompatTextView timer;

    /**
     * password and pass_final both hold the raw "pwd" extra; password is encoded per request,
     * while pass_final is what gets written into the remembered login record.
     */
    String uname, password, orgCode, fcmToken, pass_final;
    /**
     * apiService talks to the identity base URL and userBaseService to the user base URL; if
     * building either client throws in onCreate, the field stays null.
     */
    private APIInterface apiService, userBaseService;
    private DatabaseHandler dbHandler;
    /**
     * mpref2 is the "userrole" file that receives the decrypted role, and samlPref is the "isSAML"
     * file reset to 0 after a remembered login.
     */
    private SharedPreferences mpref2, samlPref;
    private SharedPreferences.Editor mEdit1, mEditSAMl;
    /**
     * Copied from the "isLoginRemembered" extra with a false default; when true, a successful
     * login replaces the stored employee login record.
     */
    private boolean isLoginRemembered = false;
    /**
     * The "offlinePreference" file; every path that leaves for a post-login screen writes
     * isOnlineLogin=true through editor.
     */
    SharedPreferences sharedpreferences;
    CRUDOperationsUser crudOperationsUser;
    /**
     * Created and shown by getOnPremiseFlag before any login call, so later callbacks assume it is
     * non-null; each terminal branch of the chain dismisses it.
     */
    ProgressDialog pDialog;
    SharedPreferences.Editor editor;
    private boolean isShowToDoOnDashBoard = false;
    /**
     * Only getUserConfiguration sets this to true, so the terms screen always receives false for
     * it.
     */
    private boolean isLaunchedFromLogin = false;
    ModelUserDetails modelUserDetails;
    /**
     * Holds the countdown most recently started, either the one from onCreate or one started after
     * a successful resend; onDestroy cancels whichever is held here.
     */
    private CountDownTimer otpTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // inflated view tree.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while the OTP is on screen.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Any failure while building the clients is swallowed, leaving the service fields null for
        // the network methods below.
        try {
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create((APIInterface.class));
        } catch (Exception e) {
        }

        // The database handler and the CRUD helper are only used after a successful login: the
        // first for the remembered record and the second for the local user row.
        dbHandler = new DatabaseHandler(this);
        mpref2 = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        samlPref = getSharedPreferences("isSAML", Context.MODE_PRIVATE);
        sharedpreferences = getSharedPreferences("offlinePreference",
                Context.MODE_PRIVATE);

        mEdit1 = mpref2.edit();
        editor = sharedpreferences.edit();
        mEditSAMl = samlPref.edit();
        crudOperationsUser = new CRUDOperationsUser(this);


        // Missing extras leave the strings null; a null uname or password surfaces later as an
        // exception inside the network callbacks, not here.
        Intent intent = getIntent();
        if (intent != null) {
            uname = intent.getStringExtra("userId");
            password = intent.getStringExtra("pwd");
            pass_final = intent.getStringExtra("pwd");
            orgCode = intent.getStringExtra("orgCode");
            fcmToken = intent.getStringExtra("fcmToken");
            isLoginRemembered = intent.getBooleanExtra("isLoginRemembered", false);
            // The password is masked in the log line, but the user id, org code and FCM token are
            // written in clear.
            LogPrint.i("OTP creds--> ", "UserName--> " + uname + "\n Pwd--> ****" + "\n org--> " + orgCode + fcmToken + "\n isRemebred--> " + isLoginRemembered);
        }

        // The OTP only has to be non-blank after trimming to start the chain; authenticateUser
        // rereads the field untrimmed when it builds the request.
        btnValidateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!edtEnterOTP.getText().toString().trim().isEmpty()) {
                        // The uname, password and orgCode fields captured from the intent are
                        // passed in; the typed OTP is not passed but read later.
                        getOnPremiseFlag(uname, password, orgCode);
                    } else {
                        Toast.makeText(OTPVerification.this, "Please enter Otp", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });

        // 300000 ms is five minutes, ticking every 1000 ms; the label shows minutes and two-digit
        // seconds until the link is re-enabled.
        otpTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Example: millisUntilFinished = 125000 gives 125 s, so seconds = 125 % 60 = 5 and
                // minutes = 2, and the label reads "Resend OTP in 2:05".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                timer.setText("Resend OTP in " + String.format("%d:%02d", minutes, seconds));
            }

            // The label is set to "Timer End" and then cleared in the same call, so it ends up
            // empty and only the toast shows the message.
            public void onFinish() {
                timer.setText("Timer End");
                // Full alpha plus enabled is the same state that enableResendOtp sets; the resend
                // click handler sets the opposite pair.
                resendOtp.setAlpha(1);
                resendOtp.setEnabled(true);
                timer.setText("");
                Toast.makeText(OTPVerification.this, "Timer End", Toast.LENGTH_LONG).show();
            }
        }.start();

        // Resending reuses the credentials from the intent; the link stays dimmed and disabled
        // until generateOTP either starts a new countdown or re-enables it.
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend OTP API
                generateOTP(uname, password, orgCode, isLoginRemembered, fcmToken);

                // The link is disabled right after the request is enqueued, because the callback
                // always runs later on the main thread.
                resendOtp.setAlpha(0.5f);
                resendOtp.setEnabled(false);
                timer.setText("");
            }
        });
    }

    /**
     * The countdown must be cancelled here, or its ticks would keep writing to views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Restores the resend link to its clickable, fully opaque state after any failed or rejected
     * resend.
     */
    private void enableResendOtp() {
        resendOtp.setAlpha(1);
        resendOtp.setEnabled(true);
    }

    /**
     * Receives a password already encoded by getOnPremiseFlag, encrypts the current field text as
     * the OTP, and requests a login token with grant type "implicit" and the device id. The
     * callback branches on the raw HTTP status: 200 continues the chain, while 410, 400, 401, 412
     * and 413 each show a specific alert. Any other status, and any exception, gives a connection
     * error.
     */
    private void authenticateUser(final String username, String password, final String strSelectedOrg) throws Exception {

        String strOTP = edtEnterOTP.getText().toString();
        String strEncryptedOTP = DataSecurity.EncryptServerBody(strOTP);

        Call<ModelLoginResponse> call = apiService.getLoginToken(username, password,
                strSelectedOrg, "implicit", getIMEINo(), 0, 0, fcmToken, "YOUR_APP_ID", strEncryptedOTP);
        call.enqueue(new Callback<ModelLoginResponse>() {
            @Override
            public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> response) {
                try {
                    ModelLoginResponse modelLoginResponse;
                    // The previous token is cleared before the status check, so a failed attempt
                    // never leaves an older response in the session.
                    SessionStore.modelLoginResponse = null;

                    // This alert model is shared by the 400, 401, 412 and 413 branches; each sets
                    // only its own message before building the dialog.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    // On 200 the progress dialog is deliberately left showing, because the
                    // follow-up calls below dismiss it when they finish.
                    if (response.raw().code() == 200) {
                        modelLoginResponse = response.body();
                        // The status code is copied into the body object. A 200 response with no
                        // body throws here and ends in the outer catch's connection error.
                        modelLoginResponse.setStatusCode(response.raw().code());
                        SessionStore.modelLoginResponse = modelLoginResponse;
                        // ORG_NAME starts as the selected org and SUB_ORG_NAME as empty;
                        // getSubOrgName overwrites both when the organization details arrive.
                        SessionStore.ORG_NAME = strSelectedOrg;
                        SessionStore.SUB_ORG_NAME = "";
                        SessionStore.USER_ID = username;

                        LogPrint.i("Login", "FCMToken Sent " + fcmToken);

                        // The remembered record stores pass_final, the raw password from the
                        // intent, not the encoded form that was sent to the server.
                        if (isLoginRemembered) {
                            EmployeeLogin employeeLogin = new EmployeeLogin();
                            employeeLogin.setUser_id(username);
                            employeeLogin.setPassword(pass_final);
                            employeeLogin.setIsDeleted(0);
                            employeeLogin.setGrant_type("implicit");
                            employeeLogin.setOrg_code(strSelectedOrg);
                            employeeLogin.setImei_no(getIMEINo());
                            employeeLogin.setIsLoggedin_web(0);
                            employeeLogin.setSAML(0);

                            // commit writes synchronously, so isSAML=0 is on disk before the next
                            // screen can read it.
                            mEditSAMl.putInt("isSAML", 0);
                            mEditSAMl.commit();

                            LogPrint.i("SAML in DB", "--> " + employeeLogin.isSAML() + "Session Values--> " + SessionStore.isSAML);
                            // Existing rows are deleted first, so the table holds exactly one
                            // remembered login after the insert.
                            if (dbHandler.getEmpCount() > 0) {
                                dbHandler.deleteAllEmployee();
                            }
                            dbHandler.insertEmployeeLogin(employeeLogin);
                        }

                        // Both requests are enqueued side by side. Navigation depends only on the
                        // getSubOrgName chain, so the blob status may arrive after the next screen
                        // has started.
                        getSubOrgName();
                        getBlobStorageStatus();

                    } else if (response.raw().code() == 410) {
                        //Invalid OTP
                        pDialog.dismiss();
                        // 410 means the OTP was rejected: the dialog's OK only clears the field
                        // and refocuses it, so the user can retry without leaving this screen.
                        CommonFunctions.hideKeyboard(OTPVerification.this);

                        ModelAlertDialog modelAlertDialog1 = new ModelAlertDialog();
                        modelAlertDialog1.setSuccess(false);
                        modelAlertDialog1.setInfo(false);
                        modelAlertDialog1.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog1.setAlertMsg(getResources().getString(R.string.invalidOTP));
                        modelAlertDialog1.setPositiveEnabled(true);
                        modelAlertDialog1.setNegativeEnabled(false);
                        modelAlertDialog1.setNeutralEnabled(false);
                        modelAlertDialog1.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog customAlertDialog1 = new CustomAlertDialog(OTPVerification.this,
                                modelAlertDialog1);
                        customAlertDialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog1.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog1.dismiss();
                                edtEnterOTP.setText("");
                                edtEnterOTP.setFocusable(true);
                            }
                        });
                        customAlertDialog1.show();

                    } else if (response.raw().code() == 400) {
                        // 400 and 401 show the same credential message, with the org code "hdb"
                        // getting a different string; OK finishes this activity. Only the 400
                        // branch also hides the keyboard.
                        pDialog.dismiss();
                        CommonFunctions.hideKeyboard(OTPVerification.this);

                        if (strSelectedOrg.equalsIgnoreCase("hdb"))
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_login_details));
                        else
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));

                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                                OTPVerification.this.finish();
                            }
                        });
                        customAlertDialog.show();

                    } else if (response.raw().code() == 401) {
                        pDialog.dismiss();
                        if (strSelectedOrg.equalsIgnoreCase("hdb"))
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_login_details));
                        else
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));

                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                                OTPVerification.this.finish();
                            }
                        });
                        customAlertDialog.show();
                    } else if (response.raw().code() == 412) {
                        // 412 shows the expired-account message and 413 the locked-account
                        // message; both finish this activity when OK is pressed.
                        pDialog.dismiss();
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_expired));
                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                                OTPVerification.this.finish();
                            }
                        });
                        customAlertDialog.show();
                    } else if (response.raw().code() == 413) {
                        pDialog.dismiss();
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.acc_locked));
                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                                OTPVerification.this.finish();
                            }
                        });
                        customAlertDialog.show();
                    } else {
                        try {
                            // Any other status shows a connection error whose OK only dismisses
                            // the alert, so the user stays here and can press validate again.
                            pDialog.dismiss();
                            ModelAlertDialog modelAlertDialog1 = new ModelAlertDialog();
                            modelAlertDialog1.setSuccess(false);
                            modelAlertDialog1.setInfo(false);
                            modelAlertDialog1.setAlertTitle(getResources().getString(R.string.errorTitle));
                            modelAlertDialog1.setAlertMsg(getResources().getString(R.string.connection_error));
                            modelAlertDialog1.setPositiveEnabled(true);
                            modelAlertDialog1.setNegativeEnabled(false);
                            modelAlertDialog1.setNeutralEnabled(false);
                            modelAlertDialog1.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog customAlertDialog1 = new CustomAlertDialog(OTPVerification.this,
                                    modelAlertDialog1);
                            customAlertDialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog1.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog1.dismiss();
                                }
                            });
                            customAlertDialog1.show();


                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    // Reached when anything in onResponse throws, for example a missing body on
                    // 200; it shows the same connection error without leaving the screen.
                    try {
                        pDialog.dismiss();
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this,
                                modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                            }
                        });
                        customAlertDialog.show();

                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                try {
                    // Network failure also keeps the user on this screen, with the entered OTP
                    // still in the field.
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this,
                            modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();


                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Sends the "token_type access_token" header to the user service and ignores the returned
     * integer. Any non-2xx status is turned into an exception, so it shares the catch's
     * server-error alert; success continues to getTermsAndConditionFlag.
     */
    private void checkUserToken() {
        // Example: token type "Bearer" and access token "abc" give the header value "Bearer abc".
        // A null SessionStore.modelLoginResponse throws here, before any request is made.
        String strAccessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        Call<Integer> call = userBaseService.checkUserToken(strAccessToken);
        call.enqueue(new Callback<Integer>() {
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

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this,
                            modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    // On transport failure the chain stops with a toast, and the user stays on the
                    // OTP screen.
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();

                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Loads organization details with the session token, copies them into SessionStore, and picks
     * the org theme. A 200 response continues to checkUserToken even when its body is null. Any
     * other status, or an exception, dismisses the progress dialog and stops the chain.
     */
    private void getSubOrgName() {
        String strAccessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        Call<ModelOrganizationDetails> call = apiService.getOrganizationDetail(strAccessToken);
        call.enqueue(new Callback<ModelOrganizationDetails>() {
            @Override
            public void onResponse(Call<ModelOrganizationDetails> call, Response<ModelOrganizationDetails> response) {
                try {
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            SessionStore.SUB_ORG_NAME = response.body().getSubOrgValue();
                            // ORG_NAME becomes the server's customer code here, but
                            // getTermsAndConditionFlag later resets it to the org code from the
                            // intent.
                            SessionStore.ORG_NAME = response.body().getCustomerCode();
                            SessionStore.logoName = response.body().getLogoname();
                            SessionStore.applicationDateFormat = response.body().getDateFormat();
                            try {
                                // If theme lookup for the reported org throws, the theme for "ent"
                                // is used with the same sub-org value.
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme(SessionStore.ORG_NAME, SessionStore.SUB_ORG_NAME);
                            } catch (Exception e) {
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme("ent", SessionStore.SUB_ORG_NAME);
                            }
                        }
                        checkUserToken();
                    } else {
                        Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }

                } catch (Exception e) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelOrganizationDetails> call, Throwable t) {
                try {
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();

                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Asks whether terms are accepted and whether the password was already changed, then picks one
     * of three routes. Terms not accepted opens the terms screen. A changed password loads the
     * user configuration and updates the local user row. Otherwise the change-password screen
     * opens.
     */
    private void getTermsAndConditionFlag() {
        String strAccessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        Call<ModelIsTermsAndPassword> call = userBaseService.getTermsConditionPasswordFlag(strAccessToken);
        call.enqueue(new Callback<ModelIsTermsAndPassword>() {
            @Override
            public void onResponse(Call<ModelIsTermsAndPassword> call, Response<ModelIsTermsAndPassword> response) {
                try {
                    // Resets the session org to the code typed at login, replacing the customer
                    // code set by getSubOrgName.
                    SessionStore.ORG_NAME = orgCode;

                    // A null uname throws at this check and ends in the catch's toast, which
                    // leaves the progress dialog showing.
                    if (!uname.toString().equalsIgnoreCase(""))
                        SessionStore.USER_ID = uname.trim();


                    // The dialog is dismissed before routing, so getUserConfiguration runs with no
                    // progress dialog visible.
                    pDialog.dismiss();

                    // A null body throws here and is reported only by the toast in the catch.
                    if (!response.body().isTermsConditionsAccepted()) {
                        // The terms screen gets the password flag so it can route on after
                        // acceptance; isOnlineLogin is stored in preferences as well as in the
                        // intent.
                        Intent intent = new Intent(OTPVerification.this, TermsConditionActivity.class);
                        intent.putExtra("isPasswordModified", response.body().isPasswordModified());
                        intent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                    } else {
                        // The local user row is keyed by trimmed user id and org id: an existing
                        // row is updated and a new one inserted, so the pair stays unique.
                        if (response.body().isPasswordModified() == true) {
                            getUserConfiguration(strAccessToken);
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserName("");
                            // The raw intent password, trimmed, is what gets stored locally, not
                            // the hashed or encrypted form sent to the server.
                            userInfo.setUserPassword(password.trim());
                            userInfo.setUserEmail("");
                            userInfo.setOrgID(orgCode.trim());
                            userInfo.setUserID(uname.trim());
                            if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID())) {
                                crudOperationsUser.updateUser(userInfo);
                            } else {
                                crudOperationsUser.insertUser(userInfo);
                            }
                            // Returning skips finish below, because getUserConfiguration finishes
                            // or redirects the activity itself once its call completes.
                            return;
                        } else {
                            // Change-password is shown when the flag is false, and this activity
                            // then finishes.
                            Intent intent = new Intent(OTPVerification.this, ChangePasswordActivity.class);
                            startActivity(intent);
                        }
                    }
                    finish();

                } catch (Exception e) {
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelIsTermsAndPassword> call, Throwable t) {
                Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the user configuration, stores it in SessionStore and writes the decrypted role to
     * the "userrole" preferences. It then opens either the to-do list or the dashboard according
     * to the configuration. Any exception shows a server-error alert whose OK returns to the login
     * screen.
     */
    private void getUserConfiguration(final String accessToken) throws Exception {

        Call<ModelUserDetails> call = apiService.getUserConfiguration(accessToken);
        call.enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> userDetailsCommonFunctions = new CommonFunctions<>();
                    userDetailsCommonFunctions.checkStatusCode(response, OTPVerification.this);
                    // On a non-200 status modelUserDetails keeps its earlier value, null on a
                    // first login, so the isShowTODODashboard read below throws and the catch's
                    // alert appears.
                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;
                        SessionStore.displayRoleName = modelUserDetails.getDisplayRoleName();
                        //Decrypt the User Role
                        String actualUserRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                        mEdit1.putString("userrole", actualUserRole);
                        mEdit1.commit();
                    } else {
                        pDialog.dismiss();
                    }
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    LogPrint.i(LoginActivity.class.getSimpleName(), "--> " + isShowToDoOnDashBoard);
                    if (isShowToDoOnDashBoard == true) {
                        // This is the only place isLaunchedFromLogin becomes true, and it is
                        // passed on to the to-do screen.
                        isLaunchedFromLogin = true;
                        Intent todoListIntet = new Intent(OTPVerification.this, TODOListActivity.class);
                        todoListIntet.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        todoListIntet.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(todoListIntet);
                        // finishAffinity also closes every activity below this one in the task, so
                        // back from the to-do list cannot return to login; the dashboard path only
                        // finishes this activity.
                        finishAffinity();
                    } else {
                        Intent dashIntent = new Intent(OTPVerification.this, UjjivanDashboardActivity.class);
                        // The static flag is reset so the dashboard treats this as a fresh
                        // session.
                        StaticValues.isCeoMesssageShown = false;
                        dashIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(dashIntent);
                        finish();
                    }


                } catch (Exception e) {
                    if (pDialog != null && !pDialog.isShowing()) {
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

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this,
                            modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The alert can be dismissed by tapping outside, which skips the redirect to
                    // the login screen wired to OK.
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent loginIntet = new Intent(OTPVerification.this, LoginActivity.class);
                            startActivity(loginIntet);
                            finish();
                        }
                    });

                    // Showing a dialog on an activity that is already finishing can throw because
                    // its window is going away, so the alert is skipped in that case.
                    if (!isFinishing()) {
                        customAlertDialog.show();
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

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent loginIntet = new Intent(OTPVerification.this, LoginActivity.class);
                            startActivity(loginIntet);
                            finish();
                        }
                    });

                    // Same guard as in onResponse: no dialog is shown while the activity is
                    // finishing.
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Shows a non-cancellable progress dialog that stays up across the whole chain, then asks
     * whether the org is on-premise. On-premise orgs get the encrypted, trimmed concatenation of
     * username and password. Every other outcome, including non-200, a null body, an exception or
     * a network failure, sends the encrypted uppercase SHA-512 hex of the password.
     */
    private void getOnPremiseFlag(final String username, final String password, final String strSelectedOrg) {
        pDialog = new ProgressDialog(OTPVerification.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.authenticating));
        pDialog.show();

        Call<ModelOnPremiseFlag> call = apiService.getOnPremiseFlag(strSelectedOrg);
        call.enqueue(new Callback<ModelOnPremiseFlag>() {
            @Override
            public void onResponse(Call<ModelOnPremiseFlag> call, Response<ModelOnPremiseFlag> response) {

                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().isOnPremise()) {
                                // Example: username "ab " and password " cd" give "abcd" before
                                // encryption; the username argument itself is sent untrimmed.
                                authenticateUser(username, DataSecurity.EncryptServerBody(username.trim() + password.trim()).trim(), strSelectedOrg);
                            } else {
                                authenticateUser(username, DataSecurity.EncryptServerBody(getSHA512(password).toUpperCase()).trim(), strSelectedOrg);
                            }
                        } else {
                            authenticateUser(username, DataSecurity.EncryptServerBody(getSHA512(password).toUpperCase()).trim(), strSelectedOrg);
                        }
                    } else {
                        authenticateUser(username, DataSecurity.EncryptServerBody(getSHA512(password).toUpperCase()).trim(), strSelectedOrg);
                    }

                } catch (Exception ex) {
                    try {
                        // The exception and failure fallbacks trim the username before sending it,
                        // unlike the 200 and non-200 paths above.
                        authenticateUser(username.trim(), DataSecurity.EncryptServerBody(getSHA512(password).toUpperCase()).trim(), strSelectedOrg);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelOnPremiseFlag> call, Throwable t) {
                try {
                    authenticateUser(username.trim(), DataSecurity.EncryptServerBody(getSHA512(password).toUpperCase()).trim(), strSelectedOrg);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns the SHA-512 digest as 128 lowercase hex characters, or an empty string if hashing
     * throws. The bytes come from String.getBytes with the platform default charset.
     */
    private String getSHA512(String passwordToHash) {
        String generatedPassword = "";
        try {
            // Create MessageDigest instance for SHA-512
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // Add password bytes to digest
            md.update(passwordToHash.getBytes());
            // Get the hash's bytes
            byte[] bytes = md.digest();
            // Convert it to hexadecimal format
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // each byte keeps its leading zero: 0x0a becomes 266, "10a", then "0a", and -1
                // becomes 511, "1ff", then "ff".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            // Get complete hashed password in hex format
            generatedPassword = sb.toString();
        } catch (Exception e) {
        }
        return generatedPassword;
    }

    /**
     * Tries the telephony device id and falls back to Settings.Secure.ANDROID_ID when that throws,
     * returns null or returns an empty string. It returns an empty string if the whole lookup
     * throws.
     */
    private String getIMEINo() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceid = "";
            try {
                // getDeviceId can throw a SecurityException without phone-state permission or on
                // newer Android releases; the inner catch keeps the empty string, so the fallback
                // below runs.
                if (telephonyManager != null)
                    deviceid = telephonyManager.getDeviceId();
            } catch (Exception e) {
            }

            if (deviceid == null || deviceid.length() == 0) {
                deviceid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return deviceid;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Asks the server to send a new OTP, passing the username, the org and the raw password
     * encrypted without hashing. A body of "true" on 200 starts a fresh five-minute countdown. Any
     * other outcome re-enables the resend link, with a toast for a 200 body other than "true", a
     * 400 status or an exception. The remember and FCM arguments are not read.
     */
    private void generateOTP(String username, final String password, String selectedorg, boolean isRememberUser, String fcmToken) {
        try {
            // This dialog is local to the resend call and separate from pDialog, so it never
            // interferes with the login chain's dialog.
            final ProgressDialog progress = new ProgressDialog(this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCancelable(false);
            progress.setMessage("Sending OTP...");
            progress.show();

            ModelAuthenticateOTP modelAuthenticateOTP = new ModelAuthenticateOTP();
            modelAuthenticateOTP.setUsername(username);
            modelAuthenticateOTP.setOrgCode(selectedorg);
            modelAuthenticateOTP.setPassword(DataSecurity.EncryptServerBody(password).trim());

            Call<ResponseBody> call = apiService.getAuthenticationOTP(modelAuthenticateOTP);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        ResponseBody responseBody = response.body();
                        progress.dismiss();
                        // ResponseBody are processed below.
                        if (response.code() == 200) {
                            String strResponse = "";
                            // A 200 with no body throws here, which lands in the catch's toast and
                            // re-enables the link.
                            strResponse = responseBody.string();

                            // The comparison ignores case, so "TRUE" or "True" also counts as
                            // success.
                            if (strResponse.equalsIgnoreCase("true")) {
                                // The new timer replaces the reference in otpTimer, so onDestroy
                                // cancels this one; the link stays disabled until it finishes.
                                otpTimer = new CountDownTimer(300000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        long seconds = (millisUntilFinished / 1000) % 60;
                                        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                                        timer.setText("Resend OTP in " + String.format("%d:%02d", minutes, seconds));
                                    }

                                    public void onFinish() {
                                        timer.setText("Timer End");
                                        resendOtp.setAlpha(1);
                                        resendOtp.setEnabled(true);
                                        timer.setText("");
                                        Toast.makeText(OTPVerification.this, "Timer End", Toast.LENGTH_LONG).show();
                                    }
                                }.start();
                            } else {
                                Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG).show();
                                enableResendOtp();
                            }
                        }
                        // These checks run after the 200 branch: a 400 gets a toast, and any
                        // non-200 status re-enables the link.
                        if (response.code() == 400) {
                            Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG).show();
                        }
                        if (response.code() != 200) {
                            enableResendOtp();
                        }

                    } catch (Exception e) {
                        progress.dismiss();
                        Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG).show();
                        enableResendOtp();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure re-enables the link without any message.
                    progress.dismiss();
                    enableResendOtp();
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Reads the blob storage status with the session token and stores it in
     * SessionStore.blobStorageStatus. A non-200 status, a null body or a failure leaves the
     * previous value unchanged.
     */
    private void getBlobStorageStatus() {
        String strAccessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<ModelBlobStorageStatus> call = apiService.getBlobStorageStatus(strAccessToken);
        call.enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // matches("No") is a case-sensitive whole-string regex match, so only the
                        // exact string "No" gives false; "no", "NO" or "No " give true, and a null
                        // status throws and is ignored.
                        if (response.body().getStorageStatus().matches("No")) {
                            SessionStore.blobStorageStatus = false;
                        } else {
                            SessionStore.blobStorageStatus = true;
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

}
