/*
 * Connects AssessmentActivity's view fields to the views of its layout, and later clears them
 * again. The constructor looks up each view by its resource id under a source view and checks it
 * against the field's declared type. It stores each result directly in the activity's
 * package-visible fields, and unbind reverses this by nulling the same fields. The target
 * reference also acts as a one-shot flag: the constructor sets it and the first unbind clears it,
 * so the two calls must run in that order, once each.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AssessmentActivity target;

  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentActivity_ViewBinding(AssessmentActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id that is an instance of the given class; otherwise
    // ButterKnife throws an IllegalStateException whose message includes the quoted field
    // description. A missing or retyped view in the layout therefore fails here, at bind time,
    // rather than later at first use.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.questionNo = Utils.findRequiredViewAsType(source, R.id.questionNo, "field 'questionNo'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
    target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
    target.my_recycler_view = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'my_recycler_view'", RecyclerView.class);
    target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", AppCompatImageView.class);
    target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    target.subjectiveAssessment = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAssessment'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.questionContentType = Utils.findRequiredViewAsType(source, R.id.questionContentType, "field 'questionContentType'", AppCompatTextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentActivity target = this.target;
    // A second unbind finds the target already cleared and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released even if the activity
    // object itself is still reachable.
    target.mQuestionNumber = null;
    target.mQuestionTime = null;
    target.mQuestionText = null;
    target.questionNo = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.mProgressBar = null;
    target.imageQuestion = null;
    target.mVideoQuestionView = null;
    target.my_recycler_view = null;
    target.mImgPlayAudioVideo = null;
    target.video_play = null;
    target.mLayoutMediaContent = null;
    target.subjectiveAssessment = null;
    target.subjectivecountassessment = null;
    target.questionContentType = null;
    target.layoutVideo = null;
  }
}
