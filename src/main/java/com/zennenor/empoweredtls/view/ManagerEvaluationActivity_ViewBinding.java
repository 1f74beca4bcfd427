/*
 * Fills ManagerEvaluationActivity's toolbar field from the window or a given root view, and clears
 * it on unbind; a second unbind throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ManagerEvaluationActivity_ViewBinding implements Unbinder {
    private ManagerEvaluationActivity target;

    public ManagerEvaluationActivity_ViewBinding(ManagerEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManagerEvaluationActivity_ViewBinding(ManagerEvaluationActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source, or if that view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ManagerEvaluationActivity target = this.target;
        // A null target means the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
