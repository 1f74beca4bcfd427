/*
 * Assigns the activity's view fields from views found by id under a root view and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root. Unbinding works
 * once; a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class MediaLibraryImageNewActivity_ViewBinding implements Unbinder {
  private MediaLibraryImageNewActivity target;

  public MediaLibraryImageNewActivity_ViewBinding(MediaLibraryImageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaLibraryImageNewActivity_ViewBinding(MediaLibraryImageNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAlbumSpinner = Utils.findRequiredViewAsType(source, R.id.albumSpinner, "field 'mAlbumSpinner'", Spinner.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecycleImageGridList = Utils.findRequiredViewAsType(source, R.id.recycleImageGridList, "field 'mRecycleImageGridList'", RecyclerView.class);
    target.mEditSearchMedia = Utils.findRequiredViewAsType(source, R.id.searchMedia, "field 'mEditSearchMedia'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    MediaLibraryImageNewActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields so a repeated unbind fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mAlbumSpinner = null;
    target.spinnerLayout = null;
    target.mProgressBar = null;
    target.mRecycleImageGridList = null;
    target.mEditSearchMedia = null;
  }
}
