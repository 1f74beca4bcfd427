/*
 * Shows a read-only review of a finished assessment, one question at a time, with each option
 * marked as correct or wrongly chosen. onCreate reads the course, module and assessment settings
 * from the launching intent and, when online, asks the course API for the review rows. The
 * response callback groups the rows by question id into modelReviewOptionMap and records the
 * display order in questionIDList. setupView then draws the question at currentQuestionIndex and
 * builds a fresh AdapterOptionsReview for its options. The Prev and Next arrows move that index,
 * and the media views open full-screen viewers using URLs built from the current question's
 * content path.
 */
package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAssessmentReview;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * The screen state is shared through fields: the response callback fills the two maps once,
 * setupView reads them and sets mediaContentPath, isAudio and the arrow flags, and the click
 * listeners read those values.
 */
public class AssessmentReviewActivity extends ActivityBase {

    @BindView(R.id.question_number)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.txt_question_text)
    AppCompatTextView mQuestionText;
    @BindView(R.id.list_options)
    ListView mListOptions;
    @BindView(R.id.button_next)
    AppCompatImageView mButtonNext;
    @BindView(R.id.button_prev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.imgQueAns)
    AppCompatImageView imageQuestion;
    @BindView(R.id.video_question_view)
    AppCompatImageView mVideoQuestionView;
    @BindView(R.id.question_content_type)
    AppCompatTextView questionContentType;
    @BindView(R.id.img_play_audio_video)
    AppCompatImageView mImgPlayAudioVideo;
    @BindView(R.id.layout_media_content)
    RelativeLayout mLayoutMediaContent;
    @BindView(R.id.close_review)
    AppCompatButton mButtonCloseReview;
    @BindView(R.id.video_play)
    AppCompatImageView video_play;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;

    /**
     * The raw rows from the last successful response, kept as returned; each row describes one
     * option of one question.
     */
    List<ModelAssessmentReview> modelAssessmentReviews;

    /**
     * Question id to the rows of that question, in response order; the first row also carries the
     * question's own text and media fields.
     */
    HashMap<Integer, ArrayList<ModelAssessmentReview>> modelReviewOptionMap = new HashMap<>();

    /**
     * Display position (0-based) to question id, so positions follow the order in which each
     * question id first appears in the response.
     */
    HashMap<Integer, Integer> questionIDList = new HashMap<>();

    private String access_token;

    private APIInterface courseBaseAPIService;

    /**
     * These flags, not the enabled state of the arrow views, stop navigation past either end;
     * setupView sets them for every question shown.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;

    /**
     * Zero-based position into questionIDList; it shows as one more than this in the "n/total"
     * counter.
     */
    private int currentQuestionIndex = 0;

    String CourseId, ModuleId;

    boolean IsPreAssessment, IsContentAssessment, IsAdaptiveLearning;

    String AssessmentSheetConfigId;

    /**
     * Content path of the question on screen, with any leading slash removed by setupView; click
     * handlers read it and the video handler may overwrite it.
     */
    private String mediaContentPath = "";
    /**
     * True only while a TextAudio question is shown; it decides whether a tap on the question
     * image opens the audio player or the image viewer.
     */
    private boolean isAudio = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * The intent must carry an extras bundle, since every key lookup goes through getExtras(); a
     * missing string key falls back to "0" and a missing flag to false. The navigation and media
     * listeners are attached whether or not the request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_review);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the global
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The API client is built before any request so getReviewQuestion can use it straight
        // away.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        // Token type and token are joined with one space and passed to every review request in
        // this activity.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();


        if (getIntent().getExtras().containsKey("courseID"))
            CourseId = getIntent().getExtras().getString("courseID");
        else
            CourseId = "0";

        if (getIntent().getExtras().containsKey("ModuleID"))
            ModuleId = getIntent().getExtras().getString("ModuleID");
        else
            ModuleId = "0";

        if (getIntent().getExtras().containsKey("assessmentConfigurationID"))
            AssessmentSheetConfigId = getIntent().getExtras().getString("assessmentConfigurationID");
        else
            AssessmentSheetConfigId = "0";

        if (getIntent().getExtras().containsKey("IsPreAssessment"))
            IsPreAssessment = getIntent().getExtras().getBoolean("IsPreAssessment");
        else
            IsPreAssessment = false;

        if (getIntent().getExtras().containsKey("IsContentAssessment"))
            IsContentAssessment = getIntent().getExtras().getBoolean("IsContentAssessment");
        else
            IsContentAssessment = false;

        if (getIntent().getExtras().containsKey("isAdaptive"))
            IsAdaptiveLearning = getIntent().getExtras().getBoolean("isAdaptive");
        else
            IsAdaptiveLearning = false;


        // Only a connected device starts the request; offline, a one-button dialog is shown and
        // the review stays empty.
        if (Connectivity.isConnected(this)) {
            getReviewQuestion();
        } else {
            ModelAlertDialog modelAlertInfo = new ModelAlertDialog();
            modelAlertInfo.setSuccess(false);
            modelAlertInfo.setInfo(false);
            modelAlertInfo.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertInfo.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertInfo.setPositiveEnabled(true);
            modelAlertInfo.setNegativeEnabled(false);
            modelAlertInfo.setNeutralEnabled(false);
            modelAlertInfo.setTextPositiveBtn(getResources().getString(R.string.ok));


            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentReviewActivity.this, modelAlertInfo);


            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();

                    // finishAffinity closes this activity together with the activities below it in
                    // the same task, not just this screen.
                    ActivityCompat.finishAffinity(AssessmentReviewActivity.this);
                }
            });

            customAlertDialog.show();

        }

        // Going back one position relies on setupView having set isPrevDisabled at index 0, which
        // keeps the index from going below zero.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPrevDisabled) {
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });

        // Likewise isNextDisabled, set on the last question, keeps the index below the number of
        // questions.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNextDisabled) {
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });

        mButtonCloseReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Builds the media URL on tap and hands it to the player as an online source; any
        // exception while building it is caught and nothing opens.
        mVideoQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent Videointent = new Intent(AssessmentReviewActivity.this, VideoOpenerActivity.class);
                    String Media_URL = "";
                    // With blob storage, the path is turned into a storage URL and written back
                    // into mediaContentPath, which setupView refills from the question data each
                    // time a question is shown.
                    if (SessionStore.blobStorageStatus) {
                        // Splitting on "://" separates a scheme from the rest; a relative path has
                        // no "://", so the single piece is the whole path and suburl comes out
                        // empty.
                        String[] Pattern = mediaContentPath.split("://");
                        String Domain = Pattern[Pattern.length - 1];
                        String suburl = mediaContentPath.substring(0, mediaContentPath.length() - Domain.length());
                        if (suburl.matches("https://")) {
                            String[] Pattern1 = mediaContentPath.split(SessionStore.ORG_NAME);
                            String Domain1 = Pattern1[Pattern1.length - 1];
                            mediaContentPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + Domain1;
                        } else
                            mediaContentPath = ServiceClass.S3_CONTENT_URL + mediaContentPath;

                        Media_URL = mediaContentPath;
                    } else {
                        // Without blob storage the path is appended to the server base and content
                        // prefix, with any leading slashes stripped so no double slash forms.
                        Media_URL = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                                StringUtils.stripStart(mediaContentPath, "/");
                    }
                    Videointent.putExtra("OnLinePath", Media_URL);
                    Videointent.putExtra("IsOnline", true);
                    // The player's type follows isAudio; the video view is only made visible for
                    // TextVideo questions, where setupView sets isAudio to false.
                    Videointent.putExtra("Type", isAudio ? "audio" : "video");
                    startActivity(Videointent);
                } catch (Exception e) {
                }

            }
        });

        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The question image doubles as an audio icon for TextAudio questions, so the same
                // tap opens either the audio player or the image viewer.
                if (isAudio) {
                    intent = new Intent(AssessmentReviewActivity.this, VideoOpenerActivity.class);


                    String Media_URL = "";
                    // This repeats the storage URL rebuild from the video handler, including
                    // writing the result back into mediaContentPath.
                    if (SessionStore.blobStorageStatus) {
                        String[] Pattern = mediaContentPath.split("://");
                        String Domain = Pattern[Pattern.length - 1];
                        String suburl = mediaContentPath.substring(0, mediaContentPath.length() - Domain.length());

                        if (suburl.matches("https://")) {
                            String[] Pattern1 = mediaContentPath.split(SessionStore.ORG_NAME);
                            String Domain1 = Pattern1[Pattern1.length - 1];
                            mediaContentPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + Domain1;
                        } else
                            mediaContentPath = ServiceClass.S3_CONTENT_URL + mediaContentPath;

                        Media_URL = mediaContentPath;
                    } else {
                        Media_URL = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                                StringUtils.stripStart(mediaContentPath, "/");
                    }
                    intent.putExtra("OnLinePath", Media_URL);
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", "audio");
                } else {
                    intent = new Intent(AssessmentReviewActivity.this, OpenMediaActivity.class);
                    // With blob storage the image viewer gets the same storage URL that setupView
                    // loads into the thumbnail. Without it, the viewer gets
                    // CONTENT_BASE_URL_WITHOUT_BLOB.
                    String imgName = SessionStore.blobStorageStatus ? storageUrl(mediaContentPath)
                            : ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(mediaContentPath, "/");

                    intent.putExtra("OnLinePath", imgName);
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                }
                startActivity(intent);
            }
        });

    }


    private String storageUrl(String path) {
        String[] Pattern = path.split("://");
        String Domain = Pattern[Pattern.length - 1];
        String suburl = path.substring(0, path.length() - Domain.length());
        if (suburl.matches("https://")) {
            String[] Pattern1 = path.split(SessionStore.ORG_NAME);
            return ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + Pattern1[Pattern1.length - 1];
        }
        return ServiceClass.S3_CONTENT_URL + path;
    }

    /**
     * Redraws the whole screen for currentQuestionIndex: media area, question text, options list,
     * counter and arrow states. Any exception, such as a missing map entry for the index, is
     * caught and leaves the views as they were.
     */
    private void setupView() {
        try {
            String mediaURL = "";
            // The question is looked up in two steps, position to id and id to rows, and its first
            // row supplies the question-level fields.
            ModelAssessmentReview modelAssessmentReview = modelReviewOptionMap.get(questionIDList.get(currentQuestionIndex)).get(0);

            String quesContentType = modelAssessmentReview.getContentType();

            mediaContentPath = modelAssessmentReview.getContentPath();

            // An empty path skips URL building and leaves mediaURL empty; a null path would throw
            // here and be caught below.
            if (!mediaContentPath.equals("")) {

                // A leading slash is dropped once and the trimmed value is kept in the field, so
                // the click handlers start from the same path.
                if (mediaContentPath.substring(0, 1).equals("/"))
                    mediaContentPath = mediaContentPath.substring(1);


                String[] Pattern = mediaContentPath.split("://");
                String Domain = Pattern[Pattern.length - 1];
                String suburl = mediaContentPath.substring(0, mediaContentPath.length() - Domain.length());

                // Absolute URLs are rebuilt from the part after the organisation name
                if (suburl.matches("https://")) {
                    String[] Pattern1 = mediaContentPath.split(SessionStore.ORG_NAME);
                    mediaURL = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + Pattern1[Pattern1.length - 1];
                } else
                    mediaURL = ServiceClass.S3_CONTENT_URL + mediaContentPath;

            }


            // The total is the number of distinct question ids, not the number of rows; e.g. index
            // 2 of 5 questions shows "3/5".
            mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + modelReviewOptionMap.size());


            // Content type is compared ignoring case, and each branch shows only the views that
            // type needs; a null or unknown type falls through to the text-only branch.
            if (quesContentType != null && quesContentType.equalsIgnoreCase("objective")) {

                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
                mListOptions.setVisibility(View.VISIBLE);

            } else if (quesContentType != null && (quesContentType.equalsIgnoreCase("ImageText") || quesContentType.equalsIgnoreCase("Image"))) {
                // The image branch resets the image view's clickability and scale because the
                // audio branch reuses the same view with different settings.
                imageQuestion.setVisibility(View.VISIBLE);
                imageQuestion.setEnabled(true);
                imageQuestion.setClickable(true);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_XY);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);

                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());

                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.category_placeholder).error(R.mipmap.category_placeholder);
                RequestBuilder<Drawable> imageRequest;
                isAudio = false;

                // The thumbnail URL follows the same two storage modes as the click handlers, so
                // the viewer opens the same image that is loaded here.
                if (!SessionStore.blobStorageStatus) {

                    imageRequest = Glide.with(this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                                    StringUtils.stripStart(mediaContentPath, "/"))
                            .apply(requestOptions);

                } else {

                    imageRequest = Glide.with(this).load(mediaURL).apply(requestOptions);

                }
                // Glide loads asynchronously and shows the placeholder until the image arrives or
                // fails.
                imageRequest.into(imageQuestion);
            } else if (quesContentType != null && quesContentType.equalsIgnoreCase("TextAudio")) {

                // Audio questions show a fixed audio icon in the image view; the actual audio URL
                // is only built when the icon is tapped.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.GONE);

                // Set here so the image tap handler opens the audio player instead of the image
                // viewer.
                isAudio = true;
                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
            } else if (quesContentType != null && quesContentType.equalsIgnoreCase("TextVideo")) {

                // Video questions show the video view and hide the question image; no thumbnail is
                // loaded for the video.
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                mImgPlayAudioVideo.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);

                isAudio = false;

                questionContentType.setText("Watch Video & Answer");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.category_placeholder).error(R.mipmap.category_placeholder);

            } else {
                // Any other type hides the media area and shows just the question text.
                mLayoutMediaContent.setVisibility(View.GONE);
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
            }

            mProgressBar.setVisibility(View.GONE);
            // A new adapter is built for each question, reading that question's rows from
            // modelReviewOptionMap by its id.
            AdapterOptionsReview optionAdapter = new AdapterOptionsReview(modelAssessmentReview.getQuestionId());
            mListOptions.setAdapter(optionAdapter);


            // A single question leaves both arrows disabled and falls through to the line that
            // shows the close button.
            if (modelReviewOptionMap.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
            } else {
                // The first and middle positions return early, so the close button's visibility is
                // only set on the paths that fall through.
                if (currentQuestionIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    return;
                } else if (currentQuestionIndex == modelReviewOptionMap.size() - 1) {
                    // The last of several questions disables Next and, by falling through, shows
                    // the close button.
                    isPrevDisabled = false;
                    isNextDisabled = true;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    return;
                }
            }

            // The close button is only shown on the last question
            mButtonCloseReview.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the course, module, assessment sheet and the three assessment flags to the review
     * endpoint and handles the reply asynchronously.
     */
    private void getReviewQuestion() {

        Call<List<ModelAssessmentReview>> reviewQuestionMap = courseBaseAPIService.
                getReviewQuestion(access_token, CourseId, ModuleId,
                        AssessmentSheetConfigId,
                        IsPreAssessment, IsContentAssessment, IsAdaptiveLearning);

        reviewQuestionMap.enqueue(new Callback<List<ModelAssessmentReview>>() {
            @Override
            public void onResponse(Call<List<ModelAssessmentReview>> call, Response<List<ModelAssessmentReview>> response) {
                mProgressBar.setVisibility(View.GONE);
                // Status 200 with a body groups the rows and shows the first question; 204 means
                // no attempted questions and leaves the screen; anything else only shows a
                // message.
                if (response.code() == 200 && response.body() != null) {
                    modelAssessmentReviews = response.body();
                    ArrayList<ModelAssessmentReview> modelReviewOptions = null;
                    int questionIndex = 0;
                    // Example with contiguous rows of question ids 7, 7, 9: questionIDList becomes
                    // {0:7, 1:9} and the map becomes {7:[row0, row1], 9:[row2]}.
                    for (int i = 0; i < modelAssessmentReviews.size(); i++) {
                        int questionId = modelAssessmentReviews.get(i).getQuestionId();
                        if (!modelReviewOptionMap.containsKey(questionId)) {
                            questionIDList.put(questionIndex, questionId);
                            questionIndex++;
                            modelReviewOptions = new ArrayList<>();
                        }
                        // Each row is added to the list created for the most recent new question
                        // id, and that list is stored again under the row's id.
                        modelReviewOptions.add(modelAssessmentReviews.get(i));
                        modelReviewOptionMap.put(questionId, modelReviewOptions);
                    }

                    // currentQuestionIndex is still 0 here, so the first grouped question is
                    // shown.
                    setupView();
                } else if (response.code() == 204) {
                    // onBackPressed both calls the default back handling and finishes this
                    // activity.
                    Toast.makeText(AssessmentReviewActivity.this, getResources().getString(R.string.no_ass_ques_attempted), Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    // The screen stays open with whatever it already showed, since the maps are
                    // left untouched.
                    Toast.makeText(AssessmentReviewActivity.this, getResources().getString(R.string.msg_unabletogetAssementQue), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<ModelAssessmentReview>> call, Throwable t) {
                // Failure hides the spinner and shows a message. There is no retry.
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(AssessmentReviewActivity.this, getResources().getString(R.string.msg_unabletogetAssementQue), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Lists the option rows of one question, each as text or as an image, coloured by whether it
     * is correct or was selected.
     */
    private class AdapterOptionsReview extends BaseAdapter {

        ArrayList<ModelAssessmentReview> modelAssessmentReviewArrayList;
        private LayoutInflater inflater;

        /**
         * The list is taken from the map once, so the adapter reflects the rows present when
         * setupView built it.
         */
        public AdapterOptionsReview(int questionID) {
            modelAssessmentReviewArrayList = modelReviewOptionMap.get(questionID);
            inflater = (LayoutInflater) AssessmentReviewActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelAssessmentReviewArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelAssessmentReviewArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();
            // A new view is inflated only when there is no recycled one; a recycled view brings
            // back its Holder through the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_option_review_adapter, parent, false);
                holder.mOption = convertView.findViewById(R.id.option);
                holder.mCheckImage = convertView.findViewById(R.id.checkImage);
                holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                holder.imgQuestionOption = convertView.findViewById(R.id.imgQueOption);
                // The card's colour is captured right after inflation, before any recolouring, so
                // later rows can restore it when a recycled card was green or red.
                holder.defaultCardColor = holder.cardContainer.getCardBackgroundColor();

                convertView.setTag(holder);
            } else
                holder = (Holder) convertView.getTag();

            final ModelAssessmentReview modelAssessmentReview = modelAssessmentReviewArrayList.get(position);

            // A non-empty option content path turns the option into an image; the text view is
            // hidden and cleared so a recycled row shows no stale text.
            if (modelAssessmentReview.getOptionContentPath() != null &&
                    !modelAssessmentReview.getOptionContentPath().isEmpty()) {
                holder.imgQuestionOption.setVisibility(View.VISIBLE);
                holder.mOption.setVisibility(View.GONE);
                holder.mOption.setText("");
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder);
                RequestBuilder<Drawable> imageRequest;

                if (SessionStore.blobStorageStatus) {
                    String url = modelAssessmentReview.getOptionContentPath();
                    if (url.substring(0, 1).equals("/"))
                        url = url.substring(1);

                    String[] Pattern = url.split("://");
                    String Domain = Pattern[Pattern.length - 1];
                    String suburl = url.substring(0, url.length() - Domain.length());

                    if (suburl.matches("https://")) {
                        String[] Pattern1 = url.split(SessionStore.ORG_NAME);
                        url = Pattern1[Pattern1.length - 1];
                        url = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + url;

                    } else
                        url = ServiceClass.S3_CONTENT_URL + url;


                    imageRequest = Glide.with(AssessmentReviewActivity.this).load(url);

                } else {
                    imageRequest = Glide.with(AssessmentReviewActivity.this)
                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                                    StringUtils.stripStart(modelAssessmentReview.getOptionContentPath(), "/"));

                }

                // The image request is started for every bind, so a recycled row gets the image
                // for its new position.
                imageRequest.into(holder.imgQuestionOption);
            } else {
                holder.imgQuestionOption.setVisibility(View.GONE);
                holder.mOption.setVisibility(View.VISIBLE);
                holder.mOption.setText(modelAssessmentReview.getOptionText());
            }


            // A correct option is always green, even when the user also selected it; only a
            // selected option that is not correct turns red.
            if (modelAssessmentReview.isCorrectAnswer()) {
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_green));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_success));
                holder.mCheckImage.setVisibility(View.VISIBLE);
            } else if (modelAssessmentReview.getSelectedAnswer().equalsIgnoreCase("Yes")) {
                // Selection is read from the text "Yes" ignoring case; this branch needs
                // getSelectedAnswer to be non-null.
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_red));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_failure));
                holder.mCheckImage.setVisibility(View.VISIBLE);
            } else {
                // Neither correct nor selected: the saved default colour is restored and the mark
                // is hidden but keeps its space.
                holder.cardContainer.setCardBackgroundColor(holder.defaultCardColor);
                holder.mCheckImage.setVisibility(View.INVISIBLE);
            }

            // A listener is attached on every bind so a recycled image view always opens the
            // option of its current position.
            holder.imgQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = modelAssessmentReview.getOptionContentPath();

                    // The image view is visible only when the option path is non-empty, so
                    // substring(0, 1) has a character to read. The path, minus a leading slash,
                    // gets the same base URL as the option thumbnail.
                    if (url.substring(0, 1).equals("/"))
                        url = url.substring(1);

                    // The blob case reuses storageUrl; the other case adds the base and content
                    // prefix to the already trimmed path.
                    if (SessionStore.blobStorageStatus)
                        url = storageUrl(url);
                    else
                        url = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + url;

                    Intent intent = new Intent(AssessmentReviewActivity.this, OpenMediaActivity.class);
                    intent.putExtra("OnLinePath", url);
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);

                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Caches one row's child views and its original card colour, kept on the row view through
         * setTag.
         */
        private class Holder {
            private AppCompatTextView mOption;
            private AppCompatImageView mCheckImage, imgQuestionOption;
            private CardView cardContainer;
            private ColorStateList defaultCardColor;
        }
    }
}
