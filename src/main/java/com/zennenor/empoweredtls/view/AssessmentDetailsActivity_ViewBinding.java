/*
 * Binds AssessmentDetailsActivity's view fields to its layout and releases them again. The
 * constructor resolves each resource id under a root view, checks the view's type and writes it
 * into a package-visible field of the activity. unbind nulls the same set of fields. The private
 * target reference is set on construction and cleared by the first unbind, so binding must come
 * before unbinding and unbinding happens only once. The field list here must match the activity's
 * annotated fields and the layout's ids one for one, because any id absent from the layout makes
 * construction throw.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AssessmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until the first unbind and null
   * afterwards.
   */
  private AssessmentDetailsActivity target;

  public AssessmentDetailsActivity_ViewBinding(AssessmentDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so this form only works after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form allows any root view to be searched, for example an inflated view
   * instead of the whole window.
   */
  public AssessmentDetailsActivity_ViewBinding(AssessmentDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw an
    // IllegalStateException naming the quoted field, and no later fields are assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'mCourseImage'", AppCompatImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'mCourseTitle'", AppCompatTextView.class);
    target.mModuleTitle = Utils.findRequiredViewAsType(source, R.id.moduleTitle, "field 'mModuleTitle'", AppCompatTextView.class);
    target.mPassingPercentage = Utils.findRequiredViewAsType(source, R.id.passingPercentage, "field 'mPassingPercentage'", AppCompatTextView.class);
    target.mNumberOfQues = Utils.findRequiredViewAsType(source, R.id.numberOfQues, "field 'mNumberOfQues'", AppCompatTextView.class);
    target.mCourseDuration = Utils.findRequiredViewAsType(source, R.id.courseDuration, "field 'mCourseDuration'", AppCompatTextView.class);
    target.mCourseAttempts = Utils.findRequiredViewAsType(source, R.id.courseAttempts, "field 'mCourseAttempts'", AppCompatTextView.class);
    target.mButtonStart = Utils.findRequiredViewAsType(source, R.id.buttonStart, "field 'mButtonStart'", AppCompatButton.class);
    target.mModuleLayout = Utils.findRequiredViewAsType(source, R.id.moduleLayout, "field 'mModuleLayout'", LinearLayout.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'mTotalLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mResult_content = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'mResult_content'", RelativeLayout.class);
    target.cardTotalAttempts = Utils.findRequiredViewAsType(source, R.id.cardTotalAttempts, "field 'cardTotalAttempts'", CardView.class);
    // Field and id names are matched only by this line, so renaming either one in the activity or
    // the layout means editing this line as well.
    target.allAsssessmentDetailsLinear = Utils.findRequiredViewAsType(source, R.id.allAsssessmentDetailsLinear, "field 'allAsssessmentDetailsLinear'", LinearLayout.class);
    target.mDetail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'mDetail_content'", ConstraintLayout.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'mObtainedMarks'", AppCompatTextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'mPercentage'", AppCompatTextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.totalMarks, "field 'mTotalMarks'", AppCompatTextView.class);
    target.mButtonBackToCourse = Utils.findRequiredViewAsType(source, R.id.buttonBackToCourse, "field 'mButtonBackToCourse'", AppCompatButton.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'mPassLayout'", LinearLayout.class);
    target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'mFailLayout'", LinearLayout.class);
    target.totalmarkslayout = Utils.findRequiredViewAsType(source, R.id.totalmarkslayout, "field 'totalmarkslayout'", LinearLayout.class);
    // The field name and the resource id differ here: the field is filled from
    // txtIsNegativeAttendance, so that id, not the field name, must remain in the layout.
    target.textIsNegativeMarking = Utils.findRequiredViewAsType(source, R.id.txtIsNegativeAttendance, "field 'textIsNegativeMarking'", AppCompatTextView.class);
    target.passResultText = Utils.findRequiredViewAsType(source, R.id.passResultText, "field 'passResultText'", AppCompatTextView.class);
    // This field is filled from the subjective_result id, which does not follow the field's name.
    target.subjectiveReviewLayout = Utils.findRequiredViewAsType(source, R.id.subjective_result, "field 'subjectiveReviewLayout'", LinearLayout.class);
    target.btnRetakeAss = Utils.findRequiredViewAsType(source, R.id.buttonRetakeAss, "field 'btnRetakeAss'", AppCompatButton.class);
    target.mButtonReviewAnswer = Utils.findRequiredViewAsType(source, R.id.buttonReviewAnswer, "field 'mButtonReviewAnswer'", AppCompatButton.class);
    // courseTitleValue and moduleTitleValue are different views from the courseTitle and
    // moduleTitle ids bound to mCourseTitle and mModuleTitle above.
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleValue, "field 'textCourseTitle'", AppCompatTextView.class);
    target.textModuleTitle = Utils.findRequiredViewAsType(source, R.id.moduleTitleValue, "field 'textModuleTitle'", AppCompatTextView.class);
    target.layout_ass_details = Utils.findRequiredViewAsType(source, R.id.layout_ass_details, "field 'layout_ass_details'", RelativeLayout.class);
    target.negativestatus = Utils.findRequiredViewAsType(source, R.id.negativestatus, "field 'negativestatus'", AppCompatTextView.class);
    target.totalattempts = Utils.findRequiredViewAsType(source, R.id.totalattempts, "field 'totalattempts'", AppCompatTextView.class);
    target.cardPercentage = Utils.findRequiredViewAsType(source, R.id.cardPercentage, "field 'cardPercentage'", CardView.class);
    target.cardAttempts = Utils.findRequiredViewAsType(source, R.id.cardAttempts, "field 'cardAttempts'", CardView.class);
  }

  @Override
  public void unbind() {
    AssessmentDetailsActivity target = this.target;
    // Guards against a double unbind, since the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeat call fails at the guard
    // above.
    this.target = null;

    // Nulling each bound field lets the layout's views be released while the activity object is
    // still reachable.
    target.toolbar = null;
    target.textTitle = null;
    target.mCourseImage = null;
    target.mCourseTitle = null;
    target.mModuleTitle = null;
    target.mPassingPercentage = null;
    target.mNumberOfQues = null;
    target.mCourseDuration = null;
    target.mCourseAttempts = null;
    target.mButtonStart = null;
    target.mModuleLayout = null;
    target.mTotalLayout = null;
    target.mProgressBar = null;
    target.mResult_content = null;
    target.cardTotalAttempts = null;
    target.allAsssessmentDetailsLinear = null;
    target.mDetail_content = null;
    target.mObtainedMarks = null;
    target.mPercentage = null;
    target.mTotalMarks = null;
    target.mButtonBackToCourse = null;
    target.mPassLayout = null;
    target.mFailLayout = null;
    target.totalmarkslayout = null;
    target.textIsNegativeMarking = null;
    target.passResultText = null;
    target.subjectiveReviewLayout = null;
    target.btnRetakeAss = null;
    target.mButtonReviewAnswer = null;
    target.textCourseTitle = null;
    target.textModuleTitle = null;
    target.layout_ass_details = null;
    target.negativestatus = null;
    target.totalattempts = null;
    target.cardPercentage = null;
    target.cardAttempts = null;
  }
}
