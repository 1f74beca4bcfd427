/*
 * Builds an alert dialog whose header colour, icon, title, message and buttons all come from one
 * ModelAlertDialog. onCreate inflates the layout and lets ButterKnife fill the @BindView fields
 * through CustomAlertDialog_ViewBinding. setLayout then styles the views, and setButtonClick wires
 * the enabled buttons. Clicks are passed to the listeners given through the two setters. The
 * dialog never dismisses itself on a click, so a listener that wants it closed must call dismiss.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlertDialog;

public class CustomAlertDialog extends Dialog {

    private Context mContext;
    /**
     * Bound fields are package-private rather than private so that the binding class in this
     * package can assign them; they stay null until onCreate runs bind.
     */
    @BindView(R.id.iconLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusImage)
    AppCompatImageView statusImage;
    @BindView(R.id.dialogTitle)
    AppCompatTextView dialogTitle;
    @BindView(R.id.dialogMsg)
    AppCompatTextView dialogMsg;
    @BindView(R.id.btnNegative)
    AppCompatButton btnNegative;
    @BindView(R.id.btnPositive)
    AppCompatButton btnPositive;
    /**
     * Must be non-null, because onCreate reads it in both setLayout and setButtonClick.
     */
    private ModelAlertDialog modelAlertDialog;
    /**
     * Read when the button is clicked, not when its handler is attached, so it may be set before
     * or after show(); if it is left null, a click does nothing.
     */
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnNegativeButtonClickListener onNegativeButtonClickListener;
    public CustomAlertDialog(Context context, ModelAlertDialog mModelAlertDialog) {
        super(context);
        mContext = context;
        modelAlertDialog = mModelAlertDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.common_alert_dialog);
        // Has to run after setContentView, because the binding searches the window's decor view.
        // It also has to run before setLayout, whose view fields would otherwise still be null.
        ButterKnife.bind(this);
        setLayout();
        setButtonClick();
    }

    @Override
    public void setCancelable(boolean flag) {
        // Ignores flag: whatever a caller passes is replaced by false, so this method can only
        // switch back-key cancelling off.
        super.setCancelable(false);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Same rule as setCancelable: cancelling on a touch outside the window can never be
        // switched on here.
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * Method to set the alert layout as per alert event handled
     */
    private void setLayout() {
        // Three styles. Success with info picks the info colour, success without info picks the
        // success colour, and any non-success picks the failure colour whatever isInfo says; for
        // example, isSuccess false with isInfo true gives the failure icon.
        if (modelAlertDialog.isSuccess()) {
            if (modelAlertDialog.isInfo()) {
                titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorInfoDialog));
                statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_info));
            } else {
                titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSuccessDialog));
                statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_success));
            }
        } else {
            titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFailureDialog));
            statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_failure));
        }

        // A null or empty title sets the title view to GONE so it takes no space; a present title
        // sets it back to VISIBLE explicitly.
        if (modelAlertDialog.getAlertTitle() == null || TextUtils.isEmpty(modelAlertDialog.getAlertTitle())) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(modelAlertDialog.getAlertTitle());
            dialogTitle.setVisibility(View.VISIBLE);
        }

        dialogMsg.setText(modelAlertDialog.getAlertMsg());

        // Each button is shown with its model text only when enabled; a disabled one is set to
        // GONE.
        if (modelAlertDialog.isPositiveEnabled()) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(modelAlertDialog.getTextPositiveBtn());
        } else
            btnPositive.setVisibility(View.GONE);

        if (modelAlertDialog.isNegativeEnabled()) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(modelAlertDialog.getTextNegativeBtn());
        } else
            btnNegative.setVisibility(View.GONE);
    }

    /**
     * Method to set the click event of ok button and cancel button
     */
    private void setButtonClick() {
        // Only enabled buttons get a handler, which matches the visibility chosen in setLayout.
        if (modelAlertDialog.isPositiveEnabled()) {
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositiveButtonClickListener != null)
                        onPositiveButtonClickListener.onClick();
                }
            });
        }

        if (modelAlertDialog.isNegativeEnabled()) {
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNegativeButtonClickListener != null)
                        onNegativeButtonClickListener.onClick();
                }
            });
        }
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public void setOnNegativeButtonClickListener(OnNegativeButtonClickListener onNegativeButtonClickListener) {
        this.onNegativeButtonClickListener = onNegativeButtonClickListener;
    }

    public interface OnPositiveButtonClickListener {
        void onClick();
    }

    public interface OnNegativeButtonClickListener {
        void onClick();
    }
}
