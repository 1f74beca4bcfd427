/*
 * Connects the seven @BindView fields of ActivityCreateWallFeed to their views. The constructor
 * looks each one up by id under a root view and stores it in the activity's field. unbind sets
 * those fields back to null and drops the activity, so a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityCreateWallFeed_ViewBinding implements Unbinder {
  private ActivityCreateWallFeed target;

  public ActivityCreateWallFeed_ViewBinding(ActivityCreateWallFeed target) {
    // With no root given, the window's decor view is used, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCreateWallFeed_ViewBinding(ActivityCreateWallFeed target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.editFeedCaption = Utils.findRequiredViewAsType(source, R.id.write_wall_post, "field 'editFeedCaption'", AppCompatEditText.class);
    target.buttonAddPhotos = Utils.findRequiredViewAsType(source, R.id.btn_add_photos, "field 'buttonAddPhotos'", AppCompatButton.class);
    target.buttonAddVideos = Utils.findRequiredViewAsType(source, R.id.btn_add_videos, "field 'buttonAddVideos'", AppCompatButton.class);
    target.buttonAddDocs = Utils.findRequiredViewAsType(source, R.id.btn_add_docs, "field 'buttonAddDocs'", AppCompatButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleImageGridList, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.buttonPostFeed = Utils.findRequiredViewAsType(source, R.id.action_post_feed, "field 'buttonPostFeed'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActivityCreateWallFeed target = this.target;
    // target is cleared on the first unbind, so this check is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedCaption = null;
    target.buttonAddPhotos = null;
    target.buttonAddVideos = null;
    target.buttonAddDocs = null;
    target.toolbar = null;
    target.horizontalRecyclerView = null;
    target.buttonPostFeed = null;
  }
}
