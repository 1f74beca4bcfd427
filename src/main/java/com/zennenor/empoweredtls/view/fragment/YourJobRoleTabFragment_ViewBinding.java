/*
 * ButterKnife binder that fills eight view fields of YourJobRoleTabFragment from the given root by
 * id. The views are two RecyclerViews, a RelativeLayout, a TextView, a ProgressBar and three
 * AppCompatTextViews. Each lookup is required and fails when the id is missing or the view has
 * another type. unbind nulls all eight fields and drops the target.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class YourJobRoleTabFragment_ViewBinding implements Unbinder {
  private YourJobRoleTabFragment target;

  public YourJobRoleTabFragment_ViewBinding(YourJobRoleTabFragment target, View source) {
    this.target = target;

    // The field name and the id differ here and for jobRoleText. The layout lookup uses
    // R.id.recyclerSkill and R.id.jobRoletxt, while the quoted field name appears only in error
    // messages.
    target.recyclerskill = Utils.findRequiredViewAsType(source, R.id.recyclerSkill, "field 'recyclerskill'", RecyclerView.class);
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.relativeCourses = Utils.findRequiredViewAsType(source, R.id.relativeCourses, "field 'relativeCourses'", RelativeLayout.class);
    target.jobRoleText = Utils.findRequiredViewAsType(source, R.id.jobRoletxt, "field 'jobRoleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YourJobRoleTabFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerskill = null;
    target.recyclerCourses = null;
    target.relativeCourses = null;
    target.jobRoleText = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.coursesCount = null;
  }
}
