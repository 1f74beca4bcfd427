/*
 * Binds ActivityHelp's toolbar, web view and help card by id, searching the window's decor view or
 * a given root, and nulls them on unbind. A missing or wrongly typed view throws at bind time, and
 * a second unbind throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityHelp_ViewBinding implements Unbinder {
  private ActivityHelp target;

  public ActivityHelp_ViewBinding(ActivityHelp target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHelp_ViewBinding(ActivityHelp target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_help, "field 'webView'", WebView.class);
    target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", CardView.class);
  }

  @Override
  public void unbind() {
    ActivityHelp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.help_layout = null;
  }
}
