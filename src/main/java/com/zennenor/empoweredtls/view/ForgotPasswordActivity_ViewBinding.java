/*
 * Connects ForgotPasswordActivity's six view fields to their layout views by ID, and unbind clears
 * them again. Each lookup is required and typed, so a missing or wrongly typed view fails at bind
 * time.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'userID'", AppCompatEditText.class);
    target.orgCode = Utils.findRequiredViewAsType(source, R.id.orgCode, "field 'orgCode'", AppCompatEditText.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", AppCompatEditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userID = null;
    target.orgCode = null;
    target.otp = null;
    target.msg = null;
    target.btnSubmit = null;
  }
}
