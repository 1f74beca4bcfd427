/*
 * Fills the evaluation setup activity's fields with the spinners, text inputs, button, progress
 * bar and card from its layout, and clears them again on unbind. It works like the question
 * screen's binding: required lookups by resource id under a root view at construction, then a
 * single permitted unbind that nulls the same fields.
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
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityStarEval_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ActivityStarEval target;

  public ActivityStarEval_ViewBinding(ActivityStarEval target) {
    // Relies on the activity's window already containing the layout; constructing this before the
    // content view is set makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStarEval_ViewBinding(ActivityStarEval target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.evaluation_spinner = Utils.findRequiredViewAsType(source, R.id.evaluation_spinner, "field 'evaluation_spinner'", Spinner.class);
    // The objective text view is bound from the id objective, and the date and time fields below
    // are bound from date and time, so these field names do not match their ids.
    target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'", AppCompatTextView.class);
    target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'", AppCompatButton.class);
    target.selectEmployeeId = Utils.findRequiredViewAsType(source, R.id.selectEmployeeId, "field 'selectEmployeeId'", AutoCompleteTextView.class);
    target.visit_spinner = Utils.findRequiredViewAsType(source, R.id.visit_spinner, "field 'visit_spinner'", Spinner.class);
    target.attedance_spinner = Utils.findRequiredViewAsType(source, R.id.attedance_spinner, "field 'attedance_spinner'", Spinner.class);
    target.employee_name = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employee_name'", AppCompatEditText.class);
    target.store_code = Utils.findRequiredViewAsType(source, R.id.store_code, "field 'store_code'", AppCompatEditText.class);
    target.store_name_title = Utils.findRequiredViewAsType(source, R.id.store_name_title, "field 'store_name_title'", AppCompatEditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", AppCompatEditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", AppCompatEditText.class);
    target.reportsto = Utils.findRequiredViewAsType(source, R.id.reportsto, "field 'reportsto'", AppCompatEditText.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date, "field 'date_text'", AppCompatEditText.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_text'", AppCompatEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'", ProgressBar.class);
    // The last lookup. If any earlier id is absent, construction stops at that point and this
    // field stays unset.
    target.created_layout = Utils.findRequiredViewAsType(source, R.id.created_layout, "field 'created_layout'", CardView.class);
  }

  @Override
  public void unbind() {
    ActivityStarEval target = this.target;
    // A second unbind throws rather than nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a field added to one list must be
    // added to the other.
    target.toolbar = null;
    target.evaluation_spinner = null;
    target.textObjective = null;
    target.buttonStartEval = null;
    target.selectEmployeeId = null;
    target.visit_spinner = null;
    target.attedance_spinner = null;
    target.employee_name = null;
    target.store_code = null;
    target.store_name_title = null;
    target.area = null;
    target.group = null;
    target.reportsto = null;
    target.date_text = null;
    target.time_text = null;
    target.progressBar = null;
    target.created_layout = null;
  }
}
