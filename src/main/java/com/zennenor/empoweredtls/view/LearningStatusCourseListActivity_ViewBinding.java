/*
 * Connects LearningStatusCourseListActivity's five bound view fields to views looked up by ID, and
 * clears them again through ButterKnife's Unbinder.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class LearningStatusCourseListActivity_ViewBinding implements Unbinder {
  private LearningStatusCourseListActivity target;

  @UiThread
  public LearningStatusCourseListActivity_ViewBinding(LearningStatusCourseListActivity target) {
    // Searching from the decor view requires the content view to be set first, as onCreate does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningStatusCourseListActivity_ViewBinding(LearningStatusCourseListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when its ID is absent or belongs to another view type, naming the field
    // in the message; fields after it stay unset.
    target.mRecyclerCoursesList = Utils.findRequiredViewAsType(source, R.id.recyclerCoursesList, "field 'mRecyclerCoursesList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoCourse = Utils.findRequiredViewAsType(source, R.id.noCourse, "field 'mNoCourse'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningStatusCourseListActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCoursesList = null;
    target.mProgressBar = null;
    target.toolbar = null;
    target.mNoCourse = null;
    target.coursesCount = null;
  }
}
