/*
 * Puts each view of the learning-status layout into the matching field of a
 * FragmentLearningStatus, and later clears those fields. The constructor finds twelve views under
 * the given root, checking each by id and class, and stores them on the target. unbind sets the
 * same twelve fields to null and drops the target, so each binding can be unbound only once.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentLearningStatus_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment. A null value marks a binding that has already been
   * unbound.
   */
  private FragmentLearningStatus target;

  public FragmentLearningStatus_ViewBinding(FragmentLearningStatus target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with a view of the given class. If it does
    // not, the library throws an exception whose message includes the quoted field description.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
    target.rankvalText = Utils.findRequiredViewAsType(source, R.id.rankVal, "field 'rankvalText'", AppCompatTextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsText'", AppCompatTextView.class);
    target.mUserProgressChart = Utils.findRequiredViewAsType(source, R.id.userProgressChart, "field 'mUserProgressChart'", PieChart.class);
    target.mShowDetails = Utils.findRequiredViewAsType(source, R.id.showDetails, "field 'mShowDetails'", RelativeLayout.class);
    target.myRankLayout = Utils.findRequiredViewAsType(source, R.id.myRankLayout, "field 'myRankLayout'", LinearLayout.class);
    // The field name and the layout id differ here: linearLayout is bound to id linearlay.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlay, "field 'linearLayout'", LinearLayout.class);
    target.textNotStartedPercent = Utils.findRequiredViewAsType(source, R.id.text_not_started_percent, "field 'textNotStartedPercent'", AppCompatTextView.class);
    target.textInProgressPercent = Utils.findRequiredViewAsType(source, R.id.text_inprogress_percent, "field 'textInProgressPercent'", AppCompatTextView.class);
    target.textCompletedPercent = Utils.findRequiredViewAsType(source, R.id.text_completed_percent, "field 'textCompletedPercent'", AppCompatTextView.class);
    target.statTitle = Utils.findRequiredViewAsType(source, R.id.stat_title, "field 'statTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentLearningStatus target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any view of the old layout, so nothing
    // should use these fields until a new binding fills them.
    target.mProgressBar = null;
    target.mNoData = null;
    target.rankvalText = null;
    target.pointsText = null;
    target.mUserProgressChart = null;
    target.mShowDetails = null;
    target.myRankLayout = null;
    target.linearLayout = null;
    target.textNotStartedPercent = null;
    target.textInProgressPercent = null;
    target.textCompletedPercent = null;
    target.statTitle = null;
  }
}
