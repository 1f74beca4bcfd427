/*
 * Lets a logged-in user change their password. onCreateView binds the three password fields and
 * the save button, builds the API service and the authorization header from the session, and sets
 * input type and length limits according to the session's organization name. The save button runs
 * change(), which checks the input in a fixed order, encrypts all three values and passes them to
 * changePassword(). changePassword() posts them asynchronously and reports the outcome in dialogs.
 * On success the fields are cleared and the login screen is started. The fields userBaseService,
 * access_token and pDialog are set before the callback reads them.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelChangePassword;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;
import com.zennenor.empoweredtls.view.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChangePassword extends Fragment {
    @BindView(R.id.retypePassword)
    AppCompatEditText mRetypePassword;
    @BindView(R.id.newPassword)
    AppCompatEditText mNewPassword;
    @BindView(R.id.oldPassword)
    AppCompatEditText mOldPassword;
    @BindView(R.id.saveButton)
    AppCompatButton mSaveButton;

    View rootView;
    APIInterface userBaseService;
    private ProgressDialog pDialog;
    String access_token;

    /**
     * Requires at least one lowercase letter, one uppercase letter, one digit and one of @$!%*?&,
     * uses only those characters, and needs at least 8 of them. With the 15-character limit set in
     * onCreateView, accepted lengths are 8 to 15. For example "Abcdef1!" matches, while "abcdef12"
     * fails because it has no uppercase letter or symbol.
     */
    private static final String PASS_PATTERN =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$";

    public FragmentChangePassword() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_change_pass, container, false);
        // Binding must come before any use of the annotated fields below, because they stay null
        // until then.
        ButterKnife.bind(this, rootView);

        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Joins the session's token type and access token with one space. This requires
        // SessionStore.modelLoginResponse to be set before this view is created.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.changePassword));


        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });

        // The organization is compared case-insensitively. The special-case organization gets a
        // numeric password keypad with a 6-character limit. All others get a masked text field
        // limited to 15 characters.
        if(SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")){
            mNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mRetypePassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mNewPassword.setHint(getResources().getString(R.string.hint_pepperfry_new_pwd));
            mRetypePassword.setHint(getResources().getString(R.string.hint_pepperfry_confirm_pwd));
            CommonFunctions.setEditTextMaxLength(mNewPassword, 6);
            CommonFunctions.setEditTextMaxLength(mRetypePassword, 6);
        }else{
            mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            CommonFunctions.setEditTextMaxLength(mNewPassword, 15);
            CommonFunctions.setEditTextMaxLength(mRetypePassword, 15);
        }

        return rootView;
    }


    /**
     * Checks run in order and only the first failure is reported. Most failures set an error on
     * one field and then blank all three fields, so the user retypes everything. Comparisons use
     * trimmed text.
     */
    public void change() {
        String oldPassword = mOldPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String repeatPassword = mRetypePassword.getText().toString().trim();
        String encOldPassword;
        String encNewPassword;
        String encRepeatPassword;

        if (oldPassword.isEmpty()) {
            mOldPassword.setError(getResources().getString(R.string.fillOld));
            clearFields();
        } else if (newPassword.isEmpty()) {
            mNewPassword.setError(getResources().getString(R.string.fillNew));
            clearFields();
        } else if (repeatPassword.isEmpty()) {
            mRetypePassword.setError(getResources().getString(R.string.fillRetype));
            clearFields();
        } else if (!newPassword.equals(repeatPassword)) {
            mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
            clearFields();
        } else if (oldPassword.equals(newPassword)) {
            mNewPassword.setError(getResources().getString(R.string.oldPasswordSame));
            clearFields();
        } else if (!isValid(newPassword)) {
            if(SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")){
                int passLength = mNewPassword.getText().toString().length();
                int confirmPassLength = mRetypePassword.getText().toString().length();

                // Lengths are taken from the untrimmed field text. A short entry shows a toast and
                // returns without clearing the fields.
                if(passLength < 6 || confirmPassLength <6){
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_pepperfry_pwd_length), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    encOldPassword = DataSecurity.EncryptServerBody(oldPassword).trim();
                    encNewPassword = DataSecurity.EncryptServerBody(newPassword).trim();
                    encRepeatPassword = DataSecurity.EncryptServerBody(repeatPassword).trim();

                    ModelChangePassword modelChangePassword = new ModelChangePassword();
                    modelChangePassword.setCurrentPassword(encOldPassword);
                    modelChangePassword.setNewPassword(encNewPassword);
                    modelChangePassword.setRepeatPassword(encRepeatPassword);

                    changePassword(modelChangePassword);

                } catch (Exception e) {

                }
            }else {
                mNewPassword.setError(getResources().getString(R.string.passwordValidation));
                clearFields();
            }
        } else if (!Connectivity.isConnected(getActivity())) {
                ModelAlertDialog model = new ModelAlertDialog();
                model.setSuccess(false);
                model.setInfo(false);
                model.setAlertTitle(getResources().getString(R.string.noConnection));
                model.setAlertMsg(getResources().getString(R.string.noInternet));
                model.setPositiveEnabled(true);
                model.setNegativeEnabled(false);
                model.setNeutralEnabled(false);
                model.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog customAlertDialog= new CustomAlertDialog(getActivity(), model);
                // The window size and background are set after construction. The transparent
                // background leaves only the dialog's own layout visible.
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be cancelled by back or an outside touch, so the OK listener
                // below is the only way to close it.
                customAlertDialog.setCancelable(false);
                customAlertDialog.setCanceledOnTouchOutside(false);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            } else {
            // Each of the three values is encrypted separately before the request model is built.
            try {
                encOldPassword = DataSecurity.EncryptServerBody(oldPassword).trim();
                encNewPassword = DataSecurity.EncryptServerBody(newPassword).trim();
                encRepeatPassword = DataSecurity.EncryptServerBody(repeatPassword).trim();

                ModelChangePassword modelChangePassword = new ModelChangePassword();
                modelChangePassword.setCurrentPassword(encOldPassword);
                modelChangePassword.setNewPassword(encNewPassword);
                modelChangePassword.setRepeatPassword(encRepeatPassword);

                changePassword(modelChangePassword);

            } catch (Exception e) {

            }
        }
    }


    /**
     * Shows a modal progress dialog and posts the encrypted passwords. Every callback outcome
     * dismisses the dialog. A status other than 200 or 400 shows the change-failed alert.
     */
    private void changePassword(ModelChangePassword modelChangePassword) {
        pDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();
        // Uses the header built in onCreateView. enqueue returns immediately, and Retrofit on
        // Android delivers the callbacks on the main thread, which lets them touch the views.
        Call<ResponseBody> call = userBaseService.changePassword(access_token, modelChangePassword);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pDialog.dismiss();
                    if (response.code() == 200) {
                        // Success needs status 200 and a body of exactly "true", because matches()
                        // tests the whole string. A body of "false" or "\"true\"" shows the
                        // failure alert. The body can be read only once.
                        if (response.body().string().matches("true")) {
                            AlertDialog.Builder builder =
                                    new AlertDialog.Builder(getActivity());
                            builder.setMessage(getResources().getString(R.string.changePassSuccess));
                            builder.setPositiveButton(getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            // Runs on any dismissal of the success dialog, including the OK
                            // button. It clears the fields and starts LoginActivity with
                            // CLEAR_TOP, then finishes the host activity, so the user has to log
                            // in again.
                            builder.setOnDismissListener(
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mOldPassword.setText("");
                                            mNewPassword.setText("");
                                            mRetypePassword.setText("");

                                            Intent intent = new Intent(getActivity(),
                                                    LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                            builder.show();
                        }else {
                            showFailAlert(getResources().getString(R.string.changePassFailed));
                        }
                    } else if (response.raw().code() == 400){
                        showFailAlert(response.errorBody().string());
                    } else {
                        showFailAlert(getResources().getString(R.string.changePassFailed));
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    showFailAlert(getResources().getString(R.string.changePassFailed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures get the same generic alert as a non-success
                // status.
                pDialog.dismiss();
                showFailAlert(getResources().getString(R.string.changePassFailed));
            }
        });
    }

    /**
     * The pattern is compiled on every call. matches() requires the whole string to fit the
     * pattern, not just part of it.
     */
    private boolean isValid(String password) {
        Pattern p = Pattern.compile(PASS_PATTERN);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * Closing this alert in any way clears all three fields, so each failed request starts from
     * empty inputs.
     */
    private void showFailAlert(String msg) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mOldPassword.setText("");
                        mNewPassword.setText("");
                        mRetypePassword.setText("");
                    }
                });
        builder.show();
    }

    private void clearFields() {
        mOldPassword.setText("");
        mNewPassword.setText("");
        mRetypePassword.setText("");

    }

}
