/*
 * Connects QRCodeScanActivity's view fields to views found by ID, and clears them on unbind. These
 * cover the camera preview, scan line, scanned-user details, OTP entry, result layouts and
 * buttons. The one-argument constructor searches the activity's window decor view, so its content
 * view must be set first. unbind drops both the fields and the reference to the activity.
 */
package com.zennenor.empoweredtls.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup must succeed; a missing ID or a view of another type raises an exception quoting
   * the field description.
   */
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Some fields use IDs with different names, and appBarLayout is R.id.appBar; search by ID, not
    // by field name, when changing the layout.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    target.submitOptImg = Utils.findRequiredViewAsType(source, R.id.submitOptImg, "field 'submitOptImg'", AppCompatImageView.class);
    // scanner is bound as a plain View with no type check, so any kind of view may carry
    // R.id.line.
    target.scanner = Utils.findRequiredView(source, R.id.line, "field 'scanner'");
    target.textOr = Utils.findRequiredViewAsType(source, R.id.textOr, "field 'textOr'", AppCompatTextView.class);
    target.orLayout = Utils.findRequiredViewAsType(source, R.id.orLayout, "field 'orLayout'", RelativeLayout.class);
    target.userNameValue = Utils.findRequiredViewAsType(source, R.id.userNameValue, "field 'userNameValue'", AppCompatTextView.class);
    target.userEmailValue = Utils.findRequiredViewAsType(source, R.id.userEmailValue, "field 'userEmailValue'", AppCompatTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", AppCompatButton.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.wrongQRLayout = Utils.findRequiredViewAsType(source, R.id.wrongQRLayout, "field 'wrongQRLayout'", LinearLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", LinearLayout.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.scanLayout, "field 'scanLayout'", RelativeLayout.class);
    target.btnScanAgain = Utils.findRequiredViewAsType(source, R.id.btnScanAgain, "field 'btnScanAgain'", AppCompatButton.class);
    target.editEnterOTP = Utils.findRequiredViewAsType(source, R.id.editEnterOTP, "field 'editEnterOTP'", AppCompatEditText.class);
    // progressBar is the view with ID progressAttendance.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'progressBar'", ProgressBar.class);
    // relativeLayoutOTP is the view with ID layout_top.
    target.relativeLayoutOTP = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'relativeLayoutOTP'", RelativeLayout.class);
    // buttonResendOTP is R.id.button_send_otp, while buttonSendMobNumToGetOTP below is
    // R.id.button_resend_otp_mobilenum; field and ID names cross over here.
    target.buttonResendOTP = Utils.findRequiredViewAsType(source, R.id.button_send_otp, "field 'buttonResendOTP'", AppCompatButton.class);
    target.linearLayoutResendOtp = Utils.findRequiredViewAsType(source, R.id.layout_resend_otp, "field 'linearLayoutResendOtp'", LinearLayout.class);
    target.editEnterMobileNum = Utils.findRequiredViewAsType(source, R.id.edit_mobile_number, "field 'editEnterMobileNum'", AppCompatEditText.class);
    target.buttonSendMobNumToGetOTP = Utils.findRequiredViewAsType(source, R.id.button_resend_otp_mobilenum, "field 'buttonSendMobNumToGetOTP'", AppCompatButton.class);
    target.buttonCancelResendOTP = Utils.findRequiredViewAsType(source, R.id.button_cancel_resend_otp, "field 'buttonCancelResendOTP'", AppCompatButton.class);
    // buttonScheduleQRCode is an image view, bound to R.id.my_qr_code.
    target.buttonScheduleQRCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'buttonScheduleQRCode'", AppCompatImageView.class);
  }

  /**
   * Nulls all 26 bound fields so the views are no longer referenced from here; calling it a second
   * time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    QRCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.cameraView = null;
    target.submitOptImg = null;
    target.scanner = null;
    target.textOr = null;
    target.orLayout = null;
    target.userNameValue = null;
    target.userEmailValue = null;
    target.btnCancel = null;
    target.btnOK = null;
    target.dataLayout = null;
    target.wrongQRLayout = null;
    target.successLayout = null;
    target.failLayout = null;
    target.scanLayout = null;
    target.btnScanAgain = null;
    target.editEnterOTP = null;
    target.progressBar = null;
    target.relativeLayoutOTP = null;
    target.buttonResendOTP = null;
    target.linearLayoutResendOtp = null;
    target.editEnterMobileNum = null;
    target.buttonSendMobNumToGetOTP = null;
    target.buttonCancelResendOTP = null;
    target.buttonScheduleQRCode = null;
  }
}
