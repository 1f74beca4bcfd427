/*
 * Fills the eleven view fields of ActivityProcessEval from its layout and empties them again on
 * unbind. Binding happens once, in the constructor, against a root view; by default that is the
 * window's decor view. A missing or mistyped id throws at that point.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityProcessEval_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that call can reset exactly this activity's fields.
   */
  private ActivityProcessEval target;

  public ActivityProcessEval_ViewBinding(ActivityProcessEval target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProcessEval_ViewBinding(ActivityProcessEval target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'" , Toolbar.class);
    target.textEvalTitle = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'textEvalTitle'" , AppCompatTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'" , AppCompatTextView.class);
    target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'" , AppCompatTextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.auther, "field 'textAuthor'" , AppCompatTextView.class);
    // btnSelectDate is typed as AppCompatEditText, so the view with id button_select_date must be
    // an edit text or a subclass of one.
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.button_select_date, "field 'btnSelectDate'" , AppCompatEditText.class);
    target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'" , AppCompatButton.class);
    // storeSelectionSpinner is bound as an AutoCompleteTextView, not a Spinner, so the view in the
    // layout must be of that class.
    target.storeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.selectStoreSpinner, "field 'storeSelectionSpinner'" , AutoCompleteTextView.class);
    target.auditTypesSpinner = Utils.findRequiredViewAsType(source, R.id.audit_types_spinner, "field 'auditTypesSpinner'" , Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'" , ProgressBar.class);
    target.autoCompleteSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisorName, "field 'autoCompleteSupervisorName'" , AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ActivityProcessEval target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.toolbar = null;
    target.textEvalTitle = null;
    target.textTitle = null;
    target.textObjective = null;
    target.textAuthor = null;
    target.btnSelectDate = null;
    target.buttonStartEval = null;
    target.storeSelectionSpinner = null;
    target.auditTypesSpinner = null;
    target.progressBar = null;
    target.autoCompleteSupervisorName = null;
  }
}
