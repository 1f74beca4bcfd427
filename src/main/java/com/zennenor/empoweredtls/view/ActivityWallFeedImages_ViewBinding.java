/*
 * Binds the single RecyclerView field of ActivityWallFeedImages from
 * R.id.recycler_feed_images_list and nulls it on unbind. A missing view, or one of a different
 * type, fails at binding time.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityWallFeedImages_ViewBinding implements Unbinder {
  private ActivityWallFeedImages target;

  @UiThread
  public ActivityWallFeedImages_ViewBinding(ActivityWallFeedImages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWallFeedImages_ViewBinding(ActivityWallFeedImages target, View source) {
    this.target = target;

    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recycler_feed_images_list, "field 'recyclerViewImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    ActivityWallFeedImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewImages = null;
  }
}
