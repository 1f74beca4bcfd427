/*
 * Assigns the OTP entry field, validate button, timer text and resend text of OTPVerification by
 * id, and nulls them on unbind. A lookup throws on a missing or mistyped view, and a second unbind
 * throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class OTPVerification_ViewBinding implements Unbinder {
    private OTPVerification target;

    /**
     * Searches the activity's decor view, so its layout must already be set.
     */
    public OTPVerification_ViewBinding(OTPVerification target) {
        this(target, target.getWindow().getDecorView());
    }

    public OTPVerification_ViewBinding(OTPVerification target, View source) {
        this.target = target;

        target.edtEnterOTP = Utils.findRequiredViewAsType(source, R.id.edt_enter_otp, "field 'edtEnterOTP'", AppCompatEditText.class);
        target.btnValidateOTP = Utils.findRequiredViewAsType(source, R.id.btn_validate_otp, "field 'btnValidateOTP'", AppCompatButton.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", AppCompatTextView.class);
        target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resendOtp, "field 'resendOtp'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OTPVerification target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEnterOTP = null;
        target.btnValidateOTP = null;
        target.timer = null;
        target.resendOtp = null;
    }
}
