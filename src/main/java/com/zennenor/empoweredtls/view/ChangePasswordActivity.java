/*
 * Presents a change-password form with old, new and retype fields, keeps the save button disabled
 * until the inputs pass local checks, and sends the passwords, each run through
 * DataSecurity.EncryptServerBody, to the user service. Three text watchers re-run the same checks
 * (isValid plus equality of new and retype) on every edit, and change() repeats them in a fixed
 * order before any network call. On a "true" response, changePassword() calls
 * getUserConfiguration() and saves LoginActivity's held credentials in the offline user table.
 * getUserConfiguration() stores the user details in SessionStore and the role in preferences, then
 * opens either the to-do list or the dashboard. Both calls share pDialog, and failures end in
 * alert dialogs.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelChangePassword;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Lookaheads require at least one lowercase letter, one uppercase letter, one digit and one of
     * @$!%*?&, and the body allows only those characters, eight or more with no upper limit; e.g.
     * "Abcdef1!" matches, "abcdef1!" fails the uppercase lookahead, and "Abcdef1#" fails because #
     * is outside the allowed set.
     */
    private static final String PASS_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$"; //default password policy

    /**
     * Editor for the "offlinePreference" file; it writes isOnlineLogin before this screen hands
     * over to the next activity.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;

    @BindView(R.id.mOldPassword)
    TextInputEditText mOldPassword;

    @BindView(R.id.inputoldLayoutPassword)
    TextInputLayout inputoldLayoutPassword;

    @BindView(R.id.mNewPassword)
    TextInputEditText mNewPassword;

    @BindView(R.id.inputnewLayoutPassword)
    TextInputLayout inputnewLayoutPassword;

    @BindView(R.id.mRetypePassword)
    TextInputEditText mRetypePassword;

    @BindView(R.id.inputretypeLayoutPassword)
    TextInputLayout inputretypeLayoutPassword;

    @BindView(R.id.btnChangePassword)
    AppCompatButton mSaveButton;
    /**
     * Preferences file "userrole"; after the configuration call it holds the decrypted role under
     * the key "userrole".
     */
    private SharedPreferences userRolePrefs;
    private SharedPreferences.Editor userRoleEditor;


    /**
     * Set from a 200 configuration response and read later in the same callback to choose the next
     * screen.
     */
    ModelUserDetails modelUserDetails;
    CRUDOperationsUser crudOperationsUser;

    /**
     * apiService is built on the identity base URL and loads the user configuration;
     * userBaseService is built on the user base URL and sends the change request.
     */
    APIInterface apiService, userBaseService;
    /**
     * Token type and access token joined by one space, e.g. "Bearer abc"; it stays null if reading
     * SessionStore throws in onCreate.
     */
    String access_token;
    /**
     * Shared by both network calls; each call replaces it with a new dialog, so it always refers
     * to the most recently shown one.
     */
    private ProgressDialog pDialog;

    private boolean isShowToDoOnDashBoard = false;
    private boolean isLaunchedFromLogin = false;

    /**
     * Accepts 8 to 20 characters drawn from letters, digits and !@#$; empty or null input returns
     * false before matching. E.g. "abc12345" gives true, "abc1234" (seven characters) false, "abc
     * 12345" false because of the space.
     */
    public static boolean isValidPassword(String target) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\!\\@\\#\\$]{8,20}");
        return !TextUtils.isEmpty(target) && pattern.matcher(target).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorTermsStatusBar));

        setContentView(R.layout.activity_change_password);
        // Binding has to come before any line below that touches the bound views.
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and hides the window contents while the static switch is
        // on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);


        sharedpreferences = getSharedPreferences("offlinePreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        userRolePrefs = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        userRoleEditor = userRolePrefs.edit();
        crudOperationsUser = new CRUDOperationsUser(this);
        // Any exception here is swallowed and leaves apiService, userBaseService or access_token
        // null, depending on which step threw.
        try {

            this.apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            this.userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
        }

        // For this one organisation the new and retype fields take digits only and hold at most
        // six characters, which lines up with the six-character rule in isValid.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
            mNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mRetypePassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mNewPassword.setHint(getResources().getString(R.string.hint_pepperfry_new_pwd));
            mRetypePassword.setHint(getResources().getString(R.string.hint_pepperfry_confirm_pwd));

            CommonFunctions.setEditTextMaxLength(mNewPassword, 6);
            CommonFunctions.setEditTextMaxLength(mRetypePassword, 6);

        }
        // The button starts disabled and dimmed to half opacity; only the watchers below enable it
        // again.
        mSaveButton.setClickable(false);
        mSaveButton.setEnabled(false);
        mSaveButton.setAlpha(.5f);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
        // Re-evaluates the button when the old password changes: it is enabled only when the new
        // password is valid and the retype matches, and emptying this field disables it.
        mOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String retypePass = mRetypePassword.getText().toString();
                String newPassword = mNewPassword.getText().toString();

                // s is this field's own text, so both tests reduce to "the old password is not
                // empty".
                if (s.length() > 0 && mOldPassword.getText().toString().length() > 0) {
                    // A failing check leaves the button in whatever state it already had.
                    if (isValid(newPassword) && retypePass.equals(newPassword)) {
                        mSaveButton.setEnabled(true);
                        mSaveButton.setClickable(true);
                        mSaveButton.setAlpha(1);
                    }
                } else {
                    mSaveButton.setEnabled(false);
                    mSaveButton.setClickable(false);
                    mSaveButton.setAlpha(0.5f);
                }
            }
        });
        // Shows the validation error while the new password fails isValid and disables the button;
        // when it passes, the button is enabled only if the retype matches and the old password is
        // filled.
        mNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPassword = mNewPassword.getText().toString();
                String retypePass = mRetypePassword.getText().toString();
                String oldPass = mOldPassword.getText().toString();
                if (s.length() > 0 && mNewPassword.getText().toString().length() > 0) {
                    if (!isValid(newPassword)) {
                        // For this organisation only the hint is reset and no error text is shown.
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
                            mNewPassword.setHint(getResources().getString(R.string.hint_pepperfry_new_pwd));
                        } else {
                            mNewPassword.setError(getResources().getString(R.string.passwordValidation));
                        }
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else {
                        if (retypePass.equals(newPassword) && !oldPass.isEmpty()) {
                            mSaveButton.setEnabled(true);
                            mSaveButton.setClickable(true);
                            mSaveButton.setAlpha(1);
                        }
                    }
                }
            }
        });
        // Marks the retype field and disables the button on any mismatch; on a match the button is
        // enabled only when the new password is valid and the old password is filled.
        mRetypePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String retypePass = mRetypePassword.getText().toString();
                String newPassword = mNewPassword.getText().toString();
                String oldPass = mOldPassword.getText().toString();
                if (s.length() > 0 && mRetypePassword.getText().toString().length() > 0) {
                    if (!newPassword.equals(retypePass)) {
                        mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else if (isValid(newPassword) && !oldPass.isEmpty()) {
                        mSaveButton.setEnabled(true);
                        mSaveButton.setClickable(true);
                        mSaveButton.setAlpha(1);
                    }
                }
            }
        });
    }

    /**
     * Checks run in this order and the first one that fails sets its field's error: old empty, new
     * empty, retype empty, new differs from retype, old equals new, isValid. Input passing all of
     * them goes to the connectivity check and then the request.
     */
    public void change() {
        String oldPass = mOldPassword.getText().toString();
        String newPass = mNewPassword.getText().toString();
        String retypePass = mRetypePassword.getText().toString();
        View focusView = null;

        if (oldPass.isEmpty()) {
            mOldPassword.setError(getResources().getString(R.string.fillOld));
            focusView = mOldPassword;
        } else if (newPass.isEmpty()) {
            mNewPassword.setError(getResources().getString(R.string.fillNew));
            focusView = mNewPassword;
        } else if (retypePass.isEmpty()) {
            mRetypePassword.setError(getResources().getString(R.string.fillRetype));
            focusView = mRetypePassword;
        } else if (!newPass.equals(retypePass)) {
            mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
            focusView = mRetypePassword;
        } else if (oldPass.equals(newPass)) {
            mNewPassword.setError(getResources().getString(R.string.oldPasswordSame));
            focusView = mNewPassword;
        } else if (!isValid(newPass)) {
            // For this organisation an isValid failure does not end with an error: either length
            // under six shows a toast and stops; otherwise the passwords take the same
            // encrypt-and-send path as the main branch, without the connectivity check.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
                int newPassLength = mNewPassword.getText().toString().length();
                int confirmPassLength = mRetypePassword.getText().toString().length();

                if (newPassLength < 6 || confirmPassLength < 6) {
                    Toast.makeText(this, getResources().getString(R.string.err_pepperfry_pwd_length), Toast.LENGTH_SHORT).show();
                    return;
                }
                ModelChangePassword modelChangePassword = new ModelChangePassword();
                try {
                    modelChangePassword.setCurrentPassword(DataSecurity.EncryptServerBody(oldPass).trim());
                    modelChangePassword.setNewPassword(DataSecurity.EncryptServerBody(newPass).trim());
                    modelChangePassword.setRepeatPassword(DataSecurity.EncryptServerBody(retypePass).trim());
                    changePassword(modelChangePassword);
                } catch (Exception e) {
                    // the request is not sent when encryption fails
                }
                // Returning here skips clearFields, so the typed values stay in place while the
                // request runs.
                return;
            } else {
                mNewPassword.setError(getResources().getString(R.string.passwordValidation));
                focusView = mNewPassword;
            }
        } else {
            // With no connection an alert is shown and the method returns before building the
            // request; the fields keep their text.
            if (!Connectivity.isConnected(this)) {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
                return;
            }
            ModelChangePassword modelChangePassword = new ModelChangePassword();
            // If any of the three encryptions throws, changePassword is never reached, so no
            // progress dialog or request starts.
            try {
                modelChangePassword.setCurrentPassword(DataSecurity.EncryptServerBody(oldPass).trim());
                modelChangePassword.setNewPassword(DataSecurity.EncryptServerBody(newPass).trim());
                modelChangePassword.setRepeatPassword(DataSecurity.EncryptServerBody(retypePass).trim());
                changePassword(modelChangePassword);
            } catch (Exception e) {
                // the request is not sent when encryption fails
            }
            return;
        }
        // setFocusable only marks the view as focusable; it does not move focus to it.
        if (focusView != null) {
            focusView.setFocusable(true);
        }
        // Reached only from the validation-failure branches; clearing fires the watchers, and the
        // old-password watcher disables the button.
        clearFields();
    }

    private void changePassword(ModelChangePassword modelChangePassword) {
        // Progress dialog
        pDialog = new ProgressDialog(ChangePasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        // The token goes in as the authorization value; enqueue runs the call asynchronously and
        // Retrofit on Android delivers the callbacks on the main thread.
        Call<okhttp3.ResponseBody> call = userBaseService.changePassword(access_token, modelChangePassword);

        call.enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, final Response<okhttp3.ResponseBody> response) {
                try {
                    pDialog.dismiss();
                    // 200 and 400 are handled on their own. Any other status code shows the
                    // change-failed alert.
                    if (response.raw().code() == 200) {
                        // The body is read once as text; a null body throws here and lands in the
                        // catch below.
                        String resp = response.body().string();
                        // matches needs the whole string to be exactly "true"; e.g. "true" passes,
                        // while "\"true\"" or "true\n" falls to the failure alert.
                        if (resp.matches("true")) {
                            // This only enqueues the configuration call, so the offline save below
                            // runs before its callback.
                            getUserConfiguration(access_token);
                            // The offline record takes password, org and user ID from
                            // LoginActivity's static fields; name and email are stored empty.
                            UserInfo user = new UserInfo();
                            user.setUserName("");
                            user.setUserPassword(LoginActivity.temp_pass);
                            user.setUserEmail("");
                            user.setOrgID(LoginActivity.temp_org);
                            user.setUserID(LoginActivity.temp_username);
                            // Existing rows are matched on user ID plus org ID and updated;
                            // otherwise a new row is inserted.
                            if (crudOperationsUser.isUserExist(user.getUserID(), user.getOrgID())) {
                                crudOperationsUser.updateUser(user);
                            } else {
                                crudOperationsUser.insertUser(user);
                            }
                        } else {
                            showFailAlert(getResources().getString(R.string.changePassFailed));
                        }
                    } else if (response.raw().code() == 400) {
                        // For 400 the raw error body text becomes the alert message.
                        showFailAlert(response.errorBody().string());
                    } else {
                        showFailAlert(getResources().getString(R.string.changePassFailed));
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, including reading the body, ends
                    // in the generic failure alert.
                    pDialog.dismiss();
                    showFailAlert(getResources().getString(R.string.changePassFailed));
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                pDialog.dismiss();
                showFailAlert(getResources().getString(R.string.changePassFailed));
            }
        });

    }

    /**
     * Replaces pDialog with a new progress dialog; the previous one was dismissed at the start of
     * changePassword's onResponse.
     */
    private void getUserConfiguration(String access_token) throws Exception {

        // Progress dialog
        pDialog = new ProgressDialog(ChangePasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        Call<ModelUserDetails> call = apiService.getUserConfiguration(access_token);

        call.enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, ChangePasswordActivity.this);
                    // On a non-200 response modelUserDetails keeps its earlier value; when that is
                    // null, the read below throws and the catch shows the server error alert.
                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;
                        SessionStore.displayRoleName=modelUserDetails.getDisplayRoleName();
                        // The role goes through DecryptServerResponce before it is saved, and
                        // commit writes it synchronously.
                        String userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                        userRoleEditor.putString("userrole", userRole);
                        userRoleEditor.commit();
                    } else {
                        pDialog.dismiss();
                    }

                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    LogPrint.i("LoginActivity", "--> " + isShowToDoOnDashBoard);

                    // The to-do path passes isLaunchFromLogin and uses finishAffinity to close
                    // this task's activities below; the dashboard path resets isCeoMesssageShown
                    // and finishes only this screen.
                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;

                        Intent todoIntent = new Intent(ChangePasswordActivity.this, TODOListActivity.class);
                        todoIntent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        todoIntent.putExtra("isOnlineLogin", true);
                        // commit writes synchronously, so the flag is stored before the next
                        // activity starts.
                        editor.putBoolean("isOnlineLogin",true);
                        editor.commit();
                        startActivity(todoIntent);
                        finishAffinity();

                    } else {
                        Intent intentec = new Intent(ChangePasswordActivity.this, UjjivanDashboardActivity.class);
                        StaticValues.isCeoMesssageShown = false;
                        intentec.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin",true);
                        editor.commit();
                        startActivity(intentec);
                        finish();

                    }

                } catch (Exception e) {
                    // The dialog may already be gone from the non-200 branch, hence the check
                    // before dismissing.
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
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ChangePasswordActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    // Confirming the server error sends the user back to LoginActivity with the
                    // same isOnlineLogin flag.
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent intentLl = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            intentLl.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin",true);
                            editor.commit();
                            startActivity(intentLl);
                            finish();
                        }
                    });
                    // show is skipped while the activity is finishing, since its window may
                    // already be gone.
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                // Any exception raised while building or showing this alert is ignored.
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
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ChangePasswordActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent intentLl = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            intentLl.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin",true);
                            editor.commit();
                            startActivity(intentLl);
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
     * Back always opens LoginActivity and finishes this screen instead of returning to the
     * previous back stack entry.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * setText fires each watcher; the empty old password makes its watcher disable the button.
     */
    private void clearFields() {

        mOldPassword.setText("");
        mNewPassword.setText("");
        mRetypePassword.setText("");
    }

    /**
     * For this organisation the result depends only on the new-password field holding exactly six
     * characters, e.g. "123456" gives true and "12345" false; other organisations match the
     * argument against PASS_PATTERN.
     */
    private boolean isValid(final String password) {
        if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
            int passConum = mNewPassword.getText().toString().length();
            if (passConum == 6) {
                return true;

            } else {
                return false;
            }
        } else {
            // The pattern is compiled again on every call, which happens on every keystroke
            // through the watchers.
            Pattern pattern = Pattern.compile(PASS_PATTERN);   //use this for default password policy
            Matcher matcher = pattern.matcher(password);
            return matcher.matches();

        }
    }

    /**
     * Shows a failure-titled alert with the given message; the dialog can be closed by OK, by back
     * or by touching outside.
     */
    private void showFailAlert(String msg) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(msg);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ChangePasswordActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        // Every way of closing the dialog ends here, so all three fields are emptied and the
        // old-password watcher disables the button again.
        customAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOldPassword.setText("");
                mNewPassword.setText("");
                mRetypePassword.setText("");
            }
        });
        customAlertDialog.show();
    }
}
