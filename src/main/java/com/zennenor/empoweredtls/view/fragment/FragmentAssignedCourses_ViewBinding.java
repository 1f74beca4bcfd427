/*
 * Butter Knife view binding for FragmentAssignedCourses. The constructor fills five of its fields
 * with views found by id in the layout, and unbind clears the same five fields.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentAssignedCourses_ViewBinding implements Unbinder {
  private FragmentAssignedCourses target;

  public FragmentAssignedCourses_ViewBinding(FragmentAssignedCourses target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view's class does not
    // match.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentAssignedCourses target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws here on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.coursesCount = null;
  }
}
