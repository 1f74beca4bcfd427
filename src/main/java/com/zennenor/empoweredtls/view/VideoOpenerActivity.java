/*
 * Plays one course module video and reports how far the learner got. onCreate reads the intent
 * extras, rewrites the online path into a full content URL, and picks a player. A Vimeo link goes
 * to an embedded WebView. Any other video goes to ExoPlayer, streamed from the URL or read from a
 * file in the app's private folder. The end of playback reports "completed", while leaving through
 * the exit dialog and each onPause report "inprogress" with a time string from
 * getFormedSeekVideoTime. The saved location string moduleVideoLocation is shared by the intent,
 * the saved state and launchResumedVideo, which seeks to it when playback resumes.
 */
package com.zennenor.empoweredtls.view;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TimeBar;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * Plays a course module video: online or locally stored files through ExoPlayer,
 * Vimeo links inside a WebView. Reports progress and completion to the server.
 */
public class VideoOpenerActivity extends AppCompatActivity {
    private static final boolean TODO = false;
    String lastUrl, modulePath;
    Context context;
    SharedPreferences pref;
    DatabaseHandler dbHandler;
    EmployeeLogin employeeLogin;
    SharedPreferences.Editor editor;
    String access_token;
    AlertDialog.Builder builder;
    IntentFilter intentFilter;
    ImageButton FrdButton;
    SeekBar seekBarVideo;
    private MediaController mediacontroller;
    private static final int MY_PERMISSIONS_REQUEST_AUDIO_RECORD = 102;
    APIInterface courseBaseAPIService;
    private ModelCourseModules modelCourseModules;
    String moduleName;
    private String localFileName;
    /**
     * Comes from the "IsOnline" extra. When false, playback reads secureFile instead of
     * OnLineFilePath, so setSecureFilePath must have run before setEXOVideoView.
     */
    private boolean isOnLine = false;
    private boolean isOrraEvent;
    private Bundle savedinst;
    /**
     * Has the form "seconds" or "seconds/…", as produced by getFormedSeekVideoTime pairs. An empty
     * string means there is no saved position and launchResumedVideo only starts playback.
     */
    private String moduleVideoLocation = "";
    /**
     * Milliseconds derived from moduleVideoLocation in launchResumedVideo, then passed to
     * player.seekTo.
     */
    private int latestVideoLocation = 0;
    public boolean available = true;
    String type;
    /**
     * Holds the raw "OnLinePath" extra until onCreate rewrites it into a full URL. It stays null
     * when the extra is absent.
     */
    private String OnLineFilePath;
    Uri videouri;

    @BindView(R.id.videoView)
    VideoView mVideoView;

    @BindView(R.id.videoPlayerProgressBar)
    ProgressBar mVideoPlayerProgressBar;

    @BindView(R.id.play_video_button)
    ImageButton mPlayVideoButton;

    /**
     * The local video file, resolved by setSecureFilePath from the "FileName" extra.
     */
    private File secureFile;

