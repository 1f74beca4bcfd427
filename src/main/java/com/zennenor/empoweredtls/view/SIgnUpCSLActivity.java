/*
 * Takes an employee code, asks the user-base API to send an OTP for it, and on HTTP 200 opens the
 * OTP verification screen with the code passed as the "empCode" extra. A blocking progress dialog
 * is shown before the request and dismissed first in either callback. A 400 reply shows a
 * user-not-exist alert, any other non-200 reply an incorrect-credential alert, and a network
 * failure a server-error toast.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.GetOTPResponse;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelgetOtpCSlRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SIgnUpCSLActivity extends AppCompatActivity {
    @BindView(R.id.empCode)
    AppCompatEditText empCode;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;

    private APIInterface apiInterface;
    private ProgressDialog pDialog;
    /**
     * Holds the last submitted code; getOTP also receives it as a parameter, and the callback uses
     * that captured copy.
     */
    private String employeeCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_c_s_l2);
        ButterKnife.bind(this);
        // When offline the click does nothing and shows no message; the input is read only after
        // the connectivity check.
        this.btnSubmit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (Connectivity.isConnected(SIgnUpCSLActivity.this)) {
                    SIgnUpCSLActivity.this.employeeCode = SIgnUpCSLActivity.this.empCode.getText().toString();
                    // Only a zero-length field is rejected; the text is not trimmed, so spaces
                    // alone pass.
                    if (SIgnUpCSLActivity.this.employeeCode.equalsIgnoreCase("")) {
                        SIgnUpCSLActivity.this.empCode.setError("Enter employee code");
                        return;
                    }
                    SIgnUpCSLActivity.this.getOTP(SIgnUpCSLActivity.this.employeeCode);
                }
            }
        });
    }

    private void getOTP(final String employeeCode) {
        try {
            // A new Retrofit service is created on every request.
            this.apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // Not cancelable by back or an outside touch; it closes only in a callback, which also
            // blocks repeat taps on Submit while the request runs.
            this.pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            this.pDialog.setCanceledOnTouchOutside(false);
            this.pDialog.setCancelable(false);
            this.pDialog.setMessage(getResources().getString(R.string.please_wait));
            this.pDialog.show();
            ModelgetOtpCSlRequest object = new ModelgetOtpCSlRequest();
            try {
                object.setUserId(employeeCode);
                object.setOtp("");
                // A fixed customer code is sent with every request, alongside the entered code as
                // user ID and an empty OTP.
                object.setCustomerCode("csl");
            } catch (Exception e) {
            }
            this.apiInterface.getCSlOtp(object).enqueue(new Callback<GetOTPResponse>() {
                @Override
                public void onResponse(Call<GetOTPResponse> call, Response<GetOTPResponse> response) {
                    // Dismissing before the branch closes the dialog whatever the response code.
                    SIgnUpCSLActivity.this.pDialog.dismiss();
                    try {
                        // Only exactly 200 counts as success; a 201 would fall through to the
                        // incorrect-credential alert. The response body is not read.
                        if (response.code() == 200) {
                            SIgnUpCSLActivity.this.startActivity(new Intent(SIgnUpCSLActivity.this, GetCSlOTPVerifyActivity.class).putExtra("empCode", employeeCode));
                            Toast.makeText(SIgnUpCSLActivity.this, "OTP sent successfully", Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 400) {
                            ModelAlertDialog model = new ModelAlertDialog();
                            model.setSuccess(false);
                            model.setInfo(false);
                            model.setAlertTitle("");
                            model.setAlertMsg(SIgnUpCSLActivity.this.getResources().getString(R.string.usernotexist));
                            model.setPositiveEnabled(true);
                            model.setNegativeEnabled(false);
                            model.setNeutralEnabled(false);
                            model.setTextPositiveBtn(SIgnUpCSLActivity.this.getResources().getString(R.string.ok));
                            // The alert has only a positive button, which dismisses it; back and
                            // outside taps also close it.
                            final CustomAlertDialog alertDialog2 = new CustomAlertDialog(SIgnUpCSLActivity.this, model);
                            // The transparent window background lets only the dialog layout's own
                            // background show.
                            alertDialog2.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog2.setCancelable(true);
                            alertDialog2.setCanceledOnTouchOutside(true);
                            alertDialog2.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    alertDialog2.dismiss();
                                }
                            });
                            alertDialog2.show();
                        } else {
                            // Any code other than 200 or 400, for example 401 or 500, ends here.
                            ModelAlertDialog model2 = new ModelAlertDialog();
                            model2.setSuccess(false);
                            model2.setInfo(false);
                            model2.setAlertTitle("");
                            model2.setAlertMsg(SIgnUpCSLActivity.this.getResources().getString(R.string.incorrect_credential));
                            model2.setPositiveEnabled(true);
                            model2.setNegativeEnabled(false);
                            model2.setNeutralEnabled(false);
                            model2.setTextPositiveBtn(SIgnUpCSLActivity.this.getResources().getString(R.string.ok));
                            final CustomAlertDialog alertDialog3 = new CustomAlertDialog(SIgnUpCSLActivity.this, model2);
                            alertDialog3.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog3.setCancelable(true);
                            alertDialog3.setCanceledOnTouchOutside(true);
                            alertDialog3.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    alertDialog3.dismiss();
                                }
                            });
                            alertDialog3.show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SIgnUpCSLActivity.this, SIgnUpCSLActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetOTPResponse> call, Throwable t) {
                    // Network or parsing failure; the progress dialog is closed before the toast.
                    SIgnUpCSLActivity.this.pDialog.dismiss();
                    Toast.makeText(SIgnUpCSLActivity.this, SIgnUpCSLActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e2) {
        }
    }
}
