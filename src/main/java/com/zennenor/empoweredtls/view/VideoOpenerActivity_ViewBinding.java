/*
 * Binds the views of a VideoOpenerActivity into its fields through ButterKnife's Unbinder
 * contract: the constructor finds each view by id under a root view and assigns it, and unbind
 * nulls the same fields once. Between the two, the activity's seven view fields are filled; after
 * unbind they are null and a second unbind throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoOpenerActivity_ViewBinding implements Unbinder {
    private VideoOpenerActivity target;

    /**
     * Searches the activity's whole window through its decor view.
     */
    public VideoOpenerActivity_ViewBinding(VideoOpenerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException if its id is missing or the view has the wrong
     * type, leaving earlier fields set and later ones unset.
     */
    public VideoOpenerActivity_ViewBinding(VideoOpenerActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mVideoPlayerProgressBar = Utils.findRequiredViewAsType(source, R.id.videoPlayerProgressBar, "field 'mVideoPlayerProgressBar'", ProgressBar.class);
        target.mPlayVideoButton = Utils.findRequiredViewAsType(source, R.id.play_video_button, "field 'mPlayVideoButton'", ImageButton.class);
        // The ids video_view and videoView are different, so mVideoView and playerView refer to
        // two separate views in the layout.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
        target.layout_header_video = Utils.findRequiredViewAsType(source, R.id.layout_header_video, "field 'layout_header_video'", RelativeLayout.class);
        target.img_close_video = Utils.findRequiredViewAsType(source, R.id.img_close_video, "field 'img_close_video'", AppCompatImageButton.class);
    }

    @Override
    public void unbind() {
        VideoOpenerActivity target = this.target;
        // target becomes null on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.webview = null;
        target.mVideoPlayerProgressBar = null;
        target.mPlayVideoButton = null;
        target.playerView = null;
        target.layout_header_video = null;
        target.img_close_video = null;
    }
}
