/*
 * Looks up GetCSlOTPVerifyActivity's four bound views by id, assigns them to its fields, and can
 * clear them again through unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class GetCSlOTPVerifyActivity_ViewBinding implements Unbinder {
  private GetCSlOTPVerifyActivity target;

  public GetCSlOTPVerifyActivity_ViewBinding(GetCSlOTPVerifyActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetCSlOTPVerifyActivity_ViewBinding(GetCSlOTPVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong view type, and the quoted
    // field name appears in that message.
    target.btnSubmitotp = Utils.findRequiredViewAsType(source, R.id.btnSubmitotp, "field 'btnSubmitotp'", AppCompatButton.class);
    target.btnresendotp = Utils.findRequiredViewAsType(source, R.id.btnresendotp, "field 'btnresendotp'", AppCompatTextView.class);
    target.otpEdt = Utils.findRequiredViewAsType(source, R.id.otpEdt, "field 'otpEdt'", AppCompatEditText.class);
    target.empCodetext = Utils.findRequiredViewAsType(source, R.id.empCodetext, "field 'empCodetext'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GetCSlOTPVerifyActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmitotp = null;
    target.btnresendotp = null;
    target.otpEdt = null;
    target.empCodetext = null;
  }
}
