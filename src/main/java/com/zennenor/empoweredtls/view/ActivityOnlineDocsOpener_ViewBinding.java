/*
 * Assigns the docs opener's WebView and progress bar from the view tree by id and clears both
 * fields on unbind, throwing if unbind is called a second time.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityOnlineDocsOpener_ViewBinding implements Unbinder {
  private ActivityOnlineDocsOpener target;

  public ActivityOnlineDocsOpener_ViewBinding(ActivityOnlineDocsOpener target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOnlineDocsOpener_ViewBinding(ActivityOnlineDocsOpener target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_feed_docs, "field 'webView'", WebView.class);
    // Throws if either id is missing or bound to a view of another class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_online, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityOnlineDocsOpener target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
