/*
 * Binds the course player's WebView, close button, previous and next buttons and progress bar to
 * AuthoringCoursePlayer's fields, and clears them on unbind. The previous button comes from
 * R.id.buttonPrev and the next button from R.id.buttonnext, so the layout must use exactly these
 * IDs. Every lookup is required and throws if a view is missing or has another type.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AuthoringCoursePlayer_ViewBinding implements Unbinder {
    private AuthoringCoursePlayer target;

    public AuthoringCoursePlayer_ViewBinding(AuthoringCoursePlayer target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthoringCoursePlayer_ViewBinding(AuthoringCoursePlayer target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
        target.btnPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'btnPrev'", AppCompatButton.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.buttonnext, "field 'btnNext'", AppCompatButton.class);
        target.authProgress = Utils.findRequiredViewAsType(source, R.id.authProgressbar, "field 'authProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AuthoringCoursePlayer target = this.target;
        // A second unbind throws IllegalStateException because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.close = null;
        target.btnPrev = null;
        target.btnNext = null;
        target.authProgress = null;
    }
}
