/*
 * Looks up each view that the activity's annotated fields need and assigns it, then clears the
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * so it can only succeed after setContentView. findRequiredViewAsType throws, naming the field,
 * when an id is missing or its view has another type, so the layout must contain every listed id.
 * unbind nulls the same fields so the activity stops holding the views.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.NonScrollListView;

public class ILTCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what marks the binding as cleared.
   */
  private ILTCourseActivity target;

  public ILTCourseActivity_ViewBinding(ILTCourseActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ILTCourseActivity_ViewBinding(ILTCourseActivity target, View source) {
    this.target = target;

    // Each line writes the activity's field directly from this class, so those fields must stay
    // non-private for the assignments to compile.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mModuleTitle = Utils.findRequiredViewAsType(source, R.id.moduleTitle, "field 'mModuleTitle'", AppCompatTextView.class);
    target.mModuleDescription = Utils.findRequiredViewAsType(source, R.id.moduleDescription, "field 'mModuleDescription'", AppCompatTextView.class);
    target.mProgressSchedules = Utils.findRequiredViewAsType(source, R.id.progressSchedules, "field 'mProgressSchedules'", ProgressBar.class);
    target.mListSchedules = Utils.findRequiredViewAsType(source, R.id.listSchedules, "field 'mListSchedules'", NonScrollListView.class);
    target.mCardApproved = Utils.findRequiredViewAsType(source, R.id.cardApproved, "field 'mCardApproved'", CardView.class);
    target.mAcademy = Utils.findRequiredViewAsType(source, R.id.academy, "field 'mAcademy'", AppCompatTextView.class);
    target.mScheduleCode = Utils.findRequiredViewAsType(source, R.id.scheduleCode, "field 'mScheduleCode'", AppCompatTextView.class);
    target.mScheduleTime = Utils.findRequiredViewAsType(source, R.id.scheduleTime, "field 'mScheduleTime'", AppCompatTextView.class);
    target.mScheduleDate = Utils.findRequiredViewAsType(source, R.id.scheduleDate, "field 'mScheduleDate'", AppCompatTextView.class);
    target.mVenueDetails = Utils.findRequiredViewAsType(source, R.id.venueDetails, "field 'mVenueDetails'", AppCompatTextView.class);
    target.mAvailabilityGroup = Utils.findRequiredViewAsType(source, R.id.availabilityGroup, "field 'mAvailabilityGroup'", RadioGroup.class);
    target.mRadioAvailable = Utils.findRequiredViewAsType(source, R.id.radioAvailable, "field 'mRadioAvailable'", AppCompatRadioButton.class);
    target.mRadioNotAvailable = Utils.findRequiredViewAsType(source, R.id.radioNotAvailable, "field 'mRadioNotAvailable'", AppCompatRadioButton.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    // The view ids and field names differ here and for checked_circle and imageCourse. A rename
    // must change the id in the layout and the field in the activity together.
    target.textschedule = Utils.findRequiredViewAsType(source, R.id.textschedule, "field 'textschedule'", AppCompatTextView.class);
    target.mButtonRequest = Utils.findRequiredViewAsType(source, R.id.buttonRequest, "field 'mButtonRequest'", AppCompatButton.class);
    target.mAvailabilityConfirmationLayout = Utils.findRequiredViewAsType(source, R.id.availabilityConfirmationLayout, "field 'mAvailabilityConfirmationLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.mAvailabilityConfirmation = Utils.findRequiredViewAsType(source, R.id.availabilityConfirmation, "field 'mAvailabilityConfirmation'", AppCompatTextView.class);
    target.imgRightTick = Utils.findRequiredViewAsType(source, R.id.checked_circle, "field 'imgRightTick'", AppCompatImageView.class);
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ILTCourseActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.mModuleTitle = null;
    target.mModuleDescription = null;
    target.mProgressSchedules = null;
    target.mListSchedules = null;
    target.mCardApproved = null;
    target.mAcademy = null;
    target.mScheduleCode = null;
    target.mScheduleTime = null;
    target.mScheduleDate = null;
    target.mVenueDetails = null;
    target.mAvailabilityGroup = null;
    target.mRadioAvailable = null;
    target.mRadioNotAvailable = null;
    target.mButtonSubmit = null;
    target.textschedule = null;
    target.mButtonRequest = null;
    target.mAvailabilityConfirmationLayout = null;
    target.mainLayout = null;
    target.mAvailabilityConfirmation = null;
    target.imgRightTick = null;
    target.mCourseImage = null;
  }
}
