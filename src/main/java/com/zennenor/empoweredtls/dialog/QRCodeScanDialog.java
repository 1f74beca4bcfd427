/*
 * Runs a dialog that marks a user present at a scheduled session, either by scanning a QR code
 * with the camera or by typing an OTP, and posts one attendance record to the server. onCreate
 * binds the views, builds the API client and auth header, and starts the scanner. The detector's
 * processor parses a scanned code into scannedUserID and shows the user's details, and the OK
 * button posts that user. The OTP button and the keyboard's Go action post the typed OTP instead.
 * isBarcodeDetected and scannedUserID carry the scan result between the camera thread's callback,
 * the buttons and Scan Again, and layout panels are switched to show scan, user data, wrong code,
 * success or failure.
 */
package com.zennenor.empoweredtls.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelPostAttendance;
import com.zennenor.empoweredtls.model.ModelResendOTPData;
import com.zennenor.empoweredtls.model.ModelSchedule;
import com.zennenor.empoweredtls.model.ModelScheduleDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ILTScheduleList;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public class QRCodeScanDialog extends Dialog {

    @BindView(R.id.user_name_value)
    AppCompatTextView userNameValue;
    @BindView(R.id.user_email_value)
    AppCompatTextView userEmailValue;
    @BindView(R.id.scanLayout)
    RelativeLayout scanLayout;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.wrongQRLayout)
    LinearLayout wrongQRLayout;
    @BindView(R.id.btnScanAgain)
    AppCompatButton btnScanAgain;
    @BindView(R.id.btnClose)
    LinearLayout btnClose;
    @BindView(R.id.btnOK)
    AppCompatButton btnOK;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.scanner)
    View scanner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.successLayout)
    LinearLayout successLayout;
    @BindView(R.id.failLayout)
    LinearLayout failLayout;

    @BindView(R.id.editEnterOTP)
    AppCompatEditText editEnterOTP;
    @BindView(R.id.btnSubmitOPTImage)
    AppCompatImageView submitOptImg;
    @BindView(R.id.textOr)
    AppCompatTextView textOr;

    @BindView(R.id.cameraView)
    SurfaceView cameraView;

    @BindView(R.id.relativeLayoutOTP)
    RelativeLayout relativeLayoutOTP;

    /**
     * Built in onCreate as the token type, a space and the access token; stays null if reading the
     * session throws.
     */
    private String access_token;

    private Animation mAnimation;
    private CameraSource cameraSource;
    /**
     * Lets only the first detection through after the scanner starts; only the Scan Again handler
     * sets it back to false.
     */
    private boolean isBarcodeDetected = false;
    private Context mContext;
    private APIInterface courseBaseAPIService;
    private ILTScheduleList iltScheduleList;
    private BarcodeDetector barcodeDetector;
    /**
     * Held so startScanner can remove the previous callback from the surface holder before adding
     * a new one; otherwise each restart would add another.
     */
    private SurfaceHolder.Callback surfaceCallback;
    private ModelSchedule modelSchedule;
    private ModelScheduleDetails modelScheduleDetails;
    /**
     * Empty means no user has been scanned; the OK button refuses to post while it is empty.
     */
    String scannedUserID="";

    /**
     * The context must implement ILTScheduleList or the cast throws ClassCastException; its
     * runOnUiThread is used to hand detector results to the UI thread.
     */
    public QRCodeScanDialog(Context context, ModelScheduleDetails modelScheduleDetails, ModelSchedule modelSchedule) {
        super(context);
        mContext = context;
        iltScheduleList = (ILTScheduleList) mContext;
        this.modelSchedule = modelSchedule;
        this.modelScheduleDetails = modelScheduleDetails;
    }

    /**
     * Enqueues the post asynchronously, and the callback picks the outcome by status code. 200
     * shows the success panel. 400 reads the error body's message: "duplicate" and "InvalidData"
     * only show a toast, and any other message shows the fail panel and a server error toast.
     * Other status codes leave the dialog as it is. Any exception while handling the response
     * shows a server error and closes the dialog.
     */
    private void postAttendance(final List<ModelPostAttendance> modelPostAttendanceList) {

        Call<ResponseBody> modelAttendanceResponseCall = courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList);
        modelAttendanceResponseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {

                        setResponseLayout(200);

                    } else if (response.code() == 400) {
                        ResponseBody errorResponseBody = response.errorBody();
                        if (errorResponseBody != null) {
                            // The error body is read as a character stream and mapped by Gson onto
                            // the response model to reach its message field.
                            ModelAttendanceResponse modelAttendanceResponse = new Gson().fromJson(errorResponseBody.charStream(), ModelAttendanceResponse.class);
                            if (modelAttendanceResponse.getMessage().equalsIgnoreCase("duplicate")) {
                                Toast.makeText(mContext, R.string.attendance_already_mark, Toast.LENGTH_SHORT).show();
                            } else if (modelAttendanceResponse.getMessage().equalsIgnoreCase("InvalidData")) {

                                // The OK button sends an empty OTP and the OTP paths send at least
                                // six characters, so an empty OTP here means the record came from
                                // a QR scan and gets the invalid QR message; for example, "123456"
                                // gets the invalid OTP message instead.
                                if(modelPostAttendanceList.get(0).getOtp().length()>0) {
                                    Toast.makeText(mContext, R.string.enter_valid_ilt_otp, Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(mContext, R.string.invalied_qr_code, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                setResponseLayout(400);
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs for every 400 response, so the dialog closes after the toast even
                        // when the fail panel was just made visible.
                        dismiss();
                    }

                } catch (Exception e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when the request could not complete, for example with no connection or a
                // timeout, and always closes the dialog after the toast.
                try {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                } catch (Exception e){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });

    }

    private void resendOTPCall() {
        progressBar.setVisibility(View.VISIBLE);
        final ModelResendOTPData modelResendOTPData = new ModelResendOTPData();
        modelResendOTPData.setCourseTitle(modelScheduleDetails.getCourseTitle());
        modelResendOTPData.setCourseId(modelScheduleDetails.getCourseID());
        modelResendOTPData.setScheduleId(modelSchedule.getScheduleID());
        modelResendOTPData.setModuleId(modelScheduleDetails.getModuleID());
        modelResendOTPData.setPresent(true);
        modelResendOTPData.setIsWeb(false);
        modelResendOTPData.seteUserID("");
        Call<Boolean> resendOTPCall = courseBaseAPIService.postResendOTP(access_token, modelResendOTPData);
        resendOTPCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        Boolean aBoolean = response.body();
                        LogPrint.e("Success", "--> " + aBoolean);
                    } else if (response.code() == 400) {
                        ResponseBody errorResponseBody = response.errorBody();
                        if (errorResponseBody != null) {
                            LogPrint.e("Error", "--> " + errorResponseBody.charStream());
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                LogPrint.e("TAG", "--> " + t.getMessage());
            }
        });
    }

    /**
     * Any code other than 200 counts as failure, so 400 and every other value show the fail panel.
     * The Scan Again button is shown in both cases so the user can start over.
     */
    private void setResponseLayout(int statusCode) {
        scanLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);
        if (statusCode == 200) {
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        } else {
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
        }
        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when a scanned code cannot be parsed; hides every other panel and offers Scan Again.
     */
    private void setWrongQRCodeLayout() {
        scanLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a one-button alert with the no-connection title and message, and tapping OK only
     * closes that alert.
     */
    private void showNoNetworkAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        // The window is sized to its content and given a transparent background, so the alert's
        // own layout is drawn without the default dialog frame.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        // This dialog is closed before the alert appears, so the user returns to the screen
        // underneath once the alert is dismissed.
        dismiss();
        customAlertDialog.show();
    }

    /**
     * Shown when the typed OTP is too short. Unlike the no-network alert, this dialog stays open
     * behind it so the user can correct the code.
     */
    private void showWarningAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.warning_enter_otp));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // field's view by id in that layout.
        setContentView(R.layout.qr_code_scan_dialog);
        ButterKnife.bind(this);
        scanLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);
        // One Retrofit service for the course base URL is created per dialog and used by
        // postAttendance.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            // If the session has no login response, the exception is swallowed and the header
            // stays null for later calls.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception tex){

        }

        // Typing an OTP hides the scanner; clearing it brings the scanner back
        editEnterOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit. Any non-empty text hides the scanner panels, and going back
                // to empty restarts the scanner.
                if (s.length() > 0) {
                    textOr.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                    wrongQRLayout.setVisibility(View.GONE);
                    btnScanAgain.setVisibility(View.GONE);

                } else if (s.length() == 0) {

                    textOr.setVisibility(View.VISIBLE);
                    scanLayout.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.VISIBLE);
                    // A full restart of the detector and camera source happens each time the field
                    // becomes empty again.
                    startScanner();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        scanner.setVisibility(View.VISIBLE);
        // Because the camera source now exists, the first onStart skips its own start. After
        // onStop has nulled it, the next onStart rebuilds it.
        startScanner();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Posts the scanned user with an empty OTP. That empty OTP also decides which toast an
        // "InvalidData" response gets.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scannedUserID.length()==0){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.noUserAtt), Toast.LENGTH_SHORT).show();
                }else {
                    ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                    modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                    // Every record is sent with id 0 and status "ATTD", the same on all three
                    // posting paths.
                    modelPostAttendance.setId(0);
                    modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                    modelPostAttendance.setPresent(true);
                    modelPostAttendance.setOtp("");
                    modelPostAttendance.setWeb(false);
                    modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                    modelPostAttendance.setUserId(scannedUserID);
                    modelPostAttendance.setAttendanceStatus("ATTD");
                    List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                    modelPostAttendanceList.add(modelPostAttendance);
                    // Connectivity is checked only after the record is built. When offline, this
                    // path shows a toast and closes the dialog, while the OTP paths show the
                    // no-connection alert.
                    if (Connectivity.isConnected(mContext)) {
                        postAttendance(modelPostAttendanceList);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Resets the scan state so the next detected code is processed. The OTP row comes back
        // too, because a successful scan hides it.
        btnScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                // Without clearing the flag, the processor would ignore every later detection.
                isBarcodeDetected = false;
                scannedUserID="";
                scanLayout.setVisibility(View.VISIBLE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);

                relativeLayoutOTP.setVisibility(View.VISIBLE);
                startScanner();
            }
        });


        // The length check counts the raw text, so "12345 " (six characters with a trailing space)
        // passes and is sent with the space; anything shorter than six characters gets the
        // warning.
        submitOptImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((editEnterOTP.getText().length()==0)||(editEnterOTP.getText().length()<6)){

                    showWarningAlertDialog();

                }else {

                    if (Connectivity.isConnected(mContext)) {

                        ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                        modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                        modelPostAttendance.setId(0);
                        modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                        modelPostAttendance.setPresent(true);
                        modelPostAttendance.setOtp(editEnterOTP.getText().toString());
                        modelPostAttendance.setWeb(false);
                        modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                        // scannedUserID is empty here unless a QR code was read since the dialog
                        // opened or Scan Again was last pressed.
                        modelPostAttendance.setUserId(scannedUserID);
                        modelPostAttendance.setAttendanceStatus("ATTD");
                        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                        modelPostAttendanceList.add(modelPostAttendance);
                        // The scanned user id is sent alongside the OTP even when it is empty.
                        postAttendance(modelPostAttendanceList);

                    }else {
                        showNoNetworkAlertDialog();
                    }

                }
            }
        });

        // Reacts only to the Go action. Returning false for other actions lets the default editor
        // handling run.
        editEnterOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_GO) {

                    // Here the check counts the trimmed text, so " 12345" trims to five characters
                    // and triggers the warning.
                    if ((editEnterOTP.getText().length()==0)||(editEnterOTP.getText().toString().trim().length()<6)){

                        showWarningAlertDialog();

                    }else {

                        if (Connectivity.isConnected(mContext)) {

                            ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                            modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                            modelPostAttendance.setId(0);
                            modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                            modelPostAttendance.setPresent(true);
                            // This path trims the OTP before sending, and the length check above
                            // counts the trimmed text.
                            modelPostAttendance.setOtp(editEnterOTP.getText().toString().trim());
                            modelPostAttendance.setWeb(false);
                            modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                            modelPostAttendance.setUserId(scannedUserID);
                            modelPostAttendance.setAttendanceStatus("ATTD");
                            List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                            modelPostAttendanceList.add(modelPostAttendance);
                            postAttendance(modelPostAttendanceList);

                        }else {
                            showNoNetworkAlertDialog();
                        }

                    }
                    // Returning true consumes the Go action once the submit or warning has been
                    // handled.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null camera source means onStop released it, so the scanner is rebuilt when the dialog
        // becomes visible again.
        if (cameraSource == null) {
            startScanner();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both objects are released and set to null so the camera is freed while the dialog is
        // hidden, and so onStart knows to rebuild.
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
        if (barcodeDetector != null) {
            barcodeDetector.release();
            barcodeDetector = null;
        }
    }

    /**
     * Each call releases the current detector and camera source and builds new ones. It also
     * replaces the previous surface callback on the view's holder.
     */
    private void startScanner() {
        // The old camera source and detector are released before new ones are built, so two
        // sources never compete for the camera.
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (barcodeDetector != null) {
            barcodeDetector.release();
        }
        mAnimation = null;
        cameraSource = null;
        cameraView = null;
        barcodeDetector = null;

        // The field is set again from the layout by id, so the holder used below belongs to the
        // view currently in the dialog.
        cameraView = findViewById(R.id.cameraView);
        if (surfaceCallback != null) {
            cameraView.getHolder().removeCallback(surfaceCallback);
        }
        // Moves the scanner line from the top of its parent down by the parent's full height (y
        // goes from 0 to 1 parent-relative). With 3000 ms per pass, infinite repeat and reverse
        // mode, it sweeps down and back up continuously at a constant speed.
        mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        scanner.setAnimation(mAnimation);
        // Only QR codes are detected, so other barcode formats in view are ignored.
        barcodeDetector = new BarcodeDetector.Builder(mContext).setBarcodeFormats(Barcode.QR_CODE).build();
        // The camera source feeds preview frames to the detector. 1280x1280 is a requested preview
        // size, and the camera may pick the closest size it supports.
        cameraSource = new CameraSource.Builder(mContext, barcodeDetector).setRequestedPreviewSize(1280, 1280).setAutoFocusEnabled(true).build();
        cameraView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Without the camera permission the preview stays blank. Nothing here asks for
                    // the permission.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    cameraSource.start(cameraView.getHolder());

                } catch (IOException | RuntimeException ex) {
                    LogPrint.e("TAG", "--> " + ex.getMessage());
                    scanner.setAnimation(null);
                    scanLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The source is only stopped here, not released. Releasing happens in onStop or at
                // the next startScanner call.
                if (cameraSource != null) {
                    cameraSource.stop();
                }
            }
        });
        // Detection results arrive off the UI thread, so every view change is posted through the
        // activity's runOnUiThread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodeData = detections.getDetectedItems();
                // Empty frames are ignored; processing starts only once at least one QR code is in
                // view.
                if (barcodeData.size() >= 1) {
                    iltScheduleList.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // Frames keep producing detections until the camera stops. The
                                // flag makes only the first code posted to the UI thread count.
                                if (!isBarcodeDetected) {
                                    // If several codes are in the frame, only the first item is
                                    // used.
                                    String QRVendorListData = barcodeData.valueAt(0).rawValue;
                                    // The flag is set before parsing, so a code that fails to
                                    // parse still blocks later detections until Scan Again is
                                    // pressed.
                                    isBarcodeDetected = true;
                                    scanner.setAnimation(null);
                                    scanner.setVisibility(View.GONE);
                                    // Hiding the SurfaceView destroys its surface, which calls
                                    // surfaceDestroyed and stops the camera.
                                    cameraView.setVisibility(View.GONE);
                                    scanLayout.setVisibility(View.GONE);
                                    // The code must be a JSON object with the keys Id, UserId,
                                    // UserName and UserEmail. Text that is not JSON, or that lacks
                                    // any of these keys, throws and lands in the wrong-code panel.
                                    JSONObject QRVendorListJSONObject = new JSONObject(QRVendorListData);
                                    int id = QRVendorListJSONObject.getInt("Id");
                                    String userId = QRVendorListJSONObject.getString("UserId");
                                    String userName = QRVendorListJSONObject.getString("UserName");
                                    String userEmail = DataSecurity.DecryptServerResponce(QRVendorListJSONObject.getString("UserEmail"));

                                    // Storing the id is what lets the OK button post this user.
                                    scannedUserID=userId;
                                    userNameValue.setText(userName);
                                    userEmailValue.setText(userEmail);
                                    dataLayout.setVisibility(View.VISIBLE);

                                    // The OTP row is hidden, so a scanned user is marked through
                                    // the OK button rather than by OTP.
                                    relativeLayoutOTP.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                // Any failure while parsing or decrypting the scanned data shows
                                // the wrong-code panel with Scan Again.
                                setWrongQRCodeLayout();
                            }
                        }
                    });
                }
            }
        });
    }
}
