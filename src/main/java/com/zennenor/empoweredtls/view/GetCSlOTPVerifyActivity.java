/*
 * Lets a user verify a one-time password for the employee code passed in by the launching intent,
 * and lets them ask for a fresh code. onCreate binds the views and shows the code. It wires the
 * submit button to verifyOtp and the resend link to getOTP. Both methods build the same request
 * model from the employee code and a fixed customer code. Each shows a blocking progress dialog
 * held in the shared pDialog field and enqueues a Retrofit call whose callback dismisses that
 * dialog. The callbacks branch on the HTTP status to show a toast or a CustomAlertDialog, and some
 * branches return to LoginActivity and finish this screen.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.GetOTPResponse;
import com.zennenor.empoweredtls.model.MOdelErrorBody;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelgetOtpCSlRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCSlOTPVerifyActivity extends AppCompatActivity {
    /**
     * Recreated from ServiceClass at the start of each request rather than once in onCreate; only
     * the two request methods use it.
     */
    private APIInterface apiInterface;
    /**
     * Assigned by ButterKnife.bind in onCreate; this and the other bound view fields are null
     * until that call.
     */
    @BindView(R.id.btnSubmitotp)
    AppCompatButton btnSubmitotp;
    @BindView(R.id.btnresendotp)
    AppCompatTextView btnresendotp;
    @BindView(R.id.otpEdt)
    AppCompatEditText otpEdt;
    @BindView(R.id.empCodetext)
    AppCompatTextView empCodetext;

    /**
     * Shared by both request methods: each call replaces it with a new dialog, and the callback
     * dismisses whichever dialog the field holds when the response arrives.
     */
    private ProgressDialog pDialog;
    /**
     * Set from the intent in onCreate; every OTP request and every verification sends it as the
     * user id.
     */
    private String empCode="";
    /**
     * Holds the last text read from the OTP field when submit is pressed.
     */
    private String otpeditText ="";

    /**
     * Asks the server to send an OTP for the given employee code. A 200 only shows a toast. A 400
     * shows the server's message and, once confirmed, returns to LoginActivity. Any other status
     * shows a generic error and keeps this screen open.
     */
    private void getOTP(String empCode) {
        try {
            apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

            // Neither a touch outside nor back can cancel this dialog, so the screen stays blocked
            // until onResponse or onFailure dismisses it.
            pDialog = new ProgressDialog(GetCSlOTPVerifyActivity.this, R.style.AppTheme_Dark_Dialog);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.show();
            ModelgetOtpCSlRequest model=new ModelgetOtpCSlRequest();
            try {
                model.setUserId(empCode);
                // The OTP is sent empty because this call only requests a code; verifyOtp fills it
                // in.
                model.setOtp("");
                // Both requests send the same fixed customer code "csl".
                model.setCustomerCode("csl");
            } catch (Exception e) {
            }
            retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> getOtpCall = apiInterface.getCSlOtp(model);
            // enqueue runs the call in the background, and on Android Retrofit delivers these
            // callbacks on the main thread, so they can show toasts and dialogs directly.
            getOtpCall.enqueue(new Callback<com.zennenor.empoweredtls.model.GetOTPResponse>() {
                @Override
                public void onResponse(retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> call, Response<com.zennenor.empoweredtls.model.GetOTPResponse> response) {
                    // Dismissed before any branch, so every status code clears the progress
                    // dialog.
                    pDialog.dismiss();
                    try {
                        // Only 200 counts as sent; the response body is not read in this case.
                        if (response.code() == 200) {
                            Toast.makeText(GetCSlOTPVerifyActivity.this, "OTP sent successfully", Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 400) {
                            // Retrofit leaves body() null for non-2xx codes, so the server's
                            // reason is parsed from the error body instead.
                            ResponseBody errorBody = response.errorBody();
                            Gson gsonClient = new Gson();
                            MOdelErrorBody model = gsonClient.fromJson(errorBody.charStream(), MOdelErrorBody.class);
                            ModelAlertDialog title = new ModelAlertDialog();
                            title.setSuccess(false);
                            title.setInfo(false);
                            title.setAlertTitle("Error");
                            // The server's message is shown word for word as the alert text.
                            title.setAlertMsg(model.getMessage());
                            title.setPositiveEnabled(true);
                            title.setNegativeEnabled(false);
                            title.setNeutralEnabled(false);
                            title.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, title);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            // Confirming this error leaves the OTP screen. It opens LoginActivity
                            // and finishes this activity, so back does not return here.
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                    Intent i = new Intent(GetCSlOTPVerifyActivity.this, LoginActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            });
                            customAlertDialog.show();
                        } else {
                            // Any other status, for example 401 or 500, shows the generic
                            // incorrect-credential text, and confirming only closes the dialog.
                            ModelAlertDialog errorAlertDialog = new ModelAlertDialog();
                            errorAlertDialog.setSuccess(false);
                            errorAlertDialog.setInfo(false);
                            errorAlertDialog.setAlertTitle("");
                            errorAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                            errorAlertDialog.setPositiveEnabled(true);
                            errorAlertDialog.setNegativeEnabled(false);
                            errorAlertDialog.setNeutralEnabled(false);
                            errorAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, errorAlertDialog);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
                        // Reached when handling the response throws, for example when Gson cannot
                        // parse a 400 error body; it falls back to a server-error toast.
                        Toast.makeText(GetCSlOTPVerifyActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> call, Throwable t) {
                    // Runs for network or conversion failures that have no HTTP status: it
                    // dismisses the dialog and shows the same server-error toast.
                    pDialog.dismiss();
                    Toast.makeText(GetCSlOTPVerifyActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the typed OTP together with empCode for checking. A success or an expired code both
     * lead back to LoginActivity once the dialog is confirmed. A wrong code or another status
     * keeps this screen open for another try.
     */
    private void verifyOtp(String otp) {
        try {
            apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

            pDialog = new ProgressDialog(GetCSlOTPVerifyActivity.this, R.style.AppTheme_Dark_Dialog);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.show();
            ModelgetOtpCSlRequest model=new ModelgetOtpCSlRequest();
            try {
                model.setUserId(empCode);
                model.setOtp(otp);
                model.setCustomerCode("csl");
            } catch (Exception e) {
            }
            retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> verifyOtpCall = apiInterface.verifyOTP(model);
            verifyOtpCall.enqueue(new Callback<com.zennenor.empoweredtls.model.GetOTPResponse>() {
                @Override
                public void onResponse(retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> call, Response<com.zennenor.empoweredtls.model.GetOTPResponse> response) {
                    pDialog.dismiss();
                    try {
                        // Cleared on every response, success or error, before the status is
                        // checked, so any retry needs the OTP typed again.
                        otpEdt.setText("");
                        if (response.code() == 200) {
                            // The success body's message becomes the dialog text; if the body were
                            // null, the exception would land in the catch below and show a toast.
                            String msg = response.body().getMessage();
                            ModelAlertDialog loginSuccessAlertDialog = new ModelAlertDialog();
                            loginSuccessAlertDialog.setSuccess(true);
                            loginSuccessAlertDialog.setInfo(true);
                            loginSuccessAlertDialog.setAlertTitle("");
                            loginSuccessAlertDialog.setAlertMsg(msg);
                            loginSuccessAlertDialog.setPositiveEnabled(true);
                            loginSuccessAlertDialog.setNegativeEnabled(false);
                            loginSuccessAlertDialog.setNeutralEnabled(false);
                            loginSuccessAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, loginSuccessAlertDialog);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                    // After a successful verification, confirming the dialog opens
                                    // LoginActivity and finishes this screen.
                                    startActivity(new Intent(GetCSlOTPVerifyActivity.this, LoginActivity.class));
                                    finish();
                                }
                            });
                            customAlertDialog.show();

                        } else if (response.code() == 400) {
                            ResponseBody errorBody = response.errorBody();
                            Gson gsonClient = new Gson();
                            MOdelErrorBody modelError = gsonClient.fromJson(errorBody.charStream(), MOdelErrorBody.class);
                            // The comparison ignores case, so a message of "otpexpired" or
                            // "OTPEXPIRED" also takes this branch, shows the raw message and
                            // returns to LoginActivity on confirm.
                            if(modelError.getMessage().equalsIgnoreCase("OTPExpired")){
                                ModelAlertDialog errorAlertDialog = new ModelAlertDialog();
                                errorAlertDialog.setSuccess(false);
                                errorAlertDialog.setInfo(false);
                                errorAlertDialog.setAlertTitle("");
                                errorAlertDialog.setAlertMsg(modelError.getMessage());
                                errorAlertDialog.setPositiveEnabled(true);
                                errorAlertDialog.setNegativeEnabled(false);
                                errorAlertDialog.setNeutralEnabled(false);
                                errorAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, errorAlertDialog);
                                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                customAlertDialog.setCancelable(true);
                                customAlertDialog.setCanceledOnTouchOutside(true);
                                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        customAlertDialog.dismiss();
                                        startActivity(new Intent(GetCSlOTPVerifyActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                });
                                customAlertDialog.show();
                            }else {
                                // Any other 400 message is replaced by the fixed text "Invalid
                                // OTP", and confirming only closes the dialog so the user can
                                // enter the code again.
                                ModelAlertDialog errorAlertDialog = new ModelAlertDialog();
                                errorAlertDialog.setSuccess(false);
                                errorAlertDialog.setInfo(false);
                                errorAlertDialog.setAlertTitle("");
                                errorAlertDialog.setAlertMsg("Invalid OTP");
                                errorAlertDialog.setPositiveEnabled(true);
                                errorAlertDialog.setNegativeEnabled(false);
                                errorAlertDialog.setNeutralEnabled(false);
                                errorAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, errorAlertDialog);
                                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
                        } else {
                            // A status other than 200 or 400 shows the generic
                            // incorrect-credential text and leaves the user on this screen.
                            ModelAlertDialog errorAlertDialog = new ModelAlertDialog();
                            errorAlertDialog.setSuccess(false);
                            errorAlertDialog.setInfo(false);
                            errorAlertDialog.setAlertTitle("");
                            errorAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                            errorAlertDialog.setPositiveEnabled(true);
                            errorAlertDialog.setNegativeEnabled(false);
                            errorAlertDialog.setNeutralEnabled(false);
                            errorAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(GetCSlOTPVerifyActivity.this, errorAlertDialog);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
                        // Catches failures while handling any branch, such as parsing the error
                        // body, and shows a server-error toast instead.
                        Toast.makeText(GetCSlOTPVerifyActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<com.zennenor.empoweredtls.model.GetOTPResponse> call, Throwable t) {
                    // A network or conversion failure with no HTTP status dismisses the dialog and
                    // shows the server-error toast; the OTP field is not cleared here.
                    pDialog.dismiss();
                    Toast.makeText(GetCSlOTPVerifyActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }


            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_c_sl_o_t_p_verify);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Replaces the empty default with the "empCode" extra, which both requests then send; it
        // is also shown on screen.
        empCode=getIntent().getStringExtra("empCode");
        empCodetext.setText(empCode);
        btnSubmitotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Connectivity reports no connection, nothing happens and no message is
                // shown.
                if(Connectivity.isConnected(GetCSlOTPVerifyActivity.this)) {

                    otpeditText = otpEdt.getText().toString();
                    // An empty field gets an inline error and no request is sent; any non-empty
                    // text, spaces included, is passed to verifyOtp as typed.
                    if (otpeditText.equalsIgnoreCase("")) {
                        otpEdt.setError("Enter OTP");
                    } else {
                        verifyOtp(otpeditText);
                    }
                }
            }
        });

        btnresendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend goes straight to getOTP with the stored employee code and no connectivity
                // test, so a network failure shows up as onFailure's toast.
                getOTP(empCode);
            }
        });
    }
}
