/*
 * Runs a timed assessment screen. After a start dialog, it loads either the regular or the
 * adaptive question list from the course API, shows one question at a time with its media, options
 * or free-text field, and posts the collected answers. A CountdownTimerService started after
 * loading drives the clock through broadcasts caught by countdownReceiver, and both its finish
 * broadcast and the isFinished flag checked on resume trigger submission. Answers live in shared
 * state: per-question option lists in questionWiseOptions or adaptiveQquestionWiseOptions, edited
 * in place by the option adapters, and subjective text in subjectiveAnswersList. Submission saves
 * the payload as JSON in SharedPreferences, posts it, clears the saved copy when a response body
 * arrives and opens AssessmentResultActivity; onDestroy also submits unless the ondestory flag is
 * already set.
 */
package com.zennenor.empoweredtls.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.MyAdaptiveQuestionIndexAdapter;
import com.zennenor.empoweredtls.adapter.MyQuestionIndexAdapter;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAdaptiveOption;
import com.zennenor.empoweredtls.model.ModelAdaptiveQuestion;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAssessmentQuestions;
import com.zennenor.empoweredtls.model.ModelOptions;
import com.zennenor.empoweredtls.model.ModelPostAssessmentResponse;
import com.zennenor.empoweredtls.model.ModelSubmitAdaptiveAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitAdaptiveOption;
import com.zennenor.empoweredtls.model.ModelSubmitAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitAssessmentOptions;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.CountdownTimerService;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * Every view field below is bound by ButterKnife.bind in onCreate, so none may be touched before
 * that call. The regular and adaptive flows share the navigation fields (currentQuestionIndex,
 * isPrevDisabled, isNextDisabled), the options ListView and the progress bar. isAdaptiveLearning,
 * read from the launching intent, picks which list, setup method, option adapter and submit path
 * are used for the whole life of the screen.
 */
public class AssessmentActivity extends ActivityBase {
    private static final String TAG = "AssessmentActivity";
    @BindView(R.id.txtQuestionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.txt_question_time)
    AppCompatTextView mQuestionTime;
    @BindView(R.id.txt_question)
    AppCompatTextView mQuestionText;
    @BindView(R.id.list_options)
    ListView mListOptions;
    @BindView(R.id.progressBarSubmitAssessment)
    ProgressBar mProgressBar;

