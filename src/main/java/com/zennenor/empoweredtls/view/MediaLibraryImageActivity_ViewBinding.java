/*
 * Connects the activity's view fields to views found by id in a layout tree, and each lookup fails
 * if the view is absent or of the wrong type. The one-argument constructor searches the activity's
 * window decor view, so it must run after the content view is set. unbind clears the fields and
 * rejects a second call.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class MediaLibraryImageActivity_ViewBinding implements Unbinder {
  private MediaLibraryImageActivity target;

  public MediaLibraryImageActivity_ViewBinding(MediaLibraryImageActivity target) {
    // The decor view is the root of the window, so every view in the content layout is found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MediaLibraryImageActivity_ViewBinding(MediaLibraryImageActivity target, View source) {
    this.target = target;

    // The field description string is used in the error message when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAlbumSpinner = Utils.findRequiredViewAsType(source, R.id.albumSpinner, "field 'mAlbumSpinner'", Spinner.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecycleImageGridList = Utils.findRequiredViewAsType(source, R.id.recycleImageGridList, "field 'mRecycleImageGridList'", RecyclerView.class);
    target.textNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'textNoContent'", AppCompatTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MediaLibraryImageActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mAlbumSpinner = null;
    target.mPager = null;
    target.mProgressBar = null;
    target.mRecycleImageGridList = null;
    target.textNoContent = null;
    target.textTitle = null;
    target.spinnerLayout = null;
  }
}
