/*
 * Connects a FragmentOpinionPoll's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each view by id under the given root and stores it
 * straight into the fragment's fields, so the fragment can use those fields only once this object
 * exists. unbind clears the same fields and drops the fragment reference, and it may run only once
 * per binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentOpinionPoll_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a second unbind
   * call is detected.
   */
  private FragmentOpinionPoll target;

  /**
   * Every lookup is required: if an id is absent under source, or its view is not of the named
   * class, construction stops with an exception whose message uses the quoted field description,
   * and fields assigned before that point stay set.
   */
  public FragmentOpinionPoll_ViewBinding(FragmentOpinionPoll target, View source) {
    this.target = target;

    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioOption1 = Utils.findRequiredViewAsType(source, R.id.radioOption1, "field 'mRadioOption1'", AppCompatRadioButton.class);
    target.mRadioOption2 = Utils.findRequiredViewAsType(source, R.id.radioOption2, "field 'mRadioOption2'", AppCompatRadioButton.class);
    target.mRadioOption3 = Utils.findRequiredViewAsType(source, R.id.radioOption3, "field 'mRadioOption3'", AppCompatRadioButton.class);
    target.mRadioOption4 = Utils.findRequiredViewAsType(source, R.id.radioOption4, "field 'mRadioOption4'", AppCompatRadioButton.class);
    target.mRadioOption5 = Utils.findRequiredViewAsType(source, R.id.radioOption5, "field 'mRadioOption5'", AppCompatRadioButton.class);
    target.mNoPolls = Utils.findRequiredViewAsType(source, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
    target.mQuestionLabel = Utils.findRequiredViewAsType(source, R.id.questionLabel, "field 'mQuestionLabel'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // viewOption1 through viewOption5 are stored as plain View with no cast, unlike their paired
    // optionText views, so any view type at those ids is accepted.
    target.viewOption1 = Utils.findRequiredView(source, R.id.viewOption1, "field 'viewOption1'");
    target.optionText1 = Utils.findRequiredViewAsType(source, R.id.optionText1, "field 'optionText1'", AppCompatTextView.class);
    target.viewOption2 = Utils.findRequiredView(source, R.id.viewOption2, "field 'viewOption2'");
    target.optionText2 = Utils.findRequiredViewAsType(source, R.id.optionText2, "field 'optionText2'", AppCompatTextView.class);
    target.viewOption3 = Utils.findRequiredView(source, R.id.viewOption3, "field 'viewOption3'");
    target.optionText3 = Utils.findRequiredViewAsType(source, R.id.optionText3, "field 'optionText3'", AppCompatTextView.class);
    target.viewOption4 = Utils.findRequiredView(source, R.id.viewOption4, "field 'viewOption4'");
    target.optionText4 = Utils.findRequiredViewAsType(source, R.id.optionText4, "field 'optionText4'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewOption5 = Utils.findRequiredView(source, R.id.viewOption5, "field 'viewOption5'");
    target.optionText5 = Utils.findRequiredViewAsType(source, R.id.optionText5, "field 'optionText5'", AppCompatTextView.class);
  }

  /**
   * Nulls each field the constructor set, so the fragment holds no views once its layout is gone.
   */
  public void unbind() {
    FragmentOpinionPoll target = this.target;
    // A repeat call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder stops pointing at the
    // fragment whatever happens next.
    this.target = null;

    target.mQuestionText = null;
    target.mButtonSubmit = null;
    target.mPieChart = null;
    target.mRadioGroup = null;
    target.mRadioOption1 = null;
    target.mRadioOption2 = null;
    target.mRadioOption3 = null;
    target.mRadioOption4 = null;
    target.mRadioOption5 = null;
    target.mNoPolls = null;
    target.mQuestionLabel = null;
    target.mProgressBar = null;
    target.viewOption1 = null;
    target.optionText1 = null;
    target.viewOption2 = null;
    target.optionText2 = null;
    target.viewOption3 = null;
    target.optionText3 = null;
    target.viewOption4 = null;
    target.optionText4 = null;
    target.scrollView = null;
    target.viewOption5 = null;
    target.optionText5 = null;
  }
}
