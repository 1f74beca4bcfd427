/*
 * Connects ActivityKitchenEvaluationQuestions to its layout by finding each view by id and storing
 * it in the matching field, and later clears those fields again. The constructor does every lookup
 * at once, so the content view must already be set. unbind may succeed only once per instance, and
 * after it the activity's view fields are all null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityKitchenEvaluationQuestions_ViewBinding implements Unbinder {
  private ActivityKitchenEvaluationQuestions target;

  @UiThread
  public ActivityKitchenEvaluationQuestions_ViewBinding(ActivityKitchenEvaluationQuestions target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKitchenEvaluationQuestions_ViewBinding(ActivityKitchenEvaluationQuestions target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text is only the field name used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.containerProcessEval, "field 'mViewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAnswer'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment
, "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.textQuestionMarks =Utils.findRequiredViewAsType(source, R.id.textQuestionMarks, "field 'textQuestionMarks'", AppCompatTextView.class);
    target.textQuestionTotalMarks = Utils.findRequiredViewAsType(source, R.id.textQuestiontotalMarks, "field 'textQuestionTotalMarks'", AppCompatTextView.class);
    target.buttonNA = Utils.findRequiredViewAsType(source,R.id.btnNA,"field 'buttonNA'", AppCompatButton.class);
    target.editReview = Utils.findRequiredViewAsType(source, R.id.editReview, "field 'editReview'", EditText.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layoutOptions, "field 'layoutOptions'", LinearLayout.class);
    target.layoutQueDetails = Utils.findRequiredViewAsType(source, R.id.layoutQueDetails, "field 'layoutQueDetails'", RelativeLayout.class);
    target.layoutListContainer = Utils.findRequiredViewAsType(source,R.id.layoutListContainer,"field 'layoutListContainer'",RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKitchenEvaluationQuestions target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference keeps this binder from holding the activity after unbinding.
    this.target = null;

    // Nulling each view field stops the activity from holding views after unbinding; any later use
    // of these fields throws NullPointerException.
    target.toolbar = null;
    target.mViewPager = null;
    target.recyclerView = null;
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.subjectiveAnswer = null;
    target.subjectivecountassessment = null;
    target.textQuestionMarks = null;
    target.textQuestionTotalMarks = null;
    target.buttonNA = null;
    target.editReview = null;
    target.layoutOptions = null;
    target.layoutQueDetails = null;
    target.layoutListContainer = null;
  }
}
