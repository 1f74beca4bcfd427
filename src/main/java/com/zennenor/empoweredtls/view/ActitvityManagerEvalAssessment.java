/*
 * Runs a manager's evaluation of one course module: it fetches the question list, shows one
 * question at a time with its options or a free-text box, and posts all answers together.
 * getAssessmentQuestions fills questionsList and calls setupView, which renders the question at
 * currentQuestionIndex and builds an AdapterOptions over that question's option list, cached by id
 * in questionWiseOptions. Option taps flip the selected flag on those cached objects, and typed
 * answers go into subjectiveAnswersList by question id, so answers survive moving with Prev and
 * Next. submitNonAdaptive reads both maps to build one ModelManagerEvaluation, and
 * postAssessmentSubmit sends it and opens the result screen when a body comes back. updateGUI, fed
 * by guiUpdateReceiver, shows a countdown and submits when the time is up.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAdaptiveOption;
import com.zennenor.empoweredtls.model.ModelAdaptiveQuestion;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAssessmentQuestions;
import com.zennenor.empoweredtls.model.ModelManagerDashboard;
import com.zennenor.empoweredtls.model.ModelManagerEvaluation;
import com.zennenor.empoweredtls.model.ModelOptions;
import com.zennenor.empoweredtls.model.ModelPostAssessmentResponseManager;
import com.zennenor.empoweredtls.model.ModelPostManagerQuestionDetail;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class ActitvityManagerEvalAssessment extends AppCompatActivity {

    private static final String TAG = "ActitvityManagerEvalAssessment";
    private APIInterface courseBaseAPIService;
    /**
     * Authorization value built in onCreate as token type, a space, then the access token; it is
     * passed with both API calls.
     */
    private String access_token;
    /**
     * Receives the shared modelOptions object each time the subjective text changes.
     */
    private ArrayList<ModelPostManagerQuestionDetail> modelSubmitAssessmentOptionsArrayList;
    private ModelProfile modelProfile;
    private List<ModelAdaptiveQuestion> adaptiveQuestionList;
    /**
     * Assigned only from a successful question response; the screen, the text watcher, the adapter
     * and the submit step all read the question at currentQuestionIndex from it.
     */
    private List<ModelAssessmentQuestions> questionsList;
    /**
     * Option lists cached by question id the first time setupView shows that question.
     * AdapterOptions edits the selected flags of these same objects, and submitNonAdaptive reads
     * them back.
     */
    private HashMap<Integer, List<ModelOptions>> questionWiseOptions = new HashMap<>();
    private HashMap<Integer, List<ModelAdaptiveOption>> adaptiveQquestionWiseOptions = new HashMap<>();
    /**
     * A single instance reused for every subjective edit, so its selected answer always holds the
     * latest text typed.
     */
    ModelPostManagerQuestionDetail modelOptions;
    /**
     * Zero-based index into questionsList; only the Prev and Next handlers change it, and the
     * disabled flags keep it within the list.
     */
    private int currentQuestionIndex = 0;
    private int courseID;
    private int moduleID;
    private int userID;
    private int duration;
    /**
     * Set by setupView from the index position; while true, a tap on the matching arrow does
     * nothing.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * Id of the last subjective question shown; the text watcher uses it as the key in
     * noOfAnsweredQues.
     */
    private int subjectiveQuestionID = 0;
    private boolean isCancelled = false;
    /**
     * Content path of the current question as the server sent it; the media click handlers may
     * strip its leading slash in place.
     */
    private String mediaContentPath = "";
    /**
     * Set by setupView for image, audio and video questions, and left unchanged by the other
     * types; it picks which media screen the tap handlers open.
     */
    private boolean isAudio = false;
    /**
     * Typed text per question id, written on each text change, restored by setupView and attached
     * to the submitted answers.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    private CountDownTimer timer;
    /**
     * When true, a Submit tap finishes the activity with no dialog; Cancel in the confirm dialog
     * sets it back to false.
     */
    private boolean isBackPressed;

    @BindView(R.id.question_number)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.question_text)
    AppCompatTextView mQuestionText;
    @BindView(R.id.questionNo)
    AppCompatTextView questionNo;
    @BindView(R.id.question_content_type)
    AppCompatTextView questionContentType;
    @BindView(R.id.question_time)
    AppCompatTextView mQuestionTime;
    @BindView(R.id.list_options)
    ListView mListOptions;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.mImgPlayAudioVideo)
    AppCompatImageView mImgPlayAudioVideo;
    @BindView(R.id.mVideoQuestionView)
    AppCompatImageView mVideoQuestionView;
    @BindView(R.id.mBtnPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.mBtnNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.mBtnSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.imgQuestion)
    AppCompatImageView imageQuestion;
    @BindView(R.id.layoutMediaContent)
    RelativeLayout mLayoutMediaContent;
    @BindView(R.id.subjectivecountassessment)
    AppCompatTextView subjectivecountassessment;
    @BindView(R.id.subjectiveassesment)
    AppCompatEditText subjectiveAssessment;
    private ModelManagerDashboard evaluationCourses;

    /**
     * Forwards every broadcast it receives to updateGUI, which either shows the remaining time or
     * submits the answers.
     */
    private BroadcastReceiver guiUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };

    /**
     * Requests this module's questions for the manager. Only an HTTP 200 with a non-null body
     * builds the screen. Any other response leaves the progress bar showing and no question on
     * screen. A failure hides the progress bar and shows a message.
     */
    private void getAssessmentQuestions() {
        // The token header and the course and module ids from the launching intent pick the
        // question set.
        Call<List<ModelAssessmentQuestions>> call = courseBaseAPIService.getAssessmentQuestionsForManager(access_token, courseID, moduleID);

        LogPrint.i(TAG, "CourseId--> " + courseID + " " + "ModuleId--> " + moduleID);
        call.enqueue(new Callback<List<ModelAssessmentQuestions>>() {
            @Override
            public void onResponse(Call<List<ModelAssessmentQuestions>> call, Response<List<ModelAssessmentQuestions>> response) {
                // An exception while building the first screen is swallowed here; setupView also
                // catches its own.
                try {
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            questionsList = response.body();
                            setupView();
                        }
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<List<ModelAssessmentQuestions>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(ActitvityManagerEvalAssessment.this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the evaluation. Any response
     * body opens AssessmentManagerResultActivity with the result fields as extras. The activity
     * then finishes, so Back does not return to the answered questions.
     */
    private void postAssessmentSubmit(ModelManagerEvaluation modelSubmitAssessment) {
        /*Progressbar*/
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();
        /*Progressbar*/
        courseBaseAPIService.postAssessmentQuestionManager(access_token, modelSubmitAssessment).enqueue(new Callback<ModelPostAssessmentResponseManager>() {
            @Override
            public void onResponse(Call<ModelPostAssessmentResponseManager> call, Response<ModelPostAssessmentResponseManager> response) {
                try {
                    // The dialog is dismissed before the body check, so it closes even when no
                    // body arrives and the user stays here.
                    pDialog.dismiss();
                    if (response.body() != null) {

                        ModelPostAssessmentResponseManager mResponseAssessmentResult = response.body();
                        Intent intent = new Intent(ActitvityManagerEvalAssessment.this, AssessmentManagerResultActivity.class);
                        intent.putExtra("assessmentResult", mResponseAssessmentResult.getAssessmentResult());
                        intent.putExtra("postAssessmentStatus", mResponseAssessmentResult.getPostAssessmentStatus());
                        intent.putExtra("marksObtained", mResponseAssessmentResult.getMarksObtained());
                        intent.putExtra("totalMarks", mResponseAssessmentResult.getTotalMarks());
                        intent.putExtra("percentage", mResponseAssessmentResult.getPercentage());
                        intent.putExtra("insertedID", mResponseAssessmentResult.getInsertedID());
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<ModelPostAssessmentResponseManager> call, Throwable t) {
                // A failed post only closes the dialog; the answers remain in memory and Submit
                // can be tapped again.
                try {
                    pDialog.dismiss();
                    Exception e = (Exception) t;
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Renders the question at currentQuestionIndex: the counter, a layout chosen by content type,
     * the options adapter and the Prev, Next and Submit state. For example, with 5 questions and
     * index 2 the counter reads "3/5" and the label "Q.3". Any exception hides the progress bar
     * and leaves the rest of the screen as it was.
     */
    private void setupView() {
        try {
            final ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);


            mQuestionNumber.setText("" + (currentQuestionIndex + 1) + "/" + questionsList.size());
            questionNo.setText("Q." + (currentQuestionIndex + 1));
            String strQuestionContentType = modelQuestions.getContentType();
            mediaContentPath = modelQuestions.getContentPath();
            String mediaRenderPath = "";
            // The render URL is built in a local copy, because the click handlers still need
            // mediaContentPath as the server gave it. An empty path builds no URL.
            if (mediaContentPath != null && !mediaContentPath.isEmpty()) {
                // Build the storage URL from the content path without changing mediaContentPath
                String contentPath = mediaContentPath;
                if (contentPath.substring(0, 1).equals("/"))
                    contentPath = contentPath.substring(1);
                String[] domainSplit = contentPath.split("://");
                String trimmedPath = domainSplit[domainSplit.length - 1];
                String protocolPart = contentPath.substring(0, contentPath.length() - trimmedPath.length());
                if (protocolPart.matches("https://")) {
                    String[] partsSplit = contentPath.split(SessionStore.ORG_NAME);
                    contentPath = partsSplit[partsSplit.length - 1];
                    mediaRenderPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + contentPath;
                } else {
                    // A relative path is appended to the storage base as it is, once its single
                    // leading slash is gone.
                    mediaRenderPath = ServiceClass.S3_CONTENT_URL + contentPath;
                }
            }
            // The content type is compared without regard to case. A null or unknown type falls to
            // the final branch, which shows the text with the options list.
            if (strQuestionContentType != null && strQuestionContentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                mQuestionText.setText(modelQuestions.getQuestionText());
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                questionContentType.setText("Objective");
            } else if (strQuestionContentType != null && strQuestionContentType.equalsIgnoreCase("subjective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                // Subjective questions hide the list. The adapter set after this chain is then
                // attached to a hidden list.
                mListOptions.setAdapter(null);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID =  modelQuestions.getId();
                mQuestionText.setText(modelQuestions.getQuestionText());
                questionContentType.setText("Subjective");
                // setText runs the text watcher, so the restored or empty text is written back
                // into subjectiveAnswersList under this id and the id is marked in
                // noOfAnsweredQues.
                if (!subjectiveAnswersList.containsKey(modelQuestions.getId())) subjectiveAssessment.setText("");
                else subjectiveAssessment.setText(subjectiveAnswersList.get(modelQuestions.getId()));
            } else if (strQuestionContentType != null && (strQuestionContentType.equalsIgnoreCase("ImageText") || strQuestionContentType.equalsIgnoreCase("Image"))) {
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
                mQuestionText.setText(modelQuestions.getQuestionText());

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.category_placeholder)
                        .placeholder(R.mipmap.category_placeholder);
                // Without blob storage the image comes from the API host, with every leading slash
                // of the path stripped. With it, the image comes from the storage URL built above.
                if (!SessionStore.blobStorageStatus) {
                    Glide.with(ActitvityManagerEvalAssessment.this).
                            load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
                } else {
                    Glide.with(ActitvityManagerEvalAssessment.this).load(mediaRenderPath).apply(options).into(imageQuestion);
                }
            } else if (strQuestionContentType != null && strQuestionContentType.equalsIgnoreCase("TextAudio")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Audio questions show a fixed icon. Because isAudio is true, tapping the icon
                // opens the audio in OpenMediaActivity.
                Glide.with(ActitvityManagerEvalAssessment.this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText(modelQuestions.getQuestionText());
            } else if (strQuestionContentType != null && strQuestionContentType.equalsIgnoreCase("TextVideo")) {
                // Video questions hide the image view and show a play view; tapping it opens
                // VideoOpenerActivity with the question's path.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);

                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio = false;

                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText(modelQuestions.getQuestionText());

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.category_placeholder)
                        .placeholder(R.mipmap.category_placeholder);
            } else {
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                mQuestionNumber.setText("" + (currentQuestionIndex + 1) + "/" + questionsList.size());
                questionNo.setText("Q." + (currentQuestionIndex + 1));
                mQuestionText.setText(modelQuestions.getQuestionText());
            }

            // The progress bar is hidden only once a question has rendered or the catch below
            // runs.
            mProgressBar.setVisibility(View.GONE);

            // Caching only on the first visit keeps the same option objects, so selections made
            // earlier survive returning to the question; a later visit never re-reads the server
            // list.
            if (!questionWiseOptions.containsKey(modelQuestions.getId())) {
                questionWiseOptions.put(modelQuestions.getId(), modelQuestions.getOptionsList());
            }

            AdapterOptions adapterOptions = new AdapterOptions(modelQuestions.getId(), modelQuestions);
            mListOptions.setAdapter(adapterOptions);

            // With a single question both arrows are disabled and control falls through to show
            // Submit.
            if (questionsList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_next_disabled));
            } else {
                // Submit becomes visible only on the last question or when there is one question;
                // the early returns keep it invisible elsewhere. For 3 questions: index 0 disables
                // Prev, index 1 enables both, and index 2 disables Next and shows Submit.
                final boolean isPrevCondition = currentQuestionIndex == 0;
                final boolean isNextCondition = currentQuestionIndex == questionsList.size() - 1;

                if (isPrevCondition) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                    return;
                } else if (isNextCondition) {
                    isPrevDisabled = false;
                    isNextDisabled = true;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_next_disabled));
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActitvityManagerEvalAssessment.this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                    return;
                }
            }

            mButtonSubmit.setVisibility(View.VISIBLE);
        } catch (Exception printStackTrace) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * An Intent with the "isFinished" extra means the time is up, and the assessment is submitted
     * without asking. Otherwise, the countdown text is refreshed.
     */
    private void updateGUI(Intent intent) {
        if (intent.hasExtra("isFinished")) {
            if (intent.hasExtra("isFinished")) {
                Toast toast = Toast.makeText(ActitvityManagerEvalAssessment.this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                submitNonAdaptive();
            }
        } else {
            // A missing countdown extra defaults to 0 and shows as 00:00:00.
            long countDown = intent.getLongExtra("countdown", 0);
            // Hours are not wrapped, while minutes and seconds are taken modulo 60. For example,
            // 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as
            // "01:02:05".
            String format = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(countDown),
                    TimeUnit.MILLISECONDS.toMinutes(countDown) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(countDown) % TimeUnit.MINUTES.toSeconds(1));
            mQuestionTime.setText(format);
        }
    }

    /**
     * Binds the views, reads the ids from the launching intent, builds the API client and token,
     * then fetches questions if online or shows a dialog that navigates up. The text, arrow,
     * submit and media listeners attached afterwards read state that setupView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actitvity_manager_eval_assessment);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        mQuestionText.setMovementMethod(new ScrollingMovementMethod());
        modelOptions = new ModelPostManagerQuestionDetail();
        modelSubmitAssessmentOptionsArrayList = new ArrayList<>();
        mQuestionTime.setVisibility(View.GONE);
        Intent i = getIntent();
        if (i != null) {
            // Missing extras default to 0.
            courseID = i.getIntExtra("courseID", 0);
            moduleID = i.getIntExtra("moduleID", 0);
            userID = i.getIntExtra("userID", 0);
        }
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // SessionStore.modelLoginResponse must already hold a login response, or this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        if (Connectivity.isConnected(this)) {
            getAssessmentQuestions();
        } else {
            final ModelAlertDialog md1 = new ModelAlertDialog();
            md1.setSuccess(false);
            md1.setInfo(false);
            md1.setAlertTitle(getResources().getString(R.string.noConnection));
            md1.setAlertMsg(getResources().getString(R.string.noInternet));
            md1.setPositiveEnabled(true);
            md1.setNegativeEnabled(false);
            md1.setNeutralEnabled(false);
            md1.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alert1 = new CustomAlertDialog(ActitvityManagerEvalAssessment.this, md1);
            alert1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alert1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dismissing this dialog with Back or an outside tap only closes it and leaves no
            // questions loaded; OK navigates up to the parent.
            alert1.setCancelable(true);
            alert1.setCanceledOnTouchOutside(true);
            alert1.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alert1.dismiss();
                    NavUtils.navigateUpFromSameTask(ActitvityManagerEvalAssessment.this);
                }
            });
            alert1.show();
        }

        subjectiveAssessment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter of typed characters; for example, 42 characters shows "42/500".
                subjectivecountassessment.setText(s.toString().length() + "/500");
                // Needs questionsList to be loaded; text is set only from setupView or by typing
                // into the visible box after that.
                ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
                subjectiveAnswersList.put(modelQuestions.getId(), subjectiveAssessment.getText().toString());

                modelOptions.setSelectedAnswer(subjectiveAssessment.getText().toString());
                // The same modelOptions object is appended on every change, so the list holds
                // repeated references to one object.
                modelSubmitAssessmentOptionsArrayList.add(modelOptions);
                noOfAnsweredQues.put(subjectiveQuestionID, true);
            }
        });

        // Each arrow moves the index by one and re-renders; the disabled flags stop it at 0 and at
        // size - 1.
        mButtonPrev.setOnClickListener(view -> {
            if (!isPrevDisabled) {
                currentQuestionIndex -= 1;
                setupView();
            }
        });
        mButtonNext.setOnClickListener(view -> {
            if (!isNextDisabled) {
                currentQuestionIndex += 1;
                setupView();
            }
        });

        // When online, Submit opens a confirm dialog whose OK runs submitNonAdaptive and whose
        // Cancel clears isBackPressed. When offline, it shows a message dialog that only closes.
        mButtonSubmit.setOnClickListener((View.OnClickListener) view -> {
            CustomAlertDialog alert;
            if (Connectivity.isConnected(ActitvityManagerEvalAssessment.this)) {
                final ModelAlertDialog md1 = new ModelAlertDialog();
                md1.setSuccess(true);
                md1.setInfo(false);
                md1.setAlertTitle(getResources().getString(R.string.submit));
                // This check runs before the message and buttons are set, so the activity finishes
                // before any dialog is built.
                if (isBackPressed) {
                    finish();
                    return;
                }
                md1.setAlertMsg(getResources().getString(R.string.submitAssessmentAlert));
                md1.setPositiveEnabled(true);
                md1.setNegativeEnabled(true);
                md1.setNeutralEnabled(false);
                md1.setTextPositiveBtn(getResources().getString(R.string.ok));
                md1.setTextNegativeBtn(getResources().getString(R.string.cancel));
                alert = new CustomAlertDialog(ActitvityManagerEvalAssessment.this, md1);
                alert.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        alert.dismiss();
                        submitNonAdaptive();
                    }
                });
                alert.setOnNegativeButtonClickListener(() -> {
                    isBackPressed = false;
                    alert.dismiss();
                });

            } else {
                final ModelAlertDialog md1 = new ModelAlertDialog();
                md1.setSuccess(false);
                md1.setInfo(false);
                md1.setAlertTitle(getResources().getString(R.string.noConnection));
                md1.setAlertMsg(getResources().getString(R.string.noInternet));
                md1.setPositiveEnabled(true);
                md1.setNegativeEnabled(false);
                md1.setNeutralEnabled(false);
                md1.setTextPositiveBtn(getResources().getString(R.string.ok));
                alert = new CustomAlertDialog(ActitvityManagerEvalAssessment.this, md1);
                alert.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                alert.setOnPositiveButtonClickListener(alert::dismiss);
            }
            alert.show();
        });

        // isAudio picks OpenMediaActivity for audio and VideoOpenerActivity otherwise. One leading
        // slash is removed from mediaContentPath itself, so later taps see the stripped path. An
        // empty or null path sends no OnLinePath extra.
        mVideoQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent;
                    if (isAudio) intent = new Intent(ActitvityManagerEvalAssessment.this, OpenMediaActivity.class);
                    else intent = new Intent(ActitvityManagerEvalAssessment.this, VideoOpenerActivity.class);
                    if (mediaContentPath != null && !(mediaContentPath.equals(""))) {
                        String firstLetter = "" + mediaContentPath.toCharArray()[0];
                        if (firstLetter.equals("/"))
                            mediaContentPath = mediaContentPath.substring(1);
                        intent.putExtra("OnLinePath", mediaContentPath);
                    }
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", isAudio ? "audio" : "video");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });

        // Always opens OpenMediaActivity. The audio branch strips the leading slash from the field
        // in place, while the image branch passes a stripped copy and leaves the field as it is.
        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActitvityManagerEvalAssessment.this, OpenMediaActivity.class);
                if (isAudio) {
                    if (mediaContentPath != null && !(mediaContentPath.equals(""))) {
                        String firstLetter = "" + mediaContentPath.toCharArray()[0];
                        if (firstLetter.equals("/"))
                            mediaContentPath = mediaContentPath.substring(1);
                        intent.putExtra("OnLinePath", mediaContentPath);
                    }
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", "audio");
                } else {
                    if (mediaContentPath != null &&
                            !(mediaContentPath.equals(""))) {

                        // As in the audio branch above, the first character is dropped only when
                        // it is a slash.
                        intent.putExtra("OnLinePath", mediaContentPath.startsWith("/") ? mediaContentPath.substring(1) : mediaContentPath);
                    }
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one question detail for every entry in questionsList, in list order, including
     * questions that were never shown. A shown question sends the ids of its selected options; for
     * example, options 11 (selected) and 12 give [11]. An unvisited question sends an empty id
     * list. Typed text is attached when subjectiveAnswersList has the question's id. An exception
     * anywhere is swallowed and nothing is posted.
     */
    public void submitNonAdaptive() {
        try {
            ModelManagerEvaluation modelSubmitAssessment = new ModelManagerEvaluation();
            modelSubmitAssessment.setCourseID(courseID);
            modelSubmitAssessment.setModuleID(moduleID);
            modelSubmitAssessment.setManagerEvaluation(true);
            modelSubmitAssessment.setUserId(userID);
            List<ModelPostManagerQuestionDetail> publishQuestion = new ArrayList<>();
            for (int k = 0; k < questionsList.size(); k++) {
                ModelAssessmentQuestions modelQuestion = questionsList.get(k);
                ModelPostManagerQuestionDetail modelQuestionDetail = new ModelPostManagerQuestionDetail();
                List<Integer> modelSelectedOptionAnswerList = new ArrayList<>();
                // Both branches set the same id and type; only a cached option list can supply
                // selected option ids.
                if (questionWiseOptions.containsKey(modelQuestion.getId())) {
                    modelQuestionDetail.setReferenceQuestionID(modelQuestion.getId());
                    modelQuestionDetail.setOptionType(modelQuestion.getOptionType());
                    List<ModelOptions> modelOptionsList = questionWiseOptions.get(modelQuestion.getId());
                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        ModelOptions modelOptions = modelOptionsList.get(i);
                        if (modelOptions.isSelected()) {
                            modelSelectedOptionAnswerList.add(modelOptions.getAssessmentOptionID());
                        }
                    }
                    modelQuestionDetail.setOptionAnswerId(modelSelectedOptionAnswerList);
                    // Walking the map and matching the key amounts to a lookup by question id; no
                    // match leaves the selected answer unset.
                    for (HashMap.Entry<Integer, String> map : subjectiveAnswersList.entrySet()) {
                        int key = map.getKey();
                        String value = map.getValue();
                        if (key == modelQuestion.getId()) modelQuestionDetail.setSelectedAnswer(value);
                    }
                } else {
                    modelQuestionDetail.setReferenceQuestionID(modelQuestion.getId());
                    modelQuestionDetail.setOptionType(modelQuestion.getOptionType());
                    modelQuestionDetail.setOptionAnswerId(modelSelectedOptionAnswerList);
                    for (HashMap.Entry<Integer, String> map : subjectiveAnswersList.entrySet()) {
                        int key = map.getKey();
                        String value = map.getValue();
                        if (key == modelQuestion.getId()) modelQuestionDetail.setSelectedAnswer(value);
                    }
                }
                publishQuestion.add(modelQuestionDetail);
            }
            modelSubmitAssessment.setaPIPostQuestionDetails(publishQuestion);
            LogPrint.e("xex","exxex");
            postAssessmentSubmit(modelSubmitAssessment);
        } catch (Exception ignored) {

        }
    }

    /**
     * Lists the options of one question from the shared cache. Taps write the selection into those
     * option objects, so it persists across navigation and is what submitNonAdaptive reads.
     */
    private class AdapterOptions extends BaseAdapter {
        List<ModelOptions> modelOptionsList;
        ModelAssessmentQuestions modelQuestions;
        private LayoutInflater inflater;

        public AdapterOptions(int questionId, ModelAssessmentQuestions modelQuestions) {
            // The list comes from questionWiseOptions, so setupView must cache it before creating
            // the adapter, which it does.
            this.modelOptionsList = questionWiseOptions.get(questionId);
            this.modelQuestions = modelQuestions;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelOptionsList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelOptionsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the item id.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reads the question at the current index rather than the constructor's question; the
            // two are the same while this adapter belongs to the question on screen.
            final ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
            final ModelOptions modelOptions = modelOptionsList.get(position);

            String mediaRenderPath = "";
            String[] domainSplit;
            String trimmedPath;
            String protocolPart;
            String[] partsSplit;
            // A new Holder is made on each call, but a reused row replaces it with the one stored
            // in its tag; only freshly inflated rows fill it.
            Holder holder = new Holder();


            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = convertView.findViewById(R.id.checkOption);
                holder.radioOption = convertView.findViewById(R.id.radioOption);
                holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                holder.imgQuestionOption = convertView.findViewById(R.id.imgQueOption);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // SingleSelection shows a radio button and any other option type shows a checkbox. An
            // option with a content path hides its label and loads an image instead.
            if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);

                if (modelOptions.getOptionContentPath() == null || modelOptions.getOptionContentPath().isEmpty()) {
                    holder.imgQuestionOption.setVisibility(View.GONE);
                    holder.radioOption.setText(modelOptions.getOptionText());
                } else {
                    holder.imgQuestionOption.setVisibility(View.VISIBLE);
                    holder.radioOption.setText("");

                    if (SessionStore.blobStorageStatus) {
                        mediaRenderPath = modelOptions.getOptionContentPath();
                        if (mediaRenderPath.substring(0, 1).equals("/"))
                            mediaRenderPath = mediaRenderPath.substring(1);
                        domainSplit = modelOptions.getOptionContentPath().split("://");
                        trimmedPath = domainSplit[domainSplit.length - 1];
                        protocolPart = modelOptions.getOptionContentPath().substring(0, modelOptions.getOptionContentPath().length() - trimmedPath.length());
                        if (protocolPart.matches("https://")) {
                            partsSplit = modelOptions.getOptionContentPath().split(SessionStore.ORG_NAME);
                            mediaRenderPath = partsSplit[partsSplit.length - 1];
                            mediaRenderPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + mediaRenderPath;
                        } else mediaRenderPath = ServiceClass.S3_CONTENT_URL + mediaRenderPath;
                        Glide.with(ActitvityManagerEvalAssessment.this).load(mediaRenderPath).into(holder.imgQuestionOption);
                    } else {
                        Glide.with(ActitvityManagerEvalAssessment.this).
                                load(ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_TRIM_BASE_URL + "" + StringUtils.stripStart(modelOptions.getOptionContentPath(), "/")).into(holder.imgQuestionOption);
                    }
                }
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);

                if (modelOptions.getOptionContentPath() == null || modelOptions.getOptionContentPath().isEmpty()) {
                    holder.imgQuestionOption.setVisibility(View.GONE);
                    holder.checkOption.setText(modelOptions.getOptionText());
                    holder.radioOption.setText(modelOptions.getOptionText());
                } else {
                    holder.imgQuestionOption.setVisibility(View.VISIBLE);
                    holder.checkOption.setText("");
                    if (SessionStore.blobStorageStatus) {
                        mediaRenderPath = modelOptions.getOptionContentPath();
                        domainSplit = modelOptions.getOptionContentPath().split("://");
                        trimmedPath = domainSplit[domainSplit.length - 1];
                        protocolPart = modelOptions.getOptionContentPath().substring(0, modelOptions.getOptionContentPath().length() - trimmedPath.length());
                        if (protocolPart.matches("https://")) {
                            partsSplit = modelOptions.getOptionContentPath().split(SessionStore.ORG_NAME);
                            mediaRenderPath = partsSplit[partsSplit.length - 1];
                            mediaRenderPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + mediaRenderPath;
                        } else mediaRenderPath = ServiceClass.S3_CONTENT_URL + mediaRenderPath;
                        Glide.with(ActitvityManagerEvalAssessment.this).load(mediaRenderPath).into(holder.imgQuestionOption);
                    } else {
                        Glide.with(ActitvityManagerEvalAssessment.this).
                                load(ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_TRIM_BASE_URL + "" + StringUtils.stripStart(modelOptions.getOptionContentPath(), "/")).into(holder.imgQuestionOption);
                    }
                }
            }
            // Both controls are set to the option's flag so the visible one, radio or checkbox,
            // matches after a redraw.
            if (modelOptions.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // Under SingleSelection the tapped option becomes the only selected one; for example,
            // tapping index 1 of three gives false, true, false. Other types toggle the tapped
            // option. Removing and re-adding at the same index puts the same object back in place,
            // so the order is unchanged. notifyDataSetChanged redraws the rows from the flags.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelOptions modelOptions = modelOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            ModelOptions modelOptions2 = modelOptionsList.get(i);
                            if (i == position) {
                                modelOptions2.setSelected(true);
                            } else {
                                modelOptions2.setSelected(false);
                            }
                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, modelOptions2);
                        }
                    } else {
                        if (modelOptions.isSelected()) {
                            modelOptions.setSelected(false);
                        } else {
                            modelOptions.setSelected(true);
                        }
                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, modelOptions);
                    }
                    notifyDataSetChanged();
                }
            });

            // Same selection rule as the radio handler, so either control gives the same result
            // whichever one is visible.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelOptions modelOptions = modelOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            ModelOptions modelOptions2 = modelOptionsList.get(i);
                            if (i == position) {
                                modelOptions2.setSelected(true);
                            } else {
                                modelOptions2.setSelected(false);
                            }
                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, modelOptions2);
                        }
                    } else {
                        if (modelOptions.isSelected()) {
                            modelOptions.setSelected(false);
                        } else {
                            modelOptions.setSelected(true);
                        }
                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, modelOptions);
                    }
                    notifyDataSetChanged();
                }
            });

            // Opens the option image full screen. Without blob storage it passes the full API URL.
            // With blob storage it passes the raw path, with backslashes turned into forward
            // slashes and one leading slash removed.
            holder.imgQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActitvityManagerEvalAssessment.this, OpenMediaActivity.class);
                    String optionPath;
                    if (!SessionStore.blobStorageStatus)
                        optionPath = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(modelOptions.getOptionContentPath(), "/");
                    else {
                        optionPath = modelOptions.getOptionContentPath();
                        optionPath = optionPath.replace("\\", "/");
                        if (optionPath.substring(0, 1).equals("/")) {
                            optionPath = optionPath.substring(1);
                        }
                    }
                    intent.putExtra("OnLinePath", optionPath);
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Caches a row's views so reused rows skip findViewById; getView fills only the card,
         * image, checkbox and radio fields.
         */
        private class Holder {
            private CardView cardContainer;
            private AppCompatImageView imgQuestionOption;
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private AppCompatEditText subjectiveassesment;
            private AppCompatTextView subjectiveAnsTextCountAssessment;
        }
    }
}
