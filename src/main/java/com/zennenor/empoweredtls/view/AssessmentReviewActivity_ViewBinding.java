/*
 * Binds the assessment review screen's views to the fields of AssessmentReviewActivity and clears
 * them again. A constructor looks up each view by resource ID in a root view and writes it
 * straight into the activity's non-private fields, which is why this class sits in the activity's
 * package. unbind() is the reverse step and may run only once per binding. The two constructors
 * differ only in the root that is searched.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AssessmentReviewActivity_ViewBinding implements Unbinder {
    private AssessmentReviewActivity target;

    /**
     * Searches the whole window through its decor view, so the activity's layout must already be
     * set when this runs; ButterKnife.bind(activity) finds and calls this constructor by its class
     * name.
     */
    public AssessmentReviewActivity_ViewBinding(AssessmentReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentReviewActivity_ViewBinding(AssessmentReviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, and the quoted
        // description names the field in that error. Lookups run in order, so a failure part way
        // leaves the earlier fields set and the later ones untouched.
        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
        target.mButtonCloseReview = Utils.findRequiredViewAsType(source, R.id.buttonCloseReview, "field 'mButtonCloseReview'", AppCompatButton.class);
        target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.questionContentType = Utils.findRequiredViewAsType(source, R.id.questionContentType, "field 'questionContentType'", AppCompatTextView.class);
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
        target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
        target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", AppCompatImageView.class);
        target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields means a second call sees null and throws instead
        // of running again. Nulling each field drops the activity's references to the views, so
        // the activity must not touch them after this.
        AssessmentReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionNumber = null;
        target.mQuestionText = null;
        target.mListOptions = null;
        target.mButtonCloseReview = null;
        target.mButtonPrev = null;
        target.mButtonNext = null;
        target.mProgressBar = null;
        target.questionContentType = null;
        target.imageQuestion = null;
        target.mVideoQuestionView = null;
        target.video_play = null;
        target.mImgPlayAudioVideo = null;
        target.layoutVideo = null;
        target.mLayoutMediaContent = null;
    }
}
