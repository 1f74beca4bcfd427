/*
 * Fills the fragment's five view fields by looking up their ids in the inflated layout, and sets
 * them all to null again on unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentCompletedCourses_ViewBinding implements Unbinder {
  private FragmentCompletedCourses target;

  /**
   * findRequiredViewAsType throws if a view id is missing from the layout or has a different type,
   * so the layout must contain all five views.
   */
  public FragmentCompletedCourses_ViewBinding(FragmentCompletedCourses target, View source) {
    this.target = target;

    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentCompletedCourses target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.coursesCount = null;
  }
}
