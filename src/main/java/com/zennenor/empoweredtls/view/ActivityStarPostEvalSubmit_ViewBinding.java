/*
 * Looks up the two buttons of ActivityStarPostEvalSubmit by view id, stores them in its
 * package-visible fields, and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view, the other any given root, and each lookup fails if the view is
 * missing or of another type.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityStarPostEvalSubmit_ViewBinding implements Unbinder {
    private ActivityStarPostEvalSubmit target;

    public ActivityStarPostEvalSubmit_ViewBinding(ActivityStarPostEvalSubmit target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityStarPostEvalSubmit_ViewBinding(ActivityStarPostEvalSubmit target, View source) {
        this.target = target;

        target.btnPreviewEval = Utils.findRequiredViewAsType(source, R.id.button_preview_eval, "field 'btnPreviewEval'", AppCompatButton.class);
        target.btnCloseEval = Utils.findRequiredViewAsType(source, R.id.button_close_eval, "field 'btnCloseEval'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ActivityStarPostEvalSubmit target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPreviewEval = null;
        target.btnCloseEval = null;
    }
}
