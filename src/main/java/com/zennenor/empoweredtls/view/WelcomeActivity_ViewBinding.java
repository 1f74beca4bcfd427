/*
 * Binds a WelcomeActivity's four layout views into its fields through ButterKnife's Unbinder
 * contract and clears them again on unbind. The constructor must run first; unbind may be called
 * only once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progressBarDhangyan = Utils.findRequiredViewAsType(source, R.id.progressBarDhangyan, "field 'progressBarDhangyan'", ProgressBar.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", AppCompatImageView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the views after unbinding.
        target.progressBar = null;
        target.progressBarDhangyan = null;
        target.imageLogo = null;
        target.background = null;
    }
}
