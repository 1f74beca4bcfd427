/*
 * Splash screen that decides where the app goes on launch: it runs device and package integrity
 * checks, then, if the device is online, asks the server for the latest version and either blocks
 * on a mandatory update or tries an automatic login with the single employee record saved in the
 * local database. The automatic login is a chain of Retrofit callbacks (on-premise flag, password
 * encoding, token request, organisation details, token check, terms and password flags, user
 * configuration), each starting the next only on success. Most failures open LoginActivity and
 * pass the version history when it is known. Results are shared through static SessionStore,
 * StaticValues and NativeData fields and several SharedPreferences files. Notification extras and
 * Firebase dynamic links store a target id in the "mysharedpref" preferences.
 */
package com.zennenor.empoweredtls.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.UpdateDialog;
import com.zennenor.empoweredtls.extra.AppIntegrityCheck;
import com.zennenor.empoweredtls.extra.EmulatorDetection;
import com.zennenor.empoweredtls.extra.RootDetection;
import com.zennenor.empoweredtls.extra.RootUtil;
import com.zennenor.empoweredtls.extra.TamperCheck;
import com.zennenor.empoweredtls.extra.USBDebuggingChecker;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelIsTermsAndPassword;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelOnPremiseFlag;
import com.zennenor.empoweredtls.model.ModelOrganizationDetails;
import com.zennenor.empoweredtls.model.ModelSSOUserInfo;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.model.ModelVersionHistory;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelRequest;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelResponse;
import com.zennenor.empoweredtls.rootinspector.InspectUsingJava;
import com.zennenor.empoweredtls.rootinspector.InspectUsingNative;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.NativeData;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.utils.Utils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.scottyab.rootbeer.RootBeer;

import java.security.MessageDigest;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.play.core.tasks.OnSuccessListener;

import com.google.firebase.FirebaseApp;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.google.gson.GsonBuilder;

/**
 * Instance fields hold per-launch results (org code, notification target, version history) that
 * the asynchronous callbacks read later, so each must be set before the request chain that reads
 * it is started.
 */
public class WelcomeActivity extends AppCompatActivity implements OnSuccessListener<AppUpdateInfo> {

