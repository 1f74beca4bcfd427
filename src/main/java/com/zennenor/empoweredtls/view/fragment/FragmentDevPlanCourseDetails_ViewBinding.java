/*
 * Looks up each view the course-details fragment uses inside an inflated layout, stores it in that
 * fragment's fields, and clears those fields again when asked. The constructor does every lookup
 * at once through ButterKnife's Utils.findRequiredViewAsType. Building the binding therefore fails
 * immediately if any listed id is absent from source or holds a view of another class. The only
 * state is the target reference: the constructor sets it and unbind reads and clears it. The
 * required order is to construct once, then unbind at most once.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentDevPlanCourseDetails_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind runs and
   * null afterwards, which is how a repeated unbind is detected.
   */
  private FragmentDevPlanCourseDetails target;

  /**
   * Every assignment below dereferences target, so a null target fails on the first lookup. The
   * lookups run top to bottom, so if one throws, the fields above it are already set and those
   * below keep their previous values.
   */
  public FragmentDevPlanCourseDetails_ViewBinding(FragmentDevPlanCourseDetails target,
      View source) {
    this.target = target;

    // Each call takes the root view, the layout id, a description used in the failure message, and
    // the expected class. It returns the found view already cast, and throws IllegalStateException
    // when the id is missing or the view is not of that class.
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'mCourseTitle'", AppCompatTextView.class);
    target.mCourseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'mCourseCode'", AppCompatTextView.class);
    target.mCourseLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mCourseLanguage'", AppCompatTextView.class);
    // mCourseProgress is a ProgressBar, and the percentage or label shown beside it comes from the
    // separate text view bound next.
    target.mCourseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'mCourseProgress'", ProgressBar.class);
    target.mCourseProgressText = Utils.findRequiredViewAsType(source, R.id.courseProgressText, "field 'mCourseProgressText'", AppCompatTextView.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'mCourseType'", AppCompatTextView.class);
    target.mCourseTypeImage = Utils.findRequiredViewAsType(source, R.id.courseTypeImage, "field 'mCourseTypeImage'", AppCompatImageView.class);
    // The fields named as buttons are bound as AppCompatImageView. The fragment's declarations
    // must be of that type or a supertype for these assignments to compile.
    target.mButtonAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.buttonAdaptive, "field 'mButtonAdaptiveLearning'", AppCompatImageView.class);
    target.mButtonPreAssessment = Utils.findRequiredViewAsType(source, R.id.buttonPreAssessment, "field 'mButtonPreAssessment'", AppCompatImageView.class);
    target.mButtonAssessment = Utils.findRequiredViewAsType(source, R.id.buttonAssessment, "field 'mButtonAssessment'", AppCompatImageView.class);
    target.mButtonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'mButtonFeedback'", AppCompatImageView.class);
    target.mButtonAI = Utils.findRequiredViewAsType(source, R.id.buttonAI, "field 'mButtonAI'", AppCompatImageView.class);
    target.mButtonOjt = Utils.findRequiredViewAsType(source, R.id.buttonojt, "field 'mButtonOjt'", AppCompatImageView.class);
    target.mButtonmanagereval = Utils.findRequiredViewAsType(source, R.id.buttonmanagereval, "field 'mButtonmanagereval'", AppCompatImageView.class);
    target.mButtonCertificate = Utils.findRequiredViewAsType(source, R.id.buttonCertificate, "field 'mButtonCertificate'", AppCompatImageView.class);
    target.mButtonAssignment = Utils.findRequiredViewAsType(source, R.id.buttonAssignment, "field 'mButtonAssignment'", AppCompatImageView.class);
    // mButtonLayout is a LinearLayout, a container, unlike the image views bound above it.
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", LinearLayout.class);
    target.mCompletionPeriod = Utils.findRequiredViewAsType(source, R.id.completionPeriod, "field 'mCompletionPeriod'", RelativeLayout.class);
    // The field name and the id differ here: mCourseProgressLayout receives the view whose id is
    // courseCreditLayout, so searching the layout for a progress-named id will not lead to this
    // field.
    target.mCourseProgressLayout = Utils.findRequiredViewAsType(source, R.id.courseCreditLayout, "field 'mCourseProgressLayout'", RelativeLayout.class);
    target.mPointsVal = Utils.findRequiredViewAsType(source, R.id.pointsVal, "field 'mPointsVal'", AppCompatTextView.class);
    target.mDurationVal = Utils.findRequiredViewAsType(source, R.id.durationVal, "field 'mDurationVal'", AppCompatTextView.class);
    target.mDaysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'mDaysLeft'", AppCompatTextView.class);
    target.mDiscussionForum = Utils.findRequiredViewAsType(source, R.id.discussionForum, "field 'mDiscussionForum'", AppCompatImageView.class);

    // Four AppCompatButton fields come from four distinct ids. requestButton and requestButtonNew
    // are separate views even though their names are close.
    target.request = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'request'", AppCompatButton.class);
    target.requestExternal = Utils.findRequiredViewAsType(source, R.id.requestExternal, "field 'requestExternal'", AppCompatButton.class);
    target.requestNew = Utils.findRequiredViewAsType(source, R.id.requestButtonNew, "field 'requestNew'", AppCompatButton.class);
    target.requested = Utils.findRequiredViewAsType(source, R.id.requestedButton, "field 'requested'", AppCompatButton.class);

    // The ids progressbar, all lower case, and progressBar, bound further down, are distinct
    // entries in R.id feeding two different fields, progressBar and mProgressBar. Renaming either
    // id must keep them apart.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enrollLayout, "field 'enrollLayout'", RelativeLayout.class);
    target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", RelativeLayout.class);

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.layoutPreAss = Utils.findRequiredViewAsType(source, R.id.layout_pre_ass, "field 'layoutPreAss'", LinearLayout.class);
    target.layoutAssessment = Utils.findRequiredViewAsType(source, R.id.layout_ass, "field 'layoutAssessment'", LinearLayout.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    target.layoutojt = Utils.findRequiredViewAsType(source, R.id.layout_ojt, "field 'layoutojt'", LinearLayout.class);
    target.layout_managereval = Utils.findRequiredViewAsType(source, R.id.layout_managereval, "field 'layout_managereval'", LinearLayout.class);
    target.layoutAssignment = Utils.findRequiredViewAsType(source, R.id.layout_assignment, "field 'layoutAssignment'", LinearLayout.class);
    target.layoutAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.layout_adaptive_learning, "field 'layoutAdaptiveLearning'", LinearLayout.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);
    target.titleCourseDescription = Utils.findRequiredViewAsType(source, R.id.titleCourseDescription, "field 'titleCourseDescription'", AppCompatTextView.class);
    // textReview is filled from the id points, not from an id named after the field.
    target.textReview = Utils.findRequiredViewAsType(source, R.id.points, "field 'textReview'", AppCompatTextView.class);
    target.titleCourseDuration = Utils.findRequiredViewAsType(source, R.id.titleCourseDuration, "field 'titleCourseDuration'", AppCompatTextView.class);
    target.imgDesciption = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDesciption'", AppCompatImageView.class);
    target.externalicon = Utils.findRequiredViewAsType(source, R.id.externalicon, "field 'externalicon'", AppCompatImageView.class);
    target.additional_resources = Utils.findRequiredViewAsType(source, R.id.additional_resources, "field 'additional_resources'", AppCompatImageView.class);

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textExpiry = Utils.findRequiredViewAsType(source, R.id.textExpiry, "field 'textExpiry'", AppCompatTextView.class);

    // recyclerCourseList is only looked up here; no adapter or layout manager is set by this
    // binding.
    target.recyclerCourseList = Utils.findRequiredViewAsType(source, R.id.recyclerCourseList, "field 'recyclerCourseList'", RecyclerView.class);
    target.mCourseNotAvailable = Utils.findRequiredViewAsType(source, R.id.courseNotAvailable, "field 'mCourseNotAvailable'", AppCompatTextView.class);
    // codelayout is the last lookup. If this or any earlier id is absent, the constructor throws
    // before the binding object exists.
    target.codelayout =  Utils.findRequiredViewAsType(source, R.id.codelayout, "field 'codelayout'", RelativeLayout.class);
  }

  /**
   * Drops every view reference held in the fragment's bound fields so the views are no longer
   * reachable through the fragment.
   */
  @Override
  public void unbind() {
    FragmentDevPlanCourseDetails target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, and the local copy is used for the clearing
    // below. Afterwards the binding no longer points at the fragment.
    this.target = null;

    // Each field set in the constructor is reset here. A field added to the constructor needs a
    // matching line in this list, or it will keep its view after unbind.
    target.mCourseImage = null;
    target.mCourseTitle = null;
    target.mCourseCode = null;
    target.mCourseLanguage = null;
    target.mCourseProgress = null;
    target.mCourseProgressText = null;
    target.mCourseType = null;
    target.mCourseTypeImage = null;
    target.mButtonAdaptiveLearning = null;
    target.mButtonPreAssessment = null;
    target.mButtonAssessment = null;
    target.mButtonFeedback = null;
    target.mButtonAI = null;
    target.mButtonOjt = null;
    target.mButtonmanagereval = null;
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
    target.requestExternal = null;
    target.requestNew = null;
    target.requested = null;
    target.progressBar = null;
    target.enrollLayout = null;
    target.requestLayout = null;
    target.mProgressBar = null;
    target.layoutPreAss = null;
    target.layoutAssessment = null;
    target.layoutFeedback = null;
    target.layoutojt = null;
    target.layout_managereval=null;
    target.layoutAssignment = null;
    target.layoutAdaptiveLearning = null;
    target.layoutCertificate = null;
    target.titleCourseDescription = null;
    target.textReview = null;
    target.titleCourseDuration = null;
    target.imgDesciption = null;
    target.externalicon = null;
    target.additional_resources=null;
    target.ratingBar = null;
    target.textExpiry = null;

    target.recyclerCourseList = null;

    target.mCourseNotAvailable = null;
    // codelayout is the last field cleared, matching the last lookup in the constructor.
    target.codelayout=null;
  }
}
