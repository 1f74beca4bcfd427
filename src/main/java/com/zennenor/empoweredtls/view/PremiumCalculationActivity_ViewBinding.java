/*
 * ButterKnife binding for PremiumCalculationActivity: the constructors find the required toolbar
 * by id under the activity's decor view or a given root and assign it, and unbind clears it again.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class PremiumCalculationActivity_ViewBinding implements Unbinder {
    private PremiumCalculationActivity target;

    public PremiumCalculationActivity_ViewBinding(PremiumCalculationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PremiumCalculationActivity_ViewBinding(PremiumCalculationActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout has no Toolbar with this id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PremiumCalculationActivity target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
