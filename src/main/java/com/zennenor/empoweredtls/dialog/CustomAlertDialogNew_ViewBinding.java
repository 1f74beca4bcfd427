/*
 * Assigns the six @BindView fields of CustomAlertDialogNew from its content views and sets them
 * back to null on unbind. ButterKnife.bind(dialog) reaches this class through the one-argument
 * constructor.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CustomAlertDialogNew_ViewBinding implements Unbinder {
    private CustomAlertDialogNew target;

    public CustomAlertDialogNew_ViewBinding(CustomAlertDialogNew target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomAlertDialogNew_ViewBinding(CustomAlertDialogNew target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the stated type; the
        // quoted field name goes into that error message.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'titleLayout'", LinearLayout.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", AppCompatImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", AppCompatTextView.class);
        target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialogMsg, "field 'dialogMsg'", AppCompatTextView.class);
        target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", AppCompatButton.class);
        target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        CustomAlertDialogNew target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.statusImage = null;
        target.dialogTitle = null;
        target.dialogMsg = null;
        target.btnNegative = null;
        target.btnPositive = null;
    }
}
