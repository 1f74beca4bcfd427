/*
 * Wires SocialQuizQuestionsActivity to its layout. The two-argument constructor finds fourteen
 * views by resource id under a root view and stores each one in the matching activity field.
 * unbind() sets the same fourteen fields to null. Between the two calls the activity reads these
 * fields directly. After unbind() they are null, and calling unbind() a second time throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class SocialQuizQuestionsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() knows which activity to clear; it is null once unbind() has run.
     */
    private SocialQuizQuestionsActivity target;

    public SocialQuizQuestionsActivity_ViewBinding(SocialQuizQuestionsActivity socialQuizQuestionsActivity) {
        // Passes the window's decor view as the root, so every id below is searched for across the
        // whole window, and the activity's content view must already be set.
        this(socialQuizQuestionsActivity, socialQuizQuestionsActivity.getWindow().getDecorView());
    }

    public SocialQuizQuestionsActivity_ViewBinding(SocialQuizQuestionsActivity socialQuizQuestionsActivity, View view) {
        this.target = socialQuizQuestionsActivity;
        // Each lookup is required. If the id is missing under the root, or the view found is not
        // of the given class, ButterKnife throws an IllegalStateException that names the field
        // from the quoted text. A layout change that drops or retypes one of these views therefore
        // fails here at bind time rather than later.
        socialQuizQuestionsActivity.mQuestionNumber = Utils.findRequiredViewAsType(view, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        socialQuizQuestionsActivity.mQuestionText = Utils.findRequiredViewAsType(view, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        socialQuizQuestionsActivity.mListOptions = Utils.findRequiredViewAsType(view, R.id.listOptions, "field 'mListOptions'", ListView.class);
        socialQuizQuestionsActivity.mButtonSubmit = Utils.findRequiredViewAsType(view, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        // buttonCloseQuizReview, button_review_quiz and buttonSubmit are three distinct ids, so
        // all three must be present in the layout for binding to succeed.
        socialQuizQuestionsActivity.mButtonCloseReview = Utils.findRequiredViewAsType(view, R.id.buttonCloseQuizReview, "field 'mButtonCloseReview'", AppCompatButton.class);
        // mButtonPrev and mButtonNext are looked up as AppCompatImageView, not as buttons, so
        // their layout entries must be of that type.
        socialQuizQuestionsActivity.mButtonPrev = Utils.findRequiredViewAsType(view, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        socialQuizQuestionsActivity.mButtonNext = Utils.findRequiredViewAsType(view, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
        socialQuizQuestionsActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        socialQuizQuestionsActivity.layoutQuizQuestions = Utils.findRequiredViewAsType(view, R.id.layout_quiz_question, "field 'layoutQuizQuestions'", RelativeLayout.class);
        socialQuizQuestionsActivity.layoutQuizOptions = Utils.findRequiredViewAsType(view, R.id.layout_quiz_options, "field 'layoutQuizOptions'", RelativeLayout.class);
        socialQuizQuestionsActivity.mButtonReviewQuiz = Utils.findRequiredViewAsType(view, R.id.button_review_quiz, "field 'mButtonReviewQuiz'", AppCompatButton.class);
        socialQuizQuestionsActivity.layoutBottomButtons = Utils.findRequiredViewAsType(view, R.id.layout_bottom_buttons, "field 'layoutBottomButtons'", LinearLayout.class);
        socialQuizQuestionsActivity.layoutQuizSuccess = Utils.findRequiredViewAsType(view, R.id.layout_quiz_success, "field 'layoutQuizSuccess'", RelativeLayout.class);
        socialQuizQuestionsActivity.mButtonBackToQuiz = Utils.findRequiredViewAsType(view, R.id.button_goto_quiz, "field 'mButtonBackToQuiz'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        SocialQuizQuestionsActivity socialQuizQuestionsActivity = this.target;
        // A null target means unbind() already ran; throwing makes a double unbind visible instead
        // of silently passing.
        if (socialQuizQuestionsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on, any access to these fields in the activity sees null, so code that runs
        // after unbind() must not touch them unchecked.
        this.target = null;
        socialQuizQuestionsActivity.mQuestionNumber = null;
        socialQuizQuestionsActivity.mQuestionText = null;
        socialQuizQuestionsActivity.mListOptions = null;
        socialQuizQuestionsActivity.mButtonSubmit = null;
        socialQuizQuestionsActivity.mButtonCloseReview = null;
        socialQuizQuestionsActivity.mButtonPrev = null;
        socialQuizQuestionsActivity.mButtonNext = null;
        socialQuizQuestionsActivity.mProgressBar = null;
        socialQuizQuestionsActivity.layoutQuizQuestions = null;
        socialQuizQuestionsActivity.layoutQuizOptions = null;
        socialQuizQuestionsActivity.mButtonReviewQuiz = null;
        socialQuizQuestionsActivity.layoutBottomButtons = null;
        socialQuizQuestionsActivity.layoutQuizSuccess = null;
        socialQuizQuestionsActivity.mButtonBackToQuiz = null;
    }
}
