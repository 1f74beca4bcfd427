/*
 * Butter Knife binding for the two buttons of ActitvityMaxFreshMascot. The constructor fills both
 * fields from the source view, throwing if either id is missing or is not an AppCompatButton, and
 * unbind nulls them again.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActitvityMaxFreshMascot_ViewBinding implements Unbinder {
  private ActitvityMaxFreshMascot target;

  public ActitvityMaxFreshMascot_ViewBinding(ActitvityMaxFreshMascot target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActitvityMaxFreshMascot_ViewBinding(ActitvityMaxFreshMascot target, View source) {
    this.target = target;

    target.btnGanification = Utils.findRequiredViewAsType(source, R.id.button_gamification, "field 'btnGanification'", AppCompatButton.class);
    target.btnDashboard = Utils.findRequiredViewAsType(source, R.id.button_dash, "field 'btnDashboard'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActitvityMaxFreshMascot target = this.target;
    // Guards against a second unbind; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGanification = null;
    target.btnDashboard = null;
  }
}
