/*
 * Fills the dialog's four view fields by looking up each id under a source view, and sets them
 * back to null on unbind.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    // With no source given, views are searched under the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.QRProgress = Utils.findRequiredViewAsType(source, R.id.QRProgress, "field 'QRProgress'", ProgressBar.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", AppCompatImageView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    QRCodeDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.QRProgress = null;
    target.qrCodeImage = null;
    target.btnDownload = null;
  }
}
