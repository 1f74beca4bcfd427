/*
 * Looks up the eight views of the offline course details screen by id, stores them in
 * ActivityOfflineCourseDetails's fields, and nulls them on unbind. Each lookup casts the view to
 * the field's widget type. When the id is missing or the type differs, ButterKnife throws an error
 * that names the field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityOfflineCourseDetails_ViewBinding implements Unbinder {
  private ActivityOfflineCourseDetails target;

  public ActivityOfflineCourseDetails_ViewBinding(ActivityOfflineCourseDetails target) {
    // Uses the window's decor view as the search root, which only holds the widgets after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOfflineCourseDetails_ViewBinding(ActivityOfflineCourseDetails target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imageCourse = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'imageCourse'", AppCompatImageView.class);
    target.courseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'courseCode'", AppCompatTextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", AppCompatTextView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'courseType'", AppCompatTextView.class);
    target.courseTitleText = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'courseTitleText'", AppCompatTextView.class);
    target.courseDescription = Utils.findRequiredViewAsType(source, R.id.courseDescription, "field 'courseDescription'", AppCompatTextView.class);
    target.moduleRecycleView = Utils.findRequiredViewAsType(source, R.id.moduleRecycleView, "field 'moduleRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityOfflineCourseDetails target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null, which drops the activity's references to the views.
    target.mToolbar = null;
    target.imageCourse = null;
    target.courseCode = null;
    target.language = null;
    target.courseType = null;
    target.courseTitleText = null;
    target.courseDescription = null;
    target.moduleRecycleView = null;
  }
}
