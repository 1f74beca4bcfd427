/*
 * Connects LoginActivity's login-form views to its fields by ID and clears them again on unbind,
 * through ButterKnife's Unbinder. The one-argument constructor looks views up from the window's
 * decor view, so LoginActivity's content view must be set first; the two-argument form accepts any
 * root view. Each instance can be unbound once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Lookups run in order and each throws when its ID is missing or the view is of another type,
    // so one bad ID stops binding and leaves the later fields unset.
    this.target = target;

    // Several field names differ from their layout IDs, e.g. mUserID uses inputUserID,
    // signUpWithADFS uses actionSignUp and loginRootLayout uses rootLayout; renaming either side
    // means changing this mapping.
    target.mUserID = Utils.findRequiredViewAsType(source, R.id.inputUserID, "field 'mUserID'", AppCompatEditText.class);
    // The password field is a TextInputEditText while the user and org inputs are
    // AppCompatEditText, so a change of widget class in the layout must match these types.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'mPassword'", TextInputEditText.class);
    target.mOrgID = Utils.findRequiredViewAsType(source, R.id.inputOrg, "field 'mOrgID'", AppCompatEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'mVersionCode'", AppCompatTextView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'mVersionName'", AppCompatTextView.class);
    target.copyrightText = Utils.findRequiredViewAsType(source, R.id.copyrightText, "field 'copyrightText'", AppCompatTextView.class);
    target.logo_empowered = Utils.findRequiredViewAsType(source, R.id.logo_empowered, "field 'logo_empowered'", AppCompatImageView.class);
    target.logo_empowered_new = Utils.findRequiredViewAsType(source, R.id.logo_empowered_new, "field 'logo_empowered_new'", AppCompatImageView.class);
    target.mRememberMe = Utils.findRequiredViewAsType(source, R.id.rememberMe, "field 'mRememberMe'", AppCompatCheckBox.class);
    // passwordLayout is the TextInputLayout from inputLayoutPassword, distinct from
    // inputPasswordLayout, a LinearLayout bound further down.
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'passwordLayout'", TextInputLayout.class);
    target.orgCodeLayout = Utils.findRequiredViewAsType(source, R.id.inputOrgLayout, "field 'orgCodeLayout'", LinearLayout.class);
    target.supportlayout = Utils.findRequiredViewAsType(source, R.id.supportlayout, "field 'supportlayout'", LinearLayout.class);
    // viewOrgID is looked up as a plain View with no type check, so a widget of any class with
    // that ID binds.
    target.viewOrgID = Utils.findRequiredView(source, R.id.viewOrgID, "field 'viewOrgID'");
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", AppCompatTextView.class);
    target.signUpWithADFS = Utils.findRequiredViewAsType(source, R.id.actionSignUp, "field 'signUpWithADFS'", AppCompatButton.class);
    target.signInWithMobile = Utils.findRequiredViewAsType(source, R.id.signInWithMobile, "field 'signInWithMobile'", AppCompatTextView.class);
    target.signInWithsso = Utils.findRequiredViewAsType(source, R.id.signInWithsso, "field 'signInWithsso'", AppCompatButton.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", AppCompatTextView.class);
    target.loginRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'loginRootLayout'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.inputUserIDLayout = Utils.findRequiredViewAsType(source, R.id.inputUserIDLayout, "field 'inputUserIDLayout'", LinearLayout.class);
    target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.inputPasswordLayout, "field 'inputPasswordLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds the
    // old views; a field added above needs a matching line here.
    target.mUserID = null;
    target.mPassword = null;
    target.mOrgID = null;
    target.mBtnLogin = null;
    target.mVersionCode = null;
    target.mVersionName = null;
    target.copyrightText = null;
    target.logo_empowered = null;
    target.logo_empowered_new = null;
    target.mRememberMe = null;
    target.passwordLayout = null;
    target.orgCodeLayout = null;
    target.supportlayout = null;
    target.viewOrgID = null;
    target.forgotPassword = null;
    target.signUpWithADFS = null;
    target.signInWithMobile = null;
    target.signInWithsso = null;
    target.signup = null;
    target.loginRootLayout = null;
    target.card = null;
    target.inputUserIDLayout = null;
    target.inputPasswordLayout = null;
  }
}
