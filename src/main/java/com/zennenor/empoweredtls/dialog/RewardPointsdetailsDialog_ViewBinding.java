/*
 * Looks up the four views a RewardPointsdetailsDialog uses, by id under a root view, and stores
 * them in its fields; unbind nulls those fields again.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class RewardPointsdetailsDialog_ViewBinding implements Unbinder {
  private RewardPointsdetailsDialog target;

  public RewardPointsdetailsDialog_ViewBinding(RewardPointsdetailsDialog target) {
    // The one-argument form searches the dialog window's decor view, which only holds these ids
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardPointsdetailsDialog_ViewBinding(RewardPointsdetailsDialog target, View source) {
    this.target = target;

    target.usersPositionList = Utils.findRequiredViewAsType(source, R.id.view_position_list, "field 'usersPositionList'", RecyclerView.class);
    target.layoutCloseDialog = Utils.findRequiredViewAsType(source, R.id.btnClosePositionDialog, "field 'layoutCloseDialog'", LinearLayout.class);
    target.txtnoposition = Utils.findRequiredViewAsType(source, R.id.txtnoposition, "field 'txtnoposition'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RewardPointsdetailsDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersPositionList = null;
    target.layoutCloseDialog = null;
    target.txtnoposition = null;
    target.layout_title = null;
  }
}
