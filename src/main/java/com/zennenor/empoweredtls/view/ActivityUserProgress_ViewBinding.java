/*
 * Wires the five view fields of ActivityUserProgress from their layout ids and clears them again
 * on unbind. Each lookup is required: a view missing from the layout, or of another type, makes
 * Utils fail here instead of leaving a null field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class ActivityUserProgress_ViewBinding implements Unbinder {
  private ActivityUserProgress target;

  @UiThread
  public ActivityUserProgress_ViewBinding(ActivityUserProgress target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserProgress_ViewBinding(ActivityUserProgress target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.imgButtonSyncChart = Utils.findRequiredViewAsType(source, R.id.syncData, "field 'imgButtonSyncChart'", AppCompatImageButton.class);
    target.mShowDetails = Utils.findRequiredViewAsType(source, R.id.showDetails, "field 'mShowDetails'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of clearing twice.
    ActivityUserProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressBar = null;
    target.mPieChart = null;
    target.imgButtonSyncChart = null;
    target.mShowDetails = null;
  }
}
