/*
 * Assigns each view field of LeadershipFilterDialog by looking up its id in a source view,
 * checking that the view has the declared type. unbind clears those fields, and the binding can be
 * used for only one unbind.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class LeadershipFilterDialog_ViewBinding implements Unbinder {
  private LeadershipFilterDialog target;

  public LeadershipFilterDialog_ViewBinding(LeadershipFilterDialog target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after the layout is set, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public LeadershipFilterDialog_ViewBinding(LeadershipFilterDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogLeaderClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.leaderFilterAttributeSpinner = Utils.findRequiredViewAsType(source, R.id.leaderattributesSpinner, "field 'leaderFilterAttributeSpinner'", Spinner.class);
    target.rankSpinner = Utils.findRequiredViewAsType(source, R.id.rankSpinner, "field 'rankSpinner'", Spinner.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AutoCompleteTextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'btnReset'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.button_go, "field 'btnGo'", Button.class);
  }

  @Override
  public void unbind() {
    LeadershipFilterDialog target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogClose = null;
    target.leaderFilterAttributeSpinner = null;
    target.rankSpinner = null;
    target.mSearchBox = null;
    target.btnReset = null;
    target.btnGo = null;
  }
}
