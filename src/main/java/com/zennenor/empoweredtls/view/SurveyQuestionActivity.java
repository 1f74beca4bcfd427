/*
 * Runs one survey screen: it fetches the survey's questions, shows them one at a time by index,
 * records the answers and submits them. When started with show_graph, it instead shows a pie chart
 * of each question's options. Each Retrofit callback fills modelSurveyQuestionList and then
 * renders through setupView or setupViewQuestionGraph, and the prev/next listeners move
 * currentQuestionIndex and render again. After the questions load, a countdown service starts; its
 * broadcasts reach br, which is registered in onResume and unregistered in onPause, and updateGUI
 * shows the time left or forces submission when the service reports it has finished. Answers are
 * kept in three maps, and setButtons reads one of them to decide whether Submit appears.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.model.ModelSurveyOption;
import com.zennenor.empoweredtls.model.ModelSurveyQuestion;
import com.zennenor.empoweredtls.model.ModelSurveyQuestionWiseGrapth;
import com.zennenor.empoweredtls.model.ModelSurveySubmitOption;
import com.zennenor.empoweredtls.model.ModelSurveySubmitRequest;
import com.zennenor.empoweredtls.model.ModelSurveySubmitResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.CountdownTimerService;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * All survey state lives in fields, so the render and submit methods read currentQuestionIndex and
 * modelSurveyQuestionList directly. A request must have filled that list before any render, button
 * or submit method runs.
 */
public class SurveyQuestionActivity extends ActivityBase {

