/*
 * Connects StarEvaluationResultActivity to its layout. The two-argument constructor finds eleven
 * views by id under a root view and assigns them to the activity's @BindView fields, and unbind()
 * sets the same eleven fields back to null. ButterKnife.bind(this) in the activity's onCreate
 * reaches this class through the one-argument constructor, so the fields are usable right after
 * that call.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class StarEvaluationResultActivity_ViewBinding implements Unbinder {
    private StarEvaluationResultActivity target;

    public StarEvaluationResultActivity_ViewBinding(StarEvaluationResultActivity starEvaluationResultActivity) {
        // The decor view covers the whole window, so this only finds the views once setContentView
        // has run, as the activity does just before binding.
        this(starEvaluationResultActivity, starEvaluationResultActivity.getWindow().getDecorView());
    }

    public StarEvaluationResultActivity_ViewBinding(StarEvaluationResultActivity starEvaluationResultActivity, View view) {
        this.target = starEvaluationResultActivity;
        // Any id missing from the layout, or bound to a different view class, throws an
        // IllegalStateException naming the field. Because binding sits outside the activity's try
        // blocks, that aborts onCreate.
        starEvaluationResultActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        starEvaluationResultActivity.evaluation_title = Utils.findRequiredViewAsType(view, R.id.evaluation_title, "field 'evaluation_title'", AppCompatTextView.class);
        starEvaluationResultActivity.auditors_name = Utils.findRequiredViewAsType(view, R.id.auditors_name, "field 'auditors_name'", AppCompatTextView.class);
        starEvaluationResultActivity.date_time = Utils.findRequiredViewAsType(view, R.id.date_time, "field 'date_time'", AppCompatTextView.class);
        starEvaluationResultActivity.attedance = Utils.findRequiredViewAsType(view, R.id.attedance, "field 'attedance'", AppCompatTextView.class);
        starEvaluationResultActivity.totalMarks = Utils.findRequiredViewAsType(view, R.id.totalMarks, "field 'totalMarks'", AppCompatTextView.class);
        starEvaluationResultActivity.obtained_marks = Utils.findRequiredViewAsType(view, R.id.obtained_marks, "field 'obtained_marks'", AppCompatTextView.class);
        starEvaluationResultActivity.percentage = Utils.findRequiredViewAsType(view, R.id.percentage, "field 'percentage'", AppCompatTextView.class);
        starEvaluationResultActivity.star_rating = Utils.findRequiredViewAsType(view, R.id.star_rating, "field 'star_rating'", AppCompatTextView.class);
        starEvaluationResultActivity.star_pin = Utils.findRequiredViewAsType(view, R.id.star_pin, "field 'star_pin'", AppCompatTextView.class);
        // linear must be a LinearLayout; the activity hides it with View.GONE when the record is
        // marked absent.
        starEvaluationResultActivity.linear = Utils.findRequiredViewAsType(view, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StarEvaluationResultActivity starEvaluationResultActivity = this.target;
        // The first unbind() nulls target, so any second call lands here and throws.
        if (starEvaluationResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        starEvaluationResultActivity.toolbar = null;
        starEvaluationResultActivity.evaluation_title = null;
        starEvaluationResultActivity.auditors_name = null;
        starEvaluationResultActivity.date_time = null;
        starEvaluationResultActivity.attedance = null;
        starEvaluationResultActivity.totalMarks = null;
        starEvaluationResultActivity.obtained_marks = null;
        starEvaluationResultActivity.percentage = null;
        starEvaluationResultActivity.star_rating = null;
        starEvaluationResultActivity.star_pin = null;
        starEvaluationResultActivity.linear = null;
    }
}
