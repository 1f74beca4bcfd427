/*
 * Binds the description text view, the title text view and the OK button of a
 * CourseDescriptionDialog to its fields, and nulls them on unbind. Each lookup is required, so a
 * layout that lacks one of these ids, or holds a view of the wrong type, throws at bind time.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CourseDescriptionDialog_ViewBinding implements Unbinder {
  private CourseDescriptionDialog target;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  public CourseDescriptionDialog_ViewBinding(CourseDescriptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDescriptionDialog_ViewBinding(CourseDescriptionDialog target, View source) {
    this.target = target;

    target.textCourseDescription = Utils.findRequiredViewAsType(source, R.id.course_description, "field 'textCourseDescription'", AppCompatTextView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.titleTextview, "field 'titleTextview'", AppCompatTextView.class);
    target.actionOK = Utils.findRequiredViewAsType(source, R.id.action_ok, "field 'actionOK'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CourseDescriptionDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCourseDescription = null;
    target.titleTextview = null;
    target.actionOK = null;
  }
}
