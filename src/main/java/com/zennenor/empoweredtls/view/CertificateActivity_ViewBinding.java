/*
 * Connects CertificateActivity's web view, layout, progress bar and save button to their views by
 * id, and clears them later. The one-argument constructor searches from the activity's decor view,
 * so content must already be set. The two-argument constructor does the lookups and throws if any
 * id is absent or belongs to a view of another type. unbind() works once, and a second call
 * throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    // The view is cast to WebView, so any WebView subclass in the layout also passes the type
    // check.
    target.mCertificateWebView = Utils.findRequiredViewAsType(source, R.id.certificateWebView, "field 'mCertificateWebView'", WebView.class);
    target.mCertificateLayout = Utils.findRequiredViewAsType(source, R.id.certificateLayout, "field 'mCertificateLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCertificateWebView = null;
    target.mCertificateLayout = null;
    target.mProgressBar = null;
    target.mSaveButton = null;
  }
}
