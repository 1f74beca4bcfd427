/*
 * Attaches the RecyclerView and ProgressBar of a FragmentRewardPoints from its inflated layout,
 * and clears both again in unbind(). Calling unbind() a second time throws IllegalStateException,
 * because the stored target is nulled on the first call.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentRewardPoints_ViewBinding implements Unbinder {
  private FragmentRewardPoints target;

  public FragmentRewardPoints_ViewBinding(FragmentRewardPoints target, View source) {
    this.target = target;

    // Fails with an error naming the field when recyclerViewlist is missing or is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerViewlist, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentRewardPoints target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progressBar = null;
  }
}
