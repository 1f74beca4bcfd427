/*
 * Fills fifteen view fields of CareerAdvancmentTabFragment from its inflated view and clears them
 * again. The constructor looks each one up by id, throwing if any is missing or has the wrong
 * type, so the fragment's layout must contain all fifteen ids. unbind nulls the same fifteen
 * fields and can run only once per instance; the fields must not be used after that.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CareerAdvancmentTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CareerAdvancmentTabFragment target;

  /**
   * The fragment's fields are written directly, so they must be visible to this class in the same
   * package.
   */
  public CareerAdvancmentTabFragment_ViewBinding(CareerAdvancmentTabFragment target, View source) {
    this.target = target;

    // Lookups search only within source, so ids such as view_position that also appear in other
    // layouts resolve to this layout's view.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.relativeCourses = Utils.findRequiredViewAsType(source, R.id.relativeCourses, "field 'relativeCourses'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageButtonMore = Utils.findRequiredViewAsType(source, R.id.imageButtonMore, "field 'imageButtonMore'", AppCompatImageButton.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.add_aspiring_role = Utils.findRequiredViewAsType(source, R.id.add_aspiring_role, "field 'add_aspiring_role'", AppCompatTextView.class);
    target.view_position = Utils.findRequiredViewAsType(source, R.id.view_position, "field 'view_position'", AppCompatTextView.class);
    // The field and the id are spelled differently; the quoted string names the field and appears
    // only in the error raised when the id is missing.
    target.recyclerAddedDtreamRolesList = Utils.findRequiredViewAsType(source, R.id.recyclerAddedDreamRolesList, "field 'recyclerAddedDtreamRolesList'", RecyclerView.class);
    target.recyclerrecommenedJobRole = Utils.findRequiredViewAsType(source, R.id.recyclerrecommenedJobRole, "field 'recyclerrecommenedJobRole'", RecyclerView.class);
    target.masterTestName = Utils.findRequiredViewAsType(source, R.id.masterTestName, "field 'masterTestName'", TextView.class);
    target.testText = Utils.findRequiredViewAsType(source, R.id.testText, "field 'testText'", TextView.class);
    target.recommedroleText = Utils.findRequiredViewAsType(source, R.id.recommedroleText, "field 'recommedroleText'", TextView.class);
    target.relativeTest = Utils.findRequiredViewAsType(source, R.id.relativeTest, "field 'relativeTest'", RelativeLayout.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CareerAdvancmentTabFragment target = this.target;
    // Calling unbind twice throws, which exposes a repeated release instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second call fails at the check
    // above.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one list and not the
    // other would stay bound after unbind.
    target.recyclerCourses = null;
    target.relativeCourses = null;
    target.progressBar = null;
    target.imageButtonMore = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.add_aspiring_role = null;
    target.view_position = null;
    target.recyclerAddedDtreamRolesList = null;
    target.recyclerrecommenedJobRole = null;
    target.masterTestName = null;
    target.testText = null;
    target.recommedroleText = null;
    target.relativeTest = null;
    target.coursesCount = null;
  }
}
