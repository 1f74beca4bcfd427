/*
 * Runs a two-step password reset: the user enters an ID and an organisation code, the server is
 * asked to send an OTP, and then a six-digit OTP is verified before control passes to
 * NewPasswordActivity. The isSubmitCalled flag chooses which step submit performs. It turns true
 * once the reset request returns 200 or fails with a timeout message, and after that the ID and
 * code fields are locked. The transactionId kept from the first response is sent back with the
 * OTP. Both requests go through the Retrofit APIInterface built in onCreate, and each shows a
 * blocking progress dialog that its callback dismisses.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.extra.TamperCheck;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelForgotPassword;
import com.zennenor.empoweredtls.model.ModelForgotPasswordRequest;
import com.zennenor.empoweredtls.model.ModelOTPVerification;
import com.zennenor.empoweredtls.model.ModelVerifyOTP;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.StaticValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userID)
    AppCompatEditText userID;
    @BindView(R.id.orgCode)
    AppCompatEditText orgCode;
    @BindView(R.id.otp)
    AppCompatEditText otp;
    @BindView(R.id.msg)
    AppCompatTextView msg;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    private ProgressDialog pDialog;
    private APIInterface apiInterface;
    /**
     * Taken from the description field of a successful forgot-password response and sent unchanged
     * in the OTP verification request.
     */
    String transactionId;
    /**
     * False means submit asks the server for an OTP, and true means submit verifies the entered
     * OTP. Nothing in this class sets it back to false, so once it turns true the screen stays in
     * the OTP step.
     */
    private boolean isSubmitCalled=false;

    /**
     * Sets up the toolbar with a back arrow, may close the screen after integrity checks, and
     * builds the API client that both network calls depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Any exception while styling the action bar is swallowed, so the screen still opens
            // without the back arrow.
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {

            }
        }
        // When signature checking is on, the screen calls finish() if the signature check fails,
        // if the app is debuggable, or if StaticValues.readyToInit is false. finish() does not
        // return early, so the rest of onCreate still runs.
        if (StaticValues.IS_SIGN_ENABLE) {
            try {
                //check digital signature
                TamperCheck checkTamper = new TamperCheck();
                boolean isOrginal = checkTamper.validateAppSignatureSHA256(ForgotPasswordActivity.this);

                boolean isDebuggable = checkTamper.checkDebuggable(ForgotPasswordActivity.this);

                if (!isOrginal) {
                    finish();
                }
                if (isDebuggable) {
                    finish();
                }

                if (StaticValues.readyToInit) {
                } else {
                    finish();
                }

            } catch (Exception e) {

            }
        }
            btnSubmit.setBackgroundResource(R.drawable.button_ujjivan);
        // FLAG_SECURE blocks screenshots and screen recording of this window when the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // apiInterface must be created here, before any submit, because both callForgotPassword
        // and callOTPVerification use it without a null check.
        apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
    }

    /**
     * Click handler for the submit button. It trims all three inputs and then either validates the
     * ID and code to request an OTP, or validates all three to verify one, depending on
     * isSubmitCalled. Without a connection it only shows a dismissible alert.
     */
    public void submit(View view) {
        String userIDt = userID.getText().toString().trim();
        String orgCodet = orgCode.getText().toString().trim();
        String otpt = otp.getText().toString().trim();
        if (Connectivity.isConnected(ForgotPasswordActivity.this)) {
            if (!isSubmitCalled) {
                if (userIDt.length() >= 1) {
                    // An empty organisation code also makes that field visible before flagging it,
                    // so it shows even if the layout started it hidden.
                    if (orgCodet.length() < 1) {
                        orgCode.setVisibility(View.VISIBLE);
                        orgCode.requestFocus();
                        orgCode.setError(getResources().getString(R.string.enter_orgCode));
                    } else {

                        // One specific organisation code, matched case-insensitively, never
                        // reaches the server. It gets a warning dialog whose OK button closes the
                        // screen.
                        if (orgCodet.equalsIgnoreCase("pepperfry")) {
                            showForgotAlertDialogForPepperfry();
                        } else {
                            callForgotPassword(userIDt, orgCodet);
                        }
                    }
                } else {
                    userID.setError(getResources().getString(R.string.enter_userID));
                    userID.requestFocus();
                }
            } else {
                // OTP step: the ID and code are checked again in case they are empty, and then the
                // OTP length decides the outcome.
                if (userIDt.length() >= 1) {
                    if (orgCodet.length() < 1) {
                        orgCode.setError(getResources().getString(R.string.enter_orgCode));
                        orgCode.requestFocus();
                    } else {
                        if (otpt.length() < 1) {
                            otp.setError(getResources().getString(R.string.enter_otp));
                            otp.requestFocus();

                        } else if (otpt.length() == 6) {
                            callOTPVerification(userIDt, orgCodet, otpt);

                        } else {
                            otp.setError(getResources().getString(R.string.enter_valid_otp));
                            otp.requestFocus();

                        }
                    }
                } else {
                    userID.setError(getResources().getString(R.string.enter_userID));
                    userID.requestFocus();
                }
            }
        } else {
            // The offline alert only offers OK, which dismisses it. The user stays on the screen
            // and can press submit again.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog =
                    new CustomAlertDialog(ForgotPasswordActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Sends the encrypted user ID and organisation code to request an OTP. On success it switches
     * the screen into the OTP step.
     */
    private void callForgotPassword(String userIDt, String orgCodet) {
        // pDialog is a shared field that is replaced on each call. The callback dismisses
        // whichever dialog the field holds at that time.
        pDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(ForgotPasswordActivity.this.getResources().
                getString(R.string.please_wait));
        pDialog.show();

        ModelForgotPasswordRequest modelForgotPasswordRequest = new ModelForgotPasswordRequest();

        // Both values go through DataSecurity.EncryptServerBody before being set. An exception
        // here is swallowed, and the request is still sent.
        try {
            modelForgotPasswordRequest.setUserId(DataSecurity.EncryptServerBody(userIDt));
            modelForgotPasswordRequest.setOrgCode(DataSecurity.EncryptServerBody(orgCodet));
        } catch (Exception e) {

        }

        Call<ModelForgotPassword> call = apiInterface.forgotPassword(modelForgotPasswordRequest);
        call.enqueue(new Callback<ModelForgotPassword>() {
            @Override
            public void onResponse(Call<ModelForgotPassword> call, Response<ModelForgotPassword> response) {
                pDialog.dismiss();
                try {
                    // Only HTTP 200 counts as success. Any other status shows the
                    // incorrect_credential alert and leaves the screen in the first step.
                    if (response.code() == 200) {
                        ModelForgotPassword modelForgotPassword = response.body();
                        // From here on, submit verifies the OTP instead of requesting a new one.
                        isSubmitCalled=true;
                                otp.setVisibility(View.VISIBLE);
                        // Builds the prompt from the masked email and masked mobile returned by
                        // the server. If the body is null, this throws, and the catch below shows
                        // the server_error toast.
                        msg.setText(getResources().getString(R.string.otpMsg)
                        + getResources().getString(R.string.otpEmail)
                                        + " " + modelForgotPassword.getMaskEmail()
                                        + getResources().getString(R.string.otpMobile)
                                        + " " + modelForgotPassword.getMaskMobile());
                                msg.setVisibility(View.VISIBLE);
                        transactionId = response.body().getDescription();
                        // The ID and code are frozen so that the values verified with the OTP
                        // match the values the OTP was requested for. The text is forced to black
                        // so it stays readable on the disabled background.
                        userID.setBackgroundDrawable(ContextCompat.getDrawable(ForgotPasswordActivity.this, R.drawable.password_back_disabled));
                        orgCode.setBackgroundDrawable(ContextCompat.getDrawable(ForgotPasswordActivity.this, R.drawable.password_back_disabled));
                        userID.setEnabled(false);
                        orgCode.setEnabled(false);
                        userID.setTextColor(Color.BLACK);
                        orgCode.setTextColor(Color.BLACK);

                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog customAlertDialog =
                                new CustomAlertDialog(ForgotPasswordActivity.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                            }
                        });
                        customAlertDialog.show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.this.
                                    getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelForgotPassword> call, Throwable t) {
                pDialog.dismiss();
                try {
                    // A failure whose message contains "timeout" opens the OTP step and locks the
                    // fields just as success does. It does not fill in the msg text or
                    // transactionId. If getLocalizedMessage() returns null, contains throws and
                    // the catch shows the toast.
                    if ((t.getLocalizedMessage()).contains("timeout")) {
                                isSubmitCalled=true;
                        otp.setVisibility(View.VISIBLE);
                              msg.setVisibility(View.VISIBLE);
                              userID.setBackgroundDrawable(ContextCompat.getDrawable(ForgotPasswordActivity.this, R.drawable.password_back_disabled));
                              orgCode.setBackgroundDrawable(ContextCompat.getDrawable(ForgotPasswordActivity.this, R.drawable.password_back_disabled));
                              userID.setEnabled(false);
                              orgCode.setEnabled(false);
                              userID.setTextColor(Color.BLACK);
                              orgCode.setTextColor(Color.BLACK);
                         }else{
                        Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.
                                        this.getResources().getString(R.string.server_error),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.this
                                    .getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the encrypted credentials, the OTP and the stored transactionId for verification. It
     * opens NewPasswordActivity only when the decrypted result says true.
     */
    private void callOTPVerification(String userIDt, String orgCodet, String otpt) {
        pDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(ForgotPasswordActivity.this.getResources().
                getString(R.string.please_wait));
        pDialog.show();

        ModelVerifyOTP modelOTPVerification = new ModelVerifyOTP();
        try {
            // Each value is trimmed, encrypted, and the ciphertext trimmed again. transactionId is
            // passed as is.
            modelOTPVerification.setUserID(DataSecurity.EncryptServerBody(userIDt.trim()).trim());
            modelOTPVerification.setOrganizationCode(DataSecurity.EncryptServerBody(orgCodet.trim()).trim());
            modelOTPVerification.setTransactionId(transactionId);
            modelOTPVerification.setOtp(DataSecurity.EncryptServerBody(otpt.trim()).trim());
        } catch (Exception e) {

        }

        Call<ModelOTPVerification> call = apiInterface.verifyOTP(modelOTPVerification);
        call.enqueue(new Callback<ModelOTPVerification>() {
            @Override
            public void onResponse
                    (Call<ModelOTPVerification> call, Response<ModelOTPVerification> response) {
                pDialog.dismiss();
                try {
                    // A 200 response carries an encrypted payload that is decrypted to text and
                    // searched as a plain substring. "false" is tested first, so text containing
                    // both words is treated as a wrong OTP. Text with neither word leaves the
                    // screen unchanged apart from the dismissed progress dialog.
                    if (response.code() == 200) {
                        String result = DataSecurity.DecryptServerResponce(response.body().getEncryptedData());
                        if (result.contains("false")) {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.otp_not_correct));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog customAlertDialog =
                                    new CustomAlertDialog(ForgotPasswordActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                }
                            });
                            customAlertDialog.show();
                        } else if (result.contains("true")) {
                            // The next screen receives the plain, unencrypted ID, code and OTP.
                            // finish() removes this screen from the back stack.
                            Intent intent = new Intent(ForgotPasswordActivity.this, NewPasswordActivity.class);
                            intent.putExtra("UserID", userIDt);
                            intent.putExtra("OrgCode", orgCodet);
                            intent.putExtra("OTP", otpt);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.otp_not_correct));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog customAlertDialog =
                                new CustomAlertDialog(ForgotPasswordActivity.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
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
                } catch (Exception e) {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.this
                                    .getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure only shows a toast. isSubmitCalled stays true, so the user can
            // retry verification with the same fields.
            @Override
            public void onFailure
                    (Call<ModelOTPVerification> call, Throwable t) {
                pDialog.dismiss();
                try {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.
                                    this.getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                } catch (Exception eeee) {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.this
                                    .getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows an informational warning with msg_forgot_pwd_msg. Its OK button dismisses the dialog
     * and closes the activity.
     */
    private void showForgotAlertDialogFOrTCL() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("Warning");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.msg_forgot_pwd_msg));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog =
                new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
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

    /**
     * Shows the alert_forgot_pwd warning for the special organisation code matched in submit. Its
     * OK button dismisses the dialog and closes the activity.
     */
    private void showForgotAlertDialogForPepperfry() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("Warning");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.alert_forgot_pwd));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog =
                new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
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
