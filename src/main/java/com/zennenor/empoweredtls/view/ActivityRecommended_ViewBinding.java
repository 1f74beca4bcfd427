/*
 * Connects the recommended-courses activity's fields to its layout for ButterKnife. The
 * constructor finds two lists, several text views, a spinner, the toolbar, the app bar and a
 * course container by id and writes each one into the matching package-visible field on the
 * activity. unbind() nulls those fields and releases the activity, and it can succeed only once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityRecommended_ViewBinding implements Unbinder {
  private ActivityRecommended target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public ActivityRecommended_ViewBinding(ActivityRecommended target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is missing, or whose view has a different type, makes findRequiredViewAsType
   * throw, with the field name in the message.
   */
  public ActivityRecommended_ViewBinding(ActivityRecommended target, View source) {
    this.target = target;

    // The field recyclerskill is filled from id recyclerSkill, and jobRoleText from id jobRoletxt;
    // ids and field names differ here.
    target.recyclerskill = Utils.findRequiredViewAsType(source, R.id.recyclerSkill, "field 'recyclerskill'", RecyclerView.class);
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.jobRoleText = Utils.findRequiredViewAsType(source, R.id.jobRoletxt, "field 'jobRoleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", TextView.class);
    target.relativeCourses = Utils.findRequiredViewAsType(source, R.id.relativeCourses, "field 'relativeCourses'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRecommended target = this.target;
    // Throws if bindings were already cleared, so a second unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null so the activity no longer holds its views.
    target.recyclerskill = null;
    target.recyclerCourses = null;
    target.jobRoleText = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.coursesCount = null;
    target.relativeCourses = null;
  }
}
