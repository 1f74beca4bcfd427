/*
 * Connects the preview activity's @BindView fields to the views in its layout and later clears
 * them. The constructors look up each view by id under a root view and assign it to the matching
 * field, and unbind sets every one of those fields back to null. ButterKnife.bind(activity) in
 * onCreate creates this object with the window's decor view as the root, so setContentView has to
 * run first.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityStarEvaluationPreview_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ActivityStarEvaluationPreview target;

    @UiThread
    public ActivityStarEvaluationPreview_ViewBinding(ActivityStarEvaluationPreview target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityStarEvaluationPreview_ViewBinding(ActivityStarEvaluationPreview target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerPreviewEval, "field 'recyclerView'", RecyclerView.class);
        target.buttonExportToPDF = Utils.findRequiredViewAsType(source, R.id.btnExportToPdf, "field 'buttonExportToPDF'", AppCompatButton.class);
        target.buttonCancelPreview = Utils.findRequiredViewAsType(source, R.id.btnCancelPreview, "field 'buttonCancelPreview'", AppCompatButton.class);
        target.textAuthName = Utils.findRequiredViewAsType(source, R.id.autherName, "field 'textAuthName'", AppCompatTextView.class);
        target.textStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'textStoreName'", AppCompatTextView.class);
        target.textEvalDate = Utils.findRequiredViewAsType(source, R.id.evalDate, "field 'textEvalDate'", AppCompatTextView.class);
        target.textTotalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'textTotalScore'", AppCompatTextView.class);
        target.textObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'textObtainedMarks'", AppCompatTextView.class);
        target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", AppCompatTextView.class);
        target.extremeViolationCount = Utils.findRequiredViewAsType(source, R.id.extremeViolationCount, "field 'extremeViolationCount'", AppCompatTextView.class);
        target.starRating = Utils.findRequiredViewAsType(source, R.id.starRating, "field 'starRating'", AppCompatTextView.class);
        target.starPin = Utils.findRequiredViewAsType(source, R.id.starPin, "field 'starPin'", AppCompatTextView.class);
        target.attendance = Utils.findRequiredViewAsType(source, R.id.attendance, "field 'attendance'", AppCompatTextView.class);
        target.auditors_name = Utils.findRequiredViewAsType(source, R.id.auditors_name, "field 'auditors_name'", AppCompatTextView.class);
        target.eval_result = Utils.findRequiredViewAsType(source, R.id.eval_result, "field 'eval_result'", CardView.class);
        target.preview_layout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'preview_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityStarEvaluationPreview target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, any use of the bound fields in the activity throws
        // NullPointerException.
        target.toolbar = null;
        target.recyclerView = null;
        target.buttonExportToPDF = null;
        target.buttonCancelPreview = null;
        target.textAuthName = null;
        target.textStoreName = null;
        target.textEvalDate = null;
        target.textTotalScore = null;
        target.textObtainedMarks = null;
        target.percentage = null;
        target.extremeViolationCount = null;
        target.starRating = null;
        target.starPin = null;
        target.attendance = null;
        target.auditors_name = null;
        target.eval_result = null;
        target.preview_layout = null;
    }
}
