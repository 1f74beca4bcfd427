/*
 * Connects FragmentJobResponsibilities' list, progress bar, empty-list text and no-internet text
 * to the views with matching ids under a root view. When unbind runs, it sets them back to null.
 * The fragment reads a null progress bar as the sign that its view is gone.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentJobResponsibilities_ViewBinding implements Unbinder {
  private FragmentJobResponsibilities target;

  public FragmentJobResponsibilities_ViewBinding(FragmentJobResponsibilities target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // cannot be cast to the requested class.
    target.mRecyclerJobResponsibility = Utils.findRequiredViewAsType(source, R.id.recyclerJobResponsibility, "field 'mRecyclerJobResponsibility'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoJobResponsibility = Utils.findRequiredViewAsType(source, R.id.noJobResponsibility, "field 'mNoJobResponsibility'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentJobResponsibilities target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerJobResponsibility = null;
    target.mProgressBar = null;
    target.mNoJobResponsibility = null;
    target.mNoInternet = null;
  }
}
