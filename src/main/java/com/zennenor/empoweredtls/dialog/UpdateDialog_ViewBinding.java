/*
 * Looks up the four UpdateDialog views by id in the given root, or in the dialog window's decor
 * view by default, casts each to its field type, and clears them in unbind. A missing id fails at
 * once with an error naming the field.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.updateAvailable = Utils.findRequiredViewAsType(source, R.id.updateAvailable, "field 'updateAvailable'", AppCompatTextView.class);
    target.releaseNote = Utils.findRequiredViewAsType(source, R.id.releaseNote, "field 'releaseNote'", AppCompatTextView.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btnUpgrade, "field 'btnUpgrade'", AppCompatButton.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btnDismiss, "field 'btnDismiss'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateAvailable = null;
    target.releaseNote = null;
    target.btnUpgrade = null;
    target.btnDismiss = null;
  }
}
