/*
 * Looks up three views of a CareerViewPositionDialog by resource id, stores them in its fields,
 * and clears those fields again on unbind. Each lookup is required, so a missing id or a view of
 * another type throws at bind time, with the quoted field name in the message.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CareerViewPositionDialog_ViewBinding implements Unbinder {
  private CareerViewPositionDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set when this runs.
   */
  public CareerViewPositionDialog_ViewBinding(CareerViewPositionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CareerViewPositionDialog_ViewBinding(CareerViewPositionDialog target, View source) {
    this.target = target;

    target.usersPositionList = Utils.findRequiredViewAsType(source, R.id.view_position_list, "field 'usersPositionList'", RecyclerView.class);
    target.layoutCloseDialog = Utils.findRequiredViewAsType(source, R.id.btnClosePositionDialog, "field 'layoutCloseDialog'", LinearLayout.class);
    target.txtnoposition = Utils.findRequiredViewAsType(source, R.id.txtnoposition, "field 'txtnoposition'", TextView.class);
  }

  @Override
  public void unbind() {
    CareerViewPositionDialog target = this.target;
    // Nulling target first makes a second unbind throw rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersPositionList = null;
    target.layoutCloseDialog = null;
    target.txtnoposition = null;
  }
}
