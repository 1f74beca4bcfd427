/*
 * Sets and clears FragmentTCPDetails's three annotated view fields; the constructor looks each one
 * up in the inflated layout and unbind sets them to null.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentTCPDetails_ViewBinding implements Unbinder {
  private FragmentTCPDetails target;

  public FragmentTCPDetails_ViewBinding(FragmentTCPDetails target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks that id or the view has a
    // different type.
    target.recyclerTCPList = Utils.findRequiredViewAsType(source, R.id.recyclerTCPList, "field 'recyclerTCPList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noRecordfound = Utils.findRequiredViewAsType(source, R.id.noRecordfound, "field 'noRecordfound'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentTCPDetails target = this.target;
    // Since target is cleared on the first call, a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTCPList = null;
    target.progressBar = null;
    target.noRecordfound = null;
  }
}
