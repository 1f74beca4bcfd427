/*
 * Wires the scan dialog's fields to the views in its layout, and later releases them. The
 * constructor looks up each view by id under a root view and assigns it to the matching dialog
 * field. unbind nulls the same fields again, so both lists must change together whenever a field
 * is added or removed.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class QRCodeScanDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private QRCodeScanDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so it must run after the layout has
   * been set on the dialog, or the lookups find nothing.
   */
  public QRCodeScanDialog_ViewBinding(QRCodeScanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScanDialog_ViewBinding(QRCodeScanDialog target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view has a different type.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    target.textOr = Utils.findRequiredViewAsType(source, R.id.textOr, "field 'textOr'", AppCompatTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    // Kept as a plain View with no type check, and bound to the id line even though the field is
    // called scanner.
    target.scanner = Utils.findRequiredView(source, R.id.line, "field 'scanner'");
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
    target.submitOptImg = Utils.findRequiredViewAsType(source, R.id.submitOptImg, "field 'submitOptImg'", AppCompatImageView.class);
    // The field names and ids differ here and on the next line, so renaming an id in the layout
    // means editing this lookup, not the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'progressBar'", ProgressBar.class);
    target.relativeLayoutOTP = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'relativeLayoutOTP'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeScanDialog target = this.target;
    // target is cleared before the fields are nulled, so any second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.textOr = null;
    target.btnClose = null;
    target.scanner = null;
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
    target.submitOptImg = null;
    target.progressBar = null;
    target.relativeLayoutOTP = null;
  }
}
