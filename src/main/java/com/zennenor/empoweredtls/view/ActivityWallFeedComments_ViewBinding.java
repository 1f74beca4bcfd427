/*
 * Wires the four view fields of ActivityWallFeedComments from their layout ids and clears them on
 * unbind. Each lookup fails if the view is missing or has another type, instead of leaving the
 * field null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityWallFeedComments_ViewBinding implements Unbinder {
  private ActivityWallFeedComments target;

  @UiThread
  public ActivityWallFeedComments_ViewBinding(ActivityWallFeedComments target) {
    // The decor view as root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWallFeedComments_ViewBinding(ActivityWallFeedComments target, View source) {
    this.target = target;

    target.commentsList = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'commentsList'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", AppCompatEditText.class);
    target.btnPostComment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'btnPostComment'", AppCompatImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.commentsProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind throw "Bindings already
    // cleared." instead of silently succeeding.
    ActivityWallFeedComments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsList = null;
    target.editComment = null;
    target.btnPostComment = null;
    target.progressBar = null;
  }
}
