/*
 * Plays a video URL full screen in an ExoPlayer view, optionally resuming from a millisecond
 * offset, and closes itself when playback ends or the exit icon is tapped. onCreate reads the
 * intent extras into fields and wires the exit icon. It then builds the player only if a URI
 * arrived, and otherwise finishes at once. The player field is shared by the back, destroy,
 * exit-icon and listener paths, each of which releases it. A scrub listener compares the drag
 * target with the player's live position to hold back forward seeking, and a VideoView setup and
 * an HTTP status probe sit beside the ExoPlayer path.
 */
package com.zennenor.empoweredtls.view;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.databinding.ActivityVideoFullScreenBinding;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TimeBar;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.net.HttpURLConnection;
import java.net.URL;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class ActivityWallVideoFullScreen extends AppCompatActivity {
    /**
     * Set in onCreate before any other method touches a view.
     */
    private ActivityVideoFullScreenBinding activityVideoFullScreenBinding;
    /**
     * Stays null until setEXOVideoView builds it; onDestroy sets it back to null after releasing
     * it.
     */
    SimpleExoPlayer player;
    String filepath;
    private String videoUri;
    /**
     * Start offset in milliseconds from the "currentPosition" extra, where 0 means play from the
     * start; the scrub listener later overwrites it with the player's live position.
     */
    private int currentPosition = 0;
    private MediaController mediaController;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The null check covers a back press that comes before setEXOVideoView created the player,
        // or after that method failed.
        if (player!=null){
            player.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here covers exits that skip the back and exit-icon paths, such as the system
        // destroying the activity.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initClick, which reads fullScreenExitIcon from this
        // binding.
        activityVideoFullScreenBinding = (ActivityVideoFullScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_video_full_screen);
        checkIntent();
        initClick();
        // TextUtils.isEmpty treats both null (no extras) and "" as empty, so a missing URI ends
        // the activity without building a player.
        if (!TextUtils.isEmpty(videoUri)) {
            try {
                setEXOVideoView();
            } catch (Exception e) {

            }
        } else {
            finish();
        }
    }

    private void checkIntent() {
        try {
            // getExtras returns null when no extras were sent; the NullPointerException this
            // causes is caught, which leaves videoUri and filepath null and currentPosition at 0.
            Bundle bundle = getIntent().getExtras();
            videoUri = bundle.getString("videoUri");
            filepath = bundle.getString("filepath");
            currentPosition = bundle.getInt("currentPosition", 0);
        } catch (Exception e) {

        }
    }

    private void initClick() {
        // Releases the player before finish so decoding stops now rather than at onDestroy.
        activityVideoFullScreenBinding.fullScreenExitIcon.setOnClickListener(view -> {
            if (player != null) {
                player.release();
            }
            finish();

        });
    }

    private void initVideoView() {
        // Plays through the platform VideoView. The progress bar hides on prepare, on rendering
        // start or at the end of buffering, and shows while buffering; completion finishes the
        // activity.
        activityVideoFullScreenBinding.videoView.setVideoPath(videoUri);
        activityVideoFullScreenBinding.videoView.start();
        activityVideoFullScreenBinding.videoView.setOnPreparedListener(mediaPlayer -> {
            activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
        });
        activityVideoFullScreenBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            finish();
        });

        mediaController = new MediaController(this);
        activityVideoFullScreenBinding.videoView.setMediaController(mediaController);
        mediaController.setAnchorView(activityVideoFullScreenBinding.videoView);
        mediaController.setMediaPlayer(activityVideoFullScreenBinding.videoView);
        // Same offset rule as the ExoPlayer path: 0 or less plays from the start.
        if (currentPosition > 0) {
            activityVideoFullScreenBinding.videoView.seekTo(currentPosition);
        }

        activityVideoFullScreenBinding.videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
            }
            // Returning false reports the info event as not handled.
            return false;
        });

    }

    private void setEXOVideoView() throws Exception {
        try {

            // Stays visible until onPlayerStateChanged sees the ready or idle state.
            activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // Adaptive selection lets the selector move between video tracks of different
            // bitrates.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            Uri daUri = Uri.parse(videoUri);

            // Fetches the URI over HTTP with "exoplayer_video" as the user agent.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // Progressive extractor source; the two nulls attach no event handler or load
            // listener.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(daUri, dataSourceFactory, extractorsFactory, null, null);

            // exo_progress is the time bar inside the ExoPlayer control layout, cast to TimeBar so
            // scrub callbacks can be added.
            final TimeBar exoProgress = (TimeBar) activityVideoFullScreenBinding.idExoPlayerVIew.findViewById(R.id.exo_progress);
            exoProgress.addListener( new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart( TimeBar timeBar, long position) {

                }

                @Override
                public void onScrubMove( TimeBar timeBar, long position) {
                    // Example: playback at 30000 ms and a drag to 45000 ms disables the bar; a
                    // drag to 20000 ms leaves it enabled.
                    currentPosition = (int) player.getCurrentPosition();
                    // Forward scrubbing beyond the current position is blocked
                    if (currentPosition < position) {
                        timeBar.setEnabled( false);

                    }

                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                    // Re-enabled when the drag ends, so the next backward scrub works again.
                    timeBar.setEnabled( true);
                }
            });

            // A 0 ms fast-forward step with a 5000 ms rewind step lets users step back 5 s but
            // gives no step ahead.
            activityVideoFullScreenBinding.idExoPlayerVIew.setFastForwardIncrementMs(0);
            activityVideoFullScreenBinding.idExoPlayerVIew.setRewindIncrementMs(5000);
            activityVideoFullScreenBinding.idExoPlayerVIew.setPlayer(player);
            // Prepare comes before seekTo so the seek applies to this source; playWhenReady then
            // starts playback as soon as buffering allows.
            player.prepare(mediaSource);
            if (currentPosition > 0) {
                player.seekTo(currentPosition);
            }
            activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
            player.setPlayWhenReady(true);
            player.addListener(new Player.EventListener() {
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
                public void onPlayerStateChanged(boolean playOnReady, int state) {

                    // 1 idle, 2 buffering, 3 ready, 4 ended
                    if (state == 2) {
                        // Buffering and ready return early and keep the screen on. Only ended and
                        // idle reach setKeepScreenOn(false) at the end, and any other state
                        // returns with nothing changed.
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
                        return;
                    } else if (state == 3) {
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
                        return;
                    } else if (state == 4) {
                        // At the end of playback a short toast with the video_over string shows,
                        // then the activity finishes and the player is released.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                        finish();
                        player.release();
                    } else if (state == 1) {
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    // Reached only from the ended and idle states.
                    activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(false);

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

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

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

            });
        } catch (Exception e) {

        }
    }

    /**
     * Opens a connection to url and returns its HTTP status, such as 200 or 404. Any exception,
     * including a malformed URL or a network failure, yields 403.
     */
    int checkHttpStatusCode(String url) {
        try {

            URL u = new URL(url);
            HttpURLConnection con = (HttpURLConnection) u.openConnection();
            return con.getResponseCode();
        } catch (Exception e) {

            return (403);
        }
    }


}
