/*
 * Shows the same model-driven alert as CustomAlertDialog, using layout common_alert_dialog_new,
 * but decides button visibility differently. setLayout always makes both buttons visible with the
 * model's texts. setButtonClick then attaches handlers only for enabled buttons and hides the
 * negative button when it is disabled. A disabled positive button therefore stays on screen with
 * no handler, so tapping it does nothing.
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

public class CustomAlertDialogNew extends Dialog {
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
    private Context mContext;
    private ModelAlertDialog modelAlertDialog;
    /**
     * Both listeners are read at click time, so they may be set after show(); if a listener is
     * null, its button's click is a no-op.
     */
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnNegativeButtonClickListener onNegativeButtonClickListener;

    public CustomAlertDialogNew(Context context, ModelAlertDialog mModelAlertDialog) {
        super(context);
        mContext = context;
        modelAlertDialog = mModelAlertDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.common_alert_dialog_new);
        // Fills the @BindView fields through CustomAlertDialogNew_ViewBinding; must follow
        // setContentView and come before setLayout.
        ButterKnife.bind(this);
        setLayout();
        // Order matters: setLayout makes the negative button VISIBLE, and setButtonClick may then
        // set it GONE. Swapping these two calls would leave a disabled negative button showing.
        setButtonClick();
    }

    @Override
    public void setCancelable(boolean flag) {
        // Any flag is replaced by false, so this can only disable back-key cancelling.
        super.setCancelable(false);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Likewise forced to false: cancelling on an outside touch cannot be enabled through this
        // method.
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * Method to set the alert layout as per alert event handled
     */
    private void setLayout() {
        // Success with info picks the info style, success alone picks the success style, and
        // non-success picks failure regardless of isInfo.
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

        // A null or empty title hides the title view entirely.
        if (modelAlertDialog.getAlertTitle() == null || TextUtils.isEmpty(modelAlertDialog.getAlertTitle())) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(modelAlertDialog.getAlertTitle());
            dialogTitle.setVisibility(View.VISIBLE);
        }

        dialogMsg.setText(modelAlertDialog.getAlertMsg());
        // Unlike CustomAlertDialog, both buttons are shown here regardless of the enabled flags;
        // the negative one is hidden later in setButtonClick.
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(modelAlertDialog.getTextPositiveBtn());
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(modelAlertDialog.getTextNegativeBtn());

    }

    /**
     * Method to set the click event of ok button and cancel button
     */
    private void setButtonClick() {
        // A positive button with isPositiveEnabled false is left visible without a handler.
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
        } else {
            btnNegative.setVisibility(View.GONE);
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
