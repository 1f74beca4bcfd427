/*
 * Wires the scan screen's annotated fields to views: the constructor looks up each id under a root
 * view, checks its type and stores it in the activity's field, and unbind sets those fields back
 * to null. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup throws if the id is missing or the view has another class, naming the field in the
 * message, so a layout mismatch fails at binding time. unbind works once; a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class QRCodeScheduleScanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so a repeated unbind is detected.
   */
  private QRCodeScheduleScanActivity target;

  public QRCodeScheduleScanActivity_ViewBinding(QRCodeScheduleScanActivity target) {
    // The decor view contains what setContentView installed, so binding must come after that call,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScheduleScanActivity_ViewBinding(QRCodeScheduleScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    // scanner is a plain View, so it is only checked for presence, not cast.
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    QRCodeScheduleScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.cameraView = null;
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
    target.progressBar = null;
  }
}
