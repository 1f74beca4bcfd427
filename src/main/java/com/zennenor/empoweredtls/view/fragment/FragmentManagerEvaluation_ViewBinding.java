package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

/**
 * Puts five views of the manager-evaluation layout into the matching fields of a
 * FragmentManagerEvaluation, and unbind sets those fields back to null. Each lookup needs its id
 * to exist under source with a view of the given class.
 */
public class FragmentManagerEvaluation_ViewBinding implements Unbinder {
  private FragmentManagerEvaluation target;

  public FragmentManagerEvaluation_ViewBinding(FragmentManagerEvaluation target, View source) {
    this.target = target;

    target.recyclerManagerList = Utils.findRequiredViewAsType(source, R.id.recyclerManagerList, "field 'recyclerManagerList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDashboard = Utils.findRequiredViewAsType(source, R.id.noDashboard, "field 'noDashboard'", AppCompatTextView.class);
    // The field name and the layout id differ here: showDetails is bound to id
    // actionToLeaderboard.
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
    target.filterCourses = Utils.findRequiredViewAsType(source, R.id.filterCourses, "field 'filterCourses'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FragmentManagerEvaluation target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no view of the old layout.
    target.recyclerManagerList = null;
    target.progressBar = null;
    target.noDashboard = null;
    target.showDetails = null;
    target.filterCourses = null;
  }
}
