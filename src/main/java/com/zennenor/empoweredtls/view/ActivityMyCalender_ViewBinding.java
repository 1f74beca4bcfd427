/*
 * Fills ActivityMyCalender's thirteen view fields, among them three CalendarView widgets, from ids
 * in its window, and sets each one back to null on unbind. Each lookup is required, so a missing
 * id or a view of the wrong class stops the constructor with an exception that names the field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.zennenor.empoweredtls.R;

public class ActivityMyCalender_ViewBinding implements Unbinder {
  private ActivityMyCalender target;

  /**
   * Delegates with the decor view, so ids anywhere in the window, the toolbar included, are found.
   * Called before setContentView, every lookup fails.
   */
  public ActivityMyCalender_ViewBinding(ActivityMyCalender target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyCalender_ViewBinding(ActivityMyCalender target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMonthSpinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'mMonthSpinner'", AppCompatSpinner.class);
    target.mYearSpinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'mYearSpinner'", AppCompatSpinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoEvent = Utils.findRequiredViewAsType(source, R.id.noEvent, "field 'mNoEvent'", AppCompatTextView.class);
    target.mRecycleCalender = Utils.findRequiredViewAsType(source, R.id.recycleCalender, "field 'mRecycleCalender'", RecyclerView.class);
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
    // Each of the three calendar widgets needs its own id in the layout, since all three lookups
    // are required.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarViewTrainer = Utils.findRequiredViewAsType(source, R.id.calendarViewTrainer, "field 'calendarViewTrainer'", CalendarView.class);
    target.calendarViewOrg = Utils.findRequiredViewAsType(source, R.id.calendarViewOrg, "field 'calendarViewOrg'", CalendarView.class);
    target.organizationSpinner = Utils.findRequiredViewAsType(source, R.id.organizationSpinner, "field 'organizationSpinner'", AppCompatSpinner.class);
    target.academyText = Utils.findRequiredViewAsType(source, R.id.academyText, "field 'academyText'", AppCompatTextView.class);
    // The field named spinner holds a RelativeLayout, not a Spinner, so the view with id spinner
    // must be a RelativeLayout or subclass.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityMyCalender target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the reference to null first makes a later unbind hit the check above and throw.
    this.target = null;

    target.toolbar = null;
    target.mMonthSpinner = null;
    target.mYearSpinner = null;
    target.mProgressBar = null;
    target.mNoEvent = null;
    target.mRecycleCalender = null;
    target.mRefreshButton = null;
    target.calendarView = null;
    target.calendarViewTrainer = null;
    target.calendarViewOrg = null;
    target.organizationSpinner = null;
    target.academyText = null;
    // Once unbind returns, all thirteen fields are null, so activity code that reads them
    // afterwards gets a NullPointerException.
    target.spinner = null;
  }
}
