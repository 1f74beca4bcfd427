/*
 * Butter Knife view binding for FragmentAvailableCourses. It uses the same five ids and field
 * names as the assigned-courses binding: the constructor assigns them and unbind sets them back to
 * null.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentAvailableCourses_ViewBinding implements Unbinder {
  private FragmentAvailableCourses target;

  public FragmentAvailableCourses_ViewBinding(FragmentAvailableCourses target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws with a message naming the field.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentAvailableCourses target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.coursesCount = null;
  }
}
