/*
 * Looks up the offline screen's toolbar, course list, progress bar and no-course text by id and
 * stores them in the activity's fields, then sets those fields back to null on unbind. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityOffline_ViewBinding implements Unbinder {
  private ActivityOffline target;

  public ActivityOffline_ViewBinding(ActivityOffline target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOffline_ViewBinding(ActivityOffline target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names a view of another class, so the layout must
    // keep these ids and types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycleCourses = Utils.findRequiredViewAsType(source, R.id.recycleCourses, "field 'mRecycleCourses'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'mTextNoCourse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityOffline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRecycleCourses = null;
    target.mProgressBar = null;
    target.mTextNoCourse = null;
  }
}
