/*
 * Connects FragmentChangePassword to its layout. The constructor looks up each of the four views
 * by id and assigns it to the matching field, throwing if a view is missing or has the wrong type.
 * unbind() nulls those fields again and can run only once.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentChangePassword_ViewBinding implements Unbinder {
  private FragmentChangePassword target;

  public FragmentChangePassword_ViewBinding(FragmentChangePassword target, View source) {
    this.target = target;

    target.mRetypePassword = Utils.findRequiredViewAsType(source, R.id.retypePassword, "field 'mRetypePassword'", AppCompatEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'mNewPassword'", AppCompatEditText.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'mOldPassword'", AppCompatEditText.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FragmentChangePassword target = this.target;
    // Clearing target is what makes a second unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetypePassword = null;
    target.mNewPassword = null;
    target.mOldPassword = null;
    target.mSaveButton = null;
  }
}
