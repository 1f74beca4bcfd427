/*
 * Shows one item of course content full screen, choosing a viewer from the "Type" extra: images
 * through Glide or a decoded local file, audio through MediaPlayer, video through ExoPlayer, PDFs
 * streamed over HTTP into PDFView, and office documents in a WebView that hosts a web document
 * viewer. onCreate reads the intent extras, rewrites the online path onto a content base URL,
 * resolves a local file under the app's "Document" folder when not online, and then dispatches on
 * the type. Additional resources skip all of that and load the raw online path into a hosted
 * viewer. For PDFs, the page buttons, the load callback and the page-change callback share the
 * page count and current page fields, and a completion flag is raised on reaching the last page.
 * Leaving through the exit dialog then posts a completion record when a course ID was passed in.
 */
package com.zennenor.empoweredtls.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ortiz.touchview.TouchImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The two PDFView listener interfaces let the activity pass itself to onLoad and onPageChange, so
 * the viewer reports the page count and every page move back here.
 */
public class OpenMediaActivity extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.closePdf)
    AppCompatImageView closePdf;
    /**
     * A WebView despite the field name: it shows office documents and additional resources through
     * hosted web viewers, while real PDFs go to pdfViewerOnly.
     */
    @BindView(R.id.pdfwebView)
    WebView pdfViewer;
    @BindView(R.id.linerLayoutPdfViewer)
    RelativeLayout linerLayoutPdfViewer;
    @BindView(R.id.imageType)
    TouchImageView mImageType;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.videoPlayerProgressBar)
    ProgressBar mVideoPlayerProgressBar;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.previous)
    Button previous;
    @BindView(R.id.txtpageno)
    EditText txtPageNo;
    @BindView(R.id.btn_search)
    ImageButton btnGoto;
    /**
     * Renders PDFs that displayPdfFromUrl streams in, and calls back into loadComplete and
     * onPageChanged.
     */
    @BindView(R.id.pdfViewerOnly)
    PDFView pdfViewerOnly;

    @BindView(R.id.layout_header_video)
    RelativeLayout layout_header_video;
    @BindView(R.id.img_close_video)
    AppCompatImageButton img_close_video;

    String modulePath;
    String moduleName;
    @BindView(R.id.audioName)
    AppCompatTextView mAudioName;
    @BindView(R.id.btnPlayPause)
    AppCompatImageView mPlayPause;
    @BindView(R.id.btnReplay)
    AppCompatImageView mReplay;
    @BindView(R.id.audioLayout)
    RelativeLayout mAudioLayout;
    @BindView(R.id.layoutAudioImg)
    LinearLayout audioLayoutImg;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.currentPage)
    TextView currentPage;
    /**
     * Hosts the ExoPlayer instance built in setEXOVideoView, including the exo_progress time bar
     * looked up inside it.
     */
    @BindView(R.id.video_view)
    PlayerView playerView;
    AlertDialog.Builder builder;
    private MediaController mediacontroller;
    String type;
    /**
     * Chooses the media source: when true, the viewers read OnLineFilePath; when false, they read
     * secureFile.
     */
    private boolean isOnLine = false;
    private String OnLineFilePath, OfflinePath;
    /**
     * Set only by setSecureFilePath, which onCreate calls only when isOnLine is false, so online
     * playback never reads it.
     */
    private File secureFile;
    private String localFileName;
    private MediaPlayer audioPlayer, videoPlayer;
    private int courseID;
    ModelCourseModules modelCourseModules;
    /**
     * Holds the last playback position read during a scrub drag, in milliseconds, truncated to
     * int.
     */
    int currentPosition = 0;
    boolean additional_resources = false;
    /**
     * Raised by onPageChanged or updatePDFUi once the last PDF page has been reached. It is read
     * only by the exit dialog, to decide whether to post completion.
     */
    private boolean bobPdfCompletionFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_media);
        ButterKnife.bind(this);
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        builder = new AlertDialog.Builder(this);

        // This flag is read first because it selects between the full type dispatch and the plain
        // additional-resource viewer below.
        if (getIntent().getExtras().containsKey("AdditionalResoures")) {
            additional_resources = getIntent().getBooleanExtra("AdditionalResoures", false);
        }
        if (getIntent().hasExtra("courseID")) {
            courseID = getIntent().getIntExtra("courseID", 0);
        }
        if (getIntent().hasExtra("Module")) {
            modelCourseModules = getIntent().getParcelableExtra("Module");
        }
        // Any exception during setup is swallowed here, leaving the layout in its default state
        // with no message.
        try {
            if (!additional_resources) {
                modulePath = getIntent().getStringExtra("ModulePath");
                moduleName = getIntent().getStringExtra("ModuleName");
                type = getIntent().getStringExtra("Type");
                if (getIntent().hasExtra("IsOnline")) {
                    isOnLine = getIntent().getBooleanExtra("IsOnline", false);
                }
                if (getIntent().hasExtra("OnLinePath")) {
                    OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                    // With blob storage on, the path is rebased onto S3_CONTENT_URL. For example,
                    // "\Org1\course\a.pdf" with ORG_NAME "Org1" becomes "Org1/course/a.pdf".
                    // Splitting on "Org1" then gives ["", "/course/a.pdf"], and the result is
                    // S3_CONTENT_URL + "Org1/course/a.pdf". A path without ORG_NAME is placed
                    // under it. An empty path throws, at substring(0, 1).
                    if (SessionStore.blobStorageStatus) {
                        OnLineFilePath = OnLineFilePath.replace("\\", "/");
                        if (OnLineFilePath.substring(0, 1).equals("/")) {
                            OnLineFilePath = OnLineFilePath.substring(1);
                        }
                        // ORG_NAME is matched literally and only its first occurrence splits the
                        // path, so "Org1/x/Org1/y" keeps "/x/Org1/y".
                        String[] splitArr = OnLineFilePath.split(Pattern.quote(SessionStore.ORG_NAME), 2);
                        OnLineFilePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + (splitArr.length > 1 ? splitArr[1] : "/" + OnLineFilePath);
                    } else {
                        // Without blob storage, full https URLs are kept or rebased. A URL already
                        // containing CONTENT_TRIM_BASE_URL is left as read. Otherwise ":10000/" or
                        // "/org-content/" is replaced by CONTENT_TRIM_BASE_URL, and a URL matching
                        // none of the three cases is kept unchanged.
                        if (OnLineFilePath.contains("https://")) {
                            if (OnLineFilePath.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                // The same extra that was read above, so the value stays as passed
                                // in.
                                OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                            } else if (OnLineFilePath.contains(":10000")) {
                                OnLineFilePath = OnLineFilePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            } else if (OnLineFilePath.contains("/org-content/")) {
                                OnLineFilePath = OnLineFilePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            }
                        } else {

                            OnLineFilePath = OnLineFilePath.replace("\\", "/");
                            if (OnLineFilePath.substring(0, 1).equals("/")) {
                                OnLineFilePath = OnLineFilePath.substring(1);
                            }
                            String[] splitArr = OnLineFilePath.split(Pattern.quote(SessionStore.ORG_NAME), 2);
                            OnLineFilePath = ServiceClass.CONTENT_BASE_URL + SessionStore.ORG_NAME + (splitArr.length > 1 ? splitArr[1] : "/" + OnLineFilePath);
                        }
                    }
                }
                if (getIntent().hasExtra("FileName")) {
                    localFileName = getIntent().getStringExtra("FileName");
                }
                if (getIntent().hasExtra("orra_event")) {
                    layout_header_video.setVisibility(View.VISIBLE);
                }
                if (getIntent().hasExtra("OfflinePath")) {
                    OfflinePath = getIntent().getStringExtra("OfflinePath");
                }
                // This must run before the switch, because the image, audio and video setups read
                // secureFile whenever isOnLine is false.
                if (!isOnLine) {
                    setSecureFilePath();
                }
                try {
                    // A null Type throws here, and the catch below turns that into the generic
                    // toast.
                    switch (type.toLowerCase()) {
                        case "image":
                            setImageView();
                            break;
                        case "audio":
                            setAudioView();
                            break;
                        case "video":
                            setEXOVideoView();
                            break;
                        // PDFs always stream from OnLineFilePath, whatever isOnLine says. isPDF
                        // makes onConfigurationChanged reload the document after rotation.
                        case "application/pdf":
                            isPDF = true;
                            setPdfViewer(OnLineFilePath);
                            break;
                        // These office MIME types all share the hosted web viewer path in
                        // setPDFView.
                        case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                        case "application/vnd.ms-powerpoint":
                        case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                        case "application/msword":
                        case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                        case "application/vnd.ms-excel":
                            setPDFView();
                            break;
                        // Unknown types get an alert whose OK button finishes the activity.
                        default:
                            ShowAlert(this);
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (getIntent().hasExtra("OnLinePath")) {
                    OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                }
                setAdditionalPDFView();
            }

        } catch (Exception e) {

        }
    }

    PDFView.Configurator configurator;
    String permission;
    /**
     * Created in setPDFView as a white patch under the added close button. Each finished page load
     * colours it white again.
     */
    View overlayView;

    /**
     * Builds a failure dialog with only a positive button. OK dismisses it and finishes the
     * activity, while cancelling with back or an outside tap only dismisses it and leaves the
     * activity open.
     */
    private void ShowAlert(Context context) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(context.getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent colour leaves only the custom dialog's own layout visible.
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Clears the image, video and audio views and shows the WebView. It then hands the whole
     * online URL to the Google Docs viewer as its url query parameter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setAdditionalPDFView() {
        mVideoPlayerProgressBar.setVisibility(View.GONE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        mAudioLayout.removeAllViews();
        audioLayoutImg.removeAllViews();
        pdfViewer.setVisibility(View.VISIBLE);
        String pdfURL;
        try {
            pdfViewer.invalidate();
            pdfViewer.getSettings().setJavaScriptEnabled(true);
            pdfViewer.getSettings().setPluginState(WebSettings.PluginState.ON);
            String encodeUrl = OnLineFilePath;
            pdfURL = "https://docs.google.com/gview?embedded=true&url=";
            try {
                encodeUrl = URLEncoder.encode(encodeUrl, "UTF-8");

            } catch (UnsupportedEncodingException e) {
            }
            // The encoded URL is appended to the viewer address.
            pdfViewer.loadUrl(pdfURL + encodeUrl);
            pdfViewer.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The embedded viewer sometimes renders an empty page; retry until content appears
                    if (view.getContentHeight() == 0) {
                        view.reload();
                    } else {
                        super.onPageFinished(view, url);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // A failed load is replaced by a blank page, so the WebView's own error page
                    // is not left on screen.
                    view.loadUrl("about:blank");
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link here and returning true keeps every navigation inside this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Shows the audio panel and starts playback asynchronously. The play/pause, replay and close
     * buttons all act on the same audioPlayer field.
     */
    private void setAudioView() {
        builder = new AlertDialog.Builder(OpenMediaActivity.this);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        pdfViewer.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.VISIBLE);
        mAudioName.setText(moduleName);
        try {
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(isOnLine ? OnLineFilePath : secureFile.getAbsolutePath());
            // prepareAsync() readies the stream off the UI thread and playback starts once it is
            // prepared. If setup fails, the player stays unprepared and later taps fall into the
            // empty catches.
            audioPlayer.setOnPreparedListener(MediaPlayer::start);
            audioPlayer.prepareAsync();
        } catch (Exception ex) {
        }
        // The icon shows the action the next tap will take: play after pausing, pause after
        // starting.
        mPlayPause.setOnClickListener(view -> {
            try {
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_play));
                } else {
                    audioPlayer.start();
                    mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_pause));
                }
            } catch (Exception e) {

            }
        });
        // setDataSource is only allowed on an idle player, so reset() comes first. prepare() here
        // is synchronous and blocks the UI thread until the source is ready.
        mReplay.setOnClickListener(view -> {
            try {
                audioPlayer.stop();
                audioPlayer.reset();
                audioPlayer.setDataSource(isOnLine ? OnLineFilePath : secureFile.getAbsolutePath());
                audioPlayer.prepare();
                audioPlayer.start();
                mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_pause));
            } catch (IOException | IllegalStateException e) {

            }
        });
        // Goes through onBackPressed so the exit confirmation dialog, and any completion post,
        // applies to the close button too.
        img_close_video.setOnClickListener(view -> {
            try {
                onBackPressed();
            } catch (Exception e) {
            }
        });
        // When the track ends, the icon goes back to play, ready for another tap to start it
        // again.
        audioPlayer.setOnCompletionListener(mp -> {
            mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_play));
        });
    }

    /**
     * Kept as a field so the state listener, the scrub listener and the exit dialog can all reach
     * the same player to read its position or release it.
     */
    SimpleExoPlayer player;

    /**
     * Builds an ExoPlayer with an adaptive track selector, attaches it to playerView, blocks
     * forward seeking and starts playback once ready. Any failure is swallowed, leaving only the
     * progress bar showing.
     */
    private void setEXOVideoView() throws Exception {
        try {

            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            // Only playback state changes are acted on. The other callbacks are empty because the
            // listener interface requires every method.
            Player.EventListener e1 = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            playerView.setKeepScreenOn(true);
                            break;
                        // The end of the video shows a toast, releases the player and closes the
                        // screen. It does not post content completion.
                        case Player.STATE_ENDED:
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                            player.release();
                            finish();
                            playerView.setKeepScreenOn(false);
                            break;
                        // Idle covers a stopped or failed player, so the spinner is hidden and the
                        // screen may turn off.
                        case Player.STATE_IDLE:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            playerView.setKeepScreenOn(false);
                            break;
                        case Player.STATE_READY:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            playerView.setKeepScreenOn(true);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            };
            ExtractorMediaSource mediaSource;
            // Online media uses an HTTP data source with the user agent "exoplayer_video". Offline
            // media uses DefaultDataSourceFactory, which can read a plain file path.
            if (isOnLine) {
                videouri = Uri.parse(OnLineFilePath);
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(videouri, dataSourceFactory, extractorsFactory, null, null);
            } else {
                videouri = Uri.parse(secureFile.getAbsolutePath());
                DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, "exoplayer_video");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(videouri, factory, extractorsFactory, null, null);
            }
            TimeBar progress = (TimeBar) playerView.findViewById(R.id.exo_progress);
            progress.addListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(TimeBar timeBar, long position) {

                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    // Block scrubbing ahead of the current playback position
                    currentPosition = (int) player.getCurrentPosition();
                    // Example: with playback at 30000 ms, dragging the bar to 45000 ms disables it
                    // mid-drag. onScrubStop re-enables it when the finger lifts.
                    if (currentPosition < position) {
                        timeBar.setEnabled(false);
                    }
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                    timeBar.setEnabled(true);
                }
            });
            // A zero fast-forward increment leaves only the 5000 ms rewind step, matching the
            // forward-scrub block above.
            playerView.setFastForwardIncrementMs(0);
            playerView.setRewindIncrementMs(5000);
            playerView.setPlayer(player);
            // The player is prepared first and playWhenReady starts it. The listener then drives
            // the spinner and the keep-screen-on flag.
            player.prepare(mediaSource);
            playerView.setKeepScreenOn(true);
            player.setPlayWhenReady(true);
            player.addListener(e1);


        } catch (Exception e) {
        }
    }

    Uri videouri;

    /**
     * Shows the image view and hides the others. It loads the online URL with Glide or decodes the
     * local file, and a missing local file leaves the view empty.
     */
    private void setImageView() {
        try {
            mImageType.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            pdfViewer.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            mAudioLayout.setVisibility(View.GONE);
            if (isOnLine) {
                // Backslash separators become forward slashes, so a path such as "a\b.png" loads
                // as "a/b.png".
                if (OnLineFilePath.contains("\\")) {
                    OnLineFilePath = OnLineFilePath.replace("\\", "/");

                }
                if (OnLineFilePath.contains("\\")) {
                    OnLineFilePath = OnLineFilePath.replaceAll("\\\\", File.separator);
                }
                // The placeholder shows while loading and stays if the load fails.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.category_placeholder)
                        .placeholder(R.mipmap.category_placeholder);
                Glide.with(this)
                        .load(OnLineFilePath)
                        .apply(options)
                        .into(mImageType);
            } else {
                if (secureFile.exists()) {
                    // The file is decoded at full resolution into a single bitmap for the zoomable
                    // image view.
                    Bitmap myBitmap = BitmapFactory.decodeFile(secureFile.getAbsolutePath());
                    mImageType.setImageBitmap(myBitmap);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Plays video with the platform VideoView and a MediaController, choosing the online path or
     * the local file. A spinner tracks buffering.
     */
    private void setVideoView() {
        mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mAudioLayout.setVisibility(View.GONE);
        mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediacontroller);
        if (isOnLine) {
            mVideoView.setVideoPath(OnLineFilePath);
        } else {
            mVideoView.setVideoURI(Uri.parse(secureFile.getAbsolutePath()));
        }
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoPlayerProgressBar.setVisibility(View.GONE);
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // Progress is the played share in percent. Example: position 30000 over
                        // duration 120000 gives 25; while playing, a buffered percent of 25 or
                        // less shows the spinner.
                        int currentPosition = mp.getCurrentPosition();
                        int duration = mp.getDuration();
                        int progress = currentPosition * 100 / duration;
                        if (mp.isPlaying()) {
                            if (progress >= percent) {
                                mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            } else {
                                mVideoPlayerProgressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // While paused, the spinner shows only when playback sits exactly at
                            // the buffered edge and buffering is not finished.
                            if (progress == percent && percent != 100) {
                                mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            } else {
                                mVideoPlayerProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
        // VideoView records this start request and begins playback once the media is prepared.
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();

            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false lets VideoView apply its default error handling.
                return false;
            }
        });
    }

    /**
     * Asks before leaving and cannot be cancelled, so one of the two buttons must be chosen. Yes
     * posts completion when a course ID was passed and the PDF completion flag is set, releases
     * ExoPlayer if one exists, and then leaves.
     */
    private void showExitConfirmationDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (courseID != 0) {
                            if (bobPdfCompletionFlag) {
                                sendCompletion(modelCourseModules);
                            }
                        }
                        if (player != null) {
                            player.release();
                        }
                        // The superclass method is called because this class's onBackPressed would
                        // reopen this same dialog.
                        OpenMediaActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Posts a content-completion record for the module to the course API asynchronously. The
     * result is passed to the shared status-code check, and network failures are ignored.
     */
    private void sendCompletion(ModelCourseModules courseModules) {
        ModelContentCompletion modelContentCompletion = null;
        try {
            // The encrypted field is the course ID followed by "completed", for example course 42
            // gives "42completed" before encryption. A missing "Module" extra makes getModuleId
            // throw, which is caught, leaving the body null.
            modelContentCompletion = new ModelContentCompletion(courseID, courseModules.getModuleId(), DataSecurity.EncryptServerBody(courseID + "completed"), "");
        } catch (Exception e) {

        }
        APIInterface postContentCompletion = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The authorization header is the token type, a space and the access token, for example
        // "Bearer abc123".
        Call<ModelContentCompletion> call = postContentCompletion.postContentCompletion(SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token(), modelContentCompletion);
        // The call is queued and the exit continues at once, so the response can arrive after the
        // activity has finished.
        call.enqueue(new retrofit2.Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try {
                    CommonFunctions commonFunctions = new CommonFunctions();
                    commonFunctions.checkStatusCode(response, new CourseDetailsNewActivity());

                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
            }
        });
    }


    /**
     * Shows office documents in the WebView through a hosted viewer. It adds a close button, a
     * white patch under it, and a transparent button in the bottom-end corner over the viewer.
     */
    private void setPDFView() {
        mVideoPlayerProgressBar.setVisibility(View.GONE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        mAudioLayout.removeAllViews();
        audioLayoutImg.removeAllViews();
        pdfViewer.setVisibility(View.VISIBLE);
        try {
            pdfViewer.invalidate();
            pdfViewer.getSettings().setJavaScriptEnabled(true);
            pdfViewer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            pdfViewer.getSettings().setPluginState(WebSettings.PluginState.ON);
            pdfViewer.getSettings().setSupportZoom(true);
            pdfViewer.getSettings().setBuiltInZoomControls(true);
            pdfViewer.getSettings().setDisplayZoomControls(false);
            // For the "nb" organisation, the page is laid out at its full width and zoomed out to
            // fit. The same check later picks the Google Docs viewer over the Microsoft Office web
            // viewer.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("nb")) {
                pdfViewer.getSettings().setUseWideViewPort(true);
                pdfViewer.getSettings().setLoadWithOverviewMode(true);
            }
            String encodeUrl = OnLineFilePath;
            try {
                // The whole URL becomes one encoded query value for the viewer's src or url
                // parameter.
                encodeUrl = URLEncoder.encode(encodeUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The white overlay and the close button share one LayoutParams object: 100 by 100
            // pixels, top-right, with a 24-pixel top margin and a 24-pixel right margin.
            overlayView = new View(this);
            overlayView.setBackgroundColor(Color.WHITE);
            ImageButton closeButton = new ImageButton(this);
            closeButton.setImageResource(R.drawable.ic_close_red);
            RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int horizontalMargin = 24;
            int verticalMargin = 24;
            buttonLayoutParams.width = 100;
            buttonLayoutParams.height = 100;
            buttonLayoutParams.setMargins(0, horizontalMargin, verticalMargin, 0);
            overlayView.setLayoutParams(buttonLayoutParams);
            closeButton.setLayoutParams(buttonLayoutParams);
            layoutParent.addView(overlayView);
            // The button is added after the overlay, so it is drawn on top of it.
            layoutParent.addView(closeButton);
            // Transparent button covering the viewer's bottom-end corner
            Button button = new Button(this);
            RelativeLayout.LayoutParams buttonLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams2.width = (int) getResources().getDimension(R.dimen._85sdp);
            buttonLayoutParams2.height = (int) getResources().getDimension(R.dimen._25sdp);
            buttonLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            button.setLayoutParams(buttonLayoutParams2);
            // Buttons are clickable by default, so this invisible one takes the touches in its
            // area even without a listener.
            button.setBackgroundColor(Color.TRANSPARENT);
            // Close finishes at once and skips the exit dialog, so nothing is posted from here.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            layoutParent.addView(button);
            pdfViewer.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    if (view.getContentHeight() == 0) {
                        view.reload();
                    } else {
                        super.onPageFinished(view, url);
                    }
                    // Hide parts of the embedded viewer's toolbar
                    String elementId = "'ndfHFb-c4YZDc-Wrql6b'";
                    String elementId3 = "'ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe'";
                    String javascript = "javascript:(function() { " +
                            "document.getElementsByClassName(" + elementId3 + ")[0].style.display='none'; " +
                            "document.getElementsByClassName(" + elementId + ")[0].setAttribute('style','width:0px');})()";
                    // The null callback discards the script's result.
                    pdfViewer.evaluateJavascript("document.querySelector('.footer-class-name').style.display='none';", null);
                    pdfViewer.loadUrl(javascript);
                    overlayView.setBackgroundColor(Color.WHITE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Requests are not intercepted, so the default network loading applies.
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
            // The viewer is chosen by organisation name, compared without regard to case.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("nb")) {
                pdfViewer.loadUrl("https://docs.google.com/gview?embedded=true&url=" + encodeUrl);
            } else {
                pdfViewer.loadUrl("https://view.officeapps.live.com/op/embed.aspx?src=" + encodeUrl);
            }


        } catch (Exception e) {
        }
    }

    /**
     * A WebView client that returns false, so the WebView itself loads every link the page
     * follows.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            return (false);
        }
    }

    /**
     * Points secureFile at the "Document" folder inside the app's private files directory,
     * creating the folder when absent. For example, FileName "a.mp4" gives
     * <filesDir>/Document/a.mp4.
     */
    private void setSecureFilePath() {
        try {
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getFilesDir();
            File imagesDirectory = new File(directory, "Document");
            if (!imagesDirectory.exists()) {
                imagesDirectory.mkdirs();
            }
            String[] _path = modulePath.split("/");
            secureFile = new File(imagesDirectory + "/" + localFileName);

        } catch (Exception ex) {
        }
    }

    /**
     * Total page count reported by loadComplete. The button bounds and the "page/count" label
     * depend on it.
     */
    int bobPdfcount;
    /**
     * The current PDF page, counted from 1. It is 0 until the viewer reports a page.
     */
    int pageno;
    /**
     * Updated on rotation and read when the PDF is loaded, to pick vertical or horizontal swiping.
     */
    boolean isLandscape = false;
    boolean isPDF = false;
    /**
     * The connection whose stream the viewer is reading. It stays open until loadComplete, or
     * until a newer load replaces it.
     */
    private HttpURLConnection pdfConnection;

    /**
     * Shows the PDF panel and spinner and wires the go-to, previous, next and close controls. It
     * then starts streaming from page index pageno, which is 0 on first display.
     */
    void setPdfViewer(String pdfUrl) {
        linerLayoutPdfViewer.setVisibility(View.VISIBLE);
        mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        mAudioLayout.removeAllViews();
        audioLayoutImg.removeAllViews();
        pdfViewer.setVisibility(View.GONE);
        btnGoto.setOnClickListener(view -> {
            try {
                // An entry past the last page stays on the current page. Example: with 10 pages
                // open at index 3, entering 15 gives pageno 4 and jumpTo(3). Text that is not a
                // number throws and is ignored.
                pageno = Integer.parseInt(txtPageNo.getText().toString().trim());
                if ((pageno > bobPdfcount)) {
                    pageno = pdfViewerOnly.getCurrentPage() + 1;
                }
                pdfViewerOnly.jumpTo(pageno - 1);
                currentPage.setText(pageno + "/" + bobPdfcount);
            } catch (Exception e) {

            }

        });
        previous.setOnClickListener(view -> {
            // Moves back only from page 2 upward, so page 1 is the lower bound.
            if ((pageno - 1) > 0)

                updatePDFUi(pageno - 1);
        });

        next.setOnClickListener(view -> {
            // Moves forward only while the next page is within the reported count.
            if ((pageno + 1) <= bobPdfcount)
                updatePDFUi(pageno + 1);
        });
        closePdf.setOnClickListener(view -> {
            finish();
        });
        displayPdfFromUrl(pdfUrl, pageno);
    }

    /**
     * Jumps to a 1-based page and refreshes the label. The jump also fires onPageChanged, which
     * recomputes pageno from the viewer.
     */
    private void updatePDFUi(int page) {
        pageno = page;
        int pageNumber = page - 1;
        // Next is disabled only after onPageChanged has seen the last page, so any button move
        // made from there raises the flag.
        if (next.isEnabled() == false) {
            bobPdfCompletionFlag = true;
        }
        pdfViewerOnly.jumpTo(pageNumber);
        currentPage.setText(pageno + "/" + bobPdfcount);
    }

    /**
     * The connection is opened on a worker thread because Android rejects network calls on the
     * main thread. The viewer is then fed on the UI thread, since views may only be touched there.
     * IO failures inside the thread hide the progress bar and show a message. The outer
     * catch only covers starting the thread.
     */
    private void displayPdfFromUrl(String url, int page) {
        try {
            new Thread(() -> {
                try {
                    URL urll = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urll.openConnection();
                    connection.connect();
                    InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    runOnUiThread(() -> {
                        // A rotation reload can start a new stream before the old one finished, so
                        // the previous connection is closed before it is replaced.
                        if (pdfConnection != null) {
                            pdfConnection.disconnect();
                        }
                        pdfConnection = connection;
                        // Landscape scrolls pages vertically and portrait swipes them sideways.
                        // page is the zero-based page to open first.
                        if (isLandscape) {
                            pdfViewerOnly.fromStream(inputStream).enableSwipe(true).swipeHorizontal(false)
                                    .enableDoubletap(false).defaultPage(page).onLoad(this)
                                    .onPageChange(this).enableAnnotationRendering(false).load();
                        } else {
                            pdfViewerOnly.fromStream(inputStream).enableSwipe(true).swipeHorizontal(true)
                                    .enableDoubletap(false).defaultPage(page).onLoad(this)
                                    .onPageChange(this).enableAnnotationRendering(false).load();
                        }
                    });
                } catch (IOException e) {
                    runOnUiThread(() -> {
                        mVideoPlayerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(this, getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    });
                }
            }).start();
        } catch (Exception e) {
            Toast.makeText(this, "Error whilr loading the pdf", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when PDFView has parsed the document. It stores the page count, hides the spinner and
     * closes the connection once the stream has been read.
     */
    @Override
    public void loadComplete(int nbPages) {
        mVideoPlayerProgressBar.setVisibility(View.GONE);
        bobPdfcount = nbPages;
        if (pdfConnection != null) {
            pdfConnection.disconnect();
            pdfConnection = null;
        }
        pageno = pdfViewerOnly.getCurrentPage() + 1;
        // The label shows "0/N" until the first onPageChanged writes the real page.
        currentPage.setText("0" + "/" + bobPdfcount);
    }

    /**
     * page is zero-based. Example: with 5 pages, page 4 gives pageno 5, which raises the
     * completion flag and disables Next. Page 0 disables Previous.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageno = pdfViewerOnly.getCurrentPage() + 1;
        currentPage.setText(pageno + "/" + bobPdfcount);
        if (pageno == bobPdfcount) {
            bobPdfCompletionFlag = true;
        }

        if (page == 0) {
            previous.setEnabled(false);
        } else {
            previous.setEnabled(true);
        }

        if (pageno >= pageCount) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
        }

    }

    /**
     * Returns the HTTP status of a GET on the URL, or 403 when the URL is malformed or the
     * connection fails. It blocks, so it must not run on the main thread.
     */
    int checkHttpStatusCode(String url) {
        int responseCode = 403;
        try {
            URL _url = new URL(url);
            HttpURLConnection huc = (HttpURLConnection) _url.openConnection();
            responseCode = huc.getResponseCode();
        } catch (Exception ex) {
            responseCode = 403;
        }
        return responseCode;
    }

    /**
     * Every back press goes to the confirmation dialog, which decides whether to leave.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmationDialog();
    }

    /**
     * For audio, playback stops and the player is released whenever the activity pauses. Errors,
     * including a null type, are swallowed so super.onPause still runs.
     */
    @Override
    protected void onPause() {
        try {
            if (type.equalsIgnoreCase("audio")) {
                if (null != audioPlayer) {
                    audioPlayer.stop();
                }
                audioPlayer.release();
            }
        } catch (Exception ex) {
        }

        super.onPause();
    }

    /**
     * Runs only for the configuration changes the activity handles itself. For PDFs, it reloads
     * from pageno - 1 so the same page stays open; for example, pageno 7 reopens at index 6 with
     * the new swipe direction.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (isPDF) {
            displayPdfFromUrl(OnLineFilePath, pageno - 1);
        }
    }
}