    @BindView(R.id.btn_prev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.btn_next)
    AppCompatImageView mButtonNext;
    @BindView(R.id.btn_submit_assessment)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.layoutMediaContent)
    RelativeLayout mLayoutMediaContent;
    @BindView(R.id.image_question)
    AppCompatImageView imageQuestion;
    @BindView(R.id.questionview)
    AppCompatImageView mVideoQuestionView;
    @BindView(R.id.questioncontenttype)
    AppCompatTextView questionContentType;
    @BindView(R.id.question_number)
    AppCompatTextView questionNo;
    @BindView(R.id.subjectiveAnswer)
    AppCompatEditText subjectiveAssessment;
    @BindView(R.id.subject_char_count)
    AppCompatTextView subjectivecountassessment;
    @BindView(R.id.my_recycler_view)
    RecyclerView my_recycler_view;
    @BindView(R.id.imgPlayVideo)
    AppCompatImageView video_play;
    @BindView(R.id.play_audio)
    AppCompatImageView mImgPlayAudioVideo;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    /**
     * Static, so its value is shared by every instance of this class. Each render of a question
     * sets it, and the Next handler reads it to block moving past the last question or off a
     * single-question list.
     */
    public static boolean isNextDisabled = false;
    ModelAssessmentQuestions currentQuestionModel;
    ModelAdaptiveQuestion currentAdaptiveQuestionModel;
    /**
     * Set together with timerStarted by updateGUI and onResume: true while ticks report time left,
     * false once the timer service reports it has finished.
     */
    boolean TimeRemains = true;
    boolean timerStarted = false;
    private APIInterface courseBaseAPIService;
    private String access_token;
    private String courseID, courseTitle, moduleID, moduleTitle,
            assessmentConfigurationID,
            selectedanswer;
    /**
     * ID of the last subjective question rendered. It is also stored as the subjectiveAssessment
     * tag, and the text watcher uses that tag as the key when saving typed answers.
     */
    private int subjectiveQuestionID = 0;
    private boolean isPreAssessment, isContentAssessment, isAdaptiveLearning;
    /**
     * Question ID to that question's options list, filled only the first time the question is
     * rendered. AdapterOptions edits these same lists when an option is tapped, and
     * submitNonAdaptive reads the selected flags from them, so a question never opened has no
     * entry here.
     */
    private HashMap<Integer, List<ModelOptions>> questionWiseOptions = new HashMap<>();
    /**
     * Adaptive counterpart of questionWiseOptions: filled on first render by the adaptive setup
     * methods, edited by AdapterAdaptiveOptions and read by submitAdaptive.
     */
    private HashMap<Integer, List<ModelAdaptiveOption>> adaptiveQquestionWiseOptions = new HashMap<>();
    private List<ModelAssessmentQuestions> questionsList;
    private List<ModelAdaptiveQuestion> adaptiveQuestionList;
    /**
     * currentQuestionIndex is a zero-based position into whichever question list is active.
     * duration is in minutes and is turned into milliseconds for the timer service; attempts is
     * passed to the result screen less one.
     */
    private int currentQuestionIndex = 0, duration, attempts, newattempts;
    private boolean isPrevDisabled = false,
            isCancelled = false;
    /**
     * Content path of the question on screen, as given by the model. The media click handlers read
     * it and may drop its leading slash in place, so later taps see the shortened path.
     */
    private String mediaContentPath = "";
    /**
     * True only after a TextAudio question is rendered; image and video renders set it false. The
     * media click handlers use it to choose the audio viewer over the video or image one.
     */
    private boolean isAudio = false;
    /**
     * Question ID to the last non-blank text typed for that subjective question. Setup methods
     * refill the field from it when the question is shown again, and submitNonAdaptive copies each
     * entry onto the question with the same ID.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private boolean isEvaluationBySME = false;
    private boolean isReviewBySME = false;
    /**
     * Starts true and is cleared only in getAssessmentQuestions when any question's section is
     * objective; it is passed to the result screen as isAllSubjectiveQuestions.
     */
    private boolean isOnlySubjective = true;
    /**
     * Guards against submitting twice. The post callbacks set it just before starting
     * AssessmentResultActivity, and onDestroy sets it before its own submit; once set, onDestroy
     * no longer submits and a later successful post no longer opens the result screen.
     */
    public boolean ondestory = false;
    private CountDownTimer timer;
    ModelSubmitAssessmentOptions modelOptions;
    private MyQuestionIndexAdapter myQuestionIndexAdapter;
    private MyAdaptiveQuestionIndexAdapter myAdaptiveQuestionsAdapter;
    private ArrayList<ModelSubmitAssessmentOptions> modelSubmitAssessmentOptionsArrayList;
    /**
     * Marks which questions have an answer, keeping insertion order. Option taps key it by the
     * question index held in the mQuestionText tag, while the subjective text watcher keys it by
     * question ID. Regular question models receive the whole map through setQuestionStatusMap.
     */
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    /**
     * Set by onBackPressed before it triggers the Submit click, so the confirmation dialog shows
     * the leave message instead of the submit message; the dialog's Cancel button clears it.
     */
    private boolean isBackPressed;
    /**
     * Registered in onResume while the timer is still running, and unregistered in onPause.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogPrint.i(TAG, "Service Running");
            // Each tick and the finish notice from the timer service arrive here; updateGUI tells
            // them apart by the isFinished extra.
            updateGUI(intent);
        }
    };
    /**
     * Receives the in-app ass_que_index_refresh broadcast that each question render and Prev or
     * Next sends, and rebinds whichever question index strip exists so its markers follow the
     * current question. It is registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver questionRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either strip adapter may still be null before questions load, and only the one for
            // the active flow is ever created, hence both null checks.
            try {
                if (myQuestionIndexAdapter != null)
                    myQuestionIndexAdapter.notifyDataSetChanged();
                if (myAdaptiveQuestionsAdapter != null)
                    myAdaptiveQuestionsAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    };

    /**
     * Renders adaptiveQuestionList at currentQuestionIndex, which callers set first: the load
     * callback leaves it at 0 and Prev or Next move it by one. It flags the model active,
     * broadcasts the index refresh, shows the widgets for the content type, binds an
     * AdapterAdaptiveOptions to the question's cached options and sets the Prev, Next and Submit
     * state. Any exception, such as an index outside the list, ends the call with the screen
     * partly updated.
     */
    private void setupAdaptiveView() {
        try {
            currentAdaptiveQuestionModel = adaptiveQuestionList.get(currentQuestionIndex);
            mQuestionText.setTag(currentQuestionIndex);
            currentAdaptiveQuestionModel.setActiveQuestion(true);
            Intent intent = new Intent("ass_que_index_refresh");
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);
            String contentType = currentAdaptiveQuestionModel.getContentType();
            mediaContentPath = currentAdaptiveQuestionModel.getContentPath();
            // A null content path skips the block below and leaves imageUrl empty.
            String imageUrl = "";
            // Absolute https paths are rebased on the S3 content URL from the organisation folder on
            if (mediaContentPath != null) {
                String s = mediaContentPath.split("://")[mediaContentPath.split("://").length - 1];
                if (mediaContentPath.substring(0, mediaContentPath.length() - s.length()).matches("https://")) {
                    // split treats ORG_NAME as a regular expression, and only the last piece of
                    // the split is kept.
                    String imagePath = mediaContentPath.split(SessionStore.ORG_NAME)[mediaContentPath.split(SessionStore.ORG_NAME).length - 1];
                    imageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imagePath;
                } else
                    imageUrl = ServiceClass.S3_CONTENT_URL + mediaContentPath;
            }

            // contentType is compared ignoring case. A null or unmatched type takes none of these
            // branches, so the widgets keep the visibility the previous question left them in.
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (contentType != null && contentType.equalsIgnoreCase("subjective")) {
                // Subjective questions empty and hide the options list and show the text field
                // with its character counter.
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                mLayoutMediaContent.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                // The tag must be set before the setText calls below: setText fires the text
                // watcher, which saves under the tag, so the restored or cleared text is filed
                // under this question's ID.
                subjectiveQuestionID = currentAdaptiveQuestionModel.getId();
                subjectiveAssessment.setTag(subjectiveQuestionID);
                questionContentType.setText("Subjective");
                mQuestionText.setText(currentAdaptiveQuestionModel.getQuestionText());
                // A question with no saved text gets an empty field; otherwise its earlier answer
                // is put back.
                if (!subjectiveAnswersList.containsKey(currentAdaptiveQuestionModel.getId())) {
                    subjectiveAssessment.setText("");
                } else {
                    subjectiveAssessment.setText(subjectiveAnswersList.get(currentAdaptiveQuestionModel.getId()));
                }
            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                // Image questions show the picture and hide the video thumbnail and play icon; a
                // tap on the picture goes to imageQuestion's click handler, which opens the image
                // viewer because isAudio is false.
                imageQuestion.setVisibility(View.VISIBLE);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                // Glide shows category_placeholder while the image loads and again if loading
                // fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
                isAudio = false;
                // Without blobStorageStatus, the image loads from BASE_URL +
                // CONTENT_TRIM_BASE_URL + the StringUtils.stripStart result. Otherwise it loads from imageUrl built
                // above.
                if (!SessionStore.blobStorageStatus)
                    Glide.with(AssessmentActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(options)
                            .into(imageQuestion);
                else
                    Glide.with(AssessmentActivity.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(imageQuestion);

            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {
                // Audio questions show a fixed audio icon in imageQuestion and set isAudio, so
                // tapping the icon opens the audio player instead of the image viewer.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                Glide.with(AssessmentActivity.this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {
                // Video questions show mVideoQuestionView and the play icon and hide
                // imageQuestion; the video view's click handler opens VideoOpenerActivity because
                // isAudio is false.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio = false;
                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
            }

            // Options are cached once per question ID, so selections made earlier survive leaving
            // and returning to the question; the adapter then works on that cached list.
            if (!adaptiveQquestionWiseOptions.containsKey(currentAdaptiveQuestionModel.getId())) {
                adaptiveQquestionWiseOptions.put(currentAdaptiveQuestionModel.getId(), currentAdaptiveQuestionModel.getaPIassessmentOptions());
            }
            AdapterAdaptiveOptions optionsAdapter = new AdapterAdaptiveOptions(currentAdaptiveQuestionModel.getId(), currentAdaptiveQuestionModel);

            mListOptions.setAdapter(optionsAdapter);
            mProgressBar.setVisibility(View.GONE);

            // Submit is only shown on the last question, or when there is just one
            if (adaptiveQuestionList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
            } else if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            } else if (currentQuestionIndex == adaptiveQuestionList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_next_disable));
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            }
            // Reached only for the single-question and last-question cases.
            mButtonSubmit.setVisibility(View.VISIBLE);
        } catch (Exception ex) {

        }
    }

    /**
     * Renders questionsList at currentQuestionIndex for the regular flow, with the same caller
     * contract as setupAdaptiveView. A null or empty content path is allowed here and leaves
     * imageUrl empty. A content type that matches no branch, or none, shows only the question text.
     */
    private void setupView() {
        try {
            // An index outside questionsList throws here, and the catch at the end only hides the
            // progress bar.
            currentQuestionModel = questionsList.get(currentQuestionIndex);
            StringBuilder strQuestionNumber = new StringBuilder();
            // Question labels are one-based: index 0 shows "Q.1".
            questionNo.setText("Q." + (currentQuestionIndex + 1));
            currentQuestionModel.setActiveQuestion(true);
            String contentType = currentQuestionModel.getContentType();

            // AdapterOptions reads this index back from the tag as the key when marking the
            // question answered in noOfAnsweredQues.
            mQuestionText.setTag(currentQuestionIndex);
            LogPrint.i("TAG", "--> " + currentQuestionIndex);
            mediaContentPath = currentQuestionModel.getContentPath();
            String imageUrl = "";
            // A leading slash is dropped first, so "/q/1.png" becomes S3_CONTENT_URL + "q/1.png";
            // an https path is rebased on ORG_NAME the same way as in setupAdaptiveView. Null and
            // empty paths leave imageUrl empty.
            if (mediaContentPath != null && !mediaContentPath.isEmpty()) {
                String contentPath = mediaContentPath;
                if (contentPath.substring(0, 1).equals("/"))
                    contentPath = contentPath.substring(1);
                String s = contentPath.split("://")[contentPath.split("://").length - 1];
                if (contentPath.substring(0, contentPath.length() - s.length()).matches("https://")) {
                    String imageUrlafterSplit = contentPath.split(SessionStore.ORG_NAME)[contentPath.split(SessionStore.ORG_NAME).length - 1];
                    imageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imageUrlafterSplit;
                } else
                    imageUrl = ServiceClass.S3_CONTENT_URL + contentPath;
            }

            // The refresh broadcast is limited to this app's package and reaches
            // questionRefreshReceiver, which rebinds the index strip with the newly active
            // question.
            Intent intent = new Intent("ass_que_index_refresh");
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);

            // Each branch sets the visibility of the widgets it relies on, because the same views
            // are reused from one question to the next.
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (contentType != null && contentType.equalsIgnoreCase("subjective")) {
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                mListOptions.setVisibility(View.GONE);
                mLayoutMediaContent.setVisibility(View.GONE);
                // Tag before text, because the text watcher files whatever the field holds under
                // the tag's ID as soon as setText runs.
                subjectiveQuestionID = currentQuestionModel.getId();
                subjectiveAssessment.setTag(subjectiveQuestionID);
                questionContentType.setText("Subjective");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                if (!subjectiveAnswersList.containsKey(subjectiveQuestionID)) {
                    subjectiveAssessment.setText("");
                } else {
                    subjectiveAssessment.setText(subjectiveAnswersList.get(subjectiveQuestionID));
                }
            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                // Image questions are made clickable and stretched with FIT_XY, and the video
                // layout is hidden.
                imageQuestion.setVisibility(View.VISIBLE);
                imageQuestion.setEnabled(true);
                imageQuestion.setClickable(true);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_XY);
                isAudio = false;
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);

                if (!SessionStore.blobStorageStatus)
                    Glide.with(AssessmentActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(options)
                            .into(imageQuestion);
                else
                    Glide.with(AssessmentActivity.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(imageQuestion);

            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {
                // FIT_CENTER is set here because the image branch may have left FIT_XY on the
                // shared view.
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                Glide.with(AssessmentActivity.this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {
                // Video questions show layoutVideo and mVideoQuestionView and hide imageQuestion;
                // the video view's click handler opens the player.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio = false;
                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
            } else {
                // Any other content type, or none, shows only the question text. mQuestionNumber
                // gets the text of an empty builder.
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                mQuestionNumber.setText(strQuestionNumber.toString());
                questionNo.setText("Q." + (currentQuestionIndex + 1));
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
            }
            mProgressBar.setVisibility(View.GONE);
            // Cached once per question ID so that AdapterOptions and submitNonAdaptive work on the
            // same list and earlier selections are kept.
            if (!questionWiseOptions.containsKey(currentQuestionModel.getId())) {
                questionWiseOptions.put(currentQuestionModel.getId(), currentQuestionModel.getOptionsList());
            }
            // Subjective questions also get an adapter here, but the options list was hidden
            // above, so none of it is shown.
            AdapterOptions optionsAdapter = new AdapterOptions(currentQuestionModel.getId(), currentQuestionModel);

            mListOptions.setAdapter(optionsAdapter);

            // Same navigation rules as setupAdaptiveView: first and middle positions hide Submit
            // and return early, the last and single-question cases show it.
            if (questionsList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
            } else if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            } else if (currentQuestionIndex == questionsList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_next_disable));
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            }
            mButtonSubmit.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // On any exception, including an index past the end, only the progress bar is hidden
            // and the previous question's widgets stay as they were.
            mProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Jumps to a question chosen from the index strip: position becomes currentQuestionIndex
     * before rendering, and the caller has already cleared the old question's active flag. It
     * otherwise renders like setupAdaptiveView, except that audio uses the ic_audio_media icon and
     * video questions load a thumbnail into mVideoQuestionView.
     */
    private void setupAdaptiveView(int position) {
        try {
            currentQuestionIndex = position;
            currentAdaptiveQuestionModel = adaptiveQuestionList.get(currentQuestionIndex);
            mQuestionText.setTag(currentQuestionIndex);
            currentAdaptiveQuestionModel.setActiveQuestion(true);
            Intent intent = new Intent("ass_que_index_refresh");
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);
            String contentType = currentAdaptiveQuestionModel.getContentType();
            mediaContentPath = currentAdaptiveQuestionModel.getContentPath();
            String imageUrl = "";
            // Null paths skip URL building and leave imageUrl empty; an empty path still runs the
            // block and yields S3_CONTENT_URL alone.
            if (mediaContentPath != null) {
                String s = mediaContentPath.split("://")[mediaContentPath.split("://").length - 1];
                if (mediaContentPath.substring(0, mediaContentPath.length() - s.length()).matches("https://")) {
                    String imagePath = mediaContentPath.split(SessionStore.ORG_NAME)[mediaContentPath.split(SessionStore.ORG_NAME).length - 1];
                    imageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imagePath;
                } else
                    imageUrl = ServiceClass.S3_CONTENT_URL + mediaContentPath;
            }
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (contentType != null && contentType.equalsIgnoreCase("subjective")) {
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                mLayoutMediaContent.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = currentAdaptiveQuestionModel.getId();
                subjectiveAssessment.setTag(subjectiveQuestionID);
                questionContentType.setText("Subjective");
                mQuestionText.setText(currentAdaptiveQuestionModel.getQuestionText());
                if (!subjectiveAnswersList.containsKey(currentAdaptiveQuestionModel.getId())) {
                    subjectiveAssessment.setText("");
                } else {
                    subjectiveAssessment.setText(subjectiveAnswersList.get(currentAdaptiveQuestionModel.getId()));
                }
            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                isAudio = false;
                imageQuestion.setVisibility(View.VISIBLE);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);

                if (!SessionStore.blobStorageStatus)
                    Glide.with(AssessmentActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(options)
                            .into(imageQuestion);
                else
                    Glide.with(AssessmentActivity.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(imageQuestion);
            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                Glide.with(AssessmentActivity.this).load(R.mipmap.ic_audio_media).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio = false;
                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText((currentAdaptiveQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
                // The video thumbnail uses the same source choice as images: the server path with
                // leading slashes stripped when blobStorageStatus is false, the rebased imageUrl
                // otherwise.
                if (!SessionStore.blobStorageStatus)
                    Glide.with(AssessmentActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(options)
                            .into(mVideoQuestionView);
                else
                    Glide.with(AssessmentActivity.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(mVideoQuestionView);
            }

            if (!adaptiveQquestionWiseOptions.containsKey(currentAdaptiveQuestionModel.getId())) {
                adaptiveQquestionWiseOptions.put(currentAdaptiveQuestionModel.getId(), currentAdaptiveQuestionModel.getaPIassessmentOptions());
            }
            AdapterAdaptiveOptions optionsAdapter = new AdapterAdaptiveOptions(currentAdaptiveQuestionModel.getId(), currentAdaptiveQuestionModel);

            mListOptions.setAdapter(optionsAdapter);
            mProgressBar.setVisibility(View.GONE);

            if (adaptiveQuestionList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
            } else if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            } else if (currentQuestionIndex == adaptiveQuestionList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_next_disable));
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            }
            mButtonSubmit.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }
    }

    /**
     * Index-strip counterpart of setupView: it sets currentQuestionIndex from position first, then
     * renders the same way. Here the leading slash is stripped into imageUrl itself, so "/q/1.png"
     * also gives S3_CONTENT_URL + "q/1.png".
     */
    private void setupView(int position) {
        try {
            currentQuestionIndex = position;
            currentQuestionModel = questionsList.get(currentQuestionIndex);
            StringBuilder strQuestionNumber = new StringBuilder();
            mQuestionText.setTag(currentQuestionIndex);
            questionNo.setText("Q." + (currentQuestionIndex + 1));
            currentQuestionModel.setActiveQuestion(true);
            Intent intent = new Intent("ass_que_index_refresh");
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);
            String contentType = currentQuestionModel.getContentType();
            mediaContentPath = currentQuestionModel.getContentPath();
            String imageUrl = "";
            if (mediaContentPath != null && !mediaContentPath.isEmpty()) {
                if (mediaContentPath.substring(0, 1).equals("/"))
                    imageUrl = mediaContentPath.substring(1);
                else
                    imageUrl = mediaContentPath;
                String s = imageUrl.split("://")[imageUrl.split("://").length - 1];
                // An https path keeps only the last piece after splitting on ORG_NAME, which then
                // gets S3_CONTENT_URL + ORG_NAME put in front of it.
                if (imageUrl.substring(0, imageUrl.length() - s.length()).matches("https://")) {
                    imageUrl = imageUrl.split(SessionStore.ORG_NAME)[imageUrl.split(SessionStore.ORG_NAME).length - 1];
                    imageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imageUrl;
                } else
                    imageUrl = ServiceClass.S3_CONTENT_URL + imageUrl;
            }
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (contentType != null && contentType.equalsIgnoreCase("subjective")) {
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                mLayoutMediaContent.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = currentQuestionModel.getId();
                subjectiveAssessment.setTag(subjectiveQuestionID);
                questionContentType.setText("Subjective");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                if (!subjectiveAnswersList.containsKey(currentQuestionModel.getId())) {
                    subjectiveAssessment.setText("");
                } else {
                    subjectiveAssessment.setText(subjectiveAnswersList.get(currentQuestionModel.getId()));
                }
            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                imageQuestion.setVisibility(View.VISIBLE);
                imageQuestion.setEnabled(true);
                imageQuestion.setClickable(true);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_XY);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
                isAudio = false;
                if (!SessionStore.blobStorageStatus)
                    Glide.with(AssessmentActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(options)
                            .into(imageQuestion);
                else
                    Glide.with(AssessmentActivity.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(imageQuestion);

            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {
                // Audio icons use CENTER_CROP in this variant, replacing the FIT_XY an image
                // question may have left.
                imageQuestion.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                Glide.with(AssessmentActivity.this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio = false;
                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.category_placeholder)
                        .error(R.mipmap.category_placeholder);
            } else {
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                mQuestionNumber.setText(strQuestionNumber.toString());
                questionNo.setText("Q." + (currentQuestionIndex + 1));
                mQuestionText.setText((currentQuestionModel.getQuestionText()));
            }
            mProgressBar.setVisibility(View.GONE);
            // The cache check keeps the selections made on an earlier visit to this question.
            if (!questionWiseOptions.containsKey(currentQuestionModel.getId())) {
                questionWiseOptions.put(currentQuestionModel.getId(), currentQuestionModel.getOptionsList());
            }
            AdapterOptions optionsAdapter = new AdapterOptions(currentQuestionModel.getId(), currentQuestionModel);
            mListOptions.setAdapter(optionsAdapter);
            if (questionsList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
            } else if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_prev_disable));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            } else if (currentQuestionIndex == questionsList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_next_disable));
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_forward));
                mButtonSubmit.setVisibility(View.GONE);
                return;
            }
            mButtonSubmit.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the adaptive question set for courseID. On a non-null body it numbers the questions
     * from 1, builds the index strip, shows the first question, wires strip taps to
     * setupAdaptiveView(position) and starts the timer service. A null body or a network failure
     * only hides the progress bar, so no timer is started.
     */
    private void getAdaptiveQuestion() {
        courseBaseAPIService.getAdaptiveQuestion(access_token, courseID).enqueue(new Callback<List<ModelAdaptiveQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelAdaptiveQuestion>> call, Response<List<ModelAdaptiveQuestion>> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // The response list becomes the shared list that the strip adapter, both
                    // adaptive setup methods, the option adapter and submitAdaptive all index
                    // into.
                    adaptiveQuestionList = response.body();
                    int index = 0;
                    for (ModelAdaptiveQuestion modelAdaptiveQuestion : adaptiveQuestionList) {
                        // Pre-increment gives one-based numbers: the first question gets 1.
                        modelAdaptiveQuestion.setQuestionIndex(++index);
                    }
                    myAdaptiveQuestionsAdapter = new MyAdaptiveQuestionIndexAdapter(AssessmentActivity.this, adaptiveQuestionList);
                    my_recycler_view.setAdapter(myAdaptiveQuestionsAdapter);
                    setupAdaptiveView();

                    myAdaptiveQuestionsAdapter.setQuestionClickListener(new MyAdaptiveQuestionIndexAdapter.OnItemClickListener() {
                        @Override
                        public void onQuestionIndexClick(ModelAdaptiveQuestion model, int position, View view) {
                            // The old question is marked inactive before the new one is rendered
                            // and marked active, so only one question is highlighted in the strip.
                            currentAdaptiveQuestionModel.setActiveQuestion(false);
                            setupAdaptiveView(position);
                        }
                    });

                    // isFinished is reset before starting the service so that onResume does not
                    // treat a finish left from an earlier run as time up.
                    CountdownTimerService.isFinished = false;
                    Intent startCountdown = new Intent(AssessmentActivity.this, CountdownTimerService.class);
                    // duration is in minutes: 30 gives 30 * 60 * 1000 = 1,800,000 ms. The product
                    // is an int, so it stays exact for durations up to 35,791 minutes.
                    startCountdown.putExtra("timeInMillis", duration * 60 * 1000);
                    startService(startCountdown);
                }
            }

            @Override
            public void onFailure(Call<List<ModelAdaptiveQuestion>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the regular question set, passing the module, configuration and flow flags read in
     * onCreate. On a non-null body it numbers the questions from 1, builds the index strip, shows
     * the first question, wires strip taps, decides isOnlySubjective and starts the timer service.
     * An exception while handling the body and a network failure both show the same
     * unable-to-get-questions toast.
     */
    private void getAssessmentQuestions(String assessmentConfigurationID) {
        courseBaseAPIService.getAssessmentQuestions(access_token, courseID, moduleID, assessmentConfigurationID, isPreAssessment, isContentAssessment, isAdaptiveLearning).enqueue(new Callback<List<ModelAssessmentQuestions>>() {
            @Override
            public void onResponse(Call<List<ModelAssessmentQuestions>> call, Response<List<ModelAssessmentQuestions>> response) {
                try {
                    if (response.body() != null) {
                        questionsList = response.body();
                        int index = 0;
                        for (ModelAssessmentQuestions assessmentQuestions : questionsList) {
                            assessmentQuestions.setQuestionIndex(++index);
                        }
                        myQuestionIndexAdapter = new MyQuestionIndexAdapter(AssessmentActivity.this, questionsList);
                        my_recycler_view.setAdapter(myQuestionIndexAdapter);
                        setupView();
                        // Strip taps clear the current model's active flag and render the tapped
                        // position through setupView(int).
                        myQuestionIndexAdapter.setClickListener(new MyQuestionIndexAdapter.OnItemClickListener() {
                            @Override
                            public void onQuestionIndexClick(ModelAssessmentQuestions model, int position, View view) {
                                currentQuestionModel.setActiveQuestion(false);
                                setupView(position);
                            }
                        });
                        CountdownTimerService.isFinished = false;
                        Intent startCountdown = new Intent(AssessmentActivity.this, CountdownTimerService.class);
                        startCountdown.putExtra("timeInMillis", duration * 60 * 1000);
                        // One objective section is enough to clear isOnlySubjective.
                        // equalsIgnoreCase is called on getSection(), so a null section throws
                        // into the catch and the toast is shown before the service is started.
                        for (ModelAssessmentQuestions assessmentQuestions : questionsList) {
                            if (assessmentQuestions.getSection().equalsIgnoreCase("objective")) {
                                isOnlySubjective = false;
                            }
                        }
                        // From Android O on, the service is started as a foreground service
                        // through ContextCompat; older versions use plain startService.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(AssessmentActivity.this, startCountdown);
                        } else {
                            startService(startCountdown);
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(AssessmentActivity.this, getResources().getString(R.string.msg_unabletogetAssementQue), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<List<ModelAssessmentQuestions>> call, Throwable t) {
                Toast.makeText(AssessmentActivity.this, getResources().getString(R.string.msg_unabletogetAssementQue), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        ButterKnife.bind(this);
        // Lets long question text scroll inside its own view.
        mQuestionText.setMovementMethod(new ScrollingMovementMethod());
        modelOptions = new ModelSubmitAssessmentOptions();
        modelSubmitAssessmentOptionsArrayList = new ArrayList<>();

        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Missing IDs default to "0" and are parsed to ints later in the submit methods; missing
        // titles default to empty strings.
        assessmentConfigurationID = getIntent().getExtras().containsKey("assessmentConfigurationID") ? getIntent().getExtras().getString("assessmentConfigurationID") : "0";
        courseID = getIntent().getExtras().containsKey("courseID") ? getIntent().getExtras().getString("courseID") : "0";
        moduleID = getIntent().getExtras().containsKey("moduleID") ? getIntent().getExtras().getString("moduleID") : "0";
        courseTitle = getIntent().getExtras().containsKey("courseTitle") ? getIntent().getExtras().getString("courseTitle") : "";
        moduleTitle = getIntent().getExtras().containsKey("moduleTitle") ? getIntent().getExtras().getString("moduleTitle") : "";
        // Missing numbers default to 0, so a missing duration starts the timer with 0 ms.
        attempts = getIntent().getExtras().containsKey("attempts") ? getIntent().getExtras().getInt("attempts") : 0;
        newattempts = getIntent().getExtras().containsKey("newattempts") ? getIntent().getExtras().getInt("newattempts") : 0;
        duration = getIntent().getExtras().containsKey("duration") ? getIntent().getExtras().getInt("duration") : 0;
        isEvaluationBySME = getIntent().getExtras().containsKey("isEvaluationBySME") ? getIntent().getExtras().getBoolean("isEvaluationBySME") : false;
        // Cleared at start so that a finish left from an earlier run does not make the first
        // onResume submit at once.
        CountdownTimerService.isFinished = false;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // From Android O on the receiver is registered as not exported; the refresh broadcasts are
        // also sent with this package set, so they stay inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(questionRefreshReceiver, new IntentFilter("ass_que_index_refresh"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(questionRefreshReceiver, new IntentFilter("ass_que_index_refresh"));
        }

        // Absent flags read as false because of the containsKey check.
        isPreAssessment = getIntent().getExtras().containsKey("isPreAssessment") && getIntent().getExtras().getBoolean("isPreAssessment");
        isContentAssessment = getIntent().getExtras().containsKey("isContentAssessment") && getIntent().getExtras().getBoolean("isContentAssessment");
        isAdaptiveLearning = getIntent().getExtras().containsKey("isAdaptiveLearning") && getIntent().getExtras().getBoolean("isAdaptiveLearning");

        LogPrint.i("TAG", "Started CourseName--> " + courseTitle + "\n Started Module Name--> " + moduleTitle);
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The Authorization value is the token type, a space and the access token, for example a
        // Bearer type gives "Bearer " followed by the token; it is sent with every API call in
        // this class.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        my_recycler_view.setLayoutManager(layoutManager);
        // myQuestionIndexAdapter is still null at this point; the load callbacks attach the real
        // strip adapter once questions arrive.
        my_recycler_view.setAdapter(myQuestionIndexAdapter);
        // One organisation name gets the info dialog with the colour legend, every other name the
        // warning dialog; both fetch the questions from their OK button.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
            showPiramalAlertDialog("Attempted questions are in Green colour and unattempted questions will be in Red colour");
        } else {
            showCommonAlertDialog();
        }

        // Keeps subjective answers in step with the field. Each change updates the character
        // counter, then files non-blank text under the question ID held in the field's tag and
        // marks the question answered in the active list. Blank text removes only the answered
        // mark from noOfAnsweredQues; the earlier text stays in subjectiveAnswersList.
        subjectiveAssessment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The counter shows the current length over 500, e.g. 42 characters show
                    // "42/500".
                    subjectivecountassessment.setText(editable.toString().length() + "/500");
                    // Before any subjective question has set the tag, getTag returns null, the
                    // cast throws and the catch ends the call after the counter has been updated.
                    int POS = (int) subjectiveAssessment.getTag();

                    if (subjectiveAssessment.getText().toString().trim().length() > 0) {
                        subjectiveAnswersList.put(POS, subjectiveAssessment.getText().toString());
                        noOfAnsweredQues.put(POS, true);
                        // The answered flag goes on the model at currentQuestionIndex in whichever
                        // list the flow uses.
                        if (isAdaptiveLearning) {
                            adaptiveQuestionList.get(currentQuestionIndex).setAnswered(true);
                        } else {
                            ModelAssessmentQuestions assessmentQuestions = questionsList.get(currentQuestionIndex);
                            assessmentQuestions.setAnswered(true);
                        }
                    } else {
                        noOfAnsweredQues.remove(POS);
                    }
                } catch (Exception ex) {

                }
            }
        });

        // Prev moves back one only when the last render left isPrevDisabled false, that is, not on
        // the first question. The strip scrolls to the new index before the question is rendered.
        mButtonPrev.setOnClickListener(v -> {
            try {
                if (!isPrevDisabled) {
                    currentQuestionIndex--;
                    my_recycler_view.scrollToPosition(currentQuestionIndex);
                    if (isAdaptiveLearning) {
                        // The outgoing question loses its active flag before the render marks the
                        // new one active.
                        currentAdaptiveQuestionModel.setActiveQuestion(false);
                        setupAdaptiveView();
                        Intent intent = new Intent("ass_que_index_refresh");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    } else {
                        currentQuestionModel.setActiveQuestion(false);
                        setupView();
                        Intent intent = new Intent("ass_que_index_refresh");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            } catch (Exception ex) {

            }
        });

        // Next mirrors Prev: isNextDisabled, set by the last render, stops it on the last question
        // and when there is only one.
        mButtonNext.setOnClickListener(v -> {
            try {
                if (!isNextDisabled) {
                    currentQuestionIndex++;
                    my_recycler_view.scrollToPosition(currentQuestionIndex);
                    if (isAdaptiveLearning) {
                        currentAdaptiveQuestionModel.setActiveQuestion(false);
                        setupAdaptiveView();
                        Intent intent = new Intent("ass_que_index_refresh");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    } else {
                        currentQuestionModel.setActiveQuestion(false);
                        setupView();
                        Intent intent = new Intent("ass_que_index_refresh");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            } catch (Exception ex) {

            }
        });
        // When online, Submit and the back key both open a confirmation dialog, and confirming
        // submits through the path for the active flow. Offline, only a no-connection notice is
        // shown and nothing is saved or posted.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Connectivity.isConnected(AssessmentActivity.this)) {
                    ModelAlertDialog alertmodel = new ModelAlertDialog();
                    alertmodel.setSuccess(true);
                    alertmodel.setInfo(false);
                    alertmodel.setAlertTitle(getResources().getString(R.string.submit));

                    String alertMessage;
                    String btnText = "";
                    // isBackPressed picks the leave-assessment message. Otherwise pre-assessments,
                    // the named organisation and all other cases each get their own message, and
                    // only the last case labels the confirm button OK rather than Submit.
                    if (!isBackPressed) {
                        if (isPreAssessment) {
                            alertmodel.setAlertMsg(getResources().getString(R.string.submitpreAssessmentAlert));
                            btnText = getResources().getString(R.string.submit);
                        } else {
                            if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                                alertmodel.setAlertMsg(getResources().getString(R.string.submitAssessmentAlertPiramal));
                                btnText = getResources().getString(R.string.submit);
                            } else {
                                alertMessage = getResources().getString(R.string.submitAssessmentAlert);
                                alertmodel.setAlertMsg(alertMessage);
                                btnText = getResources().getString(R.string.ok);
                            }
                        }
                    } else {
                        alertMessage = getString(R.string.go_back_from_assessment);
                        alertmodel.setAlertMsg(alertMessage);
                        btnText = getResources().getString(R.string.ok);
                    }
                    // Confirm and Cancel are both enabled; back or an outside tap also closes the
                    // dialog without submitting.
                    alertmodel.setTextPositiveBtn(btnText);
                    alertmodel.setPositiveEnabled(true);
                    alertmodel.setNegativeEnabled(true);
                    alertmodel.setNeutralEnabled(false);
                    alertmodel.setTextNegativeBtn(getResources().getString(R.string.cancel));
                    final CustomAlertDialog yesNoDialog = new CustomAlertDialog(AssessmentActivity.this, alertmodel);
                    yesNoDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    yesNoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    yesNoDialog.setCancelable(true);
                    yesNoDialog.setCanceledOnTouchOutside(true);
                    yesNoDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            yesNoDialog.dismiss();
                            // The dialog is dismissed first, then the flow flag picks
                            // submitNonAdaptive or submitAdaptive; the result screen is opened
                            // later from the post callback.
                            if (!isAdaptiveLearning) {
                                submitNonAdaptive();

                            } else {
                                submitAdaptive();
                            }
                        }
                    });
                    yesNoDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            // Cancelling clears isBackPressed so that a later Submit tap shows the
                            // normal submit message.
                            isBackPressed = false;
                            yesNoDialog.dismiss();
                        }
                    });
                    yesNoDialog.show();
                } else {
                    // Offline notice with a single OK that only closes it.
                    ModelAlertDialog alert = new ModelAlertDialog();
                    alert.setSuccess(false);
                    alert.setInfo(false);
                    alert.setAlertTitle(getResources().getString(R.string.noConnection));
                    alert.setAlertMsg(getResources().getString(R.string.noInternet));
                    alert.setPositiveEnabled(true);
                    alert.setNegativeEnabled(false);
                    alert.setNeutralEnabled(false);
                    alert.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog yesNoDialog = new CustomAlertDialog(AssessmentActivity.this, alert);
                    yesNoDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    yesNoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    yesNoDialog.setCancelable(true);
                    yesNoDialog.setCanceledOnTouchOutside(true);
                    yesNoDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            yesNoDialog.dismiss();
                        }
                    });
                    yesNoDialog.show();
                }
            }
        });

        // Opens the question media: OpenMediaActivity when isAudio is true, otherwise
        // VideoOpenerActivity. A leading slash is removed from mediaContentPath itself before it
        // is passed as OnLinePath, so "/v/1.mp4" is sent as "v/1.mp4" and stays that way for later
        // taps.
        mVideoQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent intent;
                    if (isAudio) {
                        intent = new Intent(AssessmentActivity.this, OpenMediaActivity.class);
                    } else {
                        intent = new Intent(AssessmentActivity.this, VideoOpenerActivity.class);
                    }
                    String imgDisplayPath = mediaContentPath;
                    if (imgDisplayPath != null && !imgDisplayPath.equals("")) {
                        String extension = "";
                        char[] res = imgDisplayPath.toCharArray();
                        extension += res[0];
                        if (extension.equals("/"))
                            mediaContentPath = imgDisplayPath.substring(1);
                        // With a null or empty content path OnLinePath is left out, and only
                        // IsOnline and Type are sent.
                        intent.putExtra("OnLinePath", mediaContentPath);
                    }
                    intent.putExtra("IsOnline", true);
                    // Type tells the viewer which media it gets: "audio" or "video", following
                    // isAudio.
                    intent.putExtra("Type", isAudio ? "audio" : "video");
                    startActivity(intent);
                } catch (Exception ex) {
                }
            }
        });

        // imageQuestion shows either a picture or the audio icon, so a tap opens OpenMediaActivity
        // as audio or as image depending on isAudio.
        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssessmentActivity.this, OpenMediaActivity.class);
                // For audio the leading slash is removed from mediaContentPath itself before it is
                // sent, so later taps see the shortened path.
                if (isAudio) {
                    String imgDisplayPath = mediaContentPath;
                    if (imgDisplayPath != null && !imgDisplayPath.equals("")) {
                        String extension = "";
                        char[] res = imgDisplayPath.toCharArray();
                        extension += res[0];
                        if (extension.equals("/"))
                            mediaContentPath = imgDisplayPath.substring(1);
                        intent.putExtra("OnLinePath", mediaContentPath);
                    }
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", "audio");
                } else {
                    // For images only a leading "/" is dropped, as for audio: "/q/1.png" is
                    // passed as "q/1.png".
                    if (mediaContentPath != null && !mediaContentPath.equals(""))
                        intent.putExtra("OnLinePath", mediaContentPath.startsWith("/") ? mediaContentPath.substring(1) : mediaContentPath);
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the pre-start warning, which back and outside taps cannot close, so the user must pick
     * a button. OK fetches the question set for the active flow when online, or shows a
     * no-connection notice whose OK navigates up; Cancel sets isCancelled and finishes.
     */
    private void showCommonAlertDialog() {
        ModelAlertDialog alert = new ModelAlertDialog();
        alert.setSuccess(false);
        alert.setInfo(false);
        alert.setAlertTitle(getResources().getString(R.string.warningTitle));
        // A separate warning text is used for one organisation name when the attempts extra is
        // exactly 1.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("uco") && attempts == 1) {
            alert.setAlertMsg(getResources().getString(R.string.assessment_warning_uco));
        } else {
            alert.setAlertMsg(getResources().getString(R.string.assessment_warning));
        }
        alert.setPositiveEnabled(true);
        alert.setNegativeEnabled(true);
        alert.setNeutralEnabled(false);
        alert.setTextPositiveBtn(getResources().getString(R.string.ok));
        alert.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog warningDialog = new CustomAlertDialog(AssessmentActivity.this, alert);
        warningDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        warningDialog.setCancelable(false);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                warningDialog.dismiss();
                if (Connectivity.isConnected(AssessmentActivity.this)) {
                    // The progress bar stays visible until a setup method or a load callback hides
                    // it.
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (isAdaptiveLearning) {
                        getAdaptiveQuestion();
                    } else {
                        getAssessmentQuestions(assessmentConfigurationID);
                    }
                } else {
                    ModelAlertDialog noInternetAlert = new ModelAlertDialog();
                    noInternetAlert.setSuccess(false);
                    noInternetAlert.setInfo(false);
                    noInternetAlert.setAlertTitle(getResources().getString(R.string.noConnection));
                    noInternetAlert.setAlertMsg(getResources().getString(R.string.noInternet));
                    noInternetAlert.setPositiveEnabled(true);
                    noInternetAlert.setNegativeEnabled(false);
                    noInternetAlert.setNeutralEnabled(false);
                    noInternetAlert.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog noInternetDialog = new CustomAlertDialog(AssessmentActivity.this, noInternetAlert);
                    noInternetDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    noInternetDialog.setCancelable(true);
                    noInternetDialog.setCanceledOnTouchOutside(true);
                    noInternetDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            noInternetDialog.dismiss();
                            // navigateUpFromSameTask leaves for the parent activity declared for
                            // this one.
                            NavUtils.navigateUpFromSameTask(AssessmentActivity.this);
                        }
                    });
                    noInternetDialog.show();
                }
            }
        });
        warningDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                warningDialog.dismiss();
                // finish() leads to onDestroy, which calls the submit method for the flow because
                // ondestory is still false.
                isCancelled = true;
                finish();
            }
        });
        warningDialog.show();
    }

    /**
     * Info-style start dialog used for one organisation name. Its OK behaves as in
     * showCommonAlertDialog: it fetches questions when online, or offers a notice that navigates
     * up when offline.
     */
    private void showPiramalAlertDialog(String message) {
        ModelAlertDialog alert = new ModelAlertDialog();
        alert.setSuccess(true);
        alert.setInfo(true);
        alert.setAlertTitle("");
        alert.setAlertMsg(message);
        alert.setPositiveEnabled(true);
        alert.setNegativeEnabled(false);
        alert.setNeutralEnabled(false);
        alert.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog infoDialog = new CustomAlertDialog(AssessmentActivity.this, alert);
        infoDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);
        // It has no Cancel button: closing it by back or outside tap leaves, as Cancel does in
        // showCommonAlertDialog.
        infoDialog.setOnCancelListener(dialog -> finish());
        infoDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                infoDialog.dismiss();
                if (Connectivity.isConnected(AssessmentActivity.this)) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (isAdaptiveLearning) {
                        getAdaptiveQuestion();
                    } else {
                        getAssessmentQuestions(assessmentConfigurationID);
                    }
                } else {
                    ModelAlertDialog noInternetAlert = new ModelAlertDialog();
                    noInternetAlert.setSuccess(false);
                    noInternetAlert.setInfo(false);
                    noInternetAlert.setAlertTitle(getResources().getString(R.string.noConnection));
                    noInternetAlert.setAlertMsg(getResources().getString(R.string.noInternet));
                    noInternetAlert.setPositiveEnabled(true);
                    noInternetAlert.setNegativeEnabled(false);
                    noInternetAlert.setNeutralEnabled(false);
                    noInternetAlert.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog noInternetDialog = new CustomAlertDialog(AssessmentActivity.this, noInternetAlert);
                    noInternetDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    noInternetDialog.setCancelable(true);
                    noInternetDialog.setCanceledOnTouchOutside(true);
                    noInternetDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            noInternetDialog.dismiss();
                            NavUtils.navigateUpFromSameTask(AssessmentActivity.this);
                        }
                    });
                    noInternetDialog.show();
                }
            }
        });
        infoDialog.show();
    }

    /**
     * Reports a failed submission; its OK finishes the activity. An exception while building or
     * showing the dialog is caught, leaving the screen open.
     */
    private void shoeAssesmentSubmitErrorDialog() {
        try {
            ModelAlertDialog alert = new ModelAlertDialog();
            alert.setSuccess(false);
            alert.setInfo(false);
            alert.setAlertTitle(getResources().getString(R.string.errorTitle));
            alert.setAlertMsg(getResources().getString(R.string.msg_unabletosubmitAssement));
            alert.setPositiveEnabled(true);
            alert.setNegativeEnabled(false);
            alert.setNeutralEnabled(false);
            alert.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog yesNoDialog = new CustomAlertDialog(AssessmentActivity.this, alert);
            yesNoDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            yesNoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            yesNoDialog.setCancelable(true);
            yesNoDialog.setCanceledOnTouchOutside(true);
            yesNoDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    yesNoDialog.dismiss();
                    AssessmentActivity.this.finish();
                }
            });
            yesNoDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Submits whatever has been answered when the activity is destroyed before any submission
     * opened the result screen, then releases the refresh receiver and stops the timer service.
     * Setting ondestory before submitting means the post callback, which checks the same flag,
     * will not start the result screen from a destroyed activity.
     */
    @Override
    public void onDestroy() {
        try {
            if (!ondestory) {
                ondestory = true;
                if (!isAdaptiveLearning) {
                    submitNonAdaptive();
                } else {
                    submitAdaptive();
                }
            }
            // The timer service is stopped here, so the countdown ends with this activity. The
            // index refresh receiver is released here too; the countdown receiver in onPause.
            unregisterReceiver(questionRefreshReceiver);
            stopService(new Intent(this, CountdownTimerService.class));
        } catch (Exception ex) {
        }
        // super.onDestroy always runs, because every cleanup step above sits inside the try.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering throws when onResume did not register the receiver, for example after
            // time ran out; the catch covers that case.
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        // While the service has not finished, ticks are received only between onResume and
        // onPause. If the service finished while the activity was away, the time-up toast is shown
        // and the answers are submitted at once.
        super.onResume();
        try {
            if (!CountdownTimerService.isFinished) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Listens for the countdown_br action; from Android O on the receiver is
                    // registered as not exported.
                    registerReceiver(countdownReceiver, new IntentFilter("com.zennenor.enthrallempowered.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(countdownReceiver, new IntentFilter("com.zennenor.enthrallempowered.countdown_br"));

                }
            } else {
                // Time ran out while the activity was not in the foreground, so the same time-up
                // handling as in updateGUI runs here.
                Toast toast = Toast.makeText(this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                TimeRemains = false;
                timerStarted = false;
                if (!isAdaptiveLearning) {
                    submitNonAdaptive();
                } else if (isAdaptiveLearning) {
                    submitAdaptive();

                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Handles one broadcast from the countdown service. An isFinished extra means time is up and
     * triggers submission for the active flow; otherwise the countdown extra, in milliseconds, is
     * shown as HH:MM:SS. An intent without extras is ignored.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.hasExtra("isFinished")) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                TimeRemains = false;
                timerStarted = false;
                if (!isAdaptiveLearning) {
                    submitNonAdaptive();

                } else if (isAdaptiveLearning) {
                    submitAdaptive();

                }
            } else {
                // Example: 3,725,000 ms gives 1 hour, 62 minutes modulo 60 = 2 and 3,725 seconds
                // modulo 60 = 5, shown as "01:02:05". A missing countdown extra reads as 0 and
                // shows "00:00:00".
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                // mQuestionTime shows the remaining time, refreshed on every tick.
                mQuestionTime.setText(hms);
                LogPrint.i("Countdown Service", "Time Elapsed--> " + hms);
                TimeRemains = true;
                timerStarted = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it flags isBackPressed and runs the Submit click, which
        // shows the leave confirmation when online and the no-connection notice otherwise.
        isBackPressed = true;
        mButtonSubmit.performClick();
    }

    /**
     * Builds the adaptive payload with one entry per question in adaptiveQuestionList order, saves
     * it as JSON under submitAssessmentData in AdaptiveAssessmentPref, then posts it. The saved
     * copy is cleared only when a response body arrives, so it stays on the device after a failed
     * post. Any exception, for example from a null question list, ends the method before posting.
     */
    public void submitAdaptive() {
        try {
            ModelSubmitAdaptiveAssessment adaptiveAssessment = new ModelSubmitAdaptiveAssessment();
            List<ModelSubmitAdaptiveOption> adaptiveOptionList = new ArrayList<>();
            // Entries follow list order, one per question, whether or not it was opened.
            for (int i = 0; i < adaptiveQuestionList.size(); i++) {
                ModelAdaptiveQuestion assessmentQuestions = adaptiveQuestionList.get(i);
                ModelSubmitAdaptiveOption adaptiveOption = new ModelSubmitAdaptiveOption();
                // An opened question has cached options; the IDs of its selected options are
                // collected in list order, and course and module come from the question itself.
                if (adaptiveQquestionWiseOptions.containsKey(assessmentQuestions.getId())) {
                    adaptiveOption.setReferenceQuestionID(assessmentQuestions.getId());
                    adaptiveOption.setOptionType(assessmentQuestions.getOptionType());
                    adaptiveOption.setCourseId(assessmentQuestions.getCourseId());
                    adaptiveOption.setModuleId(assessmentQuestions.getModuleId());

                    List<ModelAdaptiveOption> questionOptions = adaptiveQquestionWiseOptions.get(assessmentQuestions.getId());
                    List<Integer> optionAnsList = new ArrayList<>();
                    for (int j = 0; j < questionOptions.size(); j++) {
                        ModelAdaptiveOption assessmentOption = questionOptions.get(j);

                        if (assessmentOption.isSelected()) {
                            optionAnsList.add(assessmentOption.getAssessmentOptionID());
                        }
                    }
                    adaptiveOption.setOptionAnswerId(optionAnsList);
                } else {

                    // A question never opened has no cached options: it is sent without an answer
                    // list, with courseID parsed from the launch extra and the module of the first
                    // question in the list.
                    adaptiveOption.setReferenceQuestionID(assessmentQuestions.getId());
                    adaptiveOption.setOptionType(assessmentQuestions.getOptionType());
                    adaptiveOption.setCourseId(Integer.parseInt(courseID));
                    adaptiveOption.setModuleId(adaptiveQuestionList.get(0).getModuleId());
                }
                adaptiveOptionList.add(adaptiveOption);
            }
            adaptiveAssessment.setaPIPostQuestionDetails(adaptiveOptionList);
            LogPrint.e("adaptive submit", "exxex");
            // Gson serialises the payload exactly as built above, and the same object is then
            // posted.
            Gson gson = new Gson();
            String json = gson.toJson(adaptiveAssessment);
            // Saved before the post, so the answers remain stored if the request fails; a response
            // body resets the key to an empty string.
            SharedPreferences.Editor editor = getSharedPreferences("AdaptiveAssessmentPref", MODE_PRIVATE).edit();
            editor.putString("submitAssessmentData", json);
            editor.apply();
            editor.commit();
            postAdaptiveAssessmentSubmit(adaptiveAssessment);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the regular payload: configuration, course and module IDs parsed from the launch
     * extras, the flow flags, and one entry per question in questionsList order with its selected
     * option IDs and any saved subjective text. It saves the JSON and the isEvaluationBySME flag
     * in AssessmentPref before posting. A non-numeric ID or a null question list throws into the
     * catch, and nothing is saved or posted.
     */
    public void submitNonAdaptive() {
        try {
            ModelSubmitAssessment postAssessment = new ModelSubmitAssessment();
            // A default of "0" parses to 0.
            postAssessment.setAssessmentSheetConfigID(Integer.parseInt(assessmentConfigurationID));
            postAssessment.setCourseID(Integer.parseInt(courseID));
            postAssessment.setModuleID(Integer.parseInt(moduleID));
            // The empty section is replaced in postAssessmentSubmit, which sets it from
            // isEvaluationBySME.
            postAssessment.setSection("");
            postAssessment.setPreAssessment(isPreAssessment);
            postAssessment.setAdaptiveLearning(isAdaptiveLearning);
            postAssessment.setContentAssessment(isContentAssessment);
            List<ModelSubmitAssessmentOptions> modelSubmitAssessmentOptionsArrayList = new ArrayList<>();
            for (int i = 0; i < questionsList.size(); i++) {
                ModelAssessmentQuestions assessmentQuestions = questionsList.get(i);
                ModelSubmitAssessmentOptions submitAssessmentOptions = new ModelSubmitAssessmentOptions();
                List<Integer> optionAnsList = new ArrayList<>();
                // For an opened question the options with their selected flag set give the answer
                // list, e.g. options 11, 12 and 13 with only 12 selected give [12].
                if (questionWiseOptions.containsKey(assessmentQuestions.getId())) {
                    submitAssessmentOptions.setReferenceQuestionID(assessmentQuestions.getId());
                    submitAssessmentOptions.setOptionType(assessmentQuestions.getOptionType());
                    List<ModelOptions> questionOptions = questionWiseOptions.get(assessmentQuestions.getId());
                    for (int j = 0; j < questionOptions.size(); j++) {
                        ModelOptions assessmentOption = questionOptions.get(j);

                        if (assessmentOption.isSelected()) {
                            optionAnsList.add(assessmentOption.getAssessmentOptionID());
                        }
                    }
                    submitAssessmentOptions.setOptionAnswerId(optionAnsList);
                    // Subjective text, if any, is matched by question ID; comparing an Integer
                    // with an int unboxes it, so the comparison is by value.
                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        Integer questionID = entry.getKey();
                        String answer = entry.getValue();
                        if (questionID == assessmentQuestions.getId())
                            submitAssessmentOptions.setSelectedAnswer(answer);
                    }
                } else {
                    // An unopened question still gets an entry, with an empty answer list, plus
                    // any subjective text filed under its ID.
                    submitAssessmentOptions.setReferenceQuestionID(assessmentQuestions.getId());
                    submitAssessmentOptions.setOptionType(assessmentQuestions.getOptionType());
                    submitAssessmentOptions.setOptionAnswerId(optionAnsList);
                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        Integer questionID = entry.getKey();
                        String answer = entry.getValue();

                        if (questionID == assessmentQuestions.getId())
                            submitAssessmentOptions.setSelectedAnswer(answer);
                    }
                }
                modelSubmitAssessmentOptionsArrayList.add(submitAssessmentOptions);
            }
            postAssessment.setaPIPostQuestionDetails(modelSubmitAssessmentOptionsArrayList);
            LogPrint.e("xex", "exxex");
            Gson gson = new Gson();
            String json = gson.toJson(postAssessment);
            SharedPreferences.Editor editor = getSharedPreferences("AssessmentPref", MODE_PRIVATE).edit();
            editor.putString("submitAssessmentData", json);
            // The flag is stored beside the payload and reset to false by postAssessmentSubmit
            // once a response body arrives.
            editor.putBoolean("isEvaluationBySME", isEvaluationBySME);
            editor.apply();
            editor.commit();
            postAssessmentSubmit(postAssessment);
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the progress bar and posts the adaptive payload. A non-null body clears the saved copy
     * and, unless ondestory is already set, sets it and opens AssessmentResultActivity with the
     * score fields and course context, then finishes. A null body, a network failure or an
     * exception while enqueueing shows the error dialog, whose OK finishes the activity.
     */
    private void postAdaptiveAssessmentSubmit(ModelSubmitAdaptiveAssessment adaptiveAssessment) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.postAdaptiveQuestionOption(access_token, adaptiveAssessment).enqueue(new Callback<ModelPostAssessmentResponse>() {
                @Override
                public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    // Retrofit gives a null body for error status codes, so only a response with a
                    // body counts as a successful submission.
                    if (response.body() != null) {
                        SharedPreferences prefss = getSharedPreferences("AdaptiveAssessmentPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefss.edit();
                        editor.putString("submitAssessmentData", "");
                        editor.apply();
                        editor.commit();
                        ModelPostAssessmentResponse assessmentResponse = response.body();
                        // Setting the flag makes the result screen open only once and keeps the
                        // finish() below from submitting again through onDestroy.
                        if (!ondestory) {
                            ondestory = true;
                            Intent intent = new Intent(AssessmentActivity.this, AssessmentResultActivity.class);
                            intent.putExtra("assessmentResult", assessmentResponse.getAssessmentResult());
                            intent.putExtra("postAssessmentStatus", assessmentResponse.getPostAssessmentStatus());
                            intent.putExtra("marksObtained", assessmentResponse.getMarksObtained());
                            intent.putExtra("totalMarks", assessmentResponse.getTotalMarks());
                            // The result screen receives one less than the attempts extra, e.g. 3
                            // becomes 2.
                            intent.putExtra("attempts", attempts - 1);
                            intent.putExtra("IsAdaptive", true);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("ModuleID", moduleID);
                            intent.putExtra("courseTitle", courseTitle);
                            intent.putExtra("moduleTitle", moduleTitle);
                            LogPrint.i("TAG", "Passed Started CourseName--> " + courseTitle + "\n Passed Started Module Name--> " + moduleTitle);
                            intent.putExtra("assessmentConfigurationID", assessmentConfigurationID);
                            intent.putExtra("IsPreAssessment", isPreAssessment);
                            // Only the regular load clears isOnlySubjective, so in this flow it is
                            // still true.
                            intent.putExtra("isAllSubjectiveQuestions", isOnlySubjective);
                            intent.putExtra("IsContentAssessment", isContentAssessment);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        try {
                            shoeAssesmentSubmitErrorDialog();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);

                    try {
                        shoeAssesmentSubmitErrorDialog();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
            shoeAssesmentSubmitErrorDialog();
        }
    }

    /**
     * Sets the section to "subjective" when isEvaluationBySME is true and to "objective"
     * otherwise, copies the flag onto the payload and posts it. Response handling matches
     * postAdaptiveAssessmentSubmit, except that both AssessmentPref keys are reset and the SME
     * flags are passed to the result screen with IsAdaptive false.
     */
    private void postAssessmentSubmit(ModelSubmitAssessment postAssessment) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            postAssessment.setSection(isEvaluationBySME ? "subjective" : "objective");
            postAssessment.setEvaluationBySME(isEvaluationBySME);
            courseBaseAPIService.postAssessmentQuestion(access_token, postAssessment).enqueue(new Callback<ModelPostAssessmentResponse>() {
                @Override
                public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        SharedPreferences prefss = getSharedPreferences("AssessmentPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefss.edit();
                        editor.putString("submitAssessmentData", "");
                        editor.putBoolean("isEvaluationBySME", false);
                        editor.apply();
                        editor.commit();
                        ModelPostAssessmentResponse assessmentResponse = response.body();
                        if (!ondestory) {
                            ondestory = true;
                            Intent intent = new Intent(AssessmentActivity.this, AssessmentResultActivity.class);
                            intent.putExtra("assessmentResult", assessmentResponse.getAssessmentResult());
                            intent.putExtra("postAssessmentStatus", assessmentResponse.getPostAssessmentStatus());
                            intent.putExtra("marksObtained", assessmentResponse.getMarksObtained());
                            intent.putExtra("totalMarks", assessmentResponse.getTotalMarks());
                            intent.putExtra("attempts", attempts - 1);
                            intent.putExtra("IsAdaptive", false);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("ModuleID", moduleID);
                            intent.putExtra("courseTitle", courseTitle);
                            intent.putExtra("moduleTitle", moduleTitle);
                            LogPrint.i("TAG", "Passed Started CourseName--> " + courseTitle + "\n Passed Started Module Name--> " + moduleTitle);
                            intent.putExtra("assessmentConfigurationID", assessmentConfigurationID);
                            intent.putExtra("IsPreAssessment", isPreAssessment);
                            intent.putExtra("IsContentAssessment", isContentAssessment);
                            intent.putExtra("isEvaluationBySME", isEvaluationBySME);
                            intent.putExtra("isReviewBySME", isReviewBySME);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        try {
                            shoeAssesmentSubmitErrorDialog();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                    // The error dialog is shown before the bar is hidden; its OK finishes the
                    // activity.
                    try {
                        shoeAssesmentSubmitErrorDialog();
                    } catch (Exception ex) {
                    }
                    mProgressBar.setVisibility(View.GONE);
                    t.getMessage();
                }
            });
        } catch (Exception ex) {
            shoeAssesmentSubmitErrorDialog();
        }
    }

    /**
     * Options list adapter for regular questions. It wraps the cached list from
     * questionWiseOptions for the question ID, so the ticks set here are exactly what
     * submitNonAdaptive reads. Rows show a radio button for SingleSelection questions and a
     * checkbox otherwise, with an option image in place of text when the option has a content
     * path.
     */
    private class AdapterOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelOptions> modelOptionsList;
        ModelAssessmentQuestions assessmentQuestions;

        public AdapterOptions(int questionID, ModelAssessmentQuestions assessmentQuestions) {
            // The constructor expects the question's options to be cached already; setupView and
            // setupView(int) put them in just before creating the adapter.
            this.modelOptionsList = questionWiseOptions.get(questionID);
            this.assessmentQuestions = assessmentQuestions;
            inflater = (LayoutInflater) AssessmentActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelOptionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is filled only for newly inflated rows; recycled rows reuse the holder
            // stored in their tag.
            Holder holder = new Holder();
            View view = convertView;
            if (view == null) {
                // item_options holds both a checkbox and a radio button; the code below shows one
                // of them according to the question's option type.
                view = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = (AppCompatCheckBox) view.findViewById(R.id.checkOption);
                holder.radioOption = (AppCompatRadioButton) view.findViewById(R.id.radioOption);
                holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
                holder.imgQuestionOption = (AppCompatImageView) view.findViewById(R.id.imgQueOption);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // The option type is read from the question at currentQuestionIndex, which is the
            // question this adapter was built for while it stays attached.
            ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
            ModelOptions assessmentOption = modelOptionsList.get(position);
            // SingleSelection, compared ignoring case, gets the radio button; any other option
            // type gets the checkbox.
            if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);

                // Image options clear the button text and load the image. With blob storage the
                // path is rebased on S3_CONTENT_URL after a leading slash is dropped, e.g.
                // "/opt/a.png" becomes S3_CONTENT_URL + "opt/a.png"; without it the server path
                // with leading slashes stripped is used.
                if (assessmentOption.getOptionContentPath() != null && !assessmentOption.getOptionContentPath().isEmpty()) {
                    holder.imgQuestionOption.setVisibility(View.VISIBLE);
                    holder.radioOption.setText("");
                    RequestBuilder<Drawable> requestBuilder1;
                    if (SessionStore.blobStorageStatus) {
                        String imgDisplayPath = assessmentOption.getOptionContentPath();
                        char[] res = imgDisplayPath.toCharArray();
                        String extension = "";
                        extension += res[0];
                        if (extension.equals("/")) {
                            imgDisplayPath = imgDisplayPath.substring(1);
                        }
                        String s1 = assessmentOption.getOptionContentPath().split("://")[assessmentOption.getOptionContentPath().split("://").length - 1];
                        String url1;
                        // An https content path is rebased on ORG_NAME; anything else is appended
                        // to S3_CONTENT_URL.
                        if (assessmentOption.getOptionContentPath().substring(0, assessmentOption.getOptionContentPath().length() - s1.length()).matches("https://")) {
                            imgDisplayPath = assessmentOption.getOptionContentPath().split(SessionStore.ORG_NAME)[assessmentOption.getOptionContentPath().split(SessionStore.ORG_NAME).length - 1];
                            url1 = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imgDisplayPath;
                        } else {
                            url1 = ServiceClass.S3_CONTENT_URL + imgDisplayPath;
                        }
                        requestBuilder1 = Glide.with(AssessmentActivity.this).load(url1);
                    } else {
                        requestBuilder1 = Glide.with(AssessmentActivity.this).load(ServiceClass.BASE_URL + "" +
                                ServiceClass.CONTENT_TRIM_BASE_URL + "" + StringUtils.stripStart(assessmentOption.getOptionContentPath(), "/"));
                    }
                    requestBuilder1.into(holder.imgQuestionOption);

                } else {
                    // Rows without an image hide the image view and show the option text on the
                    // radio button.
                    holder.imgQuestionOption.setVisibility(View.GONE);
                    holder.radioOption.setText(assessmentOption.getOptionText());
                }


            } else {
                // Multiple-selection rows use the checkbox and load option images from the same
                // two sources, rebasing https paths on ORG_NAME.
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);

                if (assessmentOption.getOptionContentPath() != null && !assessmentOption.getOptionContentPath().isEmpty()) {
                    holder.imgQuestionOption.setVisibility(View.VISIBLE);
                    holder.checkOption.setText("");
                    RequestBuilder<Drawable> requestBuilder1;
                    if (SessionStore.blobStorageStatus) {
                        String imgDisplayPath = assessmentOption.getOptionContentPath();
                        String s1 = assessmentOption.getOptionContentPath().split("://")[assessmentOption.getOptionContentPath().split("://").length - 1];
                        String url1;
                        if (assessmentOption.getOptionContentPath().substring(0, assessmentOption.getOptionContentPath().length() - s1.length()).matches("https://")) {
                            imgDisplayPath = assessmentOption.getOptionContentPath().split(SessionStore.ORG_NAME)[assessmentOption.getOptionContentPath().split(SessionStore.ORG_NAME).length - 1];
                            url1 = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imgDisplayPath;
                        } else {
                            url1 = ServiceClass.S3_CONTENT_URL + imgDisplayPath;
                        }
                        requestBuilder1 = Glide.with(AssessmentActivity.this).load(url1);
                    } else {
                        requestBuilder1 = Glide.with(AssessmentActivity.this).load(
                                ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_TRIM_BASE_URL + ""
                                        + StringUtils.stripStart(assessmentOption.getOptionContentPath(), "/"));

                    }
                    requestBuilder1.into(holder.imgQuestionOption);

                } else {
                    holder.imgQuestionOption.setVisibility(View.GONE);
                    // Text options set the label on both buttons, so the row reads the same
                    // whichever one is visible.
                    holder.checkOption.setText(assessmentOption.getOptionText());
                    holder.radioOption.setText(assessmentOption.getOptionText());
                }
            }
            // The checked state of both buttons is set from the model every time, since a recycled
            // row may still carry the state of another option.
            if (assessmentOption.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }
            // Tapping the radio button makes the tapped option the only selected one for
            // SingleSelection, or toggles it for other types. The question is then marked answered
            // in noOfAnsweredQues and on the model, even when a toggle has just cleared its last
            // tick, and the rows are redrawn.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelOptions selectedOption = modelOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        // For options A, B and C with position 1 tapped, B ends selected and A and
                        // C cleared.
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            ModelOptions questionOption = modelOptionsList.get(i);

                            if (i == position)
                                questionOption.setSelected(true);
                            else
                                questionOption.setSelected(false);
                            // Removing and reinserting the same object at i keeps the list's order
                            // and size unchanged.
                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, questionOption);
                        }
                    } else {
                        if (selectedOption.isSelected()) {
                            selectedOption.setSelected(false);
                        } else {
                            selectedOption.setSelected(true);
                        }
                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, selectedOption);
                    }

                    // The tag holds the zero-based question index set by the setup methods, so
                    // answering the third question stores key 2.
                    int pos = (int) mQuestionText.getTag();
                    noOfAnsweredQues.put(pos, true);
                    // The whole shared map is handed to the question model, then the rows are
                    // redrawn to show the new ticks.
                    assessmentQuestions.setQuestionStatusMap(noOfAnsweredQues);
                    assessmentQuestions.setAnswered(true);
                    notifyDataSetChanged();
                }
            });

            // The checkbox handler applies the same selection and answered-marking rules as the
            // radio handler above.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelOptions selectedOption = modelOptionsList.get(position);

                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            ModelOptions questionOption = modelOptionsList.get(i);

                            if (i == position)
                                questionOption.setSelected(true);
                            else
                                questionOption.setSelected(false);

                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, questionOption);
                        }
                    } else {

                        if (selectedOption.isSelected()) {
                            selectedOption.setSelected(false);
                        } else {
                            selectedOption.setSelected(true);
                        }

                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, selectedOption);
                    }

                    int pos = (int) mQuestionText.getTag();
                    noOfAnsweredQues.put(pos, true);
                    assessmentQuestions.setAnswered(true);
                    assessmentQuestions.setQuestionStatusMap(noOfAnsweredQues);
                    notifyDataSetChanged();
                }
            });

            // Opens the option image in OpenMediaActivity. Without blob storage the full server
            // URL is passed; with it the raw path is sent with backslashes turned into slashes and
            // a leading slash dropped, e.g. "\opt\a.png" becomes "opt/a.png".
            holder.imgQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AssessmentActivity.this, OpenMediaActivity.class);
                    String imgDisplayPath;
                    if (!SessionStore.blobStorageStatus) {
                        imgDisplayPath = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(assessmentOption.getOptionContentPath(), "/");
                    } else {
                        imgDisplayPath = assessmentOption.getOptionContentPath().replace("\\", "/");
                        char[] res = imgDisplayPath.toCharArray();
                        String extension = "";
                        extension += res[0];
                        if (extension.equals("/")) {
                            imgDisplayPath = imgDisplayPath.substring(1);
                        }
                    }

                    intent.putExtra("OnLinePath", imgDisplayPath);
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Views of one row, looked up once per inflated row and kept in the row's tag.
         */
        private class Holder {
            private AppCompatTextView subjectiveAnsTextCountAssessment;
            private AppCompatEditText subjectiveassesment;
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
            private AppCompatImageView imgQuestionOption;
        }

    }

    /**
     * Options list adapter for adaptive questions, backed by the cached list from
     * adaptiveQquestionWiseOptions that submitAdaptive reads. Rows are text only, with a radio
     * button for SingleSelection and a checkbox otherwise; a tap marks the question answered on
     * its model but does not touch noOfAnsweredQues.
     */
    private class AdapterAdaptiveOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelAdaptiveOption> modelAdaptiveOptionsList;
        ModelAdaptiveQuestion modelAdaptiveQuestion;

        public AdapterAdaptiveOptions(int questionID, ModelAdaptiveQuestion modelAdaptiveQuestion) {
            // Expects the adaptive setup methods to have cached the options for this ID before the
            // adapter is built.
            this.modelAdaptiveOptionsList = adaptiveQquestionWiseOptions.get(questionID);
            this.modelAdaptiveQuestion = modelAdaptiveQuestion;
            inflater = (LayoutInflater) AssessmentActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelAdaptiveOptionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelAdaptiveOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // As in AdapterOptions, a holder is filled only for newly inflated rows and recycled
            // rows reuse the one in their tag.
            Holder holder = new Holder();
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = (AppCompatCheckBox) view.findViewById(R.id.checkOption);
                holder.radioOption = (AppCompatRadioButton) view.findViewById(R.id.radioOption);
                holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // The option type comes from the question at currentQuestionIndex, the one this
            // adapter was built for.
            ModelAdaptiveQuestion adaptiveQuestion = adaptiveQuestionList.get(currentQuestionIndex);
            ModelAdaptiveOption assessmentOption = modelAdaptiveOptionsList.get(position);
            if (adaptiveQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(assessmentOption.getOptionText());
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(assessmentOption.getOptionText());
            }
            // Both buttons get the model's checked state, which clears any state left on a
            // recycled row.
            if (assessmentOption.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // Same selection rules as in AdapterOptions: SingleSelection keeps only the tapped
            // option selected, other types toggle it, and each changed option is put back at its
            // own index.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelAdaptiveOption selectedOption = modelAdaptiveOptionsList.get(position);
                    if (adaptiveQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                            ModelAdaptiveOption adaptiveQuestionOption = modelAdaptiveOptionsList.get(i);
                            if (i == position)
                                adaptiveQuestionOption.setSelected(true);
                            else
                                adaptiveQuestionOption.setSelected(false);
                            modelAdaptiveOptionsList.remove(i);
                            modelAdaptiveOptionsList.add(i, adaptiveQuestionOption);
                        }
                    } else {
                        if (selectedOption.isSelected()) {
                            selectedOption.setSelected(false);
                        } else {
                            selectedOption.setSelected(true);
                        }
                        modelAdaptiveOptionsList.remove(position);
                        modelAdaptiveOptionsList.add(position, selectedOption);
                    }
                    // The answered flag is set on every tap, including one that clears a tick.
                    modelAdaptiveQuestion.setAnswered(true);
                    notifyDataSetChanged();
                }
            });
            // Checkbox taps follow the same rules as the radio handler above.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelAdaptiveOption selectedOption = modelAdaptiveOptionsList.get(position);
                    if (adaptiveQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                            ModelAdaptiveOption adaptiveQuestionOption = modelAdaptiveOptionsList.get(i);
                            if (i == position)
                                adaptiveQuestionOption.setSelected(true);
                            else
                                adaptiveQuestionOption.setSelected(false);
                            modelAdaptiveOptionsList.remove(i);
                            modelAdaptiveOptionsList.add(i, adaptiveQuestionOption);
                        }
                    } else {
                        if (selectedOption.isSelected()) {
                            selectedOption.setSelected(false);
                        } else {
                            selectedOption.setSelected(true);
                        }
                        modelAdaptiveOptionsList.remove(position);
                        modelAdaptiveOptionsList.add(position, selectedOption);
                    }
                    modelAdaptiveQuestion.setAnswered(true);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }


}
