/*
 * Binds FragmentUserProgress's spinner and pie chart by id, failing if either view is missing or
 * of another class, and nulls both fields again in unbind, which may run only once.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentUserProgress_ViewBinding implements Unbinder {
  private FragmentUserProgress target;

  public FragmentUserProgress_ViewBinding(FragmentUserProgress target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    FragmentUserProgress target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPieChart = null;
  }
}
