/*
 * Looks up twelve views of an ActivityNestedQustions screen by resource id, stores them in the
 * activity's fields, and clears those fields on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. Both go through
 * findRequiredViewAsType, which casts each match to the field's widget type. unbind can succeed
 * only once per binding.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityNestedQustions_ViewBinding implements Unbinder {
  private ActivityNestedQustions target;

  public ActivityNestedQustions_ViewBinding(ActivityNestedQustions target) {
    // The decor view only holds the screen's widgets after the activity has set its content view,
    // so this constructor has to run after that point.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNestedQustions_ViewBinding(ActivityNestedQustions target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw, and
    // the quoted text names the field in that error.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'layoutQuestions'", RelativeLayout.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'layoutOptions'", RelativeLayout.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'layoutButtons'", LinearLayout.class);
    target.layoutSurveySuccess = Utils.findRequiredViewAsType(source, R.id.layout_survey_success, "field 'layoutSurveySuccess'", RelativeLayout.class);
    target.btnBackToSurvey = Utils.findRequiredViewAsType(source, R.id.button_goto_survey, "field 'btnBackToSurvey'", AppCompatButton.class);
    target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityNestedQustions target = this.target;
    // Because this.target is cleared before the fields are nulled, a second unbind call hits this
    // exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null, which drops the activity's references to the views once
    // it is unbound.
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonNext = null;
    target.mProgressBar = null;
    target.layoutQuestions = null;
    target.layoutOptions = null;
    target.layoutButtons = null;
    target.layoutSurveySuccess = null;
    target.btnBackToSurvey = null;
    target.mQuestionTime = null;
  }
}
