/*
 * Connects the question screen's view fields to the views in its inflated layout, and later
 * detaches them. Construction looks up each view by resource id under a root view and stores it
 * directly into the activity's fields. unbind sets those same fields back to null, and may run
 * only once. The activity's layout must already be in place before construction, because every
 * lookup is required. The fields must be reachable from this package, since they are written
 * directly.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ActivityStarEvalQuestions_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null until unbind, and a null value here is
   * how a second unbind is detected.
   */
  private ActivityStarEvalQuestions target;

  public ActivityStarEvalQuestions_ViewBinding(ActivityStarEvalQuestions target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's window, the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds every id below. If an id is missing or its view
   * is of another class, ButterKnife throws an IllegalStateException whose message uses the quoted
   * field description. The screen therefore fails at creation rather than later on a null field.
   */
  public ActivityStarEvalQuestions_ViewBinding(ActivityStarEvalQuestions target, View source) {
    this.target = target;

    // Lookups are independent of each other. The order matters only because the first failing
    // lookup stops construction, which leaves the fields after it unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The ViewPager is found under the containerProcessEval id, not an id matching its field name,
    // so the layout id and this line must change together.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.containerProcessEval, "field 'mViewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.questionLabel = Utils.findRequiredViewAsType(source, R.id.questionLabel, "field 'questionLabel'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", RecyclerView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    // The field name and its id differ here, so renaming either one means updating this line and
    // its description string.
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAnswer'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.textQuestionMarks = Utils.findRequiredViewAsType(source, R.id.textQuestionMarks, "field 'textQuestionMarks'", AppCompatTextView.class);
    target.textQuestionTotalMarks = Utils.findRequiredViewAsType(source, R.id.textQuestiontotalMarks, "field 'textQuestionTotalMarks'", AppCompatTextView.class);
    target.buttonNA = Utils.findRequiredViewAsType(source, R.id.btnNA, "field 'buttonNA'", AppCompatButton.class);
    target.editReview = Utils.findRequiredViewAsType(source, R.id.editReview, "field 'editReview'", EditText.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layoutOptions, "field 'layoutOptions'", LinearLayout.class);
    target.layoutQueDetails = Utils.findRequiredViewAsType(source, R.id.layoutQueDetails, "field 'layoutQueDetails'", RelativeLayout.class);
    target.layoutQueInfo = Utils.findRequiredViewAsType(source, R.id.layoutQueInfo, "field 'layoutQueInfo'", RelativeLayout.class);
    target.layoutListContainer = Utils.findRequiredViewAsType(source, R.id.layoutListContainer, "field 'layoutListContainer'", RelativeLayout.class);
    target.choose_file = Utils.findRequiredViewAsType(source, R.id.choose_file, "field 'choose_file'", AppCompatButton.class);
    target.file_count = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'file_count'", AppCompatTextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.allowed_format = Utils.findRequiredViewAsType(source, R.id.allowed_format, "field 'allowed_format'", TextView.class);
    target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling views, so a repeat call
    // finds null and throws instead of running twice.
    ActivityStarEvalQuestions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity object from holding the view hierarchy.
    // After this, each field is null and must not be dereferenced.
    target.toolbar = null;
    target.mViewPager = null;
    target.recyclerView = null;
    target.mQuestionNumber = null;
    target.questionLabel = null;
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
    target.layoutQueInfo = null;
    target.layoutListContainer = null;
    target.choose_file = null;
    target.file_count = null;
    target.image_layout = null;
    target.tv_count = null;
    target.allowed_format = null;
    target.readmore = null;
  }
}
