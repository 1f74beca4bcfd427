/*
 * Looks up each child view of a fragment's layout by resource id and stores it into the matching
 * field of a FragmentCourseDetails instance, then clears those same fields on request. The
 * constructor does all lookups in one pass against the given root view, and a failed lookup stops
 * construction with an exception. The only state kept is the target reference, which unbind uses
 * once to null every field it filled and then drops, so binding and unbinding must happen in that
 * order and unbinding at most once per instance.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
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

/**
 * Implements the Butter Knife Unbinder contract: a caller keeps the returned object and calls
 * unbind when the views are no longer needed, so the fragment stops pointing at views of a layout
 * that may be discarded.
 */
public class FragmentCourseDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards; that null is the
     * only record of whether the bindings were already cleared.
     */
    private FragmentCourseDetails target;

    /**
     * Precondition: source must be a view tree that contains every id used below with a compatible
     * view type, because each lookup is required and none is skipped or defaulted; the fields are
     * written directly, so they must not be private in FragmentCourseDetails.
     */
    public FragmentCourseDetails_ViewBinding(FragmentCourseDetails target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id, casts the result to the given class
        // and throws IllegalStateException naming the quoted field when the view is missing or of
        // the wrong type, so a layout change that drops or retypes a view fails here instead of
        // later with a null field.
        target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
        target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'mCourseTitle'", AppCompatTextView.class);
        target.mCourseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'mCourseCode'", AppCompatTextView.class);
        target.mCourseLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mCourseLanguage'", AppCompatTextView.class);
        target.mCourseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'mCourseProgress'", ProgressBar.class);
        target.mCourseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'mCourseType'", AppCompatTextView.class);
        target.mCourseTypeImage = Utils.findRequiredViewAsType(source, R.id.courseTypeImage, "field 'mCourseTypeImage'", AppCompatImageView.class);
        // The button fields below are typed as image views, not Button, so the layout may use any
        // ImageView subclass for these ids as long as the cast to AppCompatImageView succeeds.
        target.mButtonAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.buttonAdaptive, "field 'mButtonAdaptiveLearning'", AppCompatImageView.class);
        target.mButtonPreAssessment = Utils.findRequiredViewAsType(source, R.id.buttonPreAssessment, "field 'mButtonPreAssessment'", AppCompatImageView.class);
        target.mButtonAssessment = Utils.findRequiredViewAsType(source, R.id.buttonAssessment, "field 'mButtonAssessment'", AppCompatImageView.class);
        target.mButtonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'mButtonFeedback'", AppCompatImageView.class);
        target.mButtonAI = Utils.findRequiredViewAsType(source, R.id.buttonAI, "field 'mButtonAI'", AppCompatImageView.class);
        target.mButtonOjt = Utils.findRequiredViewAsType(source, R.id.buttonojt, "field 'mButtonOjt'", AppCompatImageView.class);
        target.mButtonmanagereval = Utils.findRequiredViewAsType(source, R.id.buttonmanagereval, "field 'mButtonmanagereval'", AppCompatImageView.class);
        target.mButtonCertificate = Utils.findRequiredViewAsType(source, R.id.buttonCertificate, "field 'mButtonCertificate'", AppCompatImageView.class);
        target.mButtonAssignment = Utils.findRequiredViewAsType(source, R.id.buttonAssignment, "field 'mButtonAssignment'", AppCompatImageView.class);
        target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", LinearLayout.class);
        target.codelayout = Utils.findRequiredViewAsType(source, R.id.codelayout, "field 'codelayout'", LinearLayout.class);
        target.mCompletionPeriod = Utils.findRequiredViewAsType(source, R.id.completionPeriod, "field 'mCompletionPeriod'", RelativeLayout.class);
        // The field name and the id differ: mCourseProgressLayout is filled from
        // courseCreditLayout, so renaming either side alone changes what the fragment receives.
        target.mCourseProgressLayout = Utils.findRequiredViewAsType(source, R.id.courseCreditLayout, "field 'mCourseProgressLayout'", RelativeLayout.class);
        target.mPointsVal = Utils.findRequiredViewAsType(source, R.id.pointsVal, "field 'mPointsVal'", AppCompatTextView.class);
        target.mDurationVal = Utils.findRequiredViewAsType(source, R.id.durationVal, "field 'mDurationVal'", AppCompatTextView.class);
        target.mDaysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'mDaysLeft'", AppCompatTextView.class);
        target.mDiscussionForum = Utils.findRequiredViewAsType(source, R.id.discussionForum, "field 'mDiscussionForum'", AppCompatImageView.class);
        target.layout_forum = Utils.findRequiredViewAsType(source, R.id.layout_forum, "field 'layout_forum'", LinearLayout.class);
        // Five separate buttons are bound, one per id, so the layout has to define all five even
        // if the fragment shows only some of them at a time.
        target.request = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'request'", AppCompatButton.class);
        target.enroll = Utils.findRequiredViewAsType(source, R.id.enrollButton, "field 'enroll'", AppCompatButton.class);
        target.enrolled = Utils.findRequiredViewAsType(source, R.id.enrolledButton, "field 'enrolled'", AppCompatButton.class);
        target.rejected = Utils.findRequiredViewAsType(source, R.id.rejectedButton, "field 'rejected'", AppCompatButton.class);
        target.requested = Utils.findRequiredViewAsType(source, R.id.requestedButton, "field 'requested'", AppCompatButton.class);
        // R.id.progressbar here and R.id.progressBar further down are two distinct ids that differ
        // only in letter case; they fill two different fields, progressBar and mProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enrollLayout, "field 'enrollLayout'", RelativeLayout.class);
        target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", RelativeLayout.class);
        target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.rejectLayout, "field 'rejectLayout'", RelativeLayout.class);
        // Both a RecyclerView and an ExpandableListView are required for the module list, so both
        // ids must exist in the layout even if only one is shown.
        target.mRecyclerModuleList = Utils.findRequiredViewAsType(source, R.id.recyclerModuleList, "field 'mRecyclerModuleList'", RecyclerView.class);
        target.mExpandableModuleList = Utils.findRequiredViewAsType(source, R.id.expandableModuleList, "field 'mExpandableModuleList'", ExpandableListView.class);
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
        // textReview is filled from the points id, while mPointsVal above comes from pointsVal, so
        // these two text fields point at different views despite the similar ids.
        target.textReview = Utils.findRequiredViewAsType(source, R.id.points, "field 'textReview'", AppCompatTextView.class);
        target.titleCourseDuration = Utils.findRequiredViewAsType(source, R.id.titleCourseDuration, "field 'titleCourseDuration'", AppCompatTextView.class);
        target.imgDesciption = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDesciption'", AppCompatImageView.class);
        target.externalicon = Utils.findRequiredViewAsType(source, R.id.externalicon, "field 'externalicon'", AppCompatImageView.class);
        target.additional_resources = Utils.findRequiredViewAsType(source, R.id.additional_resources, "field 'additional_resources'", AppCompatImageView.class);
        // Cast to RatingBar, so the view under this id must be a RatingBar or subclass for binding
        // to succeed.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.codeValue = Utils.findRequiredViewAsType(source, R.id.codeValue, "field 'codeValue'", AppCompatTextView.class);
        target.typevalue = Utils.findRequiredViewAsType(source, R.id.typevalue, "field 'typevalue'", AppCompatTextView.class);
        target.authorValue = Utils.findRequiredViewAsType(source, R.id.authorValue, "field 'authorValue'", AppCompatTextView.class);
        target.author_layout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'author_layout'", LinearLayout.class);
        target.course_status = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'course_status'", AppCompatTextView.class);
        target.textExpiry = Utils.findRequiredViewAsType(source, R.id.textExpiry, "field 'textExpiry'", AppCompatTextView.class);
        // Last lookup; if every earlier one succeeded, all fields listed in unbind now hold views
        // from source.
        target.txtAssignmentType = Utils.findRequiredViewAsType(source, R.id.assignmentType, "field 'txtAssignmentType'", AppCompatTextView.class);
    }

    /**
     * Must run at most once per instance; the fragment has to stop using the bound fields after
     * this call, since each becomes null.
     */
    @Override
    public void unbind() {
        // A local copy lets the method clear this.target first and still reach the fragment to
        // null its fields.
        FragmentCourseDetails target = this.target;
        // A second call finds target already null and throws, so double unbinding shows up as an
        // error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding object no longer holds the fragment even
        // though the nulling below runs afterwards.
        this.target = null;

        // Each field set in the constructor is nulled here, so any field added to the binding
        // needs a matching line in both places or the fragment keeps a reference to an old view.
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
        target.mButtonAI = null;
        target.mButtonOjt = null;
        target.mButtonmanagereval = null;
        target.mButtonCertificate = null;
        target.mButtonAssignment = null;
        target.mButtonLayout = null;
        target.codelayout = null;
        target.mCompletionPeriod = null;
        target.mCourseProgressLayout = null;
        target.mPointsVal = null;
        target.mDurationVal = null;
        target.mDaysLeft = null;
        target.mDiscussionForum = null;
        target.layout_forum = null;
        target.request = null;
        target.enroll = null;
        target.enrolled = null;
        target.rejected = null;
        target.requested = null;
        target.progressBar = null;
        target.enrollLayout = null;
        target.requestLayout = null;
        target.rejectLayout = null;
        target.mRecyclerModuleList = null;
        target.mExpandableModuleList = null;
        target.mProgressBar = null;
        target.layoutPreAss = null;
        target.layoutAssessment = null;
        target.layoutFeedback = null;
        target.layoutojt = null;
        target.layout_managereval = null;
        target.layoutAssignment = null;
        target.layoutAdaptiveLearning = null;
        target.layoutCertificate = null;
        target.titleCourseDescription = null;
        target.textReview = null;
        target.titleCourseDuration = null;
        target.imgDesciption = null;
        target.externalicon = null;
        target.additional_resources = null;
        target.ratingBar = null;
        target.codeValue = null;
        target.typevalue = null;
        target.authorValue = null;
        target.author_layout = null;
        target.course_status = null;
        target.textExpiry = null;
        // After this line the fragment holds none of the views from source, and this object holds
        // neither the fragment nor any view.
        target.txtAssignmentType = null;
    }
}
