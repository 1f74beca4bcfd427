/*
 * Binds the poll screen's views into an OpinionPollActivity and later clears them. The constructor
 * looks up each id in a root view and stores the result directly in the matching field of the
 * activity, so those fields cannot be private. unbind then sets the same fields to null so the
 * activity no longer holds its views. Binding happens once and unbind at most once, because a
 * second unbind throws. Any id missing from the layout, or a view of the wrong class, makes
 * construction fail at once rather than leaving a field null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class OpinionPollActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is null after unbind, which is how a second unbind
   * is detected.
   */
  private OpinionPollActivity target;
  
  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, including the toolbar.
   */
  public OpinionPollActivity_ViewBinding(OpinionPollActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  /**
   * Each lookup passes a description such as "field 'toolbar'". ButterKnife puts it into the
   * exception message when the id is absent or the view cannot be cast to the requested class.
   */
  public OpinionPollActivity_ViewBinding(OpinionPollActivity target, View view) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mQuestionText = Utils.findRequiredViewAsType(view, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(view, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mPieChart = Utils.findRequiredViewAsType(view, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioOption1 = Utils.findRequiredViewAsType(view, R.id.radioOption1, "field 'mRadioOption1'", AppCompatRadioButton.class);
    target.mRadioOption2 = Utils.findRequiredViewAsType(view, R.id.radioOption2, "field 'mRadioOption2'", AppCompatRadioButton.class);
    target.mRadioOption3 = Utils.findRequiredViewAsType(view, R.id.radioOption3, "field 'mRadioOption3'", AppCompatRadioButton.class);
    target.mRadioOption4 = Utils.findRequiredViewAsType(view, R.id.radioOption4, "field 'mRadioOption4'", AppCompatRadioButton.class);
    target.mRadioOption5 = Utils.findRequiredViewAsType(view, R.id.radioOption5, "field 'mRadioOption5'", AppCompatRadioButton.class);
    target.mNoPolls = Utils.findRequiredViewAsType(view, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
    target.mQuestionLabel = Utils.findRequiredViewAsType(view, R.id.questionLabel, "field 'mQuestionLabel'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The five option containers are fetched with findRequiredView, which does no cast, so these
    // fields only need to be typed as View. The option text views beside them are cast to
    // AppCompatTextView.
    target.viewOption1 = Utils.findRequiredView(view, R.id.viewOption1, "field 'viewOption1'");
    target.optionText1 = Utils.findRequiredViewAsType(view, R.id.optionText1, "field 'optionText1'", AppCompatTextView.class);
    target.viewOption2 = Utils.findRequiredView(view, R.id.viewOption2, "field 'viewOption2'");
    target.optionText2 = Utils.findRequiredViewAsType(view, R.id.optionText2, "field 'optionText2'", AppCompatTextView.class);
    target.viewOption3 = Utils.findRequiredView(view, R.id.viewOption3, "field 'viewOption3'");
    target.optionText3 = Utils.findRequiredViewAsType(view, R.id.optionText3, "field 'optionText3'", AppCompatTextView.class);
    target.viewOption4 = Utils.findRequiredView(view, R.id.viewOption4, "field 'viewOption4'");
    target.optionText4 = Utils.findRequiredViewAsType(view, R.id.optionText4, "field 'optionText4'", AppCompatTextView.class);
    // The scroll view sits between options 4 and 5 here. The order has no effect, since every
    // lookup is independent of the others.
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewOption5 = Utils.findRequiredView(view, R.id.viewOption5, "field 'viewOption5'");
    target.optionText5 = Utils.findRequiredViewAsType(view, R.id.optionText5, "field 'optionText5'", AppCompatTextView.class);
  }
  
  public void unbind() {
    // Reads the target into a local first, so the null check and the clearing work on the same
    // reference after this.target is reset.
    OpinionPollActivity opinionPollActivity = this.target;
    if (opinionPollActivity != null) {
      // Clearing target before the fields means any later unbind call takes the throwing branch
      // below.
      this.target = null;
      // Every field set in the constructor is nulled here, 24 in all. A field added to one list
      // must be added to the other, or the activity keeps a view after unbind.
      opinionPollActivity.toolbar = null;
      opinionPollActivity.mQuestionText = null;
      opinionPollActivity.mButtonSubmit = null;
      opinionPollActivity.mPieChart = null;
      opinionPollActivity.mRadioGroup = null;
      opinionPollActivity.mRadioOption1 = null;
      opinionPollActivity.mRadioOption2 = null;
      opinionPollActivity.mRadioOption3 = null;
      opinionPollActivity.mRadioOption4 = null;
      opinionPollActivity.mRadioOption5 = null;
      opinionPollActivity.mNoPolls = null;
      opinionPollActivity.mQuestionLabel = null;
      opinionPollActivity.mProgressBar = null;
      opinionPollActivity.viewOption1 = null;
      opinionPollActivity.optionText1 = null;
      opinionPollActivity.viewOption2 = null;
      opinionPollActivity.optionText2 = null;
      opinionPollActivity.viewOption3 = null;
      opinionPollActivity.optionText3 = null;
      opinionPollActivity.viewOption4 = null;
      opinionPollActivity.optionText4 = null;
      opinionPollActivity.scrollView = null;
      opinionPollActivity.viewOption5 = null;
      opinionPollActivity.optionText5 = null;
      return;
    } 
    // Reached only when target is already null, that is on a second unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
