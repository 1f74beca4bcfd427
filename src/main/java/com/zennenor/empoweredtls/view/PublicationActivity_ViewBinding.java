/*
 * Fills PublicationActivity's seven annotated view fields by looking up each id under a root view,
 * and sets them back to null on unbind. The single-argument constructor uses the window's decor
 * view as that root, so it must run after setContentView. findRequiredViewAsType throws when a
 * view is missing or has a different type, so the layout must define every one of these ids.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class PublicationActivity_ViewBinding implements Unbinder {
  private PublicationActivity target;

  public PublicationActivity_ViewBinding(PublicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicationActivity_ViewBinding(PublicationActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPublication = Utils.findRequiredViewAsType(source, R.id.noPublication, "field 'mNoPublication'", AppCompatTextView.class);
    target.mRecyclePublication = Utils.findRequiredViewAsType(source, R.id.recyclePublication, "field 'mRecyclePublication'", RecyclerView.class);
    target.mEditSearchPublication = Utils.findRequiredViewAsType(source, R.id.searchPublication, "field 'mEditSearchPublication'", AppCompatEditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PublicationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoPublication = null;
    target.mRecyclePublication = null;
    target.mEditSearchPublication = null;
    target.textTitle = null;
  }
}
