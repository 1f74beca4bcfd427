/*
 * Assigns each view field of NewFeedbackActivity from its layout id, and clears those fields again
 * on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is missing
 * from the view tree or the view has another type. The quoted field name appears in that error.
 * After one unbind, the target is gone, and a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class NewFeedbackActivity_ViewBinding implements Unbinder {
  private NewFeedbackActivity target;

  /**
   * Searches the activity window's decor view, which holds the whole content layout.
   */
  public NewFeedbackActivity_ViewBinding(NewFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFeedbackActivity_ViewBinding(NewFeedbackActivity target, View source) {
    this.target = target;

    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.tabGeneralLayout = Utils.findRequiredViewAsType(source, R.id.tab_general_layout, "field 'tabGeneralLayout'", TabLayout.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.layoutGeneralFeedback = Utils.findRequiredViewAsType(source, R.id.layout_general_feedback, "field 'layoutGeneralFeedback'", LinearLayout.class);
    target.progressFeedback = Utils.findRequiredViewAsType(source, R.id.progressFeedback, "field 'progressFeedback'", ProgressBar.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
  }

  @Override
  public void unbind() {
    NewFeedbackActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the activity is no longer referenced from here.
    this.target = null;

    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.tabGeneralLayout = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.layoutGeneralFeedback = null;
    target.progressFeedback = null;
    target.mListOptions = null;
  }
}
