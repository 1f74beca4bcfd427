/*
 * Binds the activity's six annotated view fields by looking each id up under a root view, which
 * defaults to the window's decor view, and clears them again in unbind. A lookup fails with an
 * exception naming the field if the view is missing or of the wrong type.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("deprecation")
public class ActivityUjjivanSignUp_ViewBinding implements Unbinder {
  private ActivityUjjivanSignUp target;

  @UiThread
  public ActivityUjjivanSignUp_ViewBinding(ActivityUjjivanSignUp target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUjjivanSignUp_ViewBinding(ActivityUjjivanSignUp target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_signup, "field 'webView'", WebView.class);
    target.mUserID = Utils.findRequiredViewAsType(source, R.id.inputUserID, "field 'mUserID'", AppCompatEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'mPassword'", TextInputEditText.class);
    target.mOrgID = Utils.findRequiredViewAsType(source, R.id.inputOrg, "field 'mOrgID'", AppCompatEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
    target.loginRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'loginRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUjjivanSignUp target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity is no longer referenced once the fields below are reset.
    this.target = null;

    target.webView = null;
    target.mUserID = null;
    target.mPassword = null;
    target.mOrgID = null;
    target.mBtnLogin = null;
    target.loginRootLayout = null;
  }
}
