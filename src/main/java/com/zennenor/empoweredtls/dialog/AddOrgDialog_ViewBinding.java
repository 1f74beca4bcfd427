/*
 * Connects AddOrgDialog's four view fields to its layout and releases them. The one-argument form
 * looks the views up in the dialog window's decor view, so the content view must already be set.
 * Each required lookup throws on a missing id or a wrong view type.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AddOrgDialog_ViewBinding implements Unbinder {
  private AddOrgDialog target;

  @UiThread
  public AddOrgDialog_ViewBinding(AddOrgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgDialog_ViewBinding(AddOrgDialog target, View source) {
    this.target = target;

    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogLeaderClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AutoCompleteTextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'btnReset'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.button_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrgDialog target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogClose = null;
    target.mSearchBox = null;
    target.btnReset = null;
    target.btnGo = null;
  }
}
