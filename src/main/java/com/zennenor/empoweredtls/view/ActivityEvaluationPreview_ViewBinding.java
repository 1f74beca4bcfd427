/*
 * Connects ActivityEvaluationPreview's view fields to the views in its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one takes any root view. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws if a view is missing or has another type, naming the field in the message. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityEvaluationPreview_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private ActivityEvaluationPreview target;

  public ActivityEvaluationPreview_ViewBinding(ActivityEvaluationPreview target) {
    // The decor view is the window's root, so every id in the content layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEvaluationPreview_ViewBinding(ActivityEvaluationPreview target, View source) {
    this.target = target;

    // Ids, field names and view classes here must stay in step with the layout and with the
    // @BindView annotations on the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerPreviewEval, "field 'recyclerView'", RecyclerView.class);
    target.buttonExportToPDF = Utils.findRequiredViewAsType(source, R.id.btnExportToPdf, "field 'buttonExportToPDF'", AppCompatButton.class);
    target.buttonCancelPreview = Utils.findRequiredViewAsType(source, R.id.btnCancelPreview, "field 'buttonCancelPreview'", AppCompatButton.class);
    target.textAuthName = Utils.findRequiredViewAsType(source, R.id.autherName, "field 'textAuthName'", AppCompatTextView.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'textStoreName'", AppCompatTextView.class);
    target.textEvalDate = Utils.findRequiredViewAsType(source, R.id.evalDate, "field 'textEvalDate'", AppCompatTextView.class);
    target.textTotalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'textTotalScore'", AppCompatTextView.class);
    target.textObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'textObtainedMarks'", AppCompatTextView.class);
    target.extremeViolationCount = Utils.findRequiredViewAsType(source, R.id.extremeViolationCount, "field 'extremeViolationCount'", AppCompatTextView.class);
    target.starRating = Utils.findRequiredViewAsType(source, R.id.starRating, "field 'starRating'", AppCompatTextView.class);
    target.auditInPresenseOf = Utils.findRequiredViewAsType(source, R.id.auditInPresenseOf, "field 'auditInPresenseOf'", AppCompatTextView.class);
    target.auditType = Utils.findRequiredViewAsType(source, R.id.auditType, "field 'auditType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityEvaluationPreview target = this.target;
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbar = null;
    target.recyclerView = null;
    target.buttonExportToPDF = null;
    target.buttonCancelPreview = null;
    target.textAuthName = null;
    target.textStoreName = null;
    target.textEvalDate = null;
    target.textTotalScore = null;
    target.textObtainedMarks = null;
    target.extremeViolationCount = null;
    target.starRating = null;
    target.auditInPresenseOf = null;
    target.auditType = null;
  }
}
