/*
 * Binds the screen's preview and close buttons by id into the activity's fields and sets them back
 * to null on unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityPostEvalSubmit_ViewBinding implements Unbinder {
  private ActivityPostEvalSubmit target;

  public ActivityPostEvalSubmit_ViewBinding(ActivityPostEvalSubmit target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPostEvalSubmit_ViewBinding(ActivityPostEvalSubmit target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message if the id is missing or the view is not an
    // AppCompatButton.
    target.btnPreviewEval = Utils.findRequiredViewAsType(source, R.id.button_preview_eval, "field 'btnPreviewEval'", AppCompatButton.class);
    target.btnCloseEval = Utils.findRequiredViewAsType(source, R.id.button_close_eval, "field 'btnCloseEval'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActivityPostEvalSubmit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.btnPreviewEval = null;
    target.btnCloseEval = null;
  }
}
