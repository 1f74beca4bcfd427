/*
 * Fills the thirteen view fields of ActivityLenexisEval from ids in its layout and sets them back
 * to null on unbind. The target-only constructor passes the window's decor view as the search
 * root, so the activity's content must be set before binding. Every lookup is required: a missing
 * id, or a view of a class that doesn't fit the field, fails the constructor with an exception
 * that names the field through the quoted description string.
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

public class ActivityLenexisEval_ViewBinding implements Unbinder {
  private ActivityLenexisEval target;

  public ActivityLenexisEval_ViewBinding(ActivityLenexisEval target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLenexisEval_ViewBinding(ActivityLenexisEval target, View source) {
    // The target is stored so unbind knows whose fields to clear; a null value marks the binding
    // as already cleared.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEvalTitle = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'textEvalTitle'", AppCompatTextView.class);
    target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'", AppCompatTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.auther, "field 'textAuthor'", AppCompatTextView.class);
    // Bound as an AppCompatEditText, so the activity's field must be declared as that type or a
    // supertype.
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.button_select_date, "field 'btnSelectDate'", AppCompatEditText.class);
    target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'", AppCompatButton.class);
    target.storeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.selectStoreSpinner, "field 'storeSelectionSpinner'", Spinner.class);
    target.auditTypesSpinner = Utils.findRequiredViewAsType(source, R.id.audit_types_spinner, "field 'auditTypesSpinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'", ProgressBar.class);
    target.autoCompleteSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisorName, "field 'autoCompleteSupervisorName'", AutoCompleteTextView.class);
    target.autoCompleteManagerName = Utils.findRequiredViewAsType(source, R.id.managerName, "field 'autoCompleteManagerName'", AutoCompleteTextView.class);
    target.autoCompleteStoreName = Utils.findRequiredViewAsType(source, R.id.SearchName, "field 'autoCompleteStoreName'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ActivityLenexisEval target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any repeat call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.toolbar = null;
    target.textEvalTitle = null;
    target.textObjective = null;
    target.textTitle = null;
    target.textAuthor = null;
    target.btnSelectDate = null;
    target.buttonStartEval = null;
    target.storeSelectionSpinner = null;
    target.auditTypesSpinner = null;
    target.progressBar = null;
    target.autoCompleteSupervisorName = null;
    target.autoCompleteManagerName = null;
    target.autoCompleteStoreName = null;
  }
}