    /**
     * ButterKnife fills these view fields in onCreate, right after setContentView; they stay null
     * until then.
     */
    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;
    /**
     * In survey mode this button opens the submit confirmation. In graph mode onCreate relabels it
     * Back, and its listener then just finishes the activity.
     */
    @BindView(R.id.bt_customize)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.mQuestionTime)
    AppCompatTextView mQuestionTime;
    /**
     * Free-text answer box for subjective questions; its TextWatcher in onCreate saves each edit
     * into subjectiveAnswersList.
     */
    @BindView(R.id.mSurveySubjective)
    AppCompatEditText mSurveySubjective;
    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.mButtonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.mButtonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    /**
     * Tapping this view opens the video player, or the audio player when isAudio is set;
     * setupTextVideo makes it visible.
     */
    @BindView(R.id.video_question)
    AppCompatImageView videoQuestion;
    @BindView(R.id.video)
    AppCompatImageView video_play;
    @BindView(R.id.img_question)
    AppCompatImageView imgQuestion;
    /**
     * Made visible by the render methods only when the question text needs more lines than
     * mQuestionText allows; tapping it shows the full text in a dialog.
     */
    @BindView(R.id.readmore)
    AppCompatTextView readmore;
    @BindView(R.id.imgPlayAudioVideo)
    AppCompatImageView imgPlayAudioVideo;
    /**
     * Restarts this activity in graph mode with the same survey.
     */
    @BindView(R.id.button_questionwise)
    AppCompatButton button_questionwise;
    @BindView(R.id.layout_video)
    RelativeLayout layout_video;
    @BindView(R.id.layoutOptions)
    RelativeLayout layoutOptions;
    @BindView(R.id.layoutQuestions)
    RelativeLayout layoutQuestions;
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    @BindView(R.id.layoutMedia)
    RelativeLayout layoutMedia;
    @BindView(R.id.layoutSurveySuccess)
    RelativeLayout layoutSurveySuccess;
    /**
     * Holds an AdapterOptions for option-based questions; subjective setups detach it by setting a
     * null adapter.
     */
    @BindView(R.id.mListOptions)
    ListView mListOptions;
    /**
     * Character counter for the subjective box, written as "length/500" by the TextWatcher.
     */
    @BindView(R.id.subjectiveAnsTextCount)
    AppCompatTextView subjectiveAnsTextCount;


    /**
     * access_token is built in onCreate as the token type, a space, then the access token, and is
     * passed to every API call. mediaContentPath holds the current question's raw content path and
     * is replaced on each setupView.
     */
    private String access_token, mediaContentPath = "";
    /**
     * Full media URL built by setupView from mediaContentPath; it is only reassigned when the
     * current question has a non-empty path.
     */
    String mediaContentPath_S3 = "";
    /**
     * True only while a TextAudio question is shown; the media click listeners use it to choose
     * the audio or video screen.
     */
    private boolean isAudio = false;
    /**
     * Zero-based index into modelSurveyQuestionList; the counter shows index + 1. The prev/next
     * flags keep it within the list.
     */
    private int currentQuestionIndex = 0;
    private int subjectiveAnswerMaxLength = 500;
    /**
     * Set by setButtons and setButtonsQuestionGraph. The click listeners ignore taps while a flag
     * is true, so currentQuestionIndex never leaves the list.
     */
    private boolean isPrevDisabled = false, isNextDisabled = false;
    /**
     * Null until a question request returns a non-null body; the later requests replace it.
     */
    private List<ModelSurveyQuestion> modelSurveyQuestionList;
    /**
     * The survey taken from the launching intent; its id is used in every request.
     */
    private ModelSurvey modelSurvey;
    /**
     * Maps question id to the id of the option clicked last. It answers single-selection
     * questions; for other questions it only marks the question as touched.
     */
    private HashMap<Integer, Integer> questionWiseAnswer = new HashMap<>();
    /**
     * Its size is compared with the question count in setButtons. The TextWatcher adds subjective
     * question ids, and the option listeners add or remove option ids.
     */
    private HashMap<Integer,Boolean> noOfAnsweredQues = new HashMap<>();
    /**
     * Maps question id to typed text, so a subjective answer comes back when the user navigates
     * back to its question.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private APIInterface gadgetBaseAPIService;
    /**
     * averageRespondTime is in minutes and sets the countdown length; responseCode keeps the HTTP
     * code of the question load.
     */
    private int averageRespondTime,responseCode=200;
    /**
     * Id of the subjective question on screen; the TextWatcher uses it as its key in
     * noOfAnsweredQues.
     */
    private int subjectiveQuestionID = 0;
    /**
     * Replaced by each request that shows a progress dialog; the callbacks dismiss whatever dialog
     * this field holds at that time.
     */
    private ProgressDialog pDialog;

    /**
     * updateGUI sets both to true on each countdown tick and to false when the countdown finishes;
     * onResume also clears them before a forced submit.
     */
    boolean TimeRemains = true;
    boolean timerStarted = false;
    /**
     * Read once in onCreate from the intent. It chooses graph mode or survey mode for the
     * activity's whole lifetime.
     */
    boolean show_graph = false;
    boolean loadFirstgraph = false;


    /**
     * Receives the countdown service's broadcasts. onResume registers it only while
     * CountdownTimerService.isFinished is false.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogPrint.i("TAG", "Service Running");
            // updateGUI either shows the remaining time or, on a finish extra, forces submission.
            updateGUI(intent);
        }
    };



    /**
     * Loads the questions and starts the countdown service. A null body leaves the screen without
     * questions; a failure shows the no-network dialog.
     */
    private void getSurveyQuestion() {
        // The survey id selects which question list comes back; the token authorises the call.
        Call<List<ModelSurveyQuestion>> getInteractionTypes = gadgetBaseAPIService.getSurvey(access_token,modelSurvey.getId());

        getInteractionTypes.enqueue(new Callback<List<ModelSurveyQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelSurveyQuestion>> call, Response<List<ModelSurveyQuestion>> response) {
                try {
                    // Hidden first so the spinner goes away on every outcome, including a null
                    // body, which leaves the screen empty.
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        modelSurveyQuestionList = response.body();
                        if (modelSurveyQuestionList.size() > 0) {
                            // The first question's value sets the timer for the whole survey. For
                            // example, 5 minutes becomes 5 * 60 * 1000 = 300000 ms in the extra
                            // below.
                            averageRespondTime=modelSurveyQuestionList.get(0).getAverageRespondTime();
                            responseCode=response.code();
                            // Cleared before the service starts, so that onResume does not read a
                            // stale finished state from a previous run and force a submit.
                            CountdownTimerService.isFinished = false;
                            Intent intent = new Intent(SurveyQuestionActivity.this, CountdownTimerService.class);
                            intent.putExtra("timeInMillis", averageRespondTime * 60 * 1000);
                            // From API 26 a background start has to use startForegroundService,
                            // and the service must then call startForeground itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                            // Renders question 0, which is currentQuestionIndex's initial value;
                            // the list must be assigned before this call.
                            setupView();

                        } else {
                            // An empty list starts no timer; the dialog's OK closes the screen.
                            showNoSurveyQuestionAvailableDialog();
                        }
                    }

                } catch (Exception e) {
                    // Any exception while rendering is only printed, which can leave the screen
                    // partly set up.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ModelSurveyQuestion>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // This dialog's OK button finishes the activity.
                    showNoNetworkDialog();
                }catch (Exception e){e.printStackTrace();}
            }
        });
    }

    /**
     * Fetches the option list for one question in graph mode behind a dialog the user cannot
     * cancel. A non-200 code, a null body or any exception shows a toast and closes the activity.
     * An empty option list leaves the previous chart on screen.
     */
    private void getSurveyQuestionWise(final ModelSurveySubmitRequest modelSurveySubmitRequestList) {
        pDialog = new ProgressDialog(SurveyQuestionActivity.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        Call<ModelSurveyQuestionWiseGrapth> getInteractionTypes = gadgetBaseAPIService.getSurveyQuestionWise(access_token,modelSurveySubmitRequestList);


        getInteractionTypes.enqueue(new Callback<ModelSurveyQuestionWiseGrapth>() {
            @Override
            public void onResponse(Call<ModelSurveyQuestionWiseGrapth> call, Response<ModelSurveyQuestionWiseGrapth> response) {
                // Declared outside the first try so the second try can use it; every path that
                // leaves it unassigned returns first.
                ModelSurveyQuestionWiseGrapth modelSurveyQuestionWiseGrapth;
                try {

                    pDialog.dismiss();
                    if (response.code()==200&&response.body()!=null) {
                        modelSurveyQuestionWiseGrapth = response.body();

                    }else{
                        Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                }catch (Exception e) {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                    finish();
                    e.printStackTrace();
                    return;
                }
                try {
                    // Any exception while drawing, such as a null option list, is swallowed and
                    // the chart stays as it was.
                    if (modelSurveyQuestionWiseGrapth.getOptionlist().size()>0){
                        setChart(modelSurveyQuestionWiseGrapth);
                    }

                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<ModelSurveyQuestionWiseGrapth> call, Throwable t) {
                try {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                    finish();
                }catch (Exception e){e.printStackTrace();}
            }
        });
    }

    /**
     * Loads the question list for graph mode from a different endpoint than survey mode and starts
     * no countdown. It then requests the chart for question 0. A failure here shows a toast and
     * finishes, where survey mode shows the no-network dialog instead.
     */
    private void getSurveyQuestionWiseGraph() {
        Call<List<ModelSurveyQuestion>> getInteractionTypes = gadgetBaseAPIService.getSurveyQuestion(access_token,modelSurvey.getId());

        getInteractionTypes.enqueue(new Callback<List<ModelSurveyQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelSurveyQuestion>> call, Response<List<ModelSurveyQuestion>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        modelSurveyQuestionList = response.body();
                        if (modelSurveyQuestionList.size() > 0) {
                            responseCode=response.code();
                            // The graph request carries the survey id as surveygraphId and the
                            // question whose options are charted.
                            ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();
                            modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                            modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(0).getId());
                            getSurveyQuestionWise(modelSurveySubmitRequest);
                            // Renders the question text at once, while the chart request is still
                            // pending.
                            setupViewQuestionGraph();

                        } else {
                            showNoSurveyQuestionAvailableDialog();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ModelSurveyQuestion>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                    finish();
                }catch (Exception e){e.printStackTrace();}
            }
        });
    }

    /**
     * Shows the placeholder while loading and also when the load fails.
     */
    private void loadMediaContent(String path) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .error(R.mipmap.category_placeholder)
                .placeholder(R.mipmap.category_placeholder);

        Glide.with(this).load(path).apply(requestOptions).into(imgQuestion);

    }

    /**
     * Sets the prev/next state and whether Submit shows, from currentQuestionIndex. With 3
     * questions: at index 0 prev is off and Submit is hidden; at index 1 both arrows are on and
     * Submit is hidden; at index 2 next is off and Submit shows only once noOfAnsweredQues holds
     * at least 3 keys. The answer listeners call this again after each change, so Submit can
     * appear without navigating.
     */
    private void setButtons() {

        // A list of size 0 never reaches this method, because both loaders render only when the
        // list is not empty.
        if(modelSurveyQuestionList.size()!=1) {
            if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                return;
            } else if (currentQuestionIndex == modelSurveyQuestionList.size() - 1) {

                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                // On the last question Submit stays hidden until the answered count reaches the
                // question count.
                if (noOfAnsweredQues.size() < modelSurveyQuestionList.size()) {
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                return;
            }
        }else {
            isPrevDisabled = true;
            isNextDisabled = true;
            mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
            mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
        }
        // Reached only from a single-question survey or from the last question once enough answers
        // are recorded.
        mButtonSubmit.setVisibility(View.VISIBLE);

    }

    /**
     * Graph-mode copy of setButtons without the answered-count check, so the Back button shows on
     * the last question and in a one-question survey.
     */
    private void setButtonsQuestionGraph() {

        if(modelSurveyQuestionList.size()!=1) {
            if (currentQuestionIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                return;
            } else if (currentQuestionIndex == modelSurveyQuestionList.size() - 1) {

                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                return;
            }
        }else {
            isPrevDisabled = true;
            isNextDisabled = true;
            mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
            mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
        }
        mButtonSubmit.setVisibility(View.VISIBLE);

    }

    /**
     * Draws one equal slice per option name and a custom legend on the left listing the option
     * names; the server data gives no counts to size the slices.
     */
    private  void setChart(ModelSurveyQuestionWiseGrapth modelSurveyQuestionWiseGrapth){
        try {
            // MY_COLORS has 10 entries. The legend loop cycles through them by option position,
            // as the pie data set does for its slices.
            int optsize = modelSurveyQuestionWiseGrapth.getOptionlist().size();
            final int[] MY_COLORS ={
                    Color.rgb(192,0,0),
                    Color.rgb(255,0,0),
                    Color.rgb(255,192,0),
                    Color.rgb(127,127,127),
                    Color.rgb(146,208,80),
                    Color.rgb(0,176,80),
                    Color.rgb(79,129,189),
                    Color.rgb(0,178,171),
                    Color.rgb(53,49,134),
                    Color.rgb(94,225,198),
            };
            List<PieEntry> colors = new ArrayList<PieEntry>();
            // every option gets an equal slice; the legend carries the option text
            for(int i=0 ; i< optsize ; i++){
                String a = modelSurveyQuestionWiseGrapth.getOptionlist().get(i);
                colors.add(new PieEntry(1.0f,a));

            }

            // Slice labels are hidden; the option text appears only in the custom legend built
            // below.
            mPieChart.setDrawEntryLabels(false);

            PieDataSet pieDataSet = new PieDataSet(colors, "");
            PieData pieData = new PieData(pieDataSet);
            mPieChart.setDescription(null);
            // With every slice at 1.0, a value text size of 0 keeps those identical numbers from
            // being drawn.
            pieData.setValueTextSize(0f);
            pieData.setValueTextColor(Color.BLACK);
            mPieChart.setDrawSliceText(false);
            mPieChart.setDrawCenterText(false);
            mPieChart.getLegend().setEnabled(true);
            mPieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);

            mPieChart.animateY(1000);
            mPieChart.setHoleColor(android.R.color.transparent);
            mPieChart.setExtraTopOffset(5.0f);
            mPieChart.setExtraBottomOffset(10.0f);
            // The large left offset leaves room for the legend, which is placed left of the chart
            // further down.
            mPieChart.setExtraLeftOffset(70.0f);
            mPieChart.setData(pieData);
            mPieChart.notifyDataSetChanged();
            mPieChart.invalidate();
            // The chart is hidden when it ends up with no data.
            if(mPieChart.isEmpty()){
                mPieChart.setVisibility(View.GONE);}else{
                mPieChart.setVisibility(View.VISIBLE);
            }

            List<LegendEntry> legendEntries = new ArrayList<LegendEntry>();
            pieDataSet.setColors(MY_COLORS);
            for(int i=0;i<modelSurveyQuestionWiseGrapth.getOptionlist().size();i++){
                LegendEntry entry = new LegendEntry();
                entry.formColor=MY_COLORS[i % MY_COLORS.length];
                entry.label=modelSurveyQuestionWiseGrapth.getOptionlist().get(i);
                legendEntries.add(entry);
            }
            // The custom entries replace the legend the chart would build itself. With 11 options,
            // the eleventh (index 10) takes MY_COLORS[10 % 10], the first colour again.
            mPieChart.getLegend().setCustom(legendEntries);

            Legend l = mPieChart.getLegend();
            l.setMaxSizePercent(.2f);
            l.setFormSize(10f);
            l.setFormToTextSpace(10f);
            l.setTextSize(12f);
            l.setYOffset(10f);
            l.setXOffset(10f);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);

            // These settings override the horizontal orientation set earlier; the legend ends up
            // vertical, left of the chart, with wrapped text.
            l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setWordWrapEnabled(true);
        }catch (Exception e){}
    }

    /**
     * Shows the option list together with the question image.
     */
    private void setupImageQuestion(ModelSurveyQuestion modelSurveyQuestion){
        // A fresh adapter is built each time this question is shown. Selection survives because it
        // is stored on the ModelSurveyOption objects themselves.
        AdapterOptions adapterOptions = new AdapterOptions(modelSurveyQuestion.getId(), modelSurveyQuestion.getaPISurveyOption());

        mListOptions.setAdapter(adapterOptions);
        mListOptions.setVisibility(View.VISIBLE);
        mSurveySubjective.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.VISIBLE);
        layout_video.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.VISIBLE);
        video_play.setVisibility(View.GONE);
        videoQuestion.setVisibility(View.GONE);
        subjectiveAnsTextCount.setVisibility(View.GONE);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .error(R.mipmap.category_placeholder)
                .placeholder(R.mipmap.category_placeholder);
        // Without blob storage, the image URL is the base URL, the trim path and the content path
        // with every leading "/" stripped, so "//img/a.png" becomes "img/a.png". With blob
        // storage, the URL built in setupView is used. setupView skips its own image load for this
        // section, so this one stays on screen.
        if (!SessionStore.blobStorageStatus){
            Glide.with(this).load(ServiceClass.BASE_URL+ServiceClass.CONTENT_TRIM_BASE_URL+ StringUtils.stripStart(mediaContentPath, "/")).apply(requestOptions).into(imgQuestion);}else{
            Glide.with(this).load(mediaContentPath_S3).apply(requestOptions).into(imgQuestion);
        }
    }

    /**
     * Plain text options: only the list is visible and every media view is hidden.
     */
    private void setupObjective(ModelSurveyQuestion modelSurveyQuestion){
        AdapterOptions adapterOptions = new AdapterOptions(modelSurveyQuestion.getId(), modelSurveyQuestion.getaPISurveyOption());

        mListOptions.setAdapter(adapterOptions);
        mListOptions.setVisibility(View.VISIBLE);
        mSurveySubjective.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.GONE);
        layout_video.setVisibility(View.GONE);
        videoQuestion.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.GONE);
        subjectiveAnsTextCount.setVisibility(View.GONE);
    }


    /**
     * Options plus the image area; setupView loads the image afterwards through loadMediaContent.
     */
    private void setupObjectiveImageOption(ModelSurveyQuestion modelSurveyQuestion){
        AdapterOptions adapterOptions = new AdapterOptions(modelSurveyQuestion.getId(),
                modelSurveyQuestion.getaPISurveyOption());
        mListOptions.setAdapter(adapterOptions);
        mListOptions.setVisibility(View.VISIBLE);
        mSurveySubjective.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.VISIBLE);
        layout_video.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.VISIBLE);
        subjectiveAnsTextCount.setVisibility(View.GONE);
        videoQuestion.setVisibility(View.GONE);
    }

    /**
     * Shows the free-text box and hides the options and every media view, in the same way as
     * setupSubjectiveQuestion.
     */
    private void setupSubjectiveImageOption(ModelSurveyQuestion modelSurveyQuestion) {

        // Detaching the adapter drops the previous question's option rows.
        mListOptions.setAdapter(null);
        mSurveySubjective.setVisibility(View.VISIBLE);
        subjectiveAnsTextCount.setVisibility(View.VISIBLE);
        mListOptions.setVisibility(View.GONE);
        videoQuestion.setVisibility(View.GONE);
        layout_video.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.GONE);
        // Must be set before setText, because setText fires the TextWatcher, which records the
        // answered state under this id.
        subjectiveQuestionID = modelSurveyQuestion.getId();
        if (subjectiveAnswersList.containsKey(modelSurveyQuestion.getId())) {
            mSurveySubjective.setText(subjectiveAnswersList.get(modelSurveyQuestion.getId()));
        } else {
            // Clearing the box also fires the TextWatcher, which stores "" for this question and
            // removes its answered mark.
            mSurveySubjective.setText("");
        }
    }

    /**
     * Free-text question: the stored answer for this id is restored, or the box is cleared.
     */
    private void setupSubjectiveQuestion(ModelSurveyQuestion modelSurveyQuestion) {
        mListOptions.setAdapter(null);
        mSurveySubjective.setVisibility(View.VISIBLE);
        subjectiveAnsTextCount.setVisibility(View.VISIBLE);
        mListOptions.setVisibility(View.GONE);
        layout_video.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.GONE);
        videoQuestion.setVisibility(View.GONE);
        // Set before setText for the same reason as in setupSubjectiveImageOption.
        subjectiveQuestionID = modelSurveyQuestion.getId();
        if (subjectiveAnswersList.containsKey(modelSurveyQuestion.getId())) {
            mSurveySubjective.setText(subjectiveAnswersList.get(modelSurveyQuestion.getId()));
        } else {
            mSurveySubjective.setText("");
        }
    }

    /**
     * Options plus the video views; tapping videoQuestion opens the video screen with
     * mediaContentPath.
     */
    private void setupTextVideo(ModelSurveyQuestion modelSurveyQuestion){

        AdapterOptions adapterOptions = new AdapterOptions(modelSurveyQuestion.getId(),
                modelSurveyQuestion.getaPISurveyOption());

        mListOptions.setAdapter(adapterOptions);
        mListOptions.setVisibility(View.VISIBLE);
        mSurveySubjective.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.VISIBLE);
        layout_video.setVisibility(View.VISIBLE);
        imgQuestion.setVisibility(View.GONE);
        video_play.setVisibility(View.VISIBLE);
        videoQuestion.setVisibility(View.VISIBLE);
        subjectiveAnsTextCount.setVisibility(View.GONE);

    }

    /**
     * Options plus a fixed audio icon in imgQuestion. setupView skips loadMediaContent while
     * isAudio is true, so the icon is not replaced. Tapping the icon opens the audio screen.
     */
    private void setupTextaudio(ModelSurveyQuestion modelSurveyQuestion){
        AdapterOptions adapterOptions = new AdapterOptions(modelSurveyQuestion.getId(),
                modelSurveyQuestion.getaPISurveyOption());
        mListOptions.setAdapter(adapterOptions);
        mListOptions.setVisibility(View.VISIBLE);
        mSurveySubjective.setVisibility(View.GONE);
        layoutMedia.setVisibility(View.VISIBLE);
        layout_video.setVisibility(View.GONE);
        video_play.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.VISIBLE);
        mListOptions.setVisibility(View.VISIBLE);
        videoQuestion.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.audio_file_icon).into(imgQuestion);
        subjectiveAnsTextCount.setVisibility(View.GONE);
    }

    /**
     * Renders the question at currentQuestionIndex: counter, text, media URL, the views for its
     * section, and the buttons. It is called after every index change and needs a non-empty list.
     */
    private void setupView() {

        ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);
        // For example, index 1 of 5 questions shows "2/5".
        mQuestionNumber.setText(String.valueOf(currentQuestionIndex + 1));
        mQuestionNumber.append("/");
        mQuestionNumber.append(String.valueOf(modelSurveyQuestionList.size()));
        mQuestionText.setText(modelSurveyQuestion.getQuestion());
        mediaContentPath = modelSurveyQuestion.getContentPath();

        // setPackage limits delivery of the refresh broadcast to receivers in this app.
        Intent intent = new Intent("survey_que_index_refresh");
        intent.setPackage(this.getApplicationContext().getPackageName());
        sendBroadcast(intent);

        if (mediaContentPath != null && !mediaContentPath.isEmpty()) {
            // A leading slash is dropped, so "/a/b.png" becomes "a/b.png".
            mediaContentPath_S3 = (mediaContentPath.substring(0, 1).equals("/")) ? mediaContentPath.substring(1) : mediaContentPath;

            // absolute URLs are rebased onto the S3 content URL from the organisation name onwards
            String s[] = mediaContentPath_S3.split("://");
            String m = s[s.length - 1];
            if (mediaContentPath_S3.substring(0, mediaContentPath_S3.length() - m.length()).matches("https://")) {
                String ss[] = mediaContentPath_S3.split(SessionStore.ORG_NAME);
                String mm = ss[ss.length - 1];
                mediaContentPath_S3 = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + mm;
            } else
                mediaContentPath_S3 = ServiceClass.S3_CONTENT_URL + mediaContentPath_S3;

        }


        // Read more shows only when the text needs more lines than maxLines.
        if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        // The section compare ignores case. A section matching none of these leaves the views and
        // isAudio as the previous question set them.
        if (modelSurveyQuestion.getSection().equalsIgnoreCase("Objective")) {
            isAudio = false;
            setupObjective(modelSurveyQuestion);

        }else if (modelSurveyQuestion.getSection().equalsIgnoreCase("TextVideo")) {
            isAudio = false;
            setupTextVideo(modelSurveyQuestion);

        }
        else if (modelSurveyQuestion.getSection().equalsIgnoreCase("Image")) {
            isAudio = false;
            setupImageQuestion(modelSurveyQuestion);

        }
        else if (modelSurveyQuestion.getSection().equalsIgnoreCase("SubjectiveImageOption")) {
            isAudio = false;
            setupSubjectiveImageOption(modelSurveyQuestion);

        }
        else if (modelSurveyQuestion.getSection().equalsIgnoreCase("ObjectiveImageOption")) {
            isAudio = false;
            setupObjectiveImageOption(modelSurveyQuestion);

        }
        else if (modelSurveyQuestion.getSection().equalsIgnoreCase("TextAudio")) {
            isAudio = true;
            setupTextaudio(modelSurveyQuestion);

        }

        else if (modelSurveyQuestion.getSection().equalsIgnoreCase("subjective")){

            isAudio = false;
            setupSubjectiveQuestion(modelSurveyQuestion);
        }

        // Runs after the section setup. Image and audio questions are skipped, so what their
        // setup loaded into imgQuestion stays.
        if (mediaContentPath != null && !mediaContentPath.isEmpty() && !isAudio
                && !modelSurveyQuestion.getSection().equalsIgnoreCase("Image")) {

                    loadMediaContent(mediaContentPath_S3);

        }

        // Called last so the arrows and Submit match the new index.
        setButtons();
    }

    /**
     * Graph-mode render: question text and counter, chart visible, options kept invisible but
     * still taking space, and the timer and success views hidden. Submit is hidden first;
     * setButtonsQuestionGraph may then show it as Back.
     */
    private void setupViewQuestionGraph(){
        ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);
        mQuestionNumber.setText(String.valueOf(currentQuestionIndex + 1));
        mQuestionNumber.append("/");
        mQuestionNumber.append(String.valueOf(modelSurveyQuestionList.size()));
        mQuestionText.setText(modelSurveyQuestion.getQuestion());

        if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }
        mPieChart.setVisibility(View.VISIBLE);
        layoutQuestions.setVisibility(View.VISIBLE);
        layoutOptions.setVisibility(View.INVISIBLE);
        layoutButtons.setVisibility(View.VISIBLE);
        mButtonSubmit.setVisibility(View.INVISIBLE);
        layoutSurveySuccess.setVisibility(View.GONE);
        mQuestionTime.setVisibility(View.GONE);
        setButtonsQuestionGraph();
    }

    /**
     * Shown when a normal submit finds unanswered questions; OK or a tap outside only dismisses
     * it, leaving the survey open.
     */
    private void showAttemptAllQuestionsDialog(){
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.answer_aii_question));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * This dialog cannot be cancelled; its OK button finishes the activity, so it is the only way
     * out from here.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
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
     * OK closes the activity; Cancel or a tap outside only dismisses the dialog, leaving an empty
     * question screen.
     */
    private void showNoSurveyQuestionAvailableDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestionsSurvey));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Yes runs submitSurveyBody(false), which still refuses to send until every question is
     * answered.
     */
    private void showSurveySubmitConfirmDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.submit));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.surveySubmitConfirmation));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                submitSurveyBody(false);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Posts the answers behind a dialog the user cannot cancel. A 200 code with a body swaps in
     * the success layout. Any other code, an exception or a failure shows a toast and finishes the
     * activity, and the answers held in its fields go with it.
     */
    private void submitSurvey(final ModelSurveySubmitRequest modelSurveySubmitRequestList) {
        pDialog = new ProgressDialog(SurveyQuestionActivity.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        Call<ModelSurveySubmitResponse> getInteractionTypes = gadgetBaseAPIService.submitSurvey(access_token,
                modelSurveySubmitRequestList);

        getInteractionTypes.enqueue(new Callback<ModelSurveySubmitResponse>() {
            @Override
            public void onResponse(Call<ModelSurveySubmitResponse> call, Response<ModelSurveySubmitResponse> response) {
                try {
                    pDialog.dismiss();
                    if (response.code()==200&&response.body()!=null ) {

                        layoutQuestions.setVisibility(View.GONE);
                        layoutOptions.setVisibility(View.GONE);
                        layoutButtons.setVisibility(View.GONE);
                        layoutSurveySuccess.setVisibility(View.VISIBLE);
                        // On success the countdown is torn down here, so the timer cannot force a
                        // second submit. br may be unregistered already (onPause), and
                        // unregistering it again throws IllegalArgumentException.
                        stopService(new Intent(SurveyQuestionActivity.this, CountdownTimerService.class));
                        try {
                            unregisterReceiver(br);
                        }catch (Exception e){}
                    }else{
                        Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                }catch (Exception e) {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                    finish();
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void onFailure(Call<ModelSurveySubmitResponse> call, Throwable t) {
                try {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds one submit entry per question, in list order, and collects the ids of answered
     * questions in finalAnswerList. It sends the request when every question is answered or when
     * forceSubmit is true. For example, 3 questions with one objective answer, an empty subjective
     * box and a multiple-selection question with nothing ticked give 1 answered of 3, so the user
     * sees the attempt-all dialog unless the submit is forced.
     */
    private void submitSurveyBody(boolean forceSubmit){
        ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();
        List<ModelSurveySubmitOption> modelSurveySubmitOptionList = new ArrayList<>();
        List<Integer> finalAnswerList = new ArrayList<>();
        for (int i = 0; i < modelSurveyQuestionList.size(); i++) {
            ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(i);
            ModelSurveySubmitOption modelSurveySubmitOption = new ModelSurveySubmitOption();
            List<Integer> surveyOptionIdList = new ArrayList<>();
            // Set on every pass; the value is the same survey id each time.
            modelSurveySubmitRequest.setSurveyId(modelSurvey.getId());
            if (modelSurveyQuestion.getSection().equalsIgnoreCase("Objective")||
                    modelSurveyQuestion.getSection().equalsIgnoreCase("TextVideo")||
                    modelSurveyQuestion.getSection().equalsIgnoreCase("Image")||
                    modelSurveyQuestion.getSection().equalsIgnoreCase("TextAudio")||
                    modelSurveyQuestion.getSection().equalsIgnoreCase("ObjectiveImageOption")) {
                // Only the last clicked option id is stored per question, so a multiple-selection
                // question sends the ids of its selected options instead.
                if (questionWiseAnswer.containsKey(modelSurveyQuestion.getId())) {
                    // Single selection sends the one stored id, for example [42], and every other
                    // option type collects the ids of its ticked options.
                    if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        surveyOptionIdList.add(questionWiseAnswer.get(modelSurveyQuestion.getId()));
                    } else {
                        for (ModelSurveyOption option : modelSurveyQuestion.getaPISurveyOption()) {
                            if (option.isSelected()) {
                                surveyOptionIdList.add(option.getId());
                            }
                        }
                    }
                    modelSurveySubmitOption.setSection(modelSurveyQuestion.getSection());
                    modelSurveySubmitOption.setServeyQuestionId(modelSurveyQuestion.getId());
                    modelSurveySubmitOption.setOptionType(modelSurveyQuestion.getOptionType());
                    modelSurveySubmitOption.setSubjectiveAnswer("");

                }else{
                    // A question with no stored answer still gets an entry with its section, id
                    // and type. Its option id list ends up empty, so it does not count as
                    // answered.
                    surveyOptionIdList.add(questionWiseAnswer.get(modelSurveyQuestion.getId()));
                    modelSurveySubmitOption.setSection(modelSurveyQuestion.getSection());
                    modelSurveySubmitOption.setServeyQuestionId(modelSurveyQuestion.getId());
                    modelSurveySubmitOption.setOptionType(modelSurveyQuestion.getOptionType());
                    modelSurveySubmitOption.setSubjectiveAnswer("");
                    surveyOptionIdList.clear();
                }
                modelSurveySubmitOption.setServeyOptionId(surveyOptionIdList);
            }else if (modelSurveyQuestion.getSection().equalsIgnoreCase("subjective")||
                    modelSurveyQuestion.getSection().equalsIgnoreCase("SubjectiveImageOption")) {
                    // This is null if the box for that question was never edited, and null or ""
                    // does not count as answered. Subjective entries never get an option id list.
                    modelSurveySubmitOption.setSubjectiveAnswer(subjectiveAnswersList.get(modelSurveyQuestion.getId()));
                    modelSurveySubmitOption.setOptionType(modelSurveyQuestion.getOptionType());
                    modelSurveySubmitOption.setSection(modelSurveyQuestion.getSection());
                    modelSurveySubmitOption.setServeyQuestionId(modelSurveyQuestion.getId());
                }

            // A question whose section matches neither group gets an empty entry and never counts
            // as answered, so only a forced submit can send it.
            if (surveyOptionIdList.size() > 0 || (modelSurveySubmitOption.getSubjectiveAnswer() != null
                    && !modelSurveySubmitOption.getSubjectiveAnswer().equalsIgnoreCase(""))){
                finalAnswerList.add(modelSurveyQuestion.getId());
            }
            modelSurveySubmitOptionList.add(modelSurveySubmitOption);

        }
        modelSurveySubmitRequest.setModelSurveySubmitOptionList(modelSurveySubmitOptionList);

        // The >= comparison counts answered ids against the question count; forceSubmit, passed by
        // the timer paths, skips the check.
        if (finalAnswerList.size() >= modelSurveyQuestionList.size() || forceSubmit){
            submitSurvey(modelSurveySubmitRequest);
        }else{
            showAttemptAllQuestionsDialog();
        }
    }

    /**
     * An intent with no extras is ignored. An "isFinished" extra forces submission of whatever has
     * been answered. Any other intent is a tick whose "countdown" extra, in milliseconds, is shown
     * as hh:mm:ss.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.hasExtra("isFinished")) {

                TimeRemains = false;
                timerStarted = false;
                submitSurveyBody(true);

            } else {
                // For example, 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                // seconds, shown as "01:02:05".
                long millis = intent.getLongExtra("countdown", 0);

                String timeElapsedString = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));

                mQuestionTime.setText(timeElapsedString);
                LogPrint.i("Countdown Service", "Time Elapsed--> " + timeElapsedString);
                TimeRemains = true;
                timerStarted = true;
            }
        }
    }

    /**
     * setContentView must run before ButterKnife.bind so the views can be found. The intent then
     * chooses survey or graph mode, and the button listeners are wired after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_question);
        ButterKnife.bind(this);
        // FLAG_SECURE stops screenshots of this window and stops it from showing on non-secure
        // displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // A failure here, such as a missing login response, is only printed; access_token and the
        // API service are then left unset.
        try {
            access_token=SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
            mQuestionText.setMovementMethod(new ScrollingMovementMethod());
            gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        }catch (Exception e){e.printStackTrace();}
        // The launching intent must carry extras with a "ModelSurvey" parcelable.
        modelSurvey=getIntent().getExtras().getParcelable("ModelSurvey");
        if (getIntent().getExtras().containsKey("show_graph")){
            show_graph=getIntent().getBooleanExtra("show_graph",false);
        }

        // Reset here so the first onResume registers br instead of force-submitting a finished
        // run.
        CountdownTimerService.isFinished = false;

        // Connectivity is checked only once here; the submit listener checks again before
        // confirming.
        if (Connectivity.isConnected(SurveyQuestionActivity.this)) {
            if (show_graph){
                mButtonSubmit.setVisibility(View.VISIBLE);
                mButtonSubmit.setText(getResources().getString(R.string.back));
                getSurveyQuestionWiseGraph();
            }else {
                getSurveyQuestion();
            }
        } else {
            showNoNetworkDialog();
        }


        // isNextDisabled is true on the last question, so the increment never goes past the end.
        // In graph mode each step sends a new chart request.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNextDisabled){
                    if (show_graph){
                        currentQuestionIndex++;
                        ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();
                        modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                        modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(currentQuestionIndex).getId());
                        getSurveyQuestionWise(modelSurveySubmitRequest);
                        setupViewQuestionGraph();
                    }else{
                        currentQuestionIndex++;
                        setupView();

                        // setupView has already sent this broadcast, so each tap in survey mode
                        // sends it twice.
                        Intent intent = new Intent("survey_que_index_refresh");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);

                    }}
            }
        });

        // isPrevDisabled is true at index 0, so the decrement never goes below zero.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPrevDisabled){
                    if (show_graph){
                        currentQuestionIndex--;
                        ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();
                        modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                        modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(currentQuestionIndex).getId());
                        getSurveyQuestionWise(modelSurveySubmitRequest);
                        setupViewQuestionGraph();
                    }else{
                        currentQuestionIndex--;
                        setupView();

                        Intent intent = new Intent("survey_que_index_refresh");
                        intent.setPackage(SurveyQuestionActivity.this.getApplicationContext().getPackageName());
                        SurveyQuestionActivity.this.sendBroadcast(intent);
                    }}
            }
        });

        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In graph mode the button shows Back and only closes the screen.
                if (show_graph){
                    finish();
                }else{
                if (Connectivity.isConnected(SurveyQuestionActivity.this)) {
                    showSurveySubmitConfirmDialog();
                } else {
                    showNoNetworkDialog();
                }}
            }
        });


        // Opens the audio screen when isAudio is set and the video screen otherwise, passing the
        // raw content path, not the URL built in setupView.
        videoQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent i;
                    if (isAudio) {
                        i = new Intent(SurveyQuestionActivity.this, OpenMediaActivity.class);

                    } else {
                        i = new Intent(SurveyQuestionActivity.this, VideoOpenerActivity.class);
                    }

                    // Drops one leading "/" and writes the result back into mediaContentPath, so a
                    // later tap sends the same path; the next setupView replaces it.
                    if (mediaContentPath != null && !mediaContentPath.equals("")) {
                        String temp = "" + mediaContentPath.toCharArray()[0];
                        if (temp.equals("/"))
                            mediaContentPath = mediaContentPath.substring(1);
                        i.putExtra("OnLinePath", mediaContentPath);
                    }
                    i.putExtra("IsOnline", true);

                    i.putExtra("Type", isAudio ? "audio" : "video");
                    startActivity(i);
                } catch (Exception e) {

                }

            }
        });


        // Opens the media screen as audio for TextAudio questions and as an image otherwise, with
        // the raw content path.
        imgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i;
                i = new Intent(SurveyQuestionActivity.this, OpenMediaActivity.class);
                if (isAudio) {


                    // The audio branch stores the trimmed path back into mediaContentPath; the
                    // image branch below leaves the field unchanged.
                    if (mediaContentPath != null && !mediaContentPath.equals("")) {
                        String temp = "" + mediaContentPath.toCharArray()[0];
                        if (temp.equals("/"))
                            mediaContentPath = mediaContentPath.substring(1);
                        i.putExtra("OnLinePath", mediaContentPath);
                    }
                    i.putExtra("IsOnline", true);

                    i.putExtra("Type", "audio");
                } else {

                    // As for audio, only a leading "/" is dropped.
                    if (mediaContentPath != null && !mediaContentPath.equals("")) {
                        i.putExtra("OnLinePath", mediaContentPath.startsWith("/") ? mediaContentPath.substring(1) : mediaContentPath);
                    }
                    i.putExtra("Type", "image");
                    i.putExtra("IsOnline", true);

                }
                startActivity(i);

            }
        });

        // The full question text opens in a full-screen dialog; the two boolean arguments are
        // passed to that dialog.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CourseDescriptionDialog descriptionDialog = new CourseDescriptionDialog(SurveyQuestionActivity.this, mQuestionText.getText().toString(), false, true);
                descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        descriptionDialog.dismiss();
                    }
                });
                descriptionDialog.show();
            }
        });

        // Re-uses the launching intent with show_graph set and restarts this activity, so the new
        // instance loads the graph view of the same survey.
        button_questionwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=getIntent();
                intent.putExtra("ModelSurvey",modelSurvey);
                intent.putExtra("show_graph",true);
                finish();
                startActivity(intent);
            }
        });

        mSurveySubjective.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit 500 is written as a literal, so 42 characters show as "42/500".
                String LenText = s.toString().length() + "/" + 500;
                subjectiveAnsTextCount.setText(LenText);
                // The text is stored under the id of the question at currentQuestionIndex, so
                // switching questions keeps each answer separate.
                ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);
                subjectiveAnswersList.put(modelSurveyQuestion.getId(), mSurveySubjective.getText().toString());
                if(!s.toString().isEmpty())
                {
                    // Keyed by subjectiveQuestionID, which the subjective setups set before they
                    // change the text.
                    noOfAnsweredQues.put(subjectiveQuestionID,true);
                }
                else
                {
                    if(noOfAnsweredQues.containsKey(subjectiveQuestionID))
                    {
                        // remove(key, value) removes the entry only while it maps to true, which
                        // is the only value ever stored.
                        noOfAnsweredQues.remove(subjectiveQuestionID,true);
                    }
                }
                // Re-evaluated on each edit so Submit can appear or disappear on the last
                // question.
                setButtons();
            }

        });


    }

    /**
     * Builds one row per option for a question, showing radio buttons for single selection and
     * checkboxes otherwise. Selection lives on the ModelSurveyOption objects, which the adapter
     * changes in place. getView reads the question from currentQuestionIndex, not from QuestionID.
     */
    private class AdapterOptions extends BaseAdapter {

        private List<ModelSurveyOption> modelSurveyOptionList;
        private LayoutInflater inflater;
        private int QuestionID;
        public AdapterOptions(int QuestionID, List<ModelSurveyOption> modelSurveyOptionList) {
            this.modelSurveyOptionList = modelSurveyOptionList;
            this.QuestionID = QuestionID;
            inflater = (LayoutInflater) SurveyQuestionActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            return modelSurveyOptionList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelSurveyOptionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are identified by position only.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new holder is built each time, but when a row is recycled the holder stored in its
            // tag replaces it.
            Holder mViewHold = new Holder();
            try {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_options, parent, false);
                    mViewHold.checkOption = convertView.findViewById(R.id.checkOption);
                    mViewHold.radioOption = convertView.findViewById(R.id.radioOption);
                    mViewHold.cardContainer = convertView.findViewById(R.id.cardContainer);
                    convertView.setTag(mViewHold);
                } else {
                    mViewHold = (Holder) convertView.getTag();
                }

                final ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);


                final ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);
                // Only one of the two widgets is visible, chosen by the option type; both widgets
                // exist in every row.
                if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    mViewHold.checkOption.setVisibility(View.GONE);
                    mViewHold.radioOption.setVisibility(View.VISIBLE);
                    mViewHold.radioOption.setText(modelSurveyOption.getOptionText());
                } else {
                    mViewHold.checkOption.setVisibility(View.VISIBLE);
                    mViewHold.radioOption.setVisibility(View.GONE);
                    mViewHold.checkOption.setText(modelSurveyOption.getOptionText());
                }

                // Both widgets get the checked state, so a recycled row is correct whichever
                // widget is visible.
                if (modelSurveyOption.isSelected()) {
                    mViewHold.checkOption.setChecked(true);
                    mViewHold.radioOption.setChecked(true);
                } else {
                    mViewHold.checkOption.setChecked(false);
                    mViewHold.radioOption.setChecked(false);
                }

                // For single selection, the tapped option is selected and every other option
                // cleared. With 3 options and a tap on index 1, option 1's id goes into
                // noOfAnsweredQues and the ids of options 0 and 2 are removed.
                mViewHold.radioOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);
                        if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                            for (int i = 0; i < modelSurveyOptionList.size(); i++) {

                                ModelSurveyOption currentOption = modelSurveyOptionList.get(i);
                                if (i == position) {
                                    currentOption.setSelected(true);
                                    noOfAnsweredQues.put(currentOption.getId(),true);
                                } else {
                                    currentOption.setSelected(false);
                                    noOfAnsweredQues.remove(currentOption.getId());
                                }
                                // Removing and re-adding at index i puts the same object back in
                                // the same place, so the list order does not change.
                                modelSurveyOptionList.remove(i);
                                modelSurveyOptionList.add(i, currentOption);
                            }
                        } else {
                            if (modelSurveyOption.isSelected()) {
                                modelSurveyOption.setSelected(false);
                            } else {
                                modelSurveyOption.setSelected(true);
                                modelSurveyOptionList.add(position,modelSurveyOption);
                            }
                            modelSurveyOptionList.remove(position);
                        }
                        // The last clicked option is recorded even if the click deselected it;
                        // submit reads isSelected for anything other than single selection.
                        questionWiseAnswer.put(modelSurveyQuestion.getId(), modelSurveyOption.getId());
                        // notifyDataSetChanged rebinds the rows so the checked marks follow the
                        // new selection, and setButtons then updates Submit.
                        notifyDataSetChanged();
                        setButtons();
                    }
                });

                // For multiple selection each tap toggles one option. Ticking A and B puts both
                // ids in noOfAnsweredQues, and unticking A removes it again.
                mViewHold.checkOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);
                        if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                            for (int i = 0; i < modelSurveyOptionList.size(); i++) {

                                ModelSurveyOption currentOption = modelSurveyOptionList.get(i);
                                if (i == position) {
                                    currentOption.setSelected(true);
                                    noOfAnsweredQues.put(currentOption.getId(),true);
                                } else {
                                    currentOption.setSelected(false);
                                    noOfAnsweredQues.remove(currentOption.getId());
                                }
                                modelSurveyOptionList.remove(i);
                                modelSurveyOptionList.add(i, currentOption);
                            }
                        } else {
                            if(modelSurveyOption.isSelected())
                            {
                                modelSurveyOption.setSelected(false);
                                noOfAnsweredQues.remove(modelSurveyOption.getId());
                            }
                            else
                            {
                                modelSurveyOption.setSelected(true);
                                noOfAnsweredQues.put(modelSurveyOption.getId(),true);
                            }

                            // The option goes back to the same position, so the list order does
                            // not change.
                            modelSurveyOptionList.remove(position);
                            modelSurveyOptionList.add(position, modelSurveyOption);
                        }
                        questionWiseAnswer.put(modelSurveyQuestion.getId(), modelSurveyOption.getId());
                        notifyDataSetChanged();
                        setButtons();
                    }
                });

            } catch (Exception ignored) {
            }
            return convertView;
        }

        /**
         * Caches a row's widgets; it is stored as the row's tag so recycled rows skip
         * findViewById.
         */
        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }

    @Override
    protected void onDestroy() {
        // Wrapped in a try because br is already unregistered by onPause. The service is stopped
        // first, so that throw does not skip it.
        try {
            stopService(new Intent(SurveyQuestionActivity.this, CountdownTimerService.class));
            unregisterReceiver(br);
        }catch (Exception e){}
        // super.onDestroy runs last, after the service and receiver are torn down.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Once br is unregistered, countdown broadcasts sent while paused are missed; onResume
        // checks isFinished to catch a finish that happened meanwhile.
        super.onPause();
        // Registered again in onResume. Unregistering throws if br is not registered.
        try {
            unregisterReceiver(br);
        }catch (Exception e){}
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If the countdown finished while the screen was paused, the finish broadcast was
            // missed, so the answers are force-submitted here instead.
            if (!CountdownTimerService.isFinished) {
                // The overload that takes flags exists from API 26; RECEIVER_NOT_EXPORTED stops
                // other apps from delivering to br.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(br, new IntentFilter("com.zennenor.enthrallempowered.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(br, new IntentFilter("com.zennenor.enthrallempowered.countdown_br"));
                }
            } else {
                TimeRemains = false;
                timerStarted = false;
                submitSurveyBody(true);
            }
        }catch (Exception e){}
    }
}
