/*
 * Binds the sign-up screen's btnSubmit button and empCode text field into SIgnUpCSLActivity. The
 * constructor looks each view up by resource id under a root view and stores it in the activity,
 * and unbind() sets both fields back to null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class SIgnUpCSLActivity_ViewBinding implements Unbinder {
    private SIgnUpCSLActivity target;

    /**
     * The root is the window's decor view, so setContentView must already have run or both lookups
     * fail.
     */
    public SIgnUpCSLActivity_ViewBinding(SIgnUpCSLActivity sIgnUpCSLActivity) {
        this(sIgnUpCSLActivity, sIgnUpCSLActivity.getWindow().getDecorView());
    }

    public SIgnUpCSLActivity_ViewBinding(SIgnUpCSLActivity sIgnUpCSLActivity, View view) {
        this.target = sIgnUpCSLActivity;
        sIgnUpCSLActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
        sIgnUpCSLActivity.empCode = Utils.findRequiredViewAsType(view, R.id.empCode, "field 'empCode'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        SIgnUpCSLActivity sIgnUpCSLActivity = this.target;
        if (sIgnUpCSLActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind() call hits the null check above and throws
        // instead of running again.
        this.target = null;
        sIgnUpCSLActivity.btnSubmit = null;
        sIgnUpCSLActivity.empCode = null;
    }
}
