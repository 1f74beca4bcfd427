/*
 * Binds AssessmentManagerResultActivity's nine annotated view fields to their ids in the window or
 * a given root view, and nulls them again on unbind. Every lookup is required and type-checked, so
 * construction fails if the layout lacks any of these ids. The target reference is cleared by the
 * first unbind, which makes a second unbind throw.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AssessmentManagerResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind.
   */
  private AssessmentManagerResultActivity target;

  public AssessmentManagerResultActivity_ViewBinding(AssessmentManagerResultActivity target) {
    // Searches the decor view, so the content view must already be set, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentManagerResultActivity_ViewBinding(AssessmentManagerResultActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view class here throws an IllegalStateException naming the quoted
    // field, so layout and field list must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'mPassLayout'", LinearLayout.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'mObtainedMarks'", AppCompatTextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.totalMarks, "field 'mTotalMarks'", AppCompatTextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'mPercentage'", AppCompatTextView.class);
    target.mButtonBackToCourse = Utils.findRequiredViewAsType(source, R.id.buttonBackToCourse, "field 'mButtonBackToCourse'", AppCompatButton.class);
    target.mResultStatus = Utils.findRequiredViewAsType(source, R.id.resultStatus, "field 'mResultStatus'", AppCompatTextView.class);
    target.mPassResultText = Utils.findRequiredViewAsType(source, R.id.passResultText, "field 'mPassResultText'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AssessmentManagerResultActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the layout's views can be collected while the activity
    // object lingers.
    target.toolbar = null;
    target.mPassLayout = null;
    target.mObtainedMarks = null;
    target.mTotalMarks = null;
    target.mPercentage = null;
    target.mButtonBackToCourse = null;
    target.mResultStatus = null;
    target.mPassResultText = null;
    target.mProgressBar = null;
  }
}
