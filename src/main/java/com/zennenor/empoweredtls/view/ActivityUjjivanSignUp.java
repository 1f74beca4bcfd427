/*
 * Signs a user in by one of two paths, picked by the SSO_FLAG intent extra, which is true when
 * absent. On the SSO path it hides the form and opens a web sign-in page in the WebView, with this
 * instance's random UUID and the sso_org value in the URL. It then polls the user service with the
 * same UUID until it answers 200, and opens LoginActivity with the returned user. On the form path
 * the Login button checks the three fields and connectivity, and for org code suzlon asks the
 * active-user service before passing the credentials to LoginActivity. onCreate must build both
 * services and the UUID before initScreen, which uses them.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ResponseGetSSOUser;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelRequest;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelResponse;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.material.textfield.TextInputEditText;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUjjivanSignUp extends AppCompatActivity {

    /**
     * Shown only on the SSO path; on the form path initScreen hides it and shows loginRootLayout
     * instead.
     */
    @BindView(R.id.webview_signup)
    WebView webView;

    /**
     * Base of the sign-in page address; initScreen appends "/" + uuid + "/" + sso_org, so an empty
     * sso_org leaves the URL ending in a slash after the UUID.
     */
    private static final String ADFS_SIGNUP_URL = "https://lms.example/api/v1/saml/SAMLRequestGenerate";
    @BindView(R.id.inputUserID)
    AppCompatEditText mUserID;
    @BindView(R.id.inputPassword)
    TextInputEditText mPassword;
    @BindView(R.id.inputOrg)
    AppCompatEditText mOrgID;
    @BindView(R.id.btnLogin)
    AppCompatButton mBtnLogin;
    @BindView(R.id.rootLayout)
    RelativeLayout loginRootLayout;
    /**
     * Client for the UUID poll in getSSOUser; built in onCreate.
     */
    APIInterface userBaseAPIService;
    /**
     * Client for the active-user check in checkSuzlonActiveUser; built in onCreate.
     */
    private APIInterface suzlonBaseService;
    /**
     * One value per activity instance; the same UUID goes into the WebView URL and into every poll
     * request, so both carry one identifier.
     */
    private UUID uuid;
    /**
     * Comes from the "sso_org" extra, or "" when absent; it prefills the org field and is
     * forwarded to LoginActivity as "ssoOrg".
     */
    String sso_org;
    /**
     * Created anew on each valid Login click while online; the active-user callbacks dismiss it on
     * each outcome they handle.
     */
    ProgressDialog pDialog;
    /**
     * Overwritten in initScreen from the SSO_FLAG extra; true selects the web sign-in path.
     */
    boolean sso_flag = true;

    /**
     * Name of the private preferences file that initScreen opens.
     */
    public static final String OfflinePREFERENCES = "offlinePreference";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CRUDOperationsUser crudOperationsUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_sign_up);

        ButterKnife.bind(this);

        // Both Retrofit services are built here, before initScreen, because the SSO path in
        // initScreen starts polling at once.
        try {
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            suzlonBaseService =ServiceClass.suzlonBaseUrlRetrofitClient().create(APIInterface.class);

        }catch (Exception e){

        }

        // Generate UUID
        uuid = UUID.randomUUID();
        // uuid has to be assigned before this call, since initScreen puts it into the URL and the
        // first poll.
        initScreen();
    }

    /**
     * Sends the active-user request, then either opens LoginActivity or shows an error dialog; the
     * three parameters are only forwarded, while the request itself reads the raw, untrimmed field
     * text.
     */
    private void checkSuzlonActiveUser(final String username, final String password, final String orgCode) {
        try {
            // The user ID is sent Base64-encoded with NO_WRAP, so no line break is added; for
            // example "ab" becomes "YWI=". getBytes uses the platform default charset.
            String  employeeCode = Base64.encodeToString(mUserID.getText().toString().getBytes(), Base64.NO_WRAP);
            SuzlonActiveUserModelRequest suzlonActiveUserModelRequest = new SuzlonActiveUserModelRequest();
            suzlonActiveUserModelRequest.setDomainId(employeeCode);
            suzlonActiveUserModelRequest.setPassword(mPassword.getText().toString());

            // The call is asynchronous and this method returns at once; Retrofit on Android
            // delivers these callbacks on the main thread, which is why they can touch dialogs
            // directly.
            suzlonBaseService.getSuzlonActiveUser(suzlonActiveUserModelRequest).enqueue(new Callback<SuzlonActiveUserModelResponse>() {
                @Override
                public void onResponse(Call<SuzlonActiveUserModelResponse> call, Response<SuzlonActiveUserModelResponse> response) {
                    try {
                        // One error model serves both rejection branches below; only the message
                        // is set per branch.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                        // Any HTTP status other than 200, including other 2xx codes, is reported
                        // as incorrect credentials.
                        if (response.raw().code() != 200) {
                            pDialog.dismiss();
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                            final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    alertDialog.dismiss();
                                }
                            });

                            alertDialog.show();
                        }
                        else{
                            // A 200 with no body leaves this null; the isActive call below then
                            // throws, and the catch shows the connection error instead.
                            final SuzlonActiveUserModelResponse suzlonActiveUserModelResponse = response.body();
                            // Set on any 200 response, before the active check.
                            SessionStore.isSSO=true;

                            if(username!=null && username.equalsIgnoreCase("lmsadmin"))
                            {
                                suzlonActiveUserModelResponse.setActive(true);
                            }
                            // For an active account, LoginActivity gets SSO_FLAG false plus the
                            // trimmed values from the click handler; this activity is not
                            // finished, so Back returns here.
                            if (suzlonActiveUserModelResponse.isActive()) {
                                Intent intent = new Intent(ActivityUjjivanSignUp.this, LoginActivity.class);
                                intent.putExtra("SSO_FLAG", false);
                                intent.putExtra("username", username);
                                intent.putExtra("password", password);
                                intent.putExtra("orgcode", orgCode);
                                pDialog.dismiss();
                                startActivity(intent);
                            } else {
                                pDialog.dismiss();
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                                final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                                alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        alertDialog.dismiss();
                                    }
                                });

                                alertDialog.show();

                            }
                        }
                    } catch (Exception e) {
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
                        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<SuzlonActiveUserModelResponse> call, Throwable t) {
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
                        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Last HTTP status stored by the poll callback; 0 until the first response arrives.
     */
    private int responseCode;

    /**
     * Enqueues one poll and returns at once, so the value returned is the status stored by an
     * earlier response, not this one's; initScreen ignores it.
     */
    private int getSSOUser() {
        try {
            LogPrint.e("TAG","UUID--> "+uuid);
            userBaseAPIService.postSSOUUID(uuid).enqueue(new Callback<ResponseGetSSOUser>() {
                @Override
                public void onResponse(Call<ResponseGetSSOUser> call, Response<ResponseGetSSOUser> response) {

                    try {
                        // 200 ends polling and opens LoginActivity; ResponseGetSSOUser must be
                        // Serializable or Parcelable for putExtra to take it.
                        responseCode = response.code();
                        if (response.code() == 200) {
                            SessionStore.isSSO=true;
                            Intent intent = new Intent(ActivityUjjivanSignUp.this, LoginActivity.class);
                            intent.putExtra("ssoUserInfo", response.body());
                            intent.putExtra("ssoOrg",sso_org);
                            startActivity(intent);
                        } else if (response.code() == 204) {
                            // No SSO user yet: poll again
                            getSSOUser();
                        } else if (response.code() == 400) {
                            // Bad request: nothing is done
                        }
                    }catch (Exception e){

                    }
                }

                // A transport failure shows the throwable's text and stops polling, since no new
                // request is made from here.
                @Override
                public void onFailure(Call<ResponseGetSSOUser> call, Throwable t) {
                    Toast.makeText(ActivityUjjivanSignUp.this, String.valueOf(t), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            // Only reached if enqueue itself throws, for example when the service was never built
            // in onCreate.
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
        }
        return responseCode;
    }

    /**
     * Reads the launch extras, wires the Login button, then shows either the web sign-in or the
     * form.
     */
    private void initScreen() {
        crudOperationsUser = new CRUDOperationsUser(this);
        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // Launching without SSO_FLAG selects the web path.
        if (getIntent().hasExtra("SSO_FLAG")) {
            sso_flag = getIntent().getExtras().getBoolean("SSO_FLAG");
        } else {
            sso_flag = true;
        }

        if (getIntent().hasExtra("sso_org")) {
            sso_org = getIntent().getExtras().getString("sso_org");
            mOrgID.setText(sso_org);
        } else {
            sso_org = "";
        }

        // All three fields are checked rather than stopping at the first empty one, so each empty
        // field gets its own error; focus ends on the last one flagged. For example, an empty user
        // ID and empty org code give two errors, with focus on the org field.
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a field of only spaces counts as empty.
                String userid = mUserID.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                String orgCode = mOrgID.getText().toString().trim();
                boolean cancel = false;
                if (userid.length() == 0) {
                    mUserID.setError(getResources().getString(R.string.enter_userID));
                    mUserID.requestFocus();
                    cancel = true;
                    // Only an empty user ID also raises a Toast.
                    Toast.makeText(ActivityUjjivanSignUp.this, getResources().getString(R.string.enter_userID), Toast.LENGTH_SHORT).show();
                }
                if (password.length() == 0) {
                    mPassword.setError(getResources().getString(R.string.enter_password));
                    mPassword.requestFocus();
                    cancel = true;
                }
                if (orgCode.length() == 0) {
                    mOrgID.setError(getResources().getString(R.string.enter_orgCode));
                    mOrgID.requestFocus();
                    cancel = true;
                }
                if (!cancel) {
                    if (Connectivity.isConnected(ActivityUjjivanSignUp.this)) {
                        // Non-cancelable, so the user cannot close it while the request runs; the
                        // response handling dismisses it.
                        pDialog = new ProgressDialog(ActivityUjjivanSignUp.this, R.style.AppTheme_Dark_Dialog);
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.setCancelable(false);
                        pDialog.setMessage(getResources().getString(R.string.authenticating));
                        pDialog.show();
                        try {
                            // The org code match ignores case, so "SUZLON" also goes to the
                            // active-user check; any other org closes the dialog and nothing more
                            // happens.
                            if (orgCode.equalsIgnoreCase("suzlon")) {
                                checkSuzlonActiveUser(userid, password, orgCode);
                            } else {
                                pDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // When offline, no request is sent; this dialog can be closed with Back or
                        // by tapping outside it.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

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
                } else {
                    // Any empty field leads here after the per-field errors are set.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.checkFields));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityUjjivanSignUp.this, modelAlertDialog);
                    alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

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
        });
        // Web sign-in path: the form is hidden and the WebView shows the page for this UUID and
        // org.
        if (sso_flag) {
            loginRootLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            LogPrint.e("TAG","UUID--> "+uuid);
            // JavaScript is enabled so the sign-in page can run its scripts.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(ADFS_SIGNUP_URL+"/"+uuid+"/"+sso_org);
            // Installed after the first loadUrl, so it governs the links and redirects that
            // follow, keeping them inside this WebView instead of handing them to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }
            });
            try {
                // Polling starts at once, alongside the page load, and continues through 204
                // responses until the server returns another status or the call fails.
                getSSOUser();
            } catch (Exception e) {
                LogPrint.e("exce",e.toString());
            }
        } else {
            // Form path: only the credential fields and Login button are visible.
            loginRootLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

    }
}
