/*
 * Finds the views of a course-details screen inside an inflated layout, assigns them to the fields
 * of its fragment, and nulls those fields again on unbind. All lookups run in the constructor
 * through ButterKnife's Utils.findRequiredViewAsType, so a missing id or a wrong view class stops
 * construction with an IllegalStateException. Alongside course information and action views, it
 * binds a module list both as a RecyclerView and as an ExpandableListView, each from its own id.
 * The target field is the only state: the constructor sets it and the first unbind clears it.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentDhangyanCourseDetails_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null value to reject a
   * second call.
   */
  private FragmentDhangyanCourseDetails target;

  /**
   * target is dereferenced by every assignment, so a null target fails at the first lookup. If a
   * later lookup throws, the fields already assigned stay set.
   */
  public FragmentDhangyanCourseDetails_ViewBinding(FragmentDhangyanCourseDetails target,
      View source) {
    this.target = target;

    // Each lookup returns the view with the given id already cast to the stated class. The quoted
    // text names the field in the exception thrown when the id is missing or the class does not
    // match.
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'mCourseTitle'", AppCompatTextView.class);
    target.mCourseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'mCourseCode'", AppCompatTextView.class);
    target.mCourseLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mCourseLanguage'", AppCompatTextView.class);
    target.mCourseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'mCourseProgress'", ProgressBar.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'mCourseType'", AppCompatTextView.class);
    target.mCourseTypeImage = Utils.findRequiredViewAsType(source, R.id.courseTypeImage, "field 'mCourseTypeImage'", AppCompatImageView.class);
    // These button-named fields are bound as AppCompatImageView, so their declared types in the
    // fragment must accept that class.
    target.mButtonAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.buttonAdaptive, "field 'mButtonAdaptiveLearning'", AppCompatImageView.class);
    target.mButtonPreAssessment = Utils.findRequiredViewAsType(source, R.id.buttonPreAssessment, "field 'mButtonPreAssessment'", AppCompatImageView.class);
    target.mButtonAssessment = Utils.findRequiredViewAsType(source, R.id.buttonAssessment, "field 'mButtonAssessment'", AppCompatImageView.class);
    target.mButtonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'mButtonFeedback'", AppCompatImageView.class);
    target.mButtonCertificate = Utils.findRequiredViewAsType(source, R.id.buttonCertificate, "field 'mButtonCertificate'", AppCompatImageView.class);
    target.mButtonAssignment = Utils.findRequiredViewAsType(source, R.id.buttonAssignment, "field 'mButtonAssignment'", AppCompatImageView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", LinearLayout.class);
    target.mCompletionPeriod = Utils.findRequiredViewAsType(source, R.id.completionPeriod, "field 'mCompletionPeriod'", RelativeLayout.class);
    // mCourseProgressLayout is filled from the id courseCreditLayout, whose name differs from the
    // field's.
    target.mCourseProgressLayout = Utils.findRequiredViewAsType(source, R.id.courseCreditLayout, "field 'mCourseProgressLayout'", RelativeLayout.class);
    target.mPointsVal = Utils.findRequiredViewAsType(source, R.id.pointsVal, "field 'mPointsVal'", AppCompatTextView.class);
    target.mDurationVal = Utils.findRequiredViewAsType(source, R.id.durationVal, "field 'mDurationVal'", AppCompatTextView.class);
    target.mDaysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'mDaysLeft'", AppCompatTextView.class);
    target.mDiscussionForum = Utils.findRequiredViewAsType(source, R.id.discussionForum, "field 'mDiscussionForum'", AppCompatImageView.class);

    // Only two request buttons are bound here: requestButton and requestedButton.
    target.request = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'request'", AppCompatButton.class);
    target.requested = Utils.findRequiredViewAsType(source, R.id.requestedButton, "field 'requested'", AppCompatButton.class);

    // progressbar here and progressBar a few lines below are two distinct ids, filling progressBar
    // and mProgressBar respectively.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enrollLayout, "field 'enrollLayout'", RelativeLayout.class);
    target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", RelativeLayout.class);

    // The module list is bound in two forms. Both views must exist in the layout even if only one
    // is shown at a time, because each lookup is required.
    target.mRecyclerModuleList = Utils.findRequiredViewAsType(source, R.id.recyclerModuleList, "field 'mRecyclerModuleList'", RecyclerView.class);
    target.mExpandableModuleList = Utils.findRequiredViewAsType(source, R.id.expandableModuleList, "field 'mExpandableModuleList'", ExpandableListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

    target.layoutPreAss = Utils.findRequiredViewAsType(source, R.id.layout_pre_ass, "field 'layoutPreAss'", LinearLayout.class);
    target.layoutAssessment = Utils.findRequiredViewAsType(source, R.id.layout_ass, "field 'layoutAssessment'", LinearLayout.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    target.layoutAssignment = Utils.findRequiredViewAsType(source, R.id.layout_assignment, "field 'layoutAssignment'", LinearLayout.class);
    target.layoutAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.layout_adaptive_learning, "field 'layoutAdaptiveLearning'", LinearLayout.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);

    target.titleCourseDescription = Utils.findRequiredViewAsType(source, R.id.titleCourseDescription, "field 'titleCourseDescription'", AppCompatTextView.class);
    // textReview takes the view with id points.
    target.textReview = Utils.findRequiredViewAsType(source, R.id.points, "field 'textReview'", AppCompatTextView.class);
    target.titleCourseDuration = Utils.findRequiredViewAsType(source, R.id.titleCourseDuration, "field 'titleCourseDuration'", AppCompatTextView.class);
    // imgDesciption is the last lookup; its id is img_description.
    target.imgDesciption = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDesciption'", AppCompatImageView.class);

  }

  /**
   * Nulls every field the constructor set, so the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    FragmentDhangyanCourseDetails target = this.target;
    // Calling unbind twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, through the local copy, so the binding also stops
    // referencing the fragment.
    this.target = null;

    // This list must mirror the constructor's assignments; a field bound there but not cleared
    // here keeps its view after unbind.
    target.mCourseImage = null;
    target.mCourseTitle = null;
    target.mCourseCode = null;
    target.mCourseLanguage = null;
    target.mCourseProgress = null;
    target.mCourseType = null;
    target.mCourseTypeImage = null;
    target.mButtonAdaptiveLearning = null;
    target.mButtonPreAssessment = null;
    target.mButtonAssessment = null;
    target.mButtonFeedback = null;
    target.mButtonCertificate = null;
    target.mButtonAssignment = null;
    target.mButtonLayout = null;
    target.mCompletionPeriod = null;
    target.mCourseProgressLayout = null;
    target.mPointsVal = null;
    target.mDurationVal = null;
    target.mDaysLeft = null;
    target.mDiscussionForum = null;
    target.request = null;
    target.requested = null;
    target.progressBar = null;
    target.enrollLayout = null;
    target.requestLayout = null;
    // Both module list views are released, matching their two lookups.
    target.mRecyclerModuleList = null;
    target.mExpandableModuleList = null;
    target.mProgressBar = null;
    target.layoutPreAss = null;
    target.layoutAssessment = null;
    target.layoutFeedback = null;
    target.layoutAssignment = null;
    target.layoutAdaptiveLearning = null;
    target.layoutCertificate = null;
    target.titleCourseDescription = null;
    target.textReview = null;
    target.titleCourseDuration = null;
    target.imgDesciption = null;
  }
}
