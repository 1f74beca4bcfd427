/*
 * Connects FragmentPollList's progress bar, no-polls text and recycler view to the views of its
 * inflated layout, and clears those three fields again on unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentPollList_ViewBinding implements Unbinder {
  private FragmentPollList target;

  /**
   * Each lookup throws, naming the field, if its id is missing or its view is of another type.
   */
  public FragmentPollList_ViewBinding(FragmentPollList target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPolls = Utils.findRequiredViewAsType(source, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
    target.mRecyclerPollList = Utils.findRequiredViewAsType(source, R.id.recyclerPollList, "field 'mRecyclerPollList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentPollList target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNoPolls = null;
    target.mRecyclerPollList = null;
  }
}
