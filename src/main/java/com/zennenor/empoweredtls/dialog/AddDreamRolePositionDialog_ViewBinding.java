/*
 * Connects AddDreamRolePositionDialog's four view fields to the views in its layout and clears
 * them again. The one-argument constructor searches the dialog window's decor view, so it must run
 * after setContentView. Each lookup throws when its id is missing or the view has a different
 * type.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AddDreamRolePositionDialog_ViewBinding implements Unbinder {
  private AddDreamRolePositionDialog target;

  @UiThread
  public AddDreamRolePositionDialog_ViewBinding(AddDreamRolePositionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDreamRolePositionDialog_ViewBinding(AddDreamRolePositionDialog target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when this lookup fails.
    target.adddreamlist = Utils.findRequiredViewAsType(source, R.id.add_dream_list, "field 'adddreamlist'", ListView.class);
    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.appCOmpatImageview, "field 'appCompatImageView'", AppCompatImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", AppCompatEditText.class);
    target.layoutCloseDialog = Utils.findRequiredViewAsType(source, R.id.layoutCloseDialog, "field 'layoutCloseDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDreamRolePositionDialog target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adddreamlist = null;
    target.appCompatImageView = null;
    target.editText = null;
    target.layoutCloseDialog = null;
  }
}
