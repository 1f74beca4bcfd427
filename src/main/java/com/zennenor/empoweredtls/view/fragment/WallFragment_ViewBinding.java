/*
 * ButterKnife binder for WallFragment. ButterKnife.bind creates it with the fragment and its
 * inflated root, and the constructor fills the three view fields by id. Each view is required to
 * exist and to have the stated type. unbind clears those fields and the stored target.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WallFragment_ViewBinding implements Unbinder {
  private WallFragment target;

  public WallFragment_ViewBinding(WallFragment target, View source) {
    this.target = target;

    target.recyclerFeed = Utils.findRequiredViewAsType(source, R.id.recyclerFeed, "field 'recyclerFeed'", RecyclerView.class);
    target.btnCreateFeed = Utils.findRequiredViewAsType(source, R.id.btnCreateFeed, "field 'btnCreateFeed'", FloatingActionButton.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WallFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFeed = null;
    target.btnCreateFeed = null;
    target.swiperefresh = null;
  }
}
