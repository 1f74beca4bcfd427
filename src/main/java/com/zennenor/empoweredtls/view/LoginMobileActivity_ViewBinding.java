/*
 * Binds the login screen's views from the inflated layout onto the fields of a
 * LoginMobileActivity, and clears them again on unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one resolves each id under the given root view.
 * Each lookup is done once, in the constructor, and the fields keep those view references until
 * unbind sets them all to null. The binding may be unbound only once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginMobileActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, which marks this binding as
     * already cleared.
     */
    private LoginMobileActivity target;

    public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
        // The decor view is the root of the whole window, so every id from the activity's content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public LoginMobileActivity_ViewBinding(LoginMobileActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent under source or the view is not
        // of the given class; the quoted text names the field in that error message.
        target.mUserID = Utils.findRequiredViewAsType(source, R.id.inputUserID, "field 'mUserID'", AppCompatEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'mPassword'", TextInputEditText.class);
        target.mOrgID = Utils.findRequiredViewAsType(source, R.id.inputOrg, "field 'mOrgID'", AppCompatEditText.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
        target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'mVersionCode'", AppCompatTextView.class);
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'mVersionName'", AppCompatTextView.class);
        target.logo_empowered = Utils.findRequiredViewAsType(source, R.id.logo_empowered, "field 'logo_empowered'", AppCompatImageView.class);
        target.mRememberMe = Utils.findRequiredViewAsType(source, R.id.rememberMe, "field 'mRememberMe'", AppCompatCheckBox.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'passwordLayout'", TextInputLayout.class);
        target.orgCodeLayout = Utils.findRequiredViewAsType(source, R.id.inputOrgLayout, "field 'orgCodeLayout'", LinearLayout.class);
        // Looked up without a type check, so this field receives a plain View, whatever its actual
        // subclass.
        target.viewOrgID = Utils.findRequiredView(source, R.id.viewOrgID, "field 'viewOrgID'");
        target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", AppCompatTextView.class);
        target.signUpWithADFS = Utils.findRequiredViewAsType(source, R.id.actionSignUp, "field 'signUpWithADFS'", AppCompatButton.class);
        target.signInWithMobile = Utils.findRequiredViewAsType(source, R.id.signInWithMobile, "field 'signInWithMobile'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LoginMobileActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the binding's own reference before the fields are cleared, so this object no
        // longer keeps the activity.
        this.target = null;

        // Releasing every view reference lets the old view hierarchy be freed; these fields are
        // null from here on and must not be used.
        target.mUserID = null;
        target.mPassword = null;
        target.mOrgID = null;
        target.mBtnLogin = null;
        target.mVersionCode = null;
        target.mVersionName = null;
        target.logo_empowered = null;
        target.mRememberMe = null;
        target.passwordLayout = null;
        target.orgCodeLayout = null;
        target.viewOrgID = null;
        target.forgotPassword = null;
        target.signUpWithADFS = null;
        target.signInWithMobile = null;
    }
}
