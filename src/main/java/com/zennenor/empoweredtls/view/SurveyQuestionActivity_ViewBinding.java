/*
 * Connects the views of SurveyQuestionActivity's layout to its fields by id and releases them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * This covers the question text and number, the options list, the navigation and submit buttons,
 * the media previews, the subjective answer box with its counter, the success and section
 * containers, and a pie chart. unbind sets all 23 of those fields back to null and drops the
 * target, and calling it twice throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {
  private SurveyQuestionActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text names the field in that message.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.imgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'imgPlayAudioVideo'", AppCompatImageView.class);
    target.videoQuestion = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'videoQuestion'", AppCompatImageView.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", AppCompatImageView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imgQuestion'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSurveySubjective = Utils.findRequiredViewAsType(source, R.id.surveySubjective, "field 'mSurveySubjective'", AppCompatEditText.class);
    target.subjectiveAnsTextCount = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCount, "field 'subjectiveAnsTextCount'", AppCompatTextView.class);
    // Resource ids and field names differ here: layout_survey_success goes to layoutSurveySuccess,
    // question_layout to layoutQuestions, option_layout to layoutOptions and buttonsLayout to
    // layoutButtons. When renaming, search by id rather than by field name.
    target.layoutSurveySuccess = Utils.findRequiredViewAsType(source, R.id.layout_survey_success, "field 'layoutSurveySuccess'", RelativeLayout.class);
    target.button_questionwise = Utils.findRequiredViewAsType(source, R.id.button_questionwise, "field 'button_questionwise'", AppCompatButton.class);
    target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'layoutQuestions'", RelativeLayout.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    target.layoutMedia = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'layoutMedia'", RelativeLayout.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'layoutOptions'", RelativeLayout.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'layoutButtons'", LinearLayout.class);
    // The chart class comes from MPAndroidChart, so the layout must declare that same PieChart
    // type or the cast check fails.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionActivity target = this.target;
    // The target is read into a local before the field is cleared, so the views can still be
    // nulled through it; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.imgPlayAudioVideo = null;
    target.videoQuestion = null;
    target.video_play = null;
    target.imgQuestion = null;
    target.mButtonNext = null;
    target.mProgressBar = null;
    target.mSurveySubjective = null;
    target.subjectiveAnsTextCount = null;
    target.layoutSurveySuccess = null;
    target.button_questionwise = null;
    target.mQuestionTime = null;
    target.layoutQuestions = null;
    target.layout_video = null;
    target.layoutMedia = null;
    target.layoutOptions = null;
    target.layoutButtons = null;
    target.mPieChart = null;
    target.readmore = null;
  }
}
