/*
 * Connects FragmentKeyResultAreas' list, progress bar, empty-result text and no-internet text to
 * the views with matching ids under a root view. On unbind it sets these fields back to null. The
 * lookups happen once in the constructor, and unbind is allowed a single time.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentKeyResultAreas_ViewBinding implements Unbinder {
  private FragmentKeyResultAreas target;

  public FragmentKeyResultAreas_ViewBinding(FragmentKeyResultAreas target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has the wrong type.
    target.mRecyclerKeyResult = Utils.findRequiredViewAsType(source, R.id.recyclerKeyResult, "field 'mRecyclerKeyResult'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoKeyResult = Utils.findRequiredViewAsType(source, R.id.noKeyResult, "field 'mNoKeyResult'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentKeyResultAreas target = this.target;
    // A null target shows unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerKeyResult = null;
    target.mProgressBar = null;
    target.mNoKeyResult = null;
    target.mNoInternet = null;
  }
}
