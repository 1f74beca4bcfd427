/*
 * Connects FragmentStarEvaluation's three annotated view fields to views in its inflated layout
 * and clears them again on unbind; ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentStarEvaluation_ViewBinding implements Unbinder {
  private FragmentStarEvaluation target;

  public FragmentStarEvaluation_ViewBinding(FragmentStarEvaluation target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type, so the layout must contain all three.
    target.recyclerStarList = Utils.findRequiredViewAsType(source, R.id.recyclerStarList, "field 'recyclerStarList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDashboard = Utils.findRequiredViewAsType(source, R.id.noDashboard, "field 'noDashboard'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentStarEvaluation target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStarList = null;
    target.progressBar = null;
    target.noDashboard = null;
  }
}