    @BindView(R.id.video_view)
    com.google.android.exoplayer2.ui.PlayerView playerView;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.img_close_video)
    AppCompatImageButton img_close_video;

    @BindView(R.id.layout_header_video)
    RelativeLayout layout_header_video;

    private Integer courseId;
    /**
     * Non-null only between setEXOVideoView and releasePlayer. It also stays null on the Vimeo
     * path, which is why most callers check it first.
     */
    SimpleExoPlayer player;
    boolean isPermissionGranted = false;
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Player position in milliseconds, narrowed to int, recorded when a scrub starts. It is the
     * limit that forward scrubbing is pushed back to.
     */
    int currentPosition = 0;
    public static final String BROADCAST = "checkrecording";
    /**
     * Last position read from the player in milliseconds, used to build the "inprogress" report.
     */
    private long videoWatchedDuration;

    @Override
    protected void onCreate(Bundle savedinst) {
        super.onCreate(savedinst);
        // FLAG_SECURE stops screenshots and screen recording of the window when the global switch
        // is on.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_video_opener);
        ButterKnife.bind(VideoOpenerActivity.this);
        this.context = VideoOpenerActivity.this;
        this.savedinst = savedinst;

        if(StaticValues.IS_SCREENSHOT_DISABLED){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);}
        builder = new AlertDialog.Builder(VideoOpenerActivity.this);
        // "MyPref" is opened in private mode. The editor on the next line is created but not used
        // in the methods here.
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        dbHandler = new DatabaseHandler(VideoOpenerActivity.this);
        employeeLogin = dbHandler.getEmployeeData();
        // The header value is "<token type> <access token>" from the login session. If the session
        // or client setup throws, both fields stay null, and any later report fails inside
        // sendCompletion's own catch.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
        modelCourseModules = getIntent().getParcelableExtra("Module");
        type = getIntent().getStringExtra("Type");
        if (getIntent().hasExtra("IsOnline"))
            isOnLine = getIntent().getBooleanExtra("IsOnline", false);

        // The path is rewritten in three ways: relative paths under blob storage, absolute https
        // URLs, and relative paths under the normal content base. The two relative branches share
        // the same org-name split and differ only in the base URL.
        if (getIntent().hasExtra("OnLinePath")) {
            OnLineFilePath = getIntent().getStringExtra("OnLinePath");
            if (SessionStore.blobStorageStatus == true) {
                // Backslashes become slashes and one leading slash is dropped, so the org-name
                // split sees a clean relative path.
                OnLineFilePath = OnLineFilePath.replace("\\","/");
                if(OnLineFilePath.substring(0, 1).equals("/")){
                    OnLineFilePath = OnLineFilePath.substring(1);
                }
                // The path must be non-empty. ORG_NAME is matched literally and only its first
                // occurrence splits the path. For example, "\Org\media\a.mp4" becomes
                // "Org/media/a.mp4", splits into "" and "/media/a.mp4", and yields S3_CONTENT_URL +
                // "Org/media/a.mp4". A path without ORG_NAME is placed under it.
                String psarray[] = OnLineFilePath.split(Pattern.quote(SessionStore.ORG_NAME), 2);
                OnLineFilePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + (psarray.length > 1 ? psarray[1] : "/" + OnLineFilePath);
            } else if (OnLineFilePath.contains("https://")) {
                if (OnLineFilePath.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                    OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                } else if (OnLineFilePath.contains(":10000")) {
                    OnLineFilePath = OnLineFilePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                } else  if (OnLineFilePath.contains("/org-content/")) {
                    OnLineFilePath = OnLineFilePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            } else {
                // Same normalisation and org split as the blob branch, but it builds the URL on
                // CONTENT_BASE_URL instead of the S3 base.
                OnLineFilePath = OnLineFilePath.replace("\\","/");
                if(OnLineFilePath.substring(0, 1).equals("/")){
                    OnLineFilePath = OnLineFilePath.substring(1);
                }
                String psarray[] = OnLineFilePath.split(Pattern.quote(SessionStore.ORG_NAME), 2);
                OnLineFilePath = ServiceClass.CONTENT_BASE_URL + SessionStore.ORG_NAME + (psarray.length > 1 ? psarray[1] : "/" + OnLineFilePath);
            }
        }
        if (getIntent().hasExtra("FileName"))
            localFileName = getIntent().getStringExtra("FileName");

        // The header holds img_close_video, which is only visible for this kind of launch.
        if (getIntent().hasExtra("orra_event")) {
            layout_header_video.setVisibility(View.VISIBLE);
        }

        // The starting resume location. A saved instance state later overwrites it.
        if (getIntent().hasExtra("videoSeekedLocation")) {
            moduleVideoLocation = getIntent().getStringExtra("videoSeekedLocation");
        }

        // When the extra is absent, courseId stays null and the reports carry a null course id.
        if (getIntent().hasExtra("courseID")) {
            courseId= getIntent().getIntExtra("courseID", 0);
        }

        // secureFile has to be resolved here, before the player setup below reads its absolute
        // path. The play button shown here is hidden again at once on the ExoPlayer path.
        if (!isOnLine) {
            mPlayVideoButton.setVisibility(View.VISIBLE);
            setSecureFilePath();
        }

        try {
            // The hasExtra check keeps the contains call off a null OnLineFilePath when no online
            // path was passed.
            if (getIntent().hasExtra("OnLinePath")&&OnLineFilePath.contains("https://vimeo.com")) {
                webview.setVisibility(View.VISIBLE);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setAllowFileAccess(true);
                webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                // The Vimeo video id is the last path segment
                String[] videoIdArray = OnLineFilePath.split("/");
                int videoId = Integer.parseInt(videoIdArray[videoIdArray.length - 1]);
                // With a plain WebViewClient, pages and redirects load inside this WebView instead
                // of opening an external browser.
                webview.setWebViewClient(new WebViewClient());

                webview.loadUrl("https://player.vimeo.com/video/" + videoId);
            } else {
                mPlayVideoButton.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                setEXOVideoView();
            }
        } catch (Exception e) {
            e.getMessage().toString();
        }
        // Starts the platform VideoView, which only has a source once setVideoView has set one.
        mPlayVideoButton.setOnClickListener(v -> {
            try {
                mVideoView.start();
                mPlayVideoButton.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        });
        // Closing goes through onBackPressed, so it shows the same confirm-and-report dialog as
        // the back key.
        img_close_video.setOnClickListener(v -> {
            try {
                onBackPressed();
            } catch (Exception e) {
            }
        });

        // The restored location replaces the intent value. onResume reads the same key again and
        // seeks to it.
        if (savedinst != null) {
            moduleVideoLocation = savedinst.getString("videolocation");
            LogPrint.e("VideoPlayerActivity", "saved" + moduleVideoLocation);
        }
    }

    /**
     * Points secureFile at the downloaded video inside the app's private "Document" folder.
     */
    private void setSecureFilePath() {
        // Creates the "Document" folder under the app's private files directory if it is missing.
        // Whether the video file itself exists is not checked here.
        try {
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getFilesDir();
            File myDir = new File(directory, "Document");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // With no "FileName" extra, this concatenation yields a file literally named "null".
            secureFile = new File(myDir + "/" + localFileName);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the ExoPlayer, prepares it on a stream or local media source, and starts playback as
     * soon as it is ready. Forward scrubbing is blocked, and the end state is turned into a
     * completion report followed by finish(). Any exception thrown while setting up is caught
     * inside, so callers see none.
     */
    private void setEXOVideoView() throws Exception {
        try {

            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

/** Next part is TrackSelector - that selects tracks provided by the MediaSource which are supported by the player.
 This process is asynchronous and handled by ExoPlayer automatically.*/

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
            // The player is created here, and only from this point is player non-null.
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

            ExtractorMediaSource mediaSource;

            if (isOnLine) {
                videouri = Uri.parse(OnLineFilePath);
                /** Here we produce a DataSource instance through which media data is loaded.*/
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");

                /** we Create a Factory for extracting all the available tracks from the file and returned as TrackGroupArray.*/
                com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

                /** This is the MediaSource representing the media to be played.*/
                mediaSource = new ExtractorMediaSource(videouri, dataSourceFactory, extractorsFactory, null, null);
            } else {
                // Parsing a bare absolute path gives a URI with no scheme. DefaultDataSource
                // treats that as a local file.
                videouri = Uri.parse(secureFile.getAbsolutePath());

                DefaultDataSourceFactory fileDataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer_video");
                com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(videouri, fileDataSourceFactory, extractorsFactory, null, null);
            }

            // Seeking forward past the current position is not allowed
            ((TimeBar) playerView.findViewById(R.id.exo_progress)).addListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(TimeBar scrubber, long l) {
                    // The position is recorded before the drag moves, so onScrubStop can compare
                    // against where playback really was.
                    currentPosition = (int) player.getCurrentPosition();
                }

                @Override
                public void onScrubMove(TimeBar scrubber, long l) {
                    currentPosition = (int) player.getCurrentPosition();
                    int check = currentPosition;
                    // Example: playing at 30000 ms and dragging to 45000 ms disables the bar.
                    // Dragging back to 10000 ms leaves it enabled.
                    if (check < l) {

                        scrubber.setEnabled(false);
                    }

                }

                @Override
                public void onScrubStop(TimeBar scrubber, long l, boolean b) {
                    int check = currentPosition;
                    // Only a forward target triggers this seek, which sends playback back to the
                    // position recorded during the drag. Backward scrubs are left to the player
                    // view.
                    if (check < l) {
                        player.seekTo((long) check);
                    }

                }
            });

            // An increment of 0 turns off the fast-forward control. Rewind jumps back 5 seconds.
            playerView.setFastForwardIncrementMs(0);
            playerView.setRewindIncrementMs(5000);
            playerView.setPlayer(player);

            // prepare must come before playback. setPlayWhenReady(true) starts the video as soon
            // as enough is buffered.
            player.prepare(mediaSource);
            playerView.setKeepScreenOn(true);
            player.setPlayWhenReady(true);
            player.addListener(new Player.EventListener() {
                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The numbers match the Player constants: 1 idle, 2 buffering, 3 ready, 4
                    // ended. The return in cases 2 and 3 keeps the screen on. The break in cases 1
                    // and 4 falls through to the line that lets it turn off.
                    switch (playbackState) {
                        case 2: // buffering
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            playerView.setKeepScreenOn(true);
                            return;
                        case 4: // ended
                            // At the end, the position equals the full length. The report sends it
                            // twice as "watched/total", for example "65.65000/65.65000".
                            String currentDuration = getFormedSeekVideoTime((int)player.getCurrentPosition());
                            sendCompletion(modelCourseModules,"completed",currentDuration+"/"+currentDuration);
                            Toast.makeText(getApplicationContext(), VideoOpenerActivity.this.getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                            // The player is released before finish(), so it is already null when
                            // the following onPause runs.
                            releasePlayer();
                            finish();
                            break;
                        case 1: // idle
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            break;
                        case 3: // ready
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            playerView.setKeepScreenOn(true);
                            return;
                        default:
                            return;
                    }
                    playerView.setKeepScreenOn(false);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }


            });

        } catch (Exception ex) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Error : ");
            stringBuilder.append(ex.toString());
        }
    }

    /**
     * Plays the video with the platform VideoView and MediaController.
     * @throws Exception
     */
    private void setVideoView() throws Exception {
        // Pressing back inside the controller finishes the activity directly, bypassing the exit
        // dialog and its report.
        mediacontroller = new MediaController(VideoOpenerActivity.this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    VideoOpenerActivity.this.finish();
                }
                return super.dispatchKeyEvent(event);
            }
        };
        mediacontroller.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediacontroller);

        if (isOnLine) {
            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
            Uri video = Uri.parse(OnLineFilePath);
            mVideoView.setVideoURI(video);

        } else {
            mVideoView.setVideoURI(Uri.parse(secureFile.getAbsolutePath()));
        }
        mVideoView.requestFocus();
        // The video is paused before the listeners are set, and start() further down begins
        // playback.
        mVideoView.pause();
        mVideoView.setOnPreparedListener(mp -> {
            mVideoPlayerProgressBar.setVisibility(View.GONE);
            mp.setOnBufferingUpdateListener((mp1, percent) -> {
                if (isOnLine) {
                    // Percentage of the video already played. For example, 30000 ms of 120000 ms
                    // gives 25. It is compared with the buffered percentage to decide whether to
                    // show the spinner.
                    int ParentInterger = (mp1.getCurrentPosition() * 100) / mp1.getDuration();
                    boolean playing = mp1.isPlaying();
                    if (!playing) {
                        // When paused and playback has caught up with the buffer (but not at
                        // 100%), the spinner shows that more data is needed.
                        if (ParentInterger == percent) {
                            if (percent != 100)
                                mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            else
                                mVideoPlayerProgressBar.setVisibility(View.GONE);

                        } else {
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // While playing, the spinner shows once the played percentage reaches or
                        // passes the buffered one.
                        if (mp1.isPlaying() && ParentInterger >= percent) {
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);

                        } else {
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mVideoPlayerProgressBar.setVisibility(View.GONE);
                }
            });
        });

        mVideoView.start();
        mPlayVideoButton.setVisibility(View.GONE);
        // Same completion path as ExoPlayer's end state: report the position twice as
        // "watched/total", show a toast, then finish.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                String currentDuration = getFormedSeekVideoTime(mVideoView.getCurrentPosition());
                sendCompletion(modelCourseModules,"completed",currentDuration+"/"+currentDuration);
                Toast.makeText(getApplicationContext(), VideoOpenerActivity.this.getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("What ").append(what);
                stringBuilder.append(" extra ").append(extra);
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });
        // A VideoView keeps one prepared listener, so this one replaces the one set above.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mproper) {
                mVideoPlayerProgressBar.setVisibility(View.GONE);
                mVideoView.start();

                // Looks up the platform MediaController's fast-forward button by its framework id
                // name. The empty click listener replaces its seek, so tapping it does nothing.
                int id = VideoOpenerActivity.this.getResources().getIdentifier("ffwd", "id", "android");
                FrdButton = mediacontroller.findViewById(id);
                FrdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                int seek_id = VideoOpenerActivity.this.getResources().getIdentifier("mediacontroller_progress", "id", "android");
                seekBarVideo = mediacontroller.findViewById(seek_id);
                // Replacing the controller's own listener means dragging the progress bar no
                // longer seeks. Touching it disables the bar.
                seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        seekBar.setEnabled(false);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        seekBar.setEnabled(false);

                    }
                });
            }
        });


    }

    /**
     * Sends the module's status and watched time to the server.
     * @param modelCourseModules
     * @param status
     * @param videoTime
     */
    private void  sendCompletion(ModelCourseModules modelCourseModules,String status,String videoTime) {
        // Builds the report from the course id, module id, an encrypted string, and the time text.
        // For example, course 12 with status "completed" encrypts "12completed".
        try {
            ModelContentCompletion modelContentCompletion = new ModelContentCompletion<>(
                        courseId,
                        modelCourseModules.getModuleId(),
                        DataSecurity.EncryptServerBody(courseId + status),
                        videoTime
                        );
            // The request is sent asynchronously, so it can finish after the activity has closed.
            // A failed request is dropped without retry.
            Call<ModelContentCompletion> courseregistrationCall = courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion);
            courseregistrationCall.enqueue(new Callback<ModelContentCompletion>() {
                @Override
                public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                    try {
                        CommonFunctions<ModelContentCompletion> commonFunctions = new CommonFunctions<>();
                        // Retrofit on Android delivers this callback on the main thread, where the
                        // shared status-code handling may act on this activity.
                        commonFunctions.checkStatusCode(response, VideoOpenerActivity.this);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks whether to leave the video; on yes the watched time is reported before finishing.
     */
    private void showExitAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.exitscorm));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(VideoOpenerActivity.this,
                modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // When offline, the dialog only closes the screen. The in-progress report is left
                // to onPause.
                if (Connectivity.isConnected(VideoOpenerActivity.this)) {
                    try {
                        customAlertDialog.dismiss();
                        if (player != null ) {
                            player.release();

                            videoWatchedDuration = player.getCurrentPosition();

                            player.setPlayWhenReady(false);

                            // The position is sent twice as "watched/total", matching the format
                            // that launchResumedVideo reads back.
                            String videoDuration = getFormedSeekVideoTime((int)videoWatchedDuration);
                            videoDuration+="/"+getFormedSeekVideoTime((int)videoWatchedDuration);
                            sendCompletion(modelCourseModules,"inprogress",videoDuration);
                            finish();
                        }
                        // A Vimeo video has no player and no position, so leaving it reports
                        // "completed" with an empty time.
                        if (OnLineFilePath.contains("https://vimeo.com"))
                        {
                            sendCompletion(modelCourseModules,"completed","");
                            finish();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    customAlertDialog.dismiss();
                    finish();
                }
            }
        });

        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // "No" keeps the learner on the video and continues from the current position.
                if (player!=null) {
                    videoWatchedDuration = player.getCurrentPosition();
                    player.seekTo(videoWatchedDuration);
                    player.setPlayWhenReady(true);
                }
            }
        });
        customAlertDialog.show();
    }

    /**
     * Takes milliseconds and returns whole seconds, a dot, then the raw millisecond count. For
     * example, 65000 gives "65.65000". launchResumedVideo parses that as 65.65 and truncates it
     * back to 65 seconds.
     */
    private String getFormedSeekVideoTime(Integer totalSeconds) {

        long minutes = TimeUnit.MILLISECONDS.toSeconds((long) totalSeconds);
        long seconds = TimeUnit.MILLISECONDS.toMillis((long) totalSeconds);

        return minutes + ("." + String.valueOf(seconds));
    }

    /**
     * Asks whether to continue the video from the last saved position or start over.
     */
    private void showVideoResumeAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.alert_msg_video_resume));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(VideoOpenerActivity.this,
                modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // "Yes" seeks to the saved location only when online. Offline, playback just
                // continues from where it is.
                if (Connectivity.isConnected(VideoOpenerActivity.this)) {
                    launchResumedVideo();
                    customAlertDialog.dismiss();
                } else {
                    customAlertDialog.dismiss();
                    if (player  != null) {
                        player.setPlayWhenReady(true);
                    }
                }
            }
        });

        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                // "No" restarts the video from the beginning.
                customAlertDialog.dismiss();
                if (player != null) {
                    player.seekTo((long) 0);
                    player.setPlayWhenReady(true);
                }
            }
        });
        customAlertDialog.show();
    }

    /**
     * Seeks to the saved location ("seconds" or "seconds/...") and starts playback.
     */
    private void launchResumedVideo() {

        float latest = 0;

        LogPrint.e("VideoPlayerActivity", "moduleVideoLocation at resume" + moduleVideoLocation);
        // A null location throws here. onResume's catch logs it and no seek happens.
        if (!moduleVideoLocation.equalsIgnoreCase("")) {
            if (moduleVideoLocation.contains("/")) {
                int index = moduleVideoLocation.indexOf("/");
                String firstString = "";
                if (index != -1) {
                    firstString = moduleVideoLocation.substring(0, index);
                }
                // Only the part before "/" counts. For example, "65.65000/65.65000" gives 65.65,
                // which becomes 65 seconds, or 65000 ms.
                latest = Float.parseFloat(firstString);
            } else {
                latest = Float.parseFloat(moduleVideoLocation);
            }
            latestVideoLocation = (int) TimeUnit.SECONDS.toMillis((long) latest);

            // Without a player (Vimeo or already released), the location is computed but not
            // applied.
            if (player == null) {
                return;
            } else {
                player.seekTo((long) latestVideoLocation);
                player.setPlayWhenReady(true);
            }
        } else if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Keeps the player state and releases the player.
     */
    private void releasePlayer() {
        if (player != null) {
            // The position, window and play flag are stored in fields before release. The field is
            // then nulled so later null checks skip the released player.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Returns the HTTP status code of the given URL, or 403 when the request fails.
     */
    int checkHttpStatusCode(String url) {
        try {
            // Opens a real network connection on the calling thread. Any failure, including
            // Android's ban on network calls from the main thread, returns 403.
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (Exception e) {
            return 403;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so back always asks for confirmation first.
        showExitAlertDialog();
    }

    /**
     * Pauses playback and reports the watched time as in progress;
     * Vimeo videos are reported as completed.
     */
    @Override
    protected void onPause() {
        LogPrint.e("VideoPlayerActivity", "OnPause" + moduleVideoLocation);
        try {
            // This runs on every pause, including the one that follows finish(). Leaving through
            // the exit dialog therefore sends a second report. After the video has ended,
            // releasePlayer has left player null, so the read below throws and no in-progress
            // report follows the completed one. Exceptions are only logged.
            if (playerView != null) {
                videoWatchedDuration = player.getCurrentPosition();
                player.setPlayWhenReady(false);

                // Uses the same doubled "watched/total" format as the exit dialog.
                String videoDuration =  getFormedSeekVideoTime((int)videoWatchedDuration);
                videoDuration+="/"+getFormedSeekVideoTime((int)videoWatchedDuration);
                sendCompletion(modelCourseModules,"inprogress",videoDuration);
            }
            if (OnLineFilePath.contains("https://vimeo.com"))
            {
                sendCompletion(modelCourseModules,"completed","");
            }
        } catch (Exception e) {
            LogPrint.e("VideoPlayerActivity", "err--> " + e.toString());
        }
        // The Android lifecycle requires the super call. It runs after the report attempt whether
        // or not that attempt threw.
        super.onPause();

    }

    /**
     * Resumes from the saved location, or offers to resume a module that is in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            // savedinst is the bundle kept from onCreate. After a recreation, every resume seeks
            // to the saved location. Otherwise, a module already in progress prompts again on each
            // resume.
            if (savedinst != null) {
                moduleVideoLocation = savedinst.getString("videolocation");
                launchResumedVideo();
            } else if (modelCourseModules.getStatus().equalsIgnoreCase("inprogress")) {
                showVideoResumeAlertDialog();
            }
        } catch (Exception e) {
            LogPrint.e("VideoPlayerActivity", "Exception" + e.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogPrint.e("VideoPlayerActivity", "savedinstancestate" + moduleVideoLocation);
        // Stores the location string this activity received, under the key that onCreate and
        // onResume read back.
        outState.putString("videolocation", moduleVideoLocation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer leaves player null, so a player it already released is not released a
        // second time here.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
