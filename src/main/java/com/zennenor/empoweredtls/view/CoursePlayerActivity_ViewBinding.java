/*
 * Looks up four views of CoursePlayerActivity by id, stores them in its fields, and nulls those
 * fields again on unbind. A view that is missing or of another type fails at bind time, and the
 * error names the quoted field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CoursePlayerActivity_ViewBinding implements Unbinder {
  private CoursePlayerActivity target;

  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutCloseCoursePlayer = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutCloseCoursePlayer'", RelativeLayout.class);
    target.imgCloseCourse = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgCloseCourse'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    CoursePlayerActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.layoutCloseCoursePlayer = null;
    target.imgCloseCourse = null;
  }
}
