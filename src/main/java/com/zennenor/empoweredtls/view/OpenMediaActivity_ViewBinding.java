/*
 * Binds the views of an OpenMediaActivity layout to the activity's fields and later clears them.
 * Each constructor finds every view by its resource id under a root view, casts it to the field's
 * type and stores it on the activity. unbind then sets every one of those fields, and the stored
 * target, to null. Construction must come first. unbind works once only, because a second call
 * finds no target and throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ortiz.touchview.TouchImageView;

public class OpenMediaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private OpenMediaActivity target;

  public OpenMediaActivity_ViewBinding(OpenMediaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is looked up under source, so source must contain the whole layout.
   */
  public OpenMediaActivity_ViewBinding(OpenMediaActivity target, View source) {
    this.target = target;

    // A required lookup throws instead of leaving the field null when the id is absent or the view
    // has another type; the quoted string names the field in that error.
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'mImageType'", TouchImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mAudioName = Utils.findRequiredViewAsType(source, R.id.audioName, "field 'mAudioName'", AppCompatTextView.class);
    target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.btnPlayPause, "field 'mPlayPause'", AppCompatImageView.class);
    target.mReplay = Utils.findRequiredViewAsType(source, R.id.btnReplay, "field 'mReplay'", AppCompatImageView.class);
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'mAudioLayout'", RelativeLayout.class);
    target.mVideoPlayerProgressBar = Utils.findRequiredViewAsType(source, R.id.videoPlayerProgressBar, "field 'mVideoPlayerProgressBar'", ProgressBar.class);
    // The WebView from the pdfwebView id goes into pdfViewer, while the PDFView is stored
    // separately in pdfViewerOnly.
    target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfwebView, "field 'pdfViewer'", WebView.class);
    target.audioLayoutImg = Utils.findRequiredViewAsType(source, R.id.layoutAudioImg, "field 'audioLayoutImg'", LinearLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // R.id.video_view, an ExoPlayer PlayerView, is a different id from R.id.videoView, which is
    // bound to mVideoView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.layout_header_video = Utils.findRequiredViewAsType(source, R.id.layout_header_video, "field 'layout_header_video'", RelativeLayout.class);
    target.img_close_video = Utils.findRequiredViewAsType(source, R.id.img_close_video, "field 'img_close_video'", AppCompatImageButton.class);
    target.linerLayoutPdfViewer = Utils.findRequiredViewAsType(source, R.id.linerLayoutPdfViewer, "field 'linerLayoutPdfViewer'", RelativeLayout.class);
    target.pdfViewerOnly = Utils.findRequiredViewAsType(source, R.id.pdfViewerOnly, "field 'pdfViewerOnly'", PDFView.class);
    // The btn_search id is bound to the field btnGoto.
    target.btnGoto = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnGoto'", ImageButton.class);
    target.txtPageNo = Utils.findRequiredViewAsType(source, R.id.txtpageno, "field 'txtPageNo'", EditText.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
    target.previous = Utils.findRequiredViewAsType(source, R.id.previous, "field 'previous'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.closePdf = Utils.findRequiredViewAsType(source, R.id.closePdf, "field 'closePdf'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OpenMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to views from this layout.
    target.mImageType = null;
    target.mVideoView = null;
    target.mAudioName = null;
    target.mPlayPause = null;
    target.mReplay = null;
    target.mAudioLayout = null;
    target.mVideoPlayerProgressBar = null;
    target.pdfViewer = null;
    target.audioLayoutImg = null;
    target.layoutParent = null;
    target.playerView = null;
    target.layout_header_video = null;
    target.img_close_video = null;
    target.linerLayoutPdfViewer = null;
    target.pdfViewerOnly = null;
    target.btnGoto = null;
    target.txtPageNo = null;
    target.currentPage = null;
    target.previous = null;
    target.next = null;
    target.closePdf = null;
  }
}
