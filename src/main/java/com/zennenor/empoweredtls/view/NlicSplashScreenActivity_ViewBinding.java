/*
 * Looks up the two splash views by id and assigns them to the activity's fields, throwing an
 * exception that names the field when either is missing or has the wrong type. unbind clears both
 * fields and throws if it is called twice.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class NlicSplashScreenActivity_ViewBinding implements Unbinder {
  private NlicSplashScreenActivity target;

  public NlicSplashScreenActivity_ViewBinding(NlicSplashScreenActivity target) {
    // Uses the window's decor view as the source, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NlicSplashScreenActivity_ViewBinding(NlicSplashScreenActivity target, View source) {
    this.target = target;

    target.mContinueLayout = Utils.findRequiredViewAsType(source, R.id.continueLayout, "field 'mContinueLayout'", LinearLayout.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'mContinueBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NlicSplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContinueLayout = null;
    target.mContinueBtn = null;
  }
}
