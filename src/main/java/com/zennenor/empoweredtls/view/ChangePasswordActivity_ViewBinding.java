/*
 * Connects ChangePasswordActivity's three password inputs, their three wrapping layouts and the
 * save button to views by id, and clears them again. The one-argument constructor starts the
 * search at the activity's decor view and hands off to the two-argument one. That constructor
 * assigns each field and throws if a view is missing or has another type. The inputs and their
 * layouts are bound as separate fields with separate ids.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // If any one of these seven lookups fails, the fields assigned before it stay set on the
    // activity while the exception propagates.
    target.mRetypePassword = Utils.findRequiredViewAsType(source, R.id.retypePassword, "field 'mRetypePassword'", TextInputEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'mNewPassword'", TextInputEditText.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'mOldPassword'", TextInputEditText.class);
    target.inputoldLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputoldLayoutPassword, "field 'inputoldLayoutPassword'", TextInputLayout.class);
    target.inputnewLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputnewLayoutPassword, "field 'inputnewLayoutPassword'", TextInputLayout.class);
    target.inputretypeLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputretypeLayoutPassword, "field 'inputretypeLayoutPassword'", TextInputLayout.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.mRetypePassword = null;
    target.mNewPassword = null;
    target.mOldPassword = null;
    target.inputoldLayoutPassword = null;
    target.inputnewLayoutPassword = null;
    target.inputretypeLayoutPassword = null;
    target.mSaveButton = null;
  }
}
