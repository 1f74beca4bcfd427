/*
 * Fills the nine view fields of ActivityKitchenEvaluation from its layout by id and type, and
 * clears them on unbind. ButterKnife.bind in that activity's onCreate leads here, which is why it
 * must come before any view use.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityKitchenEvaluation_ViewBinding implements Unbinder {
  private ActivityKitchenEvaluation target;

  @UiThread
  public ActivityKitchenEvaluation_ViewBinding(ActivityKitchenEvaluation target) {
    // Searches from the decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKitchenEvaluation_ViewBinding(ActivityKitchenEvaluation target, View source) {
    this.target = target;

    // A missing id or a wrong widget class throws here with the quoted field name, so the activity
    // fails during creation.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEvalTitle = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'textEvalTitle'", AppCompatTextView.class);
    target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'", AppCompatTextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.auther, "field 'textAuthor'", AppCompatTextView.class);
    // The date and store fields are bound as edit texts, matching the field types declared in the
    // activity.
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.button_select_date, "field 'btnSelectDate'", AppCompatEditText.class);
    target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'", AppCompatButton.class);
    target.storeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.selectStoreSpinner, "field 'storeSelectionSpinner'", AppCompatEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'", ProgressBar.class);
    target.autoCompleteSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisorName, "field 'autoCompleteSupervisorName'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKitchenEvaluation target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views once unbound.
    target.toolbar = null;
    target.textEvalTitle = null;
    target.textObjective = null;
    target.textAuthor = null;
    target.btnSelectDate = null;
    target.buttonStartEval = null;
    target.storeSelectionSpinner = null;
    target.progressBar = null;
    target.autoCompleteSupervisorName = null;
  }
}
