/*
 * Fills the five view fields of an ILTCourseList from its layout and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. ButterKnife's findRequiredViewAsType throws an exception naming the
 * field if an id is missing or has the wrong view type.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ILTCourseList_ViewBinding implements Unbinder {
  private ILTCourseList target;

  public ILTCourseList_ViewBinding(ILTCourseList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ILTCourseList_ViewBinding(ILTCourseList target, View source) {
    this.target = target;

    target.mRecycleILTCourses = Utils.findRequiredViewAsType(source, R.id.recycleILTCourses, "field 'mRecycleILTCourses'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoILTCourse = Utils.findRequiredViewAsType(source, R.id.noILTCourse, "field 'mNoILTCourse'", AppCompatTextView.class);
    target.filterCourses = Utils.findRequiredViewAsType(source,R.id.filterCourses,"field 'filterCourses'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ILTCourseList target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleILTCourses = null;
    target.mProgressBar = null;
    target.toolbar = null;
    target.mNoILTCourse = null;
    target.filterCourses = null;
  }
}
