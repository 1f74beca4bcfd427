/*
 * Binds the activity's view fields to views found by id and clears them on unbind, in
 * ButterKnife's binder pattern. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each lookup fails with an error naming the field when
 * the id is absent or has the wrong type. unbind nulls the stored target and each bound field, and
 * a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

/**
 * Each instance binds one target and keeps it until unbind clears the reference.
 */
public class AssessmentResultActivity_ViewBinding implements Unbinder {
  private AssessmentResultActivity target;

  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target) {
    // The decor view is the window's root, so this must run after setContentView for the ids to be
    // found, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the error raised when the view is missing or not of
    // the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'mPassLayout'", LinearLayout.class);
    target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'mFailLayout'", LinearLayout.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'mObtainedMarks'", AppCompatTextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.totalMarks, "field 'mTotalMarks'", AppCompatTextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'mPercentage'", AppCompatTextView.class);
    target.mButtonBackToCourse = Utils.findRequiredViewAsType(source, R.id.buttonBackToCourse, "field 'mButtonBackToCourse'", AppCompatButton.class);
    target.mButtonRetake = Utils.findRequiredViewAsType(source, R.id.buttonRetake, "field 'mButtonRetake'", AppCompatButton.class);
    target.mButtonReviewAnswer = Utils.findRequiredViewAsType(source, R.id.buttonReviewAnswer, "field 'mButtonReviewAnswer'", AppCompatButton.class);
    target.mFailResultText = Utils.findRequiredViewAsType(source, R.id.failResultText, "field 'mFailResultText'", AppCompatTextView.class);
    target.mPassResultText = Utils.findRequiredViewAsType(source, R.id.passResultText, "field 'mPassResultText'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.marksLayout = Utils.findRequiredViewAsType(source, R.id.marksLayout, "field 'marksLayout'", LinearLayout.class);
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleValue, "field 'textCourseTitle'", AppCompatTextView.class);
    target.textModuleTitle = Utils.findRequiredViewAsType(source, R.id.moduleTitleValue, "field 'textModuleTitle'", AppCompatTextView.class);
    target.layout_ass_details = Utils.findRequiredViewAsType(source, R.id.layout_ass_details, "field 'layout_ass_details'", RelativeLayout.class);
    target.layout_course_details = Utils.findRequiredViewAsType(source, R.id.layout_course_details, "field 'layout_course_details'", RelativeLayout.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then clearing the field makes any later unbind on this
    // instance hit the exception.
    AssessmentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind runs, every bound field on the activity is null, and code that touches them
    // afterwards throws a NullPointerException.
    target.toolbar = null;
    target.textTitle = null;
    target.mPassLayout = null;
    target.mFailLayout = null;
    target.mObtainedMarks = null;
    target.mTotalMarks = null;
    target.mPercentage = null;
    target.mButtonBackToCourse = null;
    target.mButtonRetake = null;
    target.mButtonReviewAnswer = null;
    target.mFailResultText = null;
    target.mPassResultText = null;
    target.mProgressBar = null;
    target.marksLayout = null;
    target.textCourseTitle = null;
    target.textModuleTitle = null;
    target.layout_ass_details = null;
    target.layout_course_details = null;
    target.scoreText = null;
  }
}
