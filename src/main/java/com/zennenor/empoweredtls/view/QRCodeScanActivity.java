/*
 * Runs a screen that marks attendance for a scheduled session in one of two ways: by scanning an
 * attendee's QR code with the camera, or by typing a one-time code, with a side form that asks the
 * server to resend that code to a mobile number. onCreate reads the schedule objects, attendance
 * date and session token, starts the scanner and wires every button. The camera detector decodes
 * the QR JSON and fills the attendee panel, and OK posts that user's attendance. The OTP path
 * posts the same kind of record with the typed code instead. Shared layout fields are shown and
 * hidden to switch between the scan, data, result, wrong-code and resend states. The
 * isBarcodeDetected flag keeps a second detection from replacing the first until Scan Again or the
 * resend form's Cancel clears it.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.ModelAttendanceResponse;
import com.zennenor.empoweredtls.dialog.QRCodeScheduleDialog;
import com.zennenor.empoweredtls.model.MOdelErrorBody;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelPostAttendance;
import com.zennenor.empoweredtls.model.ModelResendOTPData;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeScanActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Set to the live instance in onCreate, so other code can reach this screen through a static
     * field; it is not cleared anywhere in this class.
     */
    public static QRCodeScanActivity qrCodeScanActivity;
    @BindView(R.id.orLayout)
    RelativeLayout orLayout;
    @BindView(R.id.relativeLayoutOTP)
    RelativeLayout relativeLayoutOTP;
    @BindView(R.id.scan_layout)
    RelativeLayout scanLayout;
    @BindView(R.id.success_layout)
    LinearLayout successLayout;
    @BindView(R.id.wrong_qr_layout)
    LinearLayout wrongQRLayout;

    @BindView(R.id.fail_layout)
    LinearLayout failLayout;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.cameraView)
    SurfaceView cameraView;
    @BindView(R.id.scanner)
    View scanner;
    @BindView(R.id.edit_enter_otp)
    AppCompatEditText editEnterOTP;
    @BindView(R.id.submitOtpImg)
    AppCompatImageView submitOptImg;
    @BindView(R.id.edit_enter_mobile_number)
    AppCompatEditText editEnterMobileNum;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.buttonScheduleQRCode)
    AppCompatImageView buttonScheduleQRCode;
    @BindView(R.id.buttonCancelResendOTP)
    AppCompatButton buttonCancelResendOTP;
    @BindView(R.id.button_resend_otp)
    AppCompatButton buttonResendOTP;
    @BindView(R.id.button_send_mob_num_to_get_otp)
    AppCompatButton buttonSendMobNumToGetOTP;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btnOK)
    AppCompatButton btnOK;
    @BindView(R.id.btnScanAgain)
    AppCompatButton btnScanAgain;
    @BindView(R.id.textOr)
    AppCompatTextView textOr;
    @BindView(R.id.resend_otp)
    LinearLayout linearLayoutResendOtp;
    @BindView(R.id.userNameValue)
    AppCompatTextView userNameValue;
    @BindView(R.id.userEmailValue)
    AppCompatTextView userEmailValue;
    private APIInterface courseBaseAPIService;
    /**
     * Source of the schedule ID in every request built here, while course and module IDs come from
     * modelScheduleDetails; both come from the launching intent's extras.
     */
    private ModelScheduleNewDetails modelSchedule;
    /**
     * Filled from the "presentDate" extra; the two converters below read it in different source
     * formats, chosen by ILTScheduleList.ILTATTENDANCESTATUS.
     */
    private String markAttendanceDate = "";
    private String access_token;
    /**
     * Set on the UI thread when the first QR result is handled, and cleared only by Scan Again and
     * the resend form's Cancel, so later frames are ignored while a result is on screen.
     */
    private boolean isBarcodeDetected = false;
    private Animation mAnimation;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    private ModelScheduleNewDetails modelScheduleDetails;
    /**
     * Kept so the next startScanner call can detach this callback before adding a new one;
     * otherwise old callbacks would keep starting and stopping a released camera source.
     */
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Written only from a decoded QR code; btnOK refuses to post while it is still empty.
     */
    String scannedUserID = "";

    /**
     * Reads markAttendanceDate as day/month/year and rewrites it as year-month-day with a
     * T00:00:00 time, since SimpleDateFormat fills the missing time with midnight. An unparseable
     * value is swallowed and null is returned, and that null is then sent as the attendance date.
     */
    private String convertCurrentStringToDate() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String showDate = null;
        try {
            showDate = sdf2.format(sdf.parse(markAttendanceDate));
            System.out.println(showDate);
        } catch (ParseException e) {
        }
        return showDate;
    }

    /**
     * Keeps only the text before the first space, reads it as month/day/year and emits the same
     * year-month-day T00:00:00 form as convertCurrentStringToDate. The value must contain a space:
     * with none, indexOf returns -1 and substring throws, which the ParseException catch does not
     * handle. A parse failure returns null.
     */
    private String convertStringToDate() {
        DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String showDate = null;
        String datePart = markAttendanceDate.substring(0, markAttendanceDate.indexOf(" "));
        try {
            showDate = sdf2.format(sdf.parse(datePart));
            System.out.println(showDate);
        } catch (ParseException e) {
        }
        return showDate;
    }

    /**
     * Posts the QR-scanned attendance list. Any non-null body counts as success, whatever the
     * status code.
     */
    private void postAttendance(List<ModelPostAttendance> modelPostAttendanceList) {
        Call<ResponseBody> modelPostAttendanceCall = courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList);
        modelPostAttendanceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (response.body() != null) {

                        // Success swaps the whole screen for the success layout and leaves only
                        // Scan Again visible.
                        setResponseLayout(200);

                    } else {
                        if (response.code() == 400) {
                            ResponseBody response_error = response.errorBody();
                            Gson gson = new Gson();
                            // A 400 body is read as MOdelErrorBody so its description can be shown
                            // as a toast.
                            MOdelErrorBody errorResponse = gson.fromJson(response_error.charStream(), MOdelErrorBody.class);
                            if (errorResponse != null) {
                                Toast.makeText(QRCodeScanActivity.this, errorResponse.getDescription(), Toast.LENGTH_SHORT).show();
                                setResponseLayout(400);
                            }
                            // performClick runs the Scan Again listener right away, which hides
                            // the fail layout that setResponseLayout(400) has just shown and
                            // restarts the camera. The toast is what remains visible to the user.
                            btnScanAgain.performClick();
                            dataLayout.setVisibility(View.GONE);
                        } else {
                            // Every status other than 400 without a body, such as 401 or 500, ends
                            // in the generic failure layout.
                            setResponseLayout(500);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();


                } catch (Exception e) {
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to send a fresh code to the typed mobile number, using the same schedule,
     * course, module and date as an attendance post. The progress bar stays up until one of the
     * callbacks hides it.
     */
    private void resendOTPCall() {
        progressBar.setVisibility(View.VISIBLE);
        String attendanceDate;
        // The static flag picks which stored date format is parsed; both converters return the
        // same server format.
        if (ILTScheduleList.ILTATTENDANCESTATUS) {
            attendanceDate = convertCurrentStringToDate();

        } else {
            attendanceDate = convertStringToDate();

        }
        ModelResendOTPData resendOTPData = new ModelResendOTPData();
        resendOTPData.setCourseTitle(modelScheduleDetails.getCourseTitle());
        resendOTPData.setCourseId(modelScheduleDetails.getCourseID());
        resendOTPData.setScheduleId(modelSchedule.getScheduleID());
        resendOTPData.setModuleId(modelScheduleDetails.getModuleID());
        resendOTPData.setMobileNumber(editEnterMobileNum.getText().toString());
        resendOTPData.setPresent(true);
        resendOTPData.setIsWeb(false);
        // No user is known on this path, so the user ID is sent empty and the mobile number
        // identifies the attendee.
        resendOTPData.seteUserID("");
        resendOTPData.setAttendanceDate(attendanceDate);

        Call<Boolean> postResendOTP = courseBaseAPIService.postResendOTP(access_token, resendOTPData);
        postResendOTP.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // A 200 carries a Boolean: true shows the confirmation dialog, and false is
                    // treated like a rejected number.
                    if (response.body() != null && response.code() == 200) {
                        if (response.body()) {
                            showResendOTpSuccessDialog();
                        } else {
                            showMobileWarningAlertDialog();
                        }
                        LogPrint.e("Success", "--> " + response.body());
                    } else if (response.code() == 400) {
                        ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            showMobileWarningAlertDialog();
                            LogPrint.e("Error", "--> " + responseBody.charStream());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                LogPrint.e("TAG", "--> " + t.getMessage());
                progressBar.setVisibility(View.GONE);
                Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shown after a successful resend: it closes the mobile-number form and brings back the camera
     * and OTP entry so the new code can be typed. Unlike Scan Again, it neither clears
     * isBarcodeDetected nor restarts the scanner.
     */
    private void setRegenerateOTPViews() {
        wrongQRLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        linearLayoutResendOtp.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.GONE);
        scanLayout.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        relativeLayoutOTP.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a result to the screen: 200 shows the success panel and any other value, whether 400 or
     * 500, shows the same fail panel. Scan, data, wrong-code and OTP areas are always hidden first
     * and the keyboard closed, so Scan Again is the only way back.
     */
    private void setResponseLayout(int code) {
        try {
            scanLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            wrongQRLayout.setVisibility(View.GONE);
            relativeLayoutOTP.setVisibility(View.GONE);
            hideKeyboard(QRCodeScanActivity.this);
            if (code == 200) {
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
            } else {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
            }
            btnScanAgain.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Shown when a QR code cannot be decoded as the expected JSON; Scan Again is left as the only
     * action.
     */
    private void setWrongQRCodeLayout() {
        scanLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.VISIBLE);
        relativeLayoutOTP.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Warning for a mobile number that is too short or rejected by the server; only an OK button
     * is enabled, and it just dismisses the dialog. The three dialog builders below follow the
     * same pattern and differ in flags, text and the OK action.
     */
    private void showMobileWarningAlertDialog() {
        ModelAlertDialog builder = new ModelAlertDialog();
        builder.setSuccess(true);
        builder.setInfo(true);
        builder.setAlertTitle(getResources().getString(R.string.warningTitle));
        builder.setAlertMsg(getResources().getString(R.string.warning_valid_mobile_number));
        builder.setPositiveEnabled(true);
        builder.setNegativeEnabled(false);
        builder.setNeutralEnabled(false);
        builder.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog alertDialog = new CustomAlertDialog(QRCodeScanActivity.this, builder);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * Same single-button dialog, built with success and info both false, used whenever
     * Connectivity reports no network before a request.
     */
    private void showNoNetworkAlertDialog() {
        ModelAlertDialog builder = new ModelAlertDialog();
        builder.setSuccess(false);
        builder.setInfo(false);
        builder.setAlertTitle(getResources().getString(R.string.noConnection));
        builder.setAlertMsg(getResources().getString(R.string.noInternet));
        builder.setPositiveEnabled(true);
        builder.setNegativeEnabled(false);
        builder.setNeutralEnabled(false);
        builder.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog alertDialog = new CustomAlertDialog(QRCodeScanActivity.this, builder);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * Confirms the resend by appending the typed mobile number to the success text. Only this
     * dialog's OK does more than dismiss: it switches back to the OTP entry views.
     */
    private void showResendOTpSuccessDialog() {
        ModelAlertDialog builder = new ModelAlertDialog();
        builder.setSuccess(true);
        builder.setInfo(false);
        builder.setAlertMsg(getResources().getString(R.string.success_msg_valid_mob_mum) + " " + editEnterMobileNum.getText().toString());
        builder.setPositiveEnabled(true);
        builder.setNegativeEnabled(false);
        builder.setNeutralEnabled(false);
        builder.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog alertDialog = new CustomAlertDialog(QRCodeScanActivity.this, builder);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
                setRegenerateOTPViews();
            }
        });
        alertDialog.show();
    }

    /**
     * Warning for an OTP shorter than six characters, raised by both the submit icon and the
     * keyboard's Go action.
     */
    private void showWarningAlertDialog() {
        ModelAlertDialog builder = new ModelAlertDialog();
        builder.setSuccess(true);
        builder.setInfo(true);
        builder.setAlertTitle(getResources().getString(R.string.warningTitle));
        builder.setAlertMsg(getResources().getString(R.string.warning_enter_otp));
        builder.setPositiveEnabled(true);
        builder.setNegativeEnabled(false);
        builder.setNeutralEnabled(false);
        builder.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog alertDialog = new CustomAlertDialog(QRCodeScanActivity.this, builder);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * Rebuilds the scanning pipeline from scratch and can be called many times. The previous
     * camera source is released and its surface callback detached first, so at most one camera and
     * one callback are live.
     */
    private void startScanner() {
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (surfaceCallback != null) {
            cameraView.getHolder().removeCallback(surfaceCallback);
        }
        mAnimation = null;
        cameraSource = null;
        cameraView = null;
        barcodeDetector = null;
        // The view is fetched again after the field is cleared; later code uses this fresh
        // reference.
        cameraView = findViewById(R.id.cameraView);
        // Moves the scan line from the top of its parent (0) to its full parent height (1) in 3000
        // ms, then back, forever: with REVERSE mode, one round trip takes 6000 ms.
        mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        scanner.setAnimation(mAnimation);

        barcodeDetector =
                new BarcodeDetector.Builder(QRCodeScanActivity.this)
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();

        // Requests a 1280x1280 preview with autofocus; the camera picks the closest size it
        // supports.
        cameraSource = new CameraSource.Builder(QRCodeScanActivity.this, barcodeDetector)
                .setRequestedPreviewSize(1280, 1280)
                .setAutoFocusEnabled(true)
                .build();

        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                try {

                    // Without the CAMERA permission the camera is never started and the preview
                    // stays blank; this method does not ask for the permission.
                    if (ContextCompat.checkSelfPermission(QRCodeScanActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    // Starting only inside surfaceCreated is needed because the camera needs a
                    // ready surface. Callers make cameraView visible before calling startScanner,
                    // so the surface is created after this callback has been added.
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException ie) {
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
                // Stopping when the surface goes away, for example when cameraView is set to GONE,
                // frees the camera until the surface is created again.
                cameraSource.stop();
            }
        };
        cameraView.getHolder().addCallback(surfaceCallback);

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Called on the detector's own thread for each processed frame; any frame with at
                // least one QR code hands the work to the UI thread.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() >= 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Several queued runnables can arrive for the same code; the flag
                                // lets only the first one through.
                                if (!isBarcodeDetected) {
                                    // With more than one code in a frame, only the first entry of
                                    // the array is used.
                                    String barcode = barcodes.valueAt(0).rawValue;
                                    // The flag is set before parsing, so a code that fails to
                                    // parse also stops further detections until the user resets.
                                    isBarcodeDetected = true;
                                    scanner.setAnimation(null);
                                    scanner.setVisibility(View.GONE);
                                    cameraView.setVisibility(View.GONE);
                                    scanLayout.setVisibility(View.GONE);
                                    // The code must be a JSON object carrying Id, UserId, UserName
                                    // and UserEmail, for example {"Id":7,"UserId":"u1",...}; a
                                    // missing key or non-JSON text throws and ends in the
                                    // wrong-code layout.
                                    JSONObject jsonqrdata = new JSONObject(barcode);
                                    // Only checks that the code carries a numeric Id
                                    jsonqrdata.getInt("Id");
                                    String userId = jsonqrdata.getString("UserId");
                                    String fullName = jsonqrdata.getString("UserName");
                                    // The email travels encrypted inside the QR code and is
                                    // decrypted before it is displayed.
                                    String email = DataSecurity.DecryptServerResponce(jsonqrdata.getString("UserEmail"));
                                    // The user ID is kept for btnOK, which posts attendance for
                                    // this user.
                                    scannedUserID = userId;
                                    userNameValue.setText(fullName);
                                    userEmailValue.setText(email);
                                    dataLayout.setVisibility(View.VISIBLE);
                                    relativeLayoutOTP.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                setWrongQRCodeLayout();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts attendance from a typed OTP: the user ID is empty and the OTP field carries the code,
     * the reverse of the QR path.
     */
    private void validateOTP() {
        progressBar.setVisibility(View.VISIBLE);
        ModelPostAttendance modelPostAttendances = new ModelPostAttendance();
        modelPostAttendances.setCourseId(modelScheduleDetails.getCourseID());
        modelPostAttendances.setId(0);
        modelPostAttendances.setModuleId(modelScheduleDetails.getModuleID());
        modelPostAttendances.setPresent(true);
        modelPostAttendances.setScheduleId(modelSchedule.getScheduleID());
        modelPostAttendances.setUserId("");
        modelPostAttendances.setOtp(editEnterOTP.getText().toString());
        modelPostAttendances.setWeb(false);
        modelPostAttendances.setMobileNumber("0");
        modelPostAttendances.setAttendanceStatus("ATTD");
        String attendanceDate;
        if (ILTScheduleList.ILTATTENDANCESTATUS) {
            attendanceDate = convertCurrentStringToDate();
        } else {
            attendanceDate = convertStringToDate();
        }
        modelPostAttendances.setAttendanceDate(attendanceDate);

        // The endpoint takes a list, so the single record is wrapped in a one-element list.
        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
        modelPostAttendanceList.add(modelPostAttendances);
        Call<ResponseBody> modelPostAttendanceCall = courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList);
        modelPostAttendanceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Here success needs both a body and status 200, which is stricter than
                    // postAttendance.
                    if (response.body() != null && response.code() == 200) {

                        setResponseLayout(200);


                    } else {
                        if (response.code() == 400) {
                            ResponseBody response_error = response.errorBody();
                            if (response_error != null) {
                                Gson gson = new Gson();
                                // The 400 body is read as ModelAttendanceResponse; if the body is
                                // empty or the message is null, the calls below throw and the
                                // catch shows the server-error toast.
                                ModelAttendanceResponse errorResponse = gson.fromJson(response_error.charStream(), ModelAttendanceResponse.class);
                                // The message is compared without case: "duplicate" and
                                // "InvalidData" get specific toasts, an empty message gets the
                                // invalid-OTP toast, and any other text gets the fail layout.
                                if (errorResponse.getMessage().equalsIgnoreCase("duplicate")) {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.attendance_already_mark, Toast.LENGTH_LONG).show();
                                } else if (errorResponse.getMessage().equalsIgnoreCase("InvalidData")) {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.enter_valid_ilt_otp, Toast.LENGTH_LONG).show();
                                } else if (!errorResponse.getMessage().equalsIgnoreCase("")) {
                                    setResponseLayout(400);
                                } else {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.enter_valid_ilt_otp, Toast.LENGTH_LONG).show();
                                }
                            }
                            // Runs on every 400. The Scan Again listener also clears the OTP
                            // field, so the text watcher restores the scan views and calls
                            // startScanner a second time.
                            btnScanAgain.performClick();
                        }
                        else if (response.code() == 420) {
                            Toast.makeText(QRCodeScanActivity.this, R.string.attendance_already_mark_here, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            setResponseLayout(500);
                        }
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. With no focus, a new
     * unattached View is used, and its token is null.
     */
    public void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * super already handles back navigation; finish is then called explicitly as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, or the bound view fields would not be
        // found.
        setContentView(R.layout.activity_qrcode_scan);

        ButterKnife.bind(this);
        qrCodeScanActivity = QRCodeScanActivity.this;
        // FLAG_SECURE blocks screenshots and screen recording of this window while the global flag
        // is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A null action bar, from a theme without one, would throw here; the catch keeps the
        // screen usable without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        scanLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);
        scanner.setVisibility(View.VISIBLE);
        // The scanner starts before the extras are read. Scanning does not need them, but every
        // submit path dereferences modelScheduleDetails and modelSchedule.
        startScanner();

        // getExtras() must be non-null, or containsKey throws and the screen cannot open. A
        // missing key leaves that field null, and the later submit paths then fail.
        if (getIntent().getExtras().containsKey("modelScheduleDetails")) {
            modelScheduleDetails = (ModelScheduleNewDetails) getIntent().getExtras().getSerializable("modelScheduleDetails");
        }
        if (getIntent().getExtras().containsKey("modelSchedule")) {
            modelSchedule = (ModelScheduleNewDetails) getIntent().getExtras().getSerializable("modelSchedule");
        }
        if (getIntent().getExtras().containsKey("presentDate"))
            markAttendanceDate = getIntent().getStringExtra("presentDate");

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // The header value is the token type, then a space, then the access token, for example
            // "Bearer abc". Without a session both this field and the service stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }

        editEnterOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing any OTP character hides the camera, the "or" divider, Resend and Scan
                // Again, so one path is active at a time. Clearing the field brings the scan views
                // back and rebuilds the scanner.
                if (s.length() > 0) {
                    orLayout.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                    wrongQRLayout.setVisibility(View.GONE);
                    buttonResendOTP.setVisibility(View.INVISIBLE);
                    btnScanAgain.setVisibility(View.GONE);
                } else if (s.length() == 0) {
                    orLayout.setVisibility(View.VISIBLE);
                    scanLayout.setVisibility(View.VISIBLE);
                    buttonResendOTP.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.VISIBLE);
                    startScanner();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Blocks OK until a QR code has set a user ID.
                    if (scannedUserID.length() == 0) {
                        Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.noUserAtt), Toast.LENGTH_SHORT).show();
                    } else {
                        ModelPostAttendance modelPostAttendances = new ModelPostAttendance();
                        modelPostAttendances.setCourseId(modelScheduleDetails.getCourseID());
                        modelPostAttendances.setId(0);
                        modelPostAttendances.setModuleId(modelScheduleDetails.getModuleID());
                        modelPostAttendances.setPresent(true);
                        modelPostAttendances.setScheduleId(modelSchedule.getScheduleID());
                        // The QR path sends the scanned user ID with an empty OTP.
                        modelPostAttendances.setUserId(scannedUserID);
                        modelPostAttendances.setOtp("");
                        modelPostAttendances.setWeb(false);
                        modelPostAttendances.setMobileNumber("0");
                        modelPostAttendances.setAttendanceStatus("ATTD");
                        String attendanceDate;
                        if (ILTScheduleList.ILTATTENDANCESTATUS) {
                            attendanceDate = convertCurrentStringToDate();
                        } else {
                            attendanceDate = convertStringToDate();
                        }
                        modelPostAttendances.setAttendanceDate(attendanceDate);
                        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                        modelPostAttendanceList.add(modelPostAttendances);
                        if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                            postAttendance(modelPostAttendanceList);
                        } else {
                            Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                isBarcodeDetected = false;
                scanLayout.setVisibility(View.VISIBLE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                relativeLayoutOTP.setVisibility(View.VISIBLE);
                editEnterOTP.setText("");
                startScanner();
            }
        });

        submitOptImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any length under 6 fails, so the empty check is already covered: 5 characters
                // shows the warning and 6 or more goes on.
                if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {
                    showWarningAlertDialog();
                } else {
                    if (Connectivity.isConnected(QRCodeScanActivity.this))
                        validateOTP();
                    else {
                        showNoNetworkAlertDialog();
                    }
                }
            }
        });

        buttonResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                scanLayout.setVisibility(View.GONE);
                cameraView.setVisibility(View.GONE);
                relativeLayoutOTP.setVisibility(View.GONE);
                linearLayoutResendOtp.setVisibility(View.VISIBLE);
                editEnterMobileNum.setText("");
                editEnterMobileNum.requestFocus();
            }
        });
        buttonSendMobNumToGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before length, so an offline user sees the network
                // dialog even with a short number. A length of 10 or more is accepted.
                if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                    if (editEnterMobileNum.getText().length() == 0 || editEnterMobileNum.getText().length() < 10) {
                        showMobileWarningAlertDialog();
                    } else {
                        resendOTPCall();
                    }
                } else {
                    showNoNetworkAlertDialog();
                }
            }
        });
        buttonCancelResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                isBarcodeDetected = false;
                scanLayout.setVisibility(View.VISIBLE);
                linearLayoutResendOtp.setVisibility(View.GONE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                relativeLayoutOTP.setVisibility(View.VISIBLE);
                startScanner();
            }
        });
        editEnterOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the keyboard's Go key like the submit icon. Returning true marks the
                // action as handled, and other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {
                        showWarningAlertDialog();
                    } else {
                        if (Connectivity.isConnected(QRCodeScanActivity.this))
                            validateOTP();
                        else {
                            showNoNetworkAlertDialog();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        buttonScheduleQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelPostAttendance modelPostAttendances = new ModelPostAttendance();
                modelPostAttendances.setCourseId(modelScheduleDetails.getCourseID());
                modelPostAttendances.setCourseName(modelScheduleDetails.getCourseTitle());
                modelPostAttendances.setModuleId(modelScheduleDetails.getModuleID());
                modelPostAttendances.setScheduleId(modelSchedule.getScheduleID());
                String attendanceDate = convertStringToDate();
                modelPostAttendances.setAttendanceDate(attendanceDate);

                Dialog builder = new QRCodeScheduleDialog(QRCodeScanActivity.this, modelPostAttendances, modelSchedule);
                // The dialog is sized to fill the screen over a transparent window background.
                builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                builder.show();
            }
        });
    }
}
