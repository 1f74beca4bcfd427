/*
 * Binds the views of ActivityWebinarSchedules by id into seventeen of its fields and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form takes any root view. Each lookup finds a view by id and casts it to the
 * field's type. Butter Knife uses the quoted field description in the error it raises when a view
 * is missing or of the wrong type. unbind detaches the target and nulls every bound field, and it
 * can run only once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityWebinarSchedules_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private ActivityWebinarSchedules target;

  public ActivityWebinarSchedules_ViewBinding(ActivityWebinarSchedules target) {
    // The decor view makes every view in the window reachable, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWebinarSchedules_ViewBinding(ActivityWebinarSchedules target, View source) {
    this.target = target;

    // Lookups are independent, but the first missing view throws and leaves the fields assigned
    // before it in place.
    target.recyclerWebinarSchedules = Utils.findRequiredViewAsType(source, R.id.recycler_webinar_schedules, "field 'recyclerWebinarSchedules'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field names and ids differ here and on several lines below (scheduleCode and
    // scheduleCodeText, venue and venueDetails, txtToolbarTitle and textTitle, mCourseImage and
    // imageCourse), so renaming a layout id means editing the id on its line.
    target.scheduleCode = Utils.findRequiredViewAsType(source, R.id.scheduleCodeText, "field 'scheduleCode'", AppCompatTextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.scheduleTime, "field 'scheduleTime'", AppCompatTextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.scheduleDate, "field 'scheduleDate'", AppCompatTextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venueDetails, "field 'venue'", AppCompatTextView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtToolbarTitle'", AppCompatTextView.class);
    target.availableStatus = Utils.findRequiredViewAsType(source, R.id.availableStatus, "field 'availableStatus'", AppCompatTextView.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.availableLayout, "field 'availableLayout'", LinearLayout.class);
    target.confirmAvailableLayout = Utils.findRequiredViewAsType(source, R.id.confirmAvailableLayout, "field 'confirmAvailableLayout'", LinearLayout.class);
    target.submitavailableLayout = Utils.findRequiredViewAsType(source, R.id.submitavailableLayout, "field 'submitavailableLayout'", LinearLayout.class);
    target.requestschedule = Utils.findRequiredViewAsType(source, R.id.requestschedule, "field 'requestschedule'", AppCompatImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatButton.class);
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
    target.cardApproved = Utils.findRequiredViewAsType(source, R.id.cardApproved, "field 'cardApproved'", CardView.class);
    target.textschedule = Utils.findRequiredViewAsType(source, R.id.textschedule, "field 'textschedule'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies to a local so the field can be cleared first; a second call finds null and throws
    // IllegalStateException.
    ActivityWebinarSchedules target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.recyclerWebinarSchedules = null;
    target.toolbar = null;
    target.scheduleCode = null;
    target.scheduleTime = null;
    target.scheduleDate = null;
    target.venue = null;
    target.txtToolbarTitle = null;
    target.availableStatus = null;
    target.availableLayout = null;
    target.confirmAvailableLayout = null;
    target.submitavailableLayout = null;
    target.requestschedule = null;
    target.radioGroup = null;
    target.submit = null;
    target.mCourseImage = null;
    target.cardApproved = null;
    target.textschedule = null;
  }
}
