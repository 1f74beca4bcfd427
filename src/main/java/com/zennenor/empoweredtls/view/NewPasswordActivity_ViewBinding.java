/*
 * Binds NewPasswordActivity's four @BindView fields to the views with the matching ids and sets
 * them back to null on unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // The window's decor view is the root of the search, so each id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public NewPasswordActivity_ViewBinding(NewPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
    target.reTypePassword = Utils.findRequiredViewAsType(source, R.id.reTypePassword, "field 'reTypePassword'", AppCompatEditText.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mSaveButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    NewPasswordActivity target = this.target;
    // A second unbind therefore throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds a reference to the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.newPassword = null;
    target.reTypePassword = null;
    target.mSaveButton = null;
  }
}