    static {
        // Runs once when the class is loaded, so the native methods declared below can be resolved
        // when onCreate calls them; if the library cannot be loaded, class initialisation fails
        // with an UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * verCode starts at 1 and is replaced by the installed versionCode in onCreate; if that lookup
     * fails it stays 1, so any server version code above 1 with priority level 1 forces the update
     * dialog.
     */
    String version = "1.0.0";
    int verCode = 1;
    /**
     * ButterKnife fills these view fields only after bind runs in onCreate, so they are null
     * before that point.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imageLogo)
    AppCompatImageView imageLogo;
    @BindView(R.id.progressBarDhangyan)
    ProgressBar progressBarDhangyan;
    @BindView(R.id.background)
    ConstraintLayout background;
    /**
     * Opened in onCreate and read by goToNextPage to count and load saved employee records.
     */
    DatabaseHandler dbHandler;
    ModelUserDetails modelUserDetails ;
    /**
     * apiInterface handles most requests, apiService (identity client) is used only for user
     * configuration, and suzlonBaseService only for the active-user check.
     */
    APIInterface apiInterface;
    APIInterface apiService;
    private APIInterface suzlonBaseService;
    SharedPreferences mSharedPref;
    SharedPreferences sharedPrefSAMl;
    SharedPreferences sharedBlobStorage;

    /**
     * Public static, so it is shared across all instances and other classes.
     */
    public static boolean launch_explore = true;
    private boolean isRooted = false;
    ModelVersionHistory modelVersionHistory;
    private String fcmToken = "";
    /**
     * Filled from the "AccessToken" intent extra and sent as a Bearer token when fetching SSO user
     * info.
     */
    String accessToken = "";
    /**
     * Chooses the SSO path in onCreate when it matches the SSO portal host, ignoring case; a
     * missing extra leaves it null, which the null check there handles.
     */
    String companyURL = "";
    /**
     * Read from the "isSAML" preferences with default 0; sent with the token request, and a value
     * of 0 lets the forced password change screen open.
     */
    int isSAML = 0;
    /**
     * courseId receives the id from notification extras or the last path segment of a dynamic
     * link; orgcode starts empty and is filled by directLogin before any request reads it.
     */
    String courseId = "", orgcode = "";
    int courseCode = 0;
    /**
     * When true, directLogin opens the content screen for the notification instead of logging in.
     */
    boolean isFromNotification = false;
    String notificationType = "";
    /**
     * Public static flags: externalCouresStatus is written by both the configuration list and the
     * external-courses status responses, and isUpdated is consumed once in onResume.
     */
    public static boolean externalCouresStatus;
    public static boolean isUpdated;
    /**
     * Set from the user configuration response and passed on to the to-do screen.
     */
    private boolean isShowToDoOnDashBoard = false;
    private boolean isLaunchedFromLogin = false;

    /*For IN_APP UPDATES*/
    private static final int MY_REQUEST_CODE = 99;
    /**
     * Created in onCreate through AppUpdateManagerFactory for Play in-app updates.
     */
    private AppUpdateManager appUpdateManager;

    //For Offline
    SharedPreferences sharedpreferences, mpref2;
    /**
     * Name of the preferences file where a successful online login records "isOnlineLogin" as
     * true.
     */
    public static final String OfflinePREFERENCES = "offlinePreference";
    SharedPreferences.Editor editor;
    /**
     * Writes the decrypted user role into the "userrole" preferences once user configuration
     * succeeds.
     */
    private SharedPreferences.Editor mEdit1;

    /*APP Integrity checks*/
    private boolean isEmulatorDetected, isDebuggerDetected, isValidSignature, isUSBDebuggingOn;

    /*Native Code*/
    public static native String getAlgorithmMethod();

    /**
     * Like the other native methods here, its value is copied into a NativeData field at the start
     * of onCreate.
     */
    public static native String getEncryptionDescritionMethod();

    public static native String decodeKey();

    public static native String getKEY();

    public static native String hexKey();

    public static native String dataBaseName();

    public static native String tableName();

    /**
     * Copied into NativeData.APP_SIGNATURE; the next method goes into
     * NativeData.SHA_APP_SIGNATURE.
     */
    public static native String isAllowedToProceed();

    public static native String isAllowedToProceedSHA();

    /**
     * Org codes whose saved credentials are not used for automatic login; goToNextPage sends such
     * users to LoginActivity instead.
     */
    String[] orglist = {"ltfs", "ltfsuat"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds, otherwise the annotated views would not
        // be found.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        ButterKnife.bind((Activity) WelcomeActivity.this);

        // Native values are copied to static NativeData fields before any later step in onCreate,
        // so code reading NativeData afterwards sees them.
        NativeData.ALGORITHM = getAlgorithmMethod();
        NativeData.ENC_DEC_METHOD = getEncryptionDescritionMethod();
        NativeData.DECODE_KEY = decodeKey();
        NativeData.HEX = hexKey();
        NativeData.key = getKEY();
        NativeData.databaseName = dataBaseName();
        NativeData.tableNames = tableName();
        NativeData.APP_SIGNATURE = isAllowedToProceed();
        NativeData.SHA_APP_SIGNATURE = isAllowedToProceedSHA();

        // Turns on all four detection switches, so the emulator, debugger, USB debugging and first
        // root checks below run whatever the earlier static values were.
        StaticValues.isEmulatorDetection = true;
        StaticValues.isDebugModeDetection = true;
        StaticValues.isUsbDebbuggingRestricted = true;
        StaticValues.isCheckForRoot = true;
        // Keeping the field true makes the AppIntegrityCheck signature step further down run.
        isValidSignature = true;

        // Each getSharedPreferences name selects its own private XML file, so "myPreference",
        // "isSAML" and "offlinePreference" keep separate keys.
        mSharedPref = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        sharedPrefSAMl = getSharedPreferences("isSAML", Context.MODE_PRIVATE);
        sharedBlobStorage = getSharedPreferences("isSAML", Context.MODE_PRIVATE);
        appUpdateManager = AppUpdateManagerFactory.create(WelcomeActivity.this);

        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // A missing key yields 0, which is treated as a non-SAML login.
        isSAML = sharedPrefSAMl.getInt("isSAML", 0);
        LogPrint.i("Pref SAMl", "--> " + isSAML);

        // Reads the extras passed by the launcher; absent extras come back as null rather than
        // throwing.
        try {
            Intent intent = getIntent();
            companyURL = intent.getStringExtra("companyURL");
            String mUserID = intent.getStringExtra("identifier");

            accessToken  = intent.getStringExtra("AccessToken");
            String ts = intent.getStringExtra("Timestamp");
            LogPrint.i("Spectra Data", "--> " + companyURL + " \n--> " + mUserID + " \n" + ts + " \n");
        } catch (Exception e) {
        }

        // Must run before the screenshot check below, because it overwrites
        // StaticValues.IS_SCREENSHOT_DISABLED from the saved preference.
        getCustomizations();

        // When signing checks are enabled, the activity closes on an invalid SHA-256 signature, a
        // debuggable build or readyToInit being false; an exception thrown by any check is
        // swallowed and startup continues.
        if (StaticValues.IS_SIGN_ENABLE) {
            try {
                TamperCheck tamperCheck = new TamperCheck();

                // This local variable shadows the field of the same name, so the field keeps the
                // true set earlier.
                boolean isValidSignature = tamperCheck.validateAppSignatureSHA256(this);
                boolean isDebuggable = tamperCheck.checkDebuggable(this);

                if (!isValidSignature) {
                    // finish() does not stop onCreate, so the return is what keeps the rest of the
                    // startup from running.
                    finish();
                    return;
                }

                if (isDebuggable) {
                    finish();
                    return;
                }
                if (StaticValues.readyToInit == false) {
                    finish();
                    return;
                }
            } catch (Exception e) {
            }
        }

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        InspectUsingJava javaInspector = new InspectUsingJava();
        InspectUsingNative nativeInspector = new InspectUsingNative();

        String PRESENT_PACKAGE_NAME = getApplicationContext().getPackageName();

        // If encryption throws, the value stays empty and the empty checks in the else-if below
        // skip the package-name comparison entirely.
        String PRESENT_PACKAGE_ENC_NAME = "";
        try {
            PRESENT_PACKAGE_ENC_NAME = DataSecurity.EncryptServerBody(PRESENT_PACKAGE_NAME).trim();
        } catch (Exception e) {
        }

        RootBeer rootBeer = new RootBeer(WelcomeActivity.this);
        // Any single positive result counts as rooted; only the first check is gated by
        // isCheckForRoot, while RootUtil and the three RootBeer checks run every time.
        if ((StaticValues.isCheckForRoot && RootDetection.isDeviceRooted(WelcomeActivity.this))
                || RootUtil.isDeviceRooted(WelcomeActivity.this) || rootBeer.isRooted() || rootBeer.isRootedWithoutBusyBoxCheck()
                || rootBeer.detectRootCloakingApps()) {
            // Wipes cache, folders, zip files, remaining files, preferences and the database
            // before marking the device rooted, which later shows the root dialog instead of
            // navigating.
            Utils.deleteCache(WelcomeActivity.this);
            Utils.ClearAllFolders(WelcomeActivity.this);
            Utils.ClearAllZipFiles(WelcomeActivity.this);
            Utils.ClearAllRemainingFiles(WelcomeActivity.this);
            Utils.ClearPref(WelcomeActivity.this);
            Utils.ClearDatabase(WelcomeActivity.this);
            isRooted = true;
        } else if (PRESENT_PACKAGE_ENC_NAME != null && !PRESENT_PACKAGE_ENC_NAME.isEmpty() && !PRESENT_PACKAGE_ENC_NAME.equals("")
                && !PRESENT_PACKAGE_ENC_NAME.equals("yXEObp3pO1srk9J18vqcXQ4yzAfop+lHOVL0hx3gOf/PxuxS9tSIvFbI5+msQP9Z")) {
            Utils.deleteCache(WelcomeActivity.this);
            Utils.ClearAllFolders(WelcomeActivity.this);
            Utils.ClearAllZipFiles(WelcomeActivity.this);
            Utils.ClearAllRemainingFiles(WelcomeActivity.this);
            Utils.ClearPref(WelcomeActivity.this);
            Utils.ClearDatabase(WelcomeActivity.this);
            Toast.makeText(this, "Possible tampering with package name", Toast.LENGTH_SHORT).show();
            isRooted = true;
        }

        // Created after the wipe branches; goToNextPage relies on it to read saved employees.
        dbHandler = new DatabaseHandler(WelcomeActivity.this);

        // The base URL fields are assigned before the Retrofit clients below are created.
        ServiceClass.BASE_URL = "https://learning.example";
        ServiceClass.FINAL_BASE_URL = "https://learning.example";

        ServiceClass.BASE_URL = "https://learning.example";

        // Three clients are built from ServiceClass: the user base URL, the separate active-user
        // service and the identity service.
        apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        suzlonBaseService = ServiceClass.suzlonBaseUrlRetrofitClient().create(APIInterface.class);
        apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);

        mpref2 = getSharedPreferences("userrole", Context.MODE_PRIVATE);
        mEdit1 = mpref2.edit();
        // MULTIPLY blends the button colour into the spinner drawable, tinting it.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(WelcomeActivity.this, R.color.btnPrimary), PorterDuff.Mode.MULTIPLY);

        try {
            // Uses the int versionCode of the installed package; on failure verCode keeps its
            // earlier value.
            verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }

        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                for (String key : extra.keySet()) {
                    Object value = extra.get(key);
                    String extraInfo = "Extras received at onCreate:  Key: " + key + " Value: " + value;
                }
                // Only a push-notification launch carries NotificationType; a null value makes the
                // string switch throw a NullPointerException, which the outer catch swallows after
                // isFromNotification is already true.
                if (extra.containsKey("NotificationType")) {
                    isFromNotification = true;
                    notificationType = extra.getString("NotificationType");
                    String key = "courseId";
                    // Maps the notification type to the preference key for its id; an unknown type
                    // keeps "courseId".
                    switch (extra.getString("NotificationType")) {
                        case "CourseNotification":
                            key = "courseId";
                            break;
                        case "PollNotification":
                            key = "pollId";
                            break;
                        case "SurveyNotification":
                            key = "surveyId";
                            break;
                        case "QuizNotification":
                            key = "quizId";
                            break;
                    }
                    courseId = extra.getString("Id");

                    // All four keys are cleared first so only the current notification's target
                    // remains; for example a PollNotification with Id "42" leaves pollId="42" and
                    // the other three empty.
                    SharedPreferences mPrefs = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor pIdEditor = mPrefs.edit();
                    pIdEditor.putString("courseId", "");
                    pIdEditor.putString("pollId", "");
                    pIdEditor.putString("surveyId", "");
                    pIdEditor.putString("quizId", "");
                    // commit writes synchronously, so the cleared values are on disk before the
                    // chosen key is written.
                    pIdEditor.commit();
                    switch (key) {
                        case "courseId":
                            pIdEditor.putString(key, courseId);
                            pIdEditor.commit();
                            break;
                        case "pollId":
                            pIdEditor.putString(key, courseId);
                            pIdEditor.commit();
                            break;
                        case "surveyId":
                            pIdEditor.putString(key, courseId);
                            pIdEditor.commit();
                            break;
                        case "quizId":
                            pIdEditor.putString(key, courseId);
                            pIdEditor.commit();
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Either build-property or network signals mark an emulator; exceptions from the checks
        // are swallowed and leave the flag false.
        if (StaticValues.isEmulatorDetection) {
            try {
                boolean isEmulatorBuild = EmulatorDetection.isEmulatorByBuild();
                boolean isEmulatorNetwork = EmulatorDetection.isEmulatorByNetwork(WelcomeActivity.this);
                if (isEmulatorBuild || isEmulatorNetwork) {
                    CommonFunctions.clearAllCaches(WelcomeActivity.this);
                    isEmulatorDetected = true;
                }
            } catch (Exception e) {
                String exception = e.getLocalizedMessage();
            }
        }

        if (StaticValues.isDebugModeDetection) {
            // Combines the platform's debugger-connected check with EmulatorDetection's own check.
            boolean isDebugger = android.os.Debug.isDebuggerConnected();
            if (isDebugger || EmulatorDetection.isCommonDebuggerConnected()) {
                isDebuggerDetected = true;
                CommonFunctions.clearAllCaches(WelcomeActivity.this);
            }
        }

        if (StaticValues.isUsbDebbuggingRestricted && USBDebuggingChecker.isUsbDebuggingEnabled(WelcomeActivity.this)) {
            isUSBDebuggingOn = true;
            CommonFunctions.clearAllCaches(WelcomeActivity.this);
        }

        if (isValidSignature) {
            // The result goes into StaticValues.isTamperCheck, and a true value selects the
            // signature-check dialog below.
            StaticValues.isTamperCheck = AppIntegrityCheck.isAppSignatureValid(getPackageManager(), "com.zennenor.empoweredtls");
        }

        // Checks are reported in a fixed order: debugger, emulator, USB debugging, then signature;
        // the first hit only shows a dialog and stops navigation, while a clean device continues
        // online or offline.
        if (!isRooted) {
            if (isDebuggerDetected) {
                CommonFunctions.showDialog(getResources().getString(R.string.debbuger_connected), WelcomeActivity.this, true);
            } else if (isEmulatorDetected) {
                CommonFunctions.showDialog(getResources().getString(R.string.emulator_detected), WelcomeActivity.this, true);
            } else if (isUSBDebuggingOn) {
                CommonFunctions.showDialog(getResources().getString(R.string.usb_debugging), WelcomeActivity.this, true);
            } else if (StaticValues.isTamperCheck) {
                CommonFunctions.showDialog(getResources().getString(R.string.signature_check), WelcomeActivity.this, true);
            } else {
                if (Connectivity.isConnected(WelcomeActivity.this)) {
                    // The SSO route skips the version check and goes straight to SSO user info.
                    if (companyURL != null && companyURL.equalsIgnoreCase("sso-portal.example")) {
                        getSSOUserInfo();
                    } else {
                        getLatestVersionDetails();
                    }
                } else {
                    // Offline, goToNextPage still runs and directLogin then takes its offline
                    // branch.
                    goToNextPage();
                }
            }
        } else {
            // Root dialog with a single Exit button that finishes the activity; it is cancelable,
            // so dismissing it leaves the splash screen open without navigation.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getString(R.string.warning));
            modelAlertDialog.setAlertMsg(getString(R.string.root_detect));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getString(R.string.exit));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            CustomAlertDialog finalCustomAlertDialog = customAlertDialog;
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    finish();
                    finalCustomAlertDialog.dismiss();
                }
            });
            // When showRootDetectionLogMessages is true the dialog is not shown and nothing
            // navigates away.
            if (!StaticValues.showRootDetectionLogMessages) {
                customAlertDialog.show();
            }
        }

        // Runs on every path that reaches the end of onCreate, including the blocked ones; the
        // early signature returns skip it.
        CheckDeepLinking();

    }

    /**
     * Picks the server profile from the saved "selectedURL" index: -1 (unset) gives "AZURE", and 2
     * gives "DEVELOPMENT"; a stored value outside 0 to 2 throws ArrayIndexOutOfBoundsException
     * here.
     */
    public void getCustomizations(){
       String[] urlArray = {"AZURE", "TESTING", "DEVELOPMENT"};

        // The default is the current static value, so with no saved preference the screenshot
        // setting stays unchanged.
        boolean isScreenSave = mSharedPref.getBoolean("isScreenCaptureBlocked", StaticValues.IS_SCREENSHOT_DISABLED);
        int posURL = mSharedPref.getInt("selectedURL", -1);

        if (posURL == -1) {
            ServiceClass.SERVER_ADDRESS = "AZURE";
        } else {
            ServiceClass.SERVER_ADDRESS = urlArray[posURL];
        }
        StaticValues.IS_SCREENSHOT_DISABLED = isScreenSave;
    }

    /**
     * Shows a generic server error whose OK button only dismisses it; the splash screen stays with
     * no further navigation.
     */
    public void ServerErrorDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog alertDialog = new CustomAlertDialog(WelcomeActivity.this, modelAlertDialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void CheckDeepLinking() {
        // Firebase is initialised first so FirebaseDynamicLinks.getInstance can find the default
        // app.
        FirebaseApp.initializeApp(WelcomeActivity.this);
        // Registering with the activity removes the listener when the activity stops; the result
        // arrives asynchronously.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(WelcomeActivity.this, new com.google.android.gms.tasks.OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                Uri uri = null;
                if (pendingDynamicLinkData != null) {
                    uri = pendingDynamicLinkData.getLink();
                }
                if (uri != null) {
                    String url = uri.toString();
                    // The id is the last path segment: ".../course/123" gives "123", and since
                    // split drops trailing empty strings, ".../course/123/" also gives "123".
                    String[] courses = url.split("/");
                    courseId = courses[courses.length - 1];
                    SharedPreferences mPrefs = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor pIdEditor = mPrefs.edit();
                    // Stored under "sharedCID", separate from the notification keys, and written
                    // synchronously by commit.
                    pIdEditor.putString("sharedCID", courseId);
                    pIdEditor.commit();
                }
            }
        });
    }

    //------------------------INITIAL CHECK-----------------------------

    private void getLatestVersionDetails() {
        // Asks for the newest version of the "EMPOWEREDLXP" app; the response decides between a
        // blocking update, moving on, or an error.
        apiInterface.getLatestVersionNew("EMPOWEREDLXP").enqueue(new Callback<ModelVersionHistory>() {
            @Override
            public void onResponse(Call<ModelVersionHistory> call, Response<ModelVersionHistory> response) {
                try {
                    // A 200 with an empty body does not match here and, not being 204, falls to
                    // the error dialog.
                    if (response.body() != null && response.code() == 200) {

                        modelVersionHistory = response.body();
                        if (modelVersionHistory != null) {
                            // Update is forced only when the server code is higher and priority is
                            // 1: installed 12 against server "15" with priority 1 shows the
                            // dialog, priority 2 continues to login; a non-numeric code throws and
                            // shows the server error.
                            if (verCode < Integer.parseInt(modelVersionHistory.getVersionCode()) && modelVersionHistory.getPriorityLevel() == 1) {
                                UpdateDialog dialog = new UpdateDialog(WelcomeActivity.this, modelVersionHistory);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Not cancelable, so back or outside touch cannot skip the
                                // mandatory update.
                                dialog.setCancelable(false);
                                dialog.show();
                                progressBar.setVisibility(View.GONE);
                                return;
                            }
                        }

                    } else if (response.code() == 204) {
                        //No version is found
                    } else {
                        ServerErrorDialog();
                        return;
                    }
                    goToNextPage();
                } catch (Exception e) {
                    ServerErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ModelVersionHistory> call, Throwable t) {
                ServerErrorDialog();
            }
        });
    }

    /**
     * Entry to automatic login with the saved record, or to the content screen when launched from
     * a notification.
     */
    private void directLogin(EmployeeLogin employeeLogin) {
        Intent intent;
        if (Connectivity.isConnected(this)) {
            if (!isFromNotification) {
                // orgcode starts empty, so a first call takes the else branch and copies the
                // stored org code; the rename to the external code applies only when orgcode
                // already holds that code and SSO is off.
                if (!SessionStore.isSSO && orgcode.equalsIgnoreCase("suzlon"))
                    orgcode = "suzlonexternal";
                else
                    orgcode = employeeLogin.getOrg_code();

                // SSO users of that org code first pass the active-user check, which itself
                // continues to getOnPremiseFlag; everyone else goes straight there.
                if (SessionStore.isSSO && orgcode.equalsIgnoreCase("suzlon"))
                    checkSuzlonActiveUser(employeeLogin);
                else
                    getOnPremiseFlag(employeeLogin);
            } else {
                // matches() does a full regex match, and these literal names contain no
                // metacharacters, so it behaves as exact equality; unknown types open
                // AllCoursesActivity.
                if (notificationType.matches("SurveyNotification")) {
                    intent = new Intent(WelcomeActivity.this, SurveyActivity.class);
                } else if (notificationType.matches("QuizNotification")) {
                    intent = new Intent(WelcomeActivity.this, ActivityQuizCorner.class);
                } else if (notificationType.matches("PollNotification")) {
                    intent = new Intent(WelcomeActivity.this, OpinionPollListActivity.class);
                } else {
                    intent = new Intent(WelcomeActivity.this, AllCoursesActivity.class);
                }
                // The stored notification id is passed as "search"; CLEAR_TOP removes any instance
                // of the target above it in the task.
                intent.putExtra("search", courseId);
                intent.putExtra("fromNotification", "fromNotification");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            // Offline, a normal launch cannot log in automatically and goes to LoginActivity,
            // carrying the version history if the check ran.
            if (!isFromNotification) {
                intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                if (modelVersionHistory != null) {
                    intent.putExtra("ModelVersionHistory", modelVersionHistory);
                }
                startActivity(intent);
                finish();

            } else {
                if (notificationType.matches("SurveyNotification")) {
                    intent = new Intent(WelcomeActivity.this, SurveyActivity.class);
                } else if (notificationType.matches("QuizNotification")) {
                    intent = new Intent(WelcomeActivity.this, ActivityQuizCorner.class);
                } else if (notificationType.matches("PollNotification")) {
                    intent = new Intent(WelcomeActivity.this, OpinionPollListActivity.class);
                } else {
                    intent = new Intent(WelcomeActivity.this, AllCoursesActivity.class);
                }
                intent.putExtra("search", courseId);
                intent.putExtra("fromNotification", "fromNotification");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
    private void getApplicationConfigurableStatus() {
        // The header value is token type plus access token, for example "Bearer abc123"; it needs
        // SessionStore.modelLoginResponse set by a successful login.
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getApplicationConfigurableStatus(tokens).enqueue(new Callback<List<ModelApplicationConfiguraion>>() {
            @Override
            public void onResponse(Call<List<ModelApplicationConfiguraion>> call, Response<List<ModelApplicationConfiguraion>> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        SessionStore.modelApplicationConfiguraionList = response.body();
                        // Three passes over the same list each set one flag; if a code appears
                        // twice, the later entry wins.
                        if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                            for (ModelApplicationConfiguraion storageStatusModel : SessionStore.modelApplicationConfiguraionList) {
                                // A null code or status throws here, which the catch swallows and
                                // leaves the remaining flags unchanged; the third pass puts the
                                // constant first, so a null code is tolerated there.
                                if (storageStatusModel.getCode().equalsIgnoreCase("SHOW_EXTERNAL_COURSES")) {
                                    if (storageStatusModel.getStorageStatus().equalsIgnoreCase("yes")) {
                                        // This flag and FMCF_flag are also written by separate
                                        // status requests sent at the same time, so whichever
                                        // response arrives last sets the final value.
                                        externalCouresStatus = true;
                                    } else {
                                        externalCouresStatus = false;
                                    }
                                }
                            }
                            for (ModelApplicationConfiguraion storageStatusModel : SessionStore.modelApplicationConfiguraionList) {
                                if (storageStatusModel.getCode().equalsIgnoreCase("FMCF")) {
                                    if (storageStatusModel.getStorageStatus().equalsIgnoreCase("yes")) {
                                        SessionStore.FMCF_flag = true;
                                    } else {
                                        SessionStore.FMCF_flag = false;
                                    }
                                }
                            }
                            for (ModelApplicationConfiguraion storageStatusModel : response.body()) {
                                if ("API_CERTIFICATE".equalsIgnoreCase(storageStatusModel.getCode())) {
                                    if (storageStatusModel.getStorageStatus().equalsIgnoreCase("yes")) {
                                        SessionStore.isCertificateApi= true;
                                    } else {
                                        SessionStore.isCertificateApi = false;
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelApplicationConfiguraion>> call, Throwable t) {
            	t.toString();
            }
        });
    }

    private void getBlobStorageStatus() {
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getBlobStorageStatus(tokens).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        ModelBlobStorageStatus model = response.body();
                        // matches("No") is an exact, case-sensitive comparison: "No" gives false,
                        // while "no" or "Yes" gives true.
                        SessionStore.blobStorageStatus = !model.getStorageStatus().matches("No");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {

            }
        });
    }

    private void getExternalCoursesStatus() {
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getExternalCoursesStatus(tokens).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        ModelBlobStorageStatus model = response.body();
                        // Same rule as the blob status: anything other than exactly "No" enables
                        // external courses.
                        externalCouresStatus = !model.getStorageStatus().matches("No");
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
        String token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getFMCFStatus(token).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        ModelBlobStorageStatus model = response.body();
                        // Same exact "No" comparison; this races with the configuration list,
                        // which also writes FMCF_flag.
                        SessionStore.FMCF_flag = !model.getStorageStatus().matches("No");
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
     * Asks the separate service whether the user is active before login; any exception while
     * building the request is swallowed and the screen stays without navigation.
     */
    private void checkSuzlonActiveUser(final EmployeeLogin employeeLogin) {
        try {
            // The decrypted user id is Base64-encoded with NO_WRAP so no line break ends up in the
            // request field.
            String domainId = Base64.encodeToString(DataSecurity.DecryptServerResponce(employeeLogin.getUser_id()).getBytes(), Base64.NO_WRAP);
            SuzlonActiveUserModelRequest suzlonActiveUserModelRequest = new SuzlonActiveUserModelRequest();
            suzlonActiveUserModelRequest.setDomainId(domainId);
            suzlonActiveUserModelRequest.setPassword(employeeLogin.getPassword());

            suzlonBaseService.getSuzlonActiveUser(suzlonActiveUserModelRequest).enqueue(new Callback<SuzlonActiveUserModelResponse>() {
                @Override
                public void onResponse(Call<SuzlonActiveUserModelResponse> call, Response<SuzlonActiveUserModelResponse> response) {
                    try {
                        ModelAlertDialog alertDialog = new ModelAlertDialog();
                        alertDialog.setSuccess(false);
                        alertDialog.setInfo(false);
                        alertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        alertDialog.setPositiveEnabled(true);
                        alertDialog.setNegativeEnabled(false);
                        alertDialog.setNeutralEnabled(false);
                        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = null;
                        // Any non-200 status is reported as incorrect credentials, and OK opens
                        // LoginActivity.
                        if (response.raw().code() != 200) {
                            alertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                            customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            CustomAlertDialog finalCustomAlertDialog1 = customAlertDialog;
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    finalCustomAlertDialog1.dismiss();
                                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                    if (modelVersionHistory != null) {
                                        intent.putExtra("ModelVersionHistory", modelVersionHistory);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            SuzlonActiveUserModelResponse model = response.body();


                            // One specific admin user id is marked active whatever the server
                            // returned.
                            if (employeeLogin.getUser_id() != null) {
                                String uId = DataSecurity.DecryptServerResponce(employeeLogin.getUser_id());
                                if (uId != null) {
                                    if (uId.equalsIgnoreCase("lmsadmin")) {
                                        model.setActive(true);
                                    }
                                }
                            }

                            // Active users continue to the on-premise flag; the return skips the
                            // show call below, where customAlertDialog is still null.
                            if (model.isActive()) {
                                getOnPremiseFlag(employeeLogin);
                                return;
                            } else {
                                alertDialog.setAlertMsg(getResources().getString(R.string.incorrect_credential));
                                customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                CustomAlertDialog finalCustomAlertDialog2 = customAlertDialog;
                                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        finalCustomAlertDialog2.dismiss();
                                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                        if (modelVersionHistory != null) {
                                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        }
                        // Reached for the error and inactive cases; a 200 with a null body throws
                        // on the model earlier and lands in the connection error dialog instead.
                        customAlertDialog.show();
                    } catch (Exception ex) {
                        ModelAlertDialog alertDialog = new ModelAlertDialog();
                        alertDialog.setSuccess(false);
                        alertDialog.setInfo(false);
                        alertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        alertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                        alertDialog.setPositiveEnabled(true);
                        alertDialog.setNegativeEnabled(false);
                        alertDialog.setNeutralEnabled(false);
                        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog;
                        customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        CustomAlertDialog finalCustomAlertDialog = customAlertDialog;
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                finalCustomAlertDialog.dismiss();
                                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                if (modelVersionHistory != null) {
                                    intent.putExtra("ModelVersionHistory", modelVersionHistory);
                                }
                                startActivity(intent);
                                finish();
                            }
                        });
                        customAlertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<SuzlonActiveUserModelResponse> call, Throwable t) {
                    try {
                        ModelAlertDialog alertDialog = new ModelAlertDialog();
                        alertDialog.setSuccess(false);
                        alertDialog.setInfo(false);
                        alertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        alertDialog.setAlertMsg(getResources().getString(R.string.connection_error));
                        alertDialog.setPositiveEnabled(true);
                        alertDialog.setNegativeEnabled(false);
                        alertDialog.setNeutralEnabled(false);
                        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog;
                        customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        CustomAlertDialog finalCustomAlertDialog = customAlertDialog;
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                finalCustomAlertDialog.dismiss();
                                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                if (modelVersionHistory != null) {
                                    intent.putExtra("ModelVersionHistory", modelVersionHistory);
                                }
                                startActivity(intent);
                                finish();
                            }
                        });
                        customAlertDialog.show();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void getOnPremiseFlag(final EmployeeLogin employeeLogin) {
        // The on-premise answer decides how the password is encoded before the token request;
        // every outcome, including failure, still calls authenticateUser.
        apiInterface.getOnPremiseFlag(orgcode).enqueue(new Callback<ModelOnPremiseFlag>() {
            @Override
            public void onResponse(Call<ModelOnPremiseFlag> call, Response<ModelOnPremiseFlag> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().isOnPremise()) {
                            // On-premise: the password becomes the encrypted, trimmed
                            // concatenation of decrypted user id and password.
                            String uId = DataSecurity.DecryptServerResponce(employeeLogin.getUser_id());
                            // One org code, or a missing password, sends a null password instead
                            // of an encoded one.
                            if (!orgcode.equalsIgnoreCase("spectra") && employeeLogin.getPassword() != null) {
                                // The password is replaced on the passed object, so running this
                                // twice would encode the already-encoded value.
                                employeeLogin.setPassword(DataSecurity.EncryptServerBody(uId + employeeLogin.getPassword()).trim());
                            } else {
                                employeeLogin.setPassword(null);
                            }
                        } else {
                            if (!orgcode.equalsIgnoreCase("spectra") && employeeLogin.getPassword() != null) {
                                // Cloud: the password becomes the encrypted upper-case hex SHA-512
                                // of the plain password.
                                employeeLogin.setPassword(DataSecurity.EncryptServerBody(getSHA512(employeeLogin.getPassword())));
                            } else {
                                employeeLogin.setPassword(null);
                            }
                        }
                        authenticateUser(employeeLogin);
                    } else {
                        // A non-200 or empty response is treated like the cloud case.
                        if (!orgcode.equalsIgnoreCase("spectra") && employeeLogin.getPassword() != null) {
                            employeeLogin.setPassword(DataSecurity.EncryptServerBody(getSHA512(employeeLogin.getPassword())));
                        } else {
                            employeeLogin.setPassword(null);
                        }
                        authenticateUser(employeeLogin);
                    }
                } catch (Exception ex) {
                    try {
                        // On an exception the hash is applied without the org-code check; a null
                        // password hashes to an empty string, since getSHA512 catches the failure
                        // and returns "".
                        employeeLogin.setPassword(DataSecurity.EncryptServerBody(getSHA512(employeeLogin.getPassword())));
                        authenticateUser(employeeLogin);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelOnPremiseFlag> call, Throwable t) {
                try {
                    if (!orgcode.equalsIgnoreCase("spectra") && employeeLogin.getPassword() != null) {
                        employeeLogin.setPassword(DataSecurity.EncryptServerBody(getSHA512(employeeLogin.getPassword())));
                    } else {
                        employeeLogin.setPassword(null);
                    }
                    authenticateUser(employeeLogin);
                } catch (Exception e) {
                }

            }
        });
    }

    private void authenticateUser(final EmployeeLogin employeeLogin) {
        String  serverBody = "";
        // These four org codes send an encrypted "AuthOTP" marker as the server body; if
        // encryption fails the body becomes null, and other orgs send an empty body.
        if(orgcode.equalsIgnoreCase("hdfcrpm") || orgcode.equalsIgnoreCase("HDBFS") || orgcode.equalsIgnoreCase("HDB") || orgcode.equalsIgnoreCase("vehicles")) {
            try {
                serverBody = DataSecurity.EncryptServerBody("AuthOTP");
            } catch (Exception e) {
                serverBody = null;
            }
            apiInterface.getLoginToken(employeeLogin.getUser_id(), employeeLogin.getPassword(), orgcode, employeeLogin.getGrant_type(),
                    employeeLogin.getImei_no(), employeeLogin.getIsLoggedin_web(), isSAML, fcmToken, "YOUR_CLIENT_ID", serverBody).enqueue(new Callback<ModelLoginResponse>() {
                @Override
                public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> response) {
                    try {
                        // Cleared first so a failed login leaves no earlier token in the session.
                        SessionStore.modelLoginResponse = null;
                        if (response.raw().code() ==  200) {
                            ModelLoginResponse responseModel = response.body();
                            // A 200 with a null body throws here and the catch opens
                            // LoginActivity.
                            responseModel.setStatusCode(response.raw().code());
                            SessionStore.modelLoginResponse = responseModel;
                            SessionStore.ORG_NAME = orgcode;
                            SessionStore.USER_ID = employeeLogin.getUser_id();

                            // Five requests start together; only getSubOrgName continues the login
                            // chain, the others just set session flags when they return.
                            getFMCFStatus();
                            getApplicationConfigurableStatus();
                            getSubOrgName(employeeLogin);
                            getBlobStorageStatus();
                            getExternalCoursesStatus();
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            if (modelVersionHistory != null) {
                                intent.putExtra("ModelVersionHistory", modelVersionHistory);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception ex) {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            });

        } else {

            // The org code tested here always sends 1 in the SAML position; other orgs send the
            // stored isSAML value.
            boolean isSpectra = orgcode.equalsIgnoreCase("spectra");

            apiInterface.getLoginToken(employeeLogin.getUser_id(), employeeLogin.getPassword(), orgcode, employeeLogin.getGrant_type(),
                    employeeLogin.getImei_no(), employeeLogin.getIsLoggedin_web(), isSpectra ? 1 : isSAML, fcmToken, "YOUR_CLIENT_ID", serverBody).enqueue(new Callback<ModelLoginResponse>() {
                @Override
                public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> response) {
                    try {
                        SessionStore.modelLoginResponse = null;
                        if (response.raw().code() ==  200) {
                            ModelLoginResponse responseModel = response.body();
                            responseModel.setStatusCode(response.raw().code());
                            SessionStore.modelLoginResponse = responseModel;
                            SessionStore.ORG_NAME = orgcode;
                            SessionStore.USER_ID = employeeLogin.getUser_id();

                            getFMCFStatus();
                            getApplicationConfigurableStatus();
                            getSubOrgName(employeeLogin);
                            getBlobStorageStatus();
                            getExternalCoursesStatus();
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            if (modelVersionHistory != null) {
                                intent.putExtra("ModelVersionHistory", modelVersionHistory);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception ex) {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Returns the upper-case hex SHA-512 of the string's bytes, 128 characters long, or "" if
     * anything throws, including a null input.
     */
    private String getSHA512(String password) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("SHA-512");
            byte[] messageDigest;
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            messageDigest = md.digest(password.getBytes());
            String hashtext = "";
            for (int i = 0; i < messageDigest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // each byte gives two zero-padded digits: 0x0A gives 266 = "10a", then "0a"; -1
                // gives 511 = "1ff", then "ff".
                hashtext+=Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1);
            }
            return hashtext.toUpperCase();

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Confirms the new token with the server; 200 continues to the terms check, anything else
     * opens LoginActivity.
     */
    private void checkUserToken(final EmployeeLogin employeeLogin) {
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.checkUserToken(tokens).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    if (response.code() == 200) {
                        getTermsAndConditionFlag(employeeLogin);
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        if (modelVersionHistory != null) {
                            intent.putExtra("ModelVersionHistory", modelVersionHistory);
                        }
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ex) {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    if (modelVersionHistory != null) {
                        intent.putExtra("ModelVersionHistory", modelVersionHistory);
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    if (modelVersionHistory != null) {
                        intent.putExtra("ModelVersionHistory", modelVersionHistory);
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    if (modelVersionHistory != null) {
                        intent.putExtra("ModelVersionHistory", modelVersionHistory);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Last gate before the home screen: the update requirement is checked again, then terms
     * acceptance and password state choose the next screen.
     */
    private void getTermsAndConditionFlag(final EmployeeLogin employeeLogin) {
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getTermsConditionPasswordFlag(tokens).enqueue(new Callback<ModelIsTermsAndPassword>() {
            @Override
            public void onResponse(Call<ModelIsTermsAndPassword> call, Response<ModelIsTermsAndPassword> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    if (modelVersionHistory != null) {
                        // Uses the version history from the earlier check; if none arrived, this
                        // step is skipped.
                        if (verCode < Integer.parseInt(modelVersionHistory.getVersionCode()) && modelVersionHistory.getPriorityLevel() == 1) {
                            UpdateDialog dialog = new UpdateDialog(WelcomeActivity.this, modelVersionHistory);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.show();
                            return;
                        }
                    }
                    // A null body throws here and the catch shows a load-failed toast while the
                    // splash screen stays.
                    if (response.body().isTermsConditionsAccepted() == false) {
                        Intent intent = new Intent(WelcomeActivity.this, TermsConditionActivity.class);
                        intent.putExtra("isPasswordModified", response.body().isPasswordModified());
                        startActivity(intent);
                    } else if (isSAML == 0 && response.body().isPasswordModified() == false) {
                        Intent intent = new Intent(WelcomeActivity.this, ChangePasswordActivity.class);
                        startActivity(intent);
                    } else {
                        // ORG_NAME here is the customer code set by getSubOrgName; one org code
                        // goes to its mascot screen first.
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                            Intent intent = new Intent(WelcomeActivity.this, ActitvityMaxFreshMascot.class);
                            StaticValues.isCeoMesssageShown = false;
                            startActivity(intent);
                        } else {
                            // Returns without finish because getUserConfiguration opens the next
                            // screen and finishes the activity itself.
                            getUserConfiguration(tokens);
                            return;
                        }
                    }
                    // Reached only after one of the screens above has been started.
                    finish();
                } catch (Exception ex) {
                    Toast.makeText(WelcomeActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelIsTermsAndPassword> call, Throwable t) {
                Toast.makeText(WelcomeActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The SSO path: the launch intent's access token is exchanged for user info, which is passed
     * to LoginActivity rather than logging in here.
     */
    private void getSSOUserInfo(){
        try {
            apiInterface.getSSOUserDetails("Bearer " + accessToken).enqueue(new Callback<ModelSSOUserInfo>() {
                @Override
                public void onResponse(Call<ModelSSOUserInfo> call, Response<ModelSSOUserInfo> response) {

                    try {
                        if (response.code() == 200) {
                            ModelSSOUserInfo modelSSOUserInfo = response.body();
                            LogPrint.i("SSO Res", "--> " + new GsonBuilder().create().toJson(modelSSOUserInfo));

                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            // ORG_NAME is fixed for SSO users before LoginActivity opens.
                            SessionStore.ORG_NAME = "spectra";
                            intent.putExtra("ssoUserInfo", modelSSOUserInfo);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }
                    } catch (Exception ex){
                        // An exception here is only logged, so the screen stays open.
                        LogPrint.e("Welcome", "Exception--> "+ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<ModelSSOUserInfo> call, Throwable t) {
                    LogPrint.e("Welcome", "Failure--> "+t.toString());
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            });
        } catch (Exception e) {
            LogPrint.e("Welcome", "Exception--> "+e.toString());

        }
    }
    private void getUserConfiguration(String token) throws Exception {
        // Uses the identity client, unlike the other lookups, and is called with the same token
        // header as the terms check.
        apiService.getUserConfiguration(token).enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> modelLoginResponseCommonFunctions = new CommonFunctions<>();
                    // The shared status-code handling runs before this method looks at the code
                    // itself.
                    modelLoginResponseCommonFunctions.checkStatusCode(response, WelcomeActivity.this);
                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;
                        SessionStore.displayRoleName = modelUserDetails.getDisplayRoleName();
                        // The role arrives encrypted and is stored decrypted under "userrole".
                        String userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                        mEdit1.putString("userrole", userRole);
                        mEdit1.commit();

                    }

                    // Read whatever the status code was; on a non-200 modelUserDetails keeps its
                    // earlier value, which is null on a first pass, so the NullPointerException
                    // leads to the error dialog.
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;
                        Intent intentLocation = new Intent(WelcomeActivity.this, TODOListActivity.class);
                        intentLocation.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        intentLocation.putExtra("isOnlineLogin", true);
                        // Every successful branch records an online login in the offline
                        // preferences before starting the next screen.
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intentLocation);
                        // finishAffinity closes this activity and any below it in the same task,
                        // so back cannot return to the splash screen.
                        finishAffinity();
                    } else {
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                            Intent intent = new Intent(WelcomeActivity.this, ActitvityMaxFreshMascot.class);
                            StaticValues.isCeoMesssageShown = false;
                            intent.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin", true);
                            editor.commit();
                            startActivity(intent);
                            WelcomeActivity.this.finish();
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, UjjivanDashboardActivity.class);
                            StaticValues.isCeoMesssageShown = false;
                            intent.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin", true);
                            editor.commit();
                            startActivity(intent);
                            WelcomeActivity.this.finish();
                        }
                    }

                } catch (Exception e) {
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog;
                    customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    CustomAlertDialog finalCustomAlertDialog = customAlertDialog;
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            finalCustomAlertDialog.dismiss();
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // The dialog is shown only while the activity is not finishing, since showing
                    // a window for a finishing activity can fail.
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                try {
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog;
                    customAlertDialog = new CustomAlertDialog(WelcomeActivity.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    CustomAlertDialog finalCustomAlertDialog = customAlertDialog;
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            finalCustomAlertDialog.dismiss();
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                } catch (Exception ex) {

                }
            }
        });


    }

    private void getSubOrgName(final EmployeeLogin employeeLogin) {
        // Loads organisation details after login; success overwrites ORG_NAME with the customer
        // code, which later screen choices compare against.
        String tokens = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getOrganizationDetail(tokens).enqueue(new Callback<ModelOrganizationDetails>() {
            @Override
            public void onResponse(Call<ModelOrganizationDetails> call, Response<ModelOrganizationDetails> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        SessionStore.SUB_ORG_NAME = response.body().getSubOrgValue();
                        SessionStore.ORG_NAME = response.body().getCustomerCode();
                        SessionStore.logoName = response.body().getLogoname();
                        SessionStore.applicationDateFormat = response.body().getDateFormat();
                        try {
                            // If the org-specific theme lookup throws, the theme for "ent" with
                            // the same sub-org is used.
                            SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme(SessionStore.ORG_NAME, SessionStore.SUB_ORG_NAME);
                        } catch (Exception ex) {
                            SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme("ent", SessionStore.SUB_ORG_NAME);
                        }
                    }
                    // Continues to the token check even when a 200 has an empty body, leaving the
                    // session fields unchanged.
                    checkUserToken(employeeLogin);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelOrganizationDetails> call, Throwable t) {
                // On network failure only a toast is shown and the spinner hidden; the user stays
                // on the splash screen.
                try {
                    Toast.makeText(WelcomeActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Chooses the route from the number of saved employees: exactly one tries automatic login,
     * more than one wipes them all and asks for login, none asks for login.
     */
    private void goToNextPage() {
        Intent intent;
        int empCount = dbHandler.getEmpCount();
        if (empCount == 1) {
            EmployeeLogin employeeLogin1 = dbHandler.getEmployeeData();
            boolean inSpectra = true;
            // A stored org code in orglist, compared ignoring case, opens LoginActivity and blocks
            // the automatic login below.
            for(String value: orglist){
                if (employeeLogin1.getOrg_code().equalsIgnoreCase(value)) {
                    Intent intent1 = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    inSpectra = false;
                }
            }
            if (inSpectra) {
                directLogin(employeeLogin1);
            }
        } else if (empCount > 1) {
            // Several records cannot be auto-selected, so all are deleted and a fresh login is
            // required.
            dbHandler.deleteAllEmployee();
            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
            if (modelVersionHistory != null) {
                intent.putExtra("ModelVersionHistory", modelVersionHistory);
            }
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
            if (modelVersionHistory != null) {
                intent.putExtra("ModelVersionHistory", modelVersionHistory);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so turning USB debugging on while the app is in the background
        // still triggers the wipe and dialog.
        if (StaticValues.isUsbDebbuggingRestricted && USBDebuggingChecker.isUsbDebuggingEnabled(WelcomeActivity.this)) {
            CommonFunctions.clearAllCaches(WelcomeActivity.this);
            CommonFunctions.showDialog(getResources().getString(R.string.usb_debugging), WelcomeActivity.this, true);
            isUSBDebuggingOn = true;
        }

        // One-shot flag: it is reset before use so the check runs once per set; the version code
        // is re-read in case an update has been installed, and the mandatory update dialog returns
        // if the new version is still older.
        if (isUpdated) {
            isUpdated = false;
            try {
                verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                if (modelVersionHistory != null) {
                    if (verCode < Integer.parseInt(modelVersionHistory.getVersionCode()) && modelVersionHistory.getPriorityLevel() == 1) {
                        UpdateDialog dialog = new UpdateDialog(WelcomeActivity.this, modelVersionHistory);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                }
                // If no update is needed, or no version history exists, startup continues as after
                // the first version check.
                goToNextPage();
            } catch (Exception e) {

            }
        }
    }

    /*--------------------------------------IN APP UPDATES-------------------------------------*/
    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        throw null;
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo, int updateType) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    appUpdateManager.startUpdateFlowForResult(null, updateType, WelcomeActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {

                }
            }
        }).start();
    }
    //-----------------------IN APP UPDATES END---------------------------------

}
