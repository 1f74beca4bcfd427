/*
 * Lets a user choose a new password and sends it to the server along with the user ID,
 * organisation code and OTP taken from the launching Intent. onCreate reads those extras and sets
 * both password fields to the organisation's input type and length limit. Two TextWatchers
 * re-check the fields on every edit and turn the Save button on or off. submit checks that the
 * fields are non-empty and equal, encrypts each value and hands the model to submitNewPassword.
 * submitNewPassword posts it through Retrofit and opens LoginActivity on a true 200 reply, or
 * shows an error dialog otherwise.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelNewPassword;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordActivity extends AppCompatActivity {

    /**
     * Set only from the Intent extras in onCreate; isValid and submit dereference them, so all
     * three must be non-null once onCreate has run.
     */
    private String userID, orgCode, otp;

    /**
     * Replaced on every submitNewPassword call and dismissed in both Retrofit callbacks.
     */
    private ProgressDialog pDialog;
    private APIInterface apiInterface;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.newPassword)
    AppCompatEditText newPassword;
    @BindView(R.id.reTypePassword)
    AppCompatEditText reTypePassword;
    @BindView(R.id.btnSave)
    AppCompatButton mSaveButton;
    /*to set must be at least 8 characters and contain one uppercase letter, one lowercase letter, one number, and one special character:
    ^(?=.*[a-z])(?=.*[A-Z])(?=.*\d)(?=.*[@$!%*?&])[A-Za-z\d@$!%*?&]{8,}$*/
    private static final String PASS_PATTERN =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$";

    /**
     * Returns whether the whole argument matches PASS_PATTERN, or six digits for the organisation
     * that uses a numeric password. The pattern is compiled again on
     * every call, and each keystroke in either field makes one.
     */
    private boolean isValid(String regex) {
        // The numeric branch accepts exactly six digits, so "123456" passes and "12345" fails;
        // otherwise "Abcdef1!" passes while "abcdef1!" fails for lack of an uppercase letter.
        Pattern p = Pattern.compile(orgCode.equalsIgnoreCase("exampleorg") ? "^\\d{6}$" : PASS_PATTERN);
        Matcher m = p.matcher(regex);
        return m.matches();
    }

    private void submitNewPassword(ModelNewPassword modelNewPassword) {
        pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        // Not cancellable, so the user cannot leave the wait state while the request is pending;
        // only the callbacks dismiss it.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();
        Call<Boolean> call = apiInterface.createNewPassword(modelNewPassword);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                pDialog.dismiss();
                try {
                    // Because of short-circuiting, the body is read only on a 200 reply; a null
                    // Boolean body throws on unboxing, and the catch below turns that into the
                    // server_error toast.
                    if (response.code() == 200 && response.body()) {
                        Intent intent = new Intent(NewPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so Back from the login screen does not
                        // return to it.
                        finish();
                    } else {
                        // Any non-200 status or a false body ends here with a single-button alert;
                        // the fields keep their text so the user can retry.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.changePassFailedLast5));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog alertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();

                    }
                } catch (Exception e) {
                    Toast.makeText(NewPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                pDialog.dismiss();
                try {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.changePassFailedLast5));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog alertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();

                } catch (Exception e) {
                    Toast.makeText(NewPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);

        // Must run before setSupportActionBar and before the listeners below, because it fills
        // toolbar, the two fields and mSaveButton through NewPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {
            }
        }
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings while
            // StaticValues turns it on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Bundle bundle = getIntent().getExtras();
        // These keys must be present: orgCode is dereferenced just below, and userID and otp are
        // trimmed in submit.
        userID = bundle.getString("UserID");
        orgCode = bundle.getString("OrgCode");
        otp = bundle.getString("OTP");

        apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        // This organisation uses a 6-digit numeric password
        if (orgCode.equalsIgnoreCase("exampleorg")) {
            // The six-character limit matches the "^\\d{6}$" branch of isValid, so the field
            // cannot hold more than the pattern allows.
            newPassword.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            reTypePassword.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            CommonFunctions.setEditTextMaxLength(newPassword, 6);
            CommonFunctions.setEditTextMaxLength(reTypePassword, 6);
        }else {
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            reTypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // PASS_PATTERN has no upper bound, so this 15-character limit makes the accepted
            // length range 8 to 15.
            CommonFunctions.setEditTextMaxLength(newPassword, 15);
            CommonFunctions.setEditTextMaxLength(reTypePassword, 15);
        }

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read so that an edit here can enable Save when the retyped text
                // already matches.
                String newPass = newPassword.getText().toString();
                String reTypePass = reTypePassword.getText().toString();

                // Clearing the field leaves the button and any error in their current state.
                if (s.length() > 0 && newPass.length() > 0) {
                    // A valid password that differs from the retyped one takes neither branch, so
                    // the button keeps whatever state it had.
                    if (!isValid(newPass)) {
                        newPassword.setError(getResources().getString(R.string.passwordValidation));
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else if (reTypePass.equals(newPass)) {
                        mSaveButton.setEnabled(true);
                        mSaveButton.setClickable(true);
                        mSaveButton.setAlpha(1.0f);
                    }
                }
            }
        });

        reTypePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String reTypePass = reTypePassword.getText().toString();
                String newPass = newPassword.getText().toString();

                if (s.length() > 0 && reTypePass.length() > 0) {
                    // The comparison uses the untrimmed text, whereas submit compares trimmed
                    // values.
                    if (!newPass.equals(reTypePass)) {
                        reTypePassword.setError(getResources().getString(R.string.passwordDontMatch));
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else if (isValid(newPass)) {
                        mSaveButton.setEnabled(true);
                        mSaveButton.setClickable(true);
                        mSaveButton.setAlpha(1.0f);
                    }
                }
            }
        });

    }

    /**
     * Public with a single View parameter, the signature an android:onClick handler in the layout
     * requires.
     */
    public void submit(View view) {
        // Trimmed here, so surrounding spaces that made the watchers see a mismatch do not matter
        // at this point.
        String newPass = newPassword.getText().toString().trim();
        String reTypePass = reTypePassword.getText().toString().trim();
        if (Connectivity.isConnected(NewPasswordActivity.this)) {
            if (TextUtils.isEmpty(newPass)) {
                newPassword.setError(getResources().getString(R.string.enter_newPassword));
            } else if (TextUtils.isEmpty(reTypePass)) {
                reTypePassword.setError(getResources().getString(R.string.enter_confirmPassword));
            } else if (!reTypePass.equals(newPass)) {
                reTypePassword.setError(getResources().getString(R.string.enter_confirmPassword_sameError));
            } else {
                ModelNewPassword modelNewPassword = new ModelNewPassword();
                // Each value is encrypted with DataSecurity.EncryptServerBody and trimmed; if any
                // encryption throws, the exception is dropped and the model is still sent with the
                // fields set before that point.
                try {
                    modelNewPassword.setUserID(DataSecurity.EncryptServerBody(userID.trim()).trim());
                    modelNewPassword.setOrganizationCode(DataSecurity.EncryptServerBody(orgCode.trim()).trim());
                    modelNewPassword.setOtp(DataSecurity.EncryptServerBody(otp.trim()).trim());
                    modelNewPassword.setNewPassword(DataSecurity.EncryptServerBody(newPass.trim()).trim());
                    modelNewPassword.setDob("");
                    modelNewPassword.setConfirmPassword(DataSecurity.EncryptServerBody(reTypePass.trim()).trim());
                } catch (Exception e) {

                }
                // Runs only when both fields are non-empty and equal after trimming.
                submitNewPassword(modelNewPassword);
            }
        } else {
            // Without a connection, nothing is validated or sent, and only this dialog is shown.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alertDialog = new CustomAlertDialog(this, modelAlertDialog);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the error dialogs after a request, this one can also be closed with Back or
            // by touching outside it.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

    }
}
