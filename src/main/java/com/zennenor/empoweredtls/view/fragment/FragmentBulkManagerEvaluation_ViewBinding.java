/*
 * Connects the five view fields of FragmentBulkManagerEvaluation to views found by id in an
 * inflated layout and clears them again. The constructor does the lookups, and unbind reverses
 * them once.
 */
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

public class FragmentBulkManagerEvaluation_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  private FragmentBulkManagerEvaluation target;

  /**
   * Each view is looked up by id in source and checked against its type. A missing id or a wrong
   * type fails with an exception naming the field, so the layout must contain all five views.
   */
  public FragmentBulkManagerEvaluation_ViewBinding(FragmentBulkManagerEvaluation target,
      View source) {
    this.target = target;

    target.recyclerManagerList = Utils.findRequiredViewAsType(source, R.id.recyclerManagerList, "field 'recyclerManagerList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDashboard = Utils.findRequiredViewAsType(source, R.id.noDashboard, "field 'noDashboard'", AppCompatTextView.class);
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
    target.filterCourses = Utils.findRequiredViewAsType(source, R.id.filterCourses, "field 'filterCourses'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FragmentBulkManagerEvaluation target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recyclerManagerList = null;
    target.progressBar = null;
    target.noDashboard = null;
    target.showDetails = null;
    target.filterCourses = null;
  }
}
