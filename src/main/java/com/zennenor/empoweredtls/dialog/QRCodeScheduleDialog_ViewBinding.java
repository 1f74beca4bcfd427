/*
 * Binds the schedule dialog's six fields to views in its layout by id and nulls them again on
 * unbind, so both lists must change together whenever a field is added or removed.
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

public class QRCodeScheduleDialog_ViewBinding implements Unbinder {
  private QRCodeScheduleDialog target;

  public QRCodeScheduleDialog_ViewBinding(QRCodeScheduleDialog target) {
    // Must run after the dialog's content view is set, because the lookups search the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScheduleDialog_ViewBinding(QRCodeScheduleDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException naming the field.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.QRProgress = Utils.findRequiredViewAsType(source, R.id.QRProgress, "field 'QRProgress'", ProgressBar.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", AppCompatImageView.class);
    target.Btn_layout = Utils.findRequiredViewAsType(source, R.id.Btn_layout, "field 'Btn_layout'", LinearLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", AppCompatButton.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'btnPrint'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    QRCodeScheduleDialog target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.QRProgress = null;
    target.qrCodeImage = null;
    target.Btn_layout = null;
    target.btnDownload = null;
    target.btnPrint = null;
  }
}
