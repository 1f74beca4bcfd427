/*
 * Connects FragmentJobAid's list, progress bar and two message fields to the views with matching
 * ids inside a root view, then nulls them on unbind. The constructor does every lookup at once,
 * and unbind may run only once per binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentJobAid_ViewBinding implements Unbinder {
  private FragmentJobAid target;

  public FragmentJobAid_ViewBinding(FragmentJobAid target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // from source or the view has another type.
    target.mRecyclerJobAid = Utils.findRequiredViewAsType(source, R.id.recyclerJobAid, "field 'mRecyclerJobAid'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoJobAid = Utils.findRequiredViewAsType(source, R.id.noJobAid, "field 'mNoJobAid'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentJobAid target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerJobAid = null;
    target.mProgressBar = null;
    target.mNoJobAid = null;
    target.mNoInternet = null;
  }
}
