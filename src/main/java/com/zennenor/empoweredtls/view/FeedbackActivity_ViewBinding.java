/*
 * Binds the views of a FeedbackActivity layout into the activity's fields by resource id and nulls
 * them on unbind. Each lookup is required and typed, so a missing id or a mismatched view class
 * makes construction throw at that field. The binding works once: after unbind the target is gone
 * and any further unbind throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's package-visible fields from any view that contains all twenty ids below.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Lookups run in order, and a failure leaves the fields before it set and the rest untouched.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    // Previous and next are image views, not buttons; the class argument must match the layout
    // element or the cast fails.
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.selectedText, "field 'mSelectedText'", AppCompatTextView.class);
    // Five emoji image and label pairs follow, level 1 with mPoorText through level 5 with
    // mExcellentText, each bound by its own id.
    target.mEmojiLevel1 = Utils.findRequiredViewAsType(source, R.id.emojiLevel1, "field 'mEmojiLevel1'", AppCompatImageView.class);
    target.mPoorText = Utils.findRequiredViewAsType(source, R.id.poorText, "field 'mPoorText'", AppCompatTextView.class);
    target.mEmojiLevel2 = Utils.findRequiredViewAsType(source, R.id.emojiLevel2, "field 'mEmojiLevel2'", AppCompatImageView.class);
    target.mFairText = Utils.findRequiredViewAsType(source, R.id.fairText, "field 'mFairText'", AppCompatTextView.class);
    target.mEmojiLevel3 = Utils.findRequiredViewAsType(source, R.id.emojiLevel3, "field 'mEmojiLevel3'", AppCompatImageView.class);
    target.mAverageText = Utils.findRequiredViewAsType(source, R.id.averageText, "field 'mAverageText'", AppCompatTextView.class);
    target.mEmojiLevel4 = Utils.findRequiredViewAsType(source, R.id.emojiLevel4, "field 'mEmojiLevel4'", AppCompatImageView.class);
    target.mGoodText = Utils.findRequiredViewAsType(source, R.id.goodText, "field 'mGoodText'", AppCompatTextView.class);
    target.mEmojiLevel5 = Utils.findRequiredViewAsType(source, R.id.emojiLevel5, "field 'mEmojiLevel5'", AppCompatImageView.class);
    target.mExcellentText = Utils.findRequiredViewAsType(source, R.id.excellentText, "field 'mExcellentText'", AppCompatTextView.class);
    target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'mEmojiLayout'", LinearLayout.class);
    // The subjective answer box uses the underscored id edit_subjective_answer, unlike the
    // camel-case ids around it.
    target.mEditSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.edit_subjective_answer, "field 'mEditSubjectiveAnswer'", AppCompatEditText.class);
    target.progressFeedback = Utils.findRequiredViewAsType(source, R.id.progressFeedback, "field 'progressFeedback'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and nulls the field first, so a repeated call throws rather than
    // clearing twice.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so the activity holds no views after unbind.
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.mSelectedText = null;
    target.mEmojiLevel1 = null;
    target.mPoorText = null;
    target.mEmojiLevel2 = null;
    target.mFairText = null;
    target.mEmojiLevel3 = null;
    target.mAverageText = null;
    target.mEmojiLevel4 = null;
    target.mGoodText = null;
    target.mEmojiLevel5 = null;
    target.mExcellentText = null;
    target.mEmojiLayout = null;
    target.mEditSubjectiveAnswer = null;
    target.progressFeedback = null;
  }
}
