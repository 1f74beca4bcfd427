/*
 * Wires FragmentInProgressCourses to its layout. The constructor looks up five views in the
 * inflated source view and stores each one, cast to its widget type, in the fragment's fields;
 * unbind clears them again. Every lookup is required, so a missing id or a wrong widget type
 * throws when binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentInProgressCourses_ViewBinding implements Unbinder {
  private FragmentInProgressCourses target;

  public FragmentInProgressCourses_ViewBinding(FragmentInProgressCourses target, View source) {
    this.target = target;

    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentInProgressCourses target = this.target;
    // Unbinding twice is an error. The first call nulls target, so a second call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.coursesCount = null;
  }
}
