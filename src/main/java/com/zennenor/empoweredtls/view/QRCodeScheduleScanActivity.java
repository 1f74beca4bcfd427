/*
 * Scans a QR code with the camera, reads it as a JSON object of course and schedule fields, shows
 * two of them for confirmation, and on OK posts one attendance record to the course API before
 * showing the result. onCreate binds the views and calls startScanner, which builds a QR-only
 * detector and camera source and starts the camera once the preview surface exists. Detections
 * arrive off the main thread and are posted to it. There the isBarcodeDetected flag lets only the
 * first one through until Scan Again clears it and rebuilds the scanner. The parsed IDs and date
 * sit in fields that the OK handler reads.
 */
package com.zennenor.empoweredtls.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.MOdelErrorBody;
import com.zennenor.empoweredtls.model.ModelPostAttendance;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeScheduleScanActivity extends AppCompatActivity {

    /**
     * Static handle to the latest instance; each onCreate overwrites it and onDestroy clears it
     * while it still points to that instance.
     */
    public static QRCodeScheduleScanActivity qrCodeScanActivity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.cameraView)
    SurfaceView cameraView;
    @BindView(R.id.line)
    View scanner;
    @BindView(R.id.userNameValue)
    AppCompatTextView userNameValue;
    @BindView(R.id.userEmailValue)
    AppCompatTextView userEmailValue;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btnOK)
    AppCompatButton btnOK;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.wrongQRLayout)
    LinearLayout wrongQRLayout;
    @BindView(R.id.successLayout)
    LinearLayout successLayout;
    @BindView(R.id.failLayout)
    LinearLayout failLayout;
    @BindView(R.id.scanLayout)
    RelativeLayout scanLayout;
    @BindView(R.id.btnScanAgain)
    AppCompatButton btnScanAgain;
    @BindView(R.id.progressAttendance)
    ProgressBar progressBar;


    /**
     * Created in onCreate and used only by postAttendance. If building it throws there, it stays
     * null, and the NullPointerException raised from the OK handler is caught by that handler and
     * shown as the server-error toast.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Rebuilt together with cameraSource and mAnimation on each startScanner call, so these fields
     * always describe the latest scanner setup.
     */
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    /**
     * Kept so that startScanner can detach the previous callback from the same surface holder
     * before attaching a new one. Without that, each rescan would add another callback, and start
     * would be attempted once per callback when the surface is created.
     */
    private SurfaceHolder.Callback surfaceCallback;
    private Animation mAnimation;
    /**
     * Read and written only on the main thread, in the posted detection runnable and the Scan
     * Again handler, so queued detections see each other's updates in order.
     */
    private boolean isBarcodeDetected = false;

    /**
     * Filled from the scanned JSON. The OK handler runs Integer.parseInt on CourseId, ModuleId and
     * ScheduleId, so "12" becomes 12. A non-numeric value, or null before any scan, throws and is
     * reported by that handler's catch as the server-error toast.
     */
    String CourseId, CourseName, ModuleId, ScheduleId, AttendanceDate;

    /**
     * Header value built as the token type, one space, then the access token: a type X and a token
     * Y give "X Y". It stays null if the session holds no login response.
     */
    private String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_schedulescan);

        ButterKnife.bind(this);

        qrCodeScanActivity = this;

        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar can return null; the catch lets the screen continue without the back
        // arrow in that case.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception e){

        }

        // Starts in the scanning state. The success and failure panels are not touched here, so
        // their layout-file visibility applies until a result or Scan Again sets them.
        scanLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);
        scanner.setVisibility(View.VISIBLE);

        startScanner();

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Reads SessionStore.modelLoginResponse; if that is null, the catch leaves
            // access_token null while keeping the client created on the previous line.
            access_token = SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){

        }

        btnOK.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                try {

                    // Builds the single record from the scanned fields and the signed-in user's
                    // ID, with id 0, present true, web false, an empty OTP, "0" as mobile number
                    // and a fixed status code.
                    ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                    modelPostAttendance.setCourseId(Integer.parseInt(CourseId));
                    modelPostAttendance.setId(0);
                    modelPostAttendance.setModuleId(Integer.parseInt(ModuleId));
                    modelPostAttendance.setPresent(true);
                    modelPostAttendance.setScheduleId(Integer.parseInt(ScheduleId));
                    // A null SessionStore.modelUserDetails throws here and ends in the
                    // server-error toast below.
                    modelPostAttendance.setUserId_for_schedule(String.valueOf(SessionStore.modelUserDetails.getId()));
                    modelPostAttendance.setOtp("");
                    modelPostAttendance.setWeb(false);
                    modelPostAttendance.setMobileNumber("0");
                    modelPostAttendance.setAttendanceStatus("ATTD");
                    modelPostAttendance.setAttendanceDate(AttendanceDate);

                    // The endpoint takes a list, but this screen always sends exactly one record.
                    List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                    modelPostAttendanceList.add(modelPostAttendance);

                    // When offline only a toast appears; the data panel and scanned fields stay,
                    // so OK can be pressed again.
                    if (Connectivity.isConnected(QRCodeScheduleScanActivity.this)) {
                        postAttendance(modelPostAttendanceList);
                    } else {
                        android.widget.Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.noInternet), android.widget.Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    android.widget.Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.server_error), android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
            }
        });

        btnScanAgain.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Returns to scanning: hides every result panel and this button, clears the
                // detection flag, reshows the camera views hidden by the detection handler, and
                // rebuilds the scanner. postAttendance also reaches this handler through
                // performClick.
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);

                isBarcodeDetected = false;
                scanLayout.setVisibility(View.VISIBLE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                startScanner();
            }
        });

    }

    /**
     * Sends the list asynchronously with the stored authorization header; Retrofit delivers the
     * callbacks on the main thread, so they can touch views directly. A response with a body shows
     * success. A 400 with a parsable error body shows its description and the failure panel, and a
     * 400 whose body parses to null restarts scanning. Every other code shows the failure panel.
     */
    private void postAttendance(List<ModelPostAttendance> modelPostAttendanceList) {
        courseBaseAPIService.postILTAttendanceUpdate(access_token,modelPostAttendanceList).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Retrofit's body() is non-null only for a successful 2xx response, so success
                    // is signalled by passing 200 whatever the exact code.
                    if (response.body() != null) {

                        setResponseLayout(200);

                    } else {

                        if (response.code() == 400) {
                            okhttp3.ResponseBody body = response.errorBody();
                            Gson gson = new Gson();

                            // Gson returns null for an empty body, which leads to the else branch;
                            // malformed JSON throws instead and lands in the catch below.
                            MOdelErrorBody mError = gson.fromJson(body.charStream(), MOdelErrorBody.class);
                            if(mError!=null){
                                Toast.makeText(QRCodeScheduleScanActivity.this,mError.getDescription(),Toast.LENGTH_SHORT).show();

                                setResponseLayout(400);

                            } else {

                            // performClick runs the Scan Again handler at once, so the screen goes
                            // straight back to scanning.
                            btnScanAgain.performClick();

                            dataLayout.setVisibility(View.GONE);
                            }

                        } else {

                            // 500 here only marks "not 200": a 401 or 503 also reaches this line
                            // and shows the failure panel.
                            setResponseLayout(500);
                        }

                    }
                } catch (Exception e) {
                    // The data panel stays visible in this case, so the user can retry with OK.
                    android.widget.Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.server_error), android.widget.Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {

                    // Network or conversion failure: only a toast appears, and the data panel
                    // stays so OK can be retried.
                    android.widget.Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.server_error), android.widget.Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                    android.widget.Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.server_error), android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Only 200 versus anything else matters: 200 shows the success panel, and any other value such
     * as 400 or 500 shows the failure panel. Both hide the scan, data and wrong-code panels and
     * offer Scan Again.
     */
    private void setResponseLayout(int responseCode){

        try {

            scanLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            wrongQRLayout.setVisibility(View.GONE);

            hideKeyboard(QRCodeScheduleScanActivity.this);

            if(responseCode==200){
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);

            } else {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);

            }

            btnScanAgain.setVisibility(View.VISIBLE);

        }catch (Exception e){
        }

    }

    /**
     * Shown when the detection handler cannot read the QR text as JSON holding all six required
     * keys; Scan Again leads back to scanning.
     */
    private void setWrongQRCodeLayout(){
        scanLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);

        btnScanAgain.setVisibility(View.VISIBLE);

    }

    /**
     * Flag 0 passes no extra hide options.
     */
    public void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Releases the camera when the screen closes; surfaceDestroyed only stops it.
     */
    @Override
    protected void onDestroy() {
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (qrCodeScanActivity == this) {
            qrCodeScanActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Tears down any previous scanner before building a new one, so both onCreate and every Scan
     * Again can call it. The old surface callback is detached and the old camera source released
     * before new objects are created.
     */
    private void startScanner() {
        if (surfaceCallback != null && cameraView != null) {
            cameraView.getHolder().removeCallback(surfaceCallback);
        }
        // Releasing the camera source also releases its detector.
        if (cameraSource != null) {
            cameraSource.release();
        }
        mAnimation = null;
        cameraSource = null;
        cameraView = null;
        barcodeDetector = null;

        // Looks up the same SurfaceView that ButterKnife bound, so the callback below attaches to
        // the same surface holder as before.
        cameraView = findViewById(R.id.cameraView);

        // Moves the scan line along y from its start to one full parent height down, with x fixed;
        // in a 600 px tall parent it travels from 0 to 600 px.
        mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);

        // Each pass takes 3000 ms. REVERSE sends the line back up, so
        // one down-and-up cycle takes 6 s.
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());

        // The animation runs as the view is drawn; the detection handler stops it with
        // setAnimation(null) and hides the line.
        scanner.setAnimation(mAnimation);

        // Restricting detection to QR_CODE means other barcode formats in view are never reported.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // The preview size is only a request; the camera source picks the closest size the device
        // supports.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1280, 1280)
                .setAutoFocusEnabled(true)
                .build();

        // The camera can start only once the surface exists, so start is driven from
        // surfaceCreated. Without the CAMERA permission it returns without starting, and the
        // preview stays empty.
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    if (ContextCompat.checkSelfPermission(QRCodeScheduleScanActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException | RuntimeException ie) {
                    Toast.makeText(QRCodeScheduleScanActivity.this, getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Stops frames but keeps the camera source, which is released in startScanner or
                // onDestroy. Hiding cameraView after a detection destroys its surface and so also
                // reaches this stop.
                cameraSource.stop();
            }
        };
        cameraView.getHolder().addCallback(surfaceCallback);

        // Detections are delivered on the detector's own worker thread, so all view changes are
        // posted with runOnUiThread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> values = detections.getDetectedItems();

                // Every frame holding a code posts a runnable, so several may queue; the flag
                // check inside run lets only the first act.
                if (values.size() >= 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            if (!isBarcodeDetected) {
                                // With several codes in one frame, only the one at index 0 is
                                // used.
                                String qrCodeData = values.valueAt(0).rawValue;
                                    isBarcodeDetected = true;
                                    scanner.setAnimation(null);
                                    scanner.setVisibility(View.GONE);
                                    cameraView.setVisibility(View.GONE);
                                    scanLayout.setVisibility(View.GONE);
                                    JSONObject reader = null;
                                    // Each getString throws JSONException when its key is absent,
                                    // which sends the flow to setWrongQRCodeLayout. Numbers are
                                    // turned into text, so {"CourseId": 12} yields "12". Because
                                    // the flag is already set, later detections stay ignored until
                                    // Scan Again.
                                    reader = new JSONObject(qrCodeData);
                                    CourseId = reader.getString("CourseId");
                                    CourseName = reader.getString("CourseName");
                                    ModuleId = reader.getString("ModuleId");
                                    ScheduleId = reader.getString("ScheduleId");
                                    AttendanceDate = reader.getString("AttendanceDate");
                                    String ScheduleCode = reader.getString("ScheduleCode");

                                    // ScheduleCode is only displayed, not kept for the attendance
                                    // record.
                                    userNameValue.setText(":- "+CourseName);
                                    userEmailValue.setText(":- "+ScheduleCode);

                                    dataLayout.setVisibility(View.VISIBLE);
                            }

                                }catch (Exception e){
                                setWrongQRCodeLayout();
                            }
                        }
                    });
                }
            }
        });
    }

}
