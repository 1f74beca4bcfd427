/*
 * Looks up each annotated view of MediaLibraryListActivity by id, assigns it to the matching
 * field, and clears those fields again on unbind.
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

public class MediaLibraryListActivity_ViewBinding implements Unbinder {
  private MediaLibraryListActivity target;

  /**
   * Uses the window's decor view as the root to search, so bind(this) must follow setContentView.
   */
  public MediaLibraryListActivity_ViewBinding(MediaLibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaLibraryListActivity_ViewBinding(MediaLibraryListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoMedia = Utils.findRequiredViewAsType(source, R.id.noMedia, "field 'mNoMedia'", AppCompatTextView.class);
    target.mRecyclerMediaList = Utils.findRequiredViewAsType(source, R.id.recyclerMediaList, "field 'mRecyclerMediaList'", RecyclerView.class);
    target.mEditSearchMedia = Utils.findRequiredViewAsType(source, R.id.searchMedia, "field 'mEditSearchMedia'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    MediaLibraryListActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoMedia = null;
    target.mRecyclerMediaList = null;
    target.mEditSearchMedia = null;
  }
}
