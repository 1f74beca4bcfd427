/*
 * Butter Knife binding for the assessment activity. The constructor looks up seventeen required
 * views in a source view and writes each into the matching activity field. unbind nulls the same
 * fields and detaches the target, and it may succeed only once. Each lookup passes a description
 * of the field so that a missing id or a wrong view type fails with a message naming that field.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActitvityManagerEvalAssessment_ViewBinding implements Unbinder {
    private ActitvityManagerEvalAssessment target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public ActitvityManagerEvalAssessment_ViewBinding(ActitvityManagerEvalAssessment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class throws from this
     * constructor, and later fields are left unset. The casts follow the declared classes, for
     * example listOptions must be a ListView and layoutMedia a RelativeLayout.
     */
    public ActitvityManagerEvalAssessment_ViewBinding(ActitvityManagerEvalAssessment target, View source) {
        this.target = target;

        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.questionContentType = Utils.findRequiredViewAsType(source, R.id.questionContentType, "field 'questionContentType'", AppCompatTextView.class);
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
        target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
        target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
        target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
        target.subjectiveAssessment = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAssessment'", AppCompatEditText.class);
        target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.questionNo = Utils.findRequiredViewAsType(source, R.id.questionNo, "field 'questionNo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ActitvityManagerEvalAssessment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields lets this binding release the activity
        // even if the activity outlives it.
        this.target = null;

        target.mQuestionNumber = null;
        target.mQuestionTime = null;
        target.mQuestionText = null;
        target.questionContentType = null;
        target.mListOptions = null;
        target.mButtonSubmit = null;
        target.mButtonPrev = null;
        target.mButtonNext = null;
        target.mProgressBar = null;
        target.imageQuestion = null;
        target.mVideoQuestionView = null;
        target.mImgPlayAudioVideo = null;
        target.mLayoutMediaContent = null;
        target.subjectiveAssessment = null;
        target.subjectivecountassessment = null;
        target.layoutVideo = null;
        target.questionNo = null;
    }
}
