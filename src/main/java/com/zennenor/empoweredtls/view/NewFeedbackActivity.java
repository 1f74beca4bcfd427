/*
 * Shows a feedback questionnaire one question at a time, split between a general tab and a trainer
 * tab. On start it reads ids from the intent and, if the device is online, asks the server for a
 * configuration id. When that id is non-zero, it fetches the questions and sorts each one into the
 * general or trainer list by its trainer flag. setupView draws the question at
 * currentQuestionIndex from the list that QueType selects, and the arrow and tab listeners change
 * those two fields and then redraw. Option lists and chosen answers are kept in maps keyed by
 * question id, so choices survive moving between questions and tabs.
 */
package com.zennenor.empoweredtls.view;

import android.app.Service;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelFeedbackOption;
import com.zennenor.empoweredtls.model.ModelFeedbackQuestion;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;

    @BindView(R.id.tab_general_layout)
    TabLayout tabGeneralLayout;

    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;

    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;

    @BindView(R.id.layout_general_feedback)
    LinearLayout layoutGeneralFeedback;

    @BindView(R.id.progressFeedback)
    ProgressBar progressFeedback;

    @BindView(R.id.listOptions)
    ListView mListOptions;

    /**
     * Built in initView. Each request passes access_token as its first argument.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Token type and token joined by one space; a type "Bearer" with token "abc" gives "Bearer
     * abc".
     */
    private String access_token;

    /**
     * Read by the arrow listeners and set only by setupView. Both start false, so the arrows can
     * move the index before the first successful draw.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;

    /**
     * Filled from the intent extras in initView, "0" when the extra is absent; only feedbackId is
     * sent to the server here.
     */
    private String feedbackId = "0";
    private String courseID, moduleId, dpId = "0";

    /**
     * questionsList holds the last server response. The other two hold its trainer and non-trainer
     * questions in server order.
     */
    private List<ModelFeedbackQuestion> questionsList, generalQueList, trainerQueList;

    /**
     * Zero-based position in whichever list QueType selects; setupView shows it as index + 1.
     */
    private int currentQuestionIndex = 0;

    /**
     * Question id to its option list, stored the first time an objective question is drawn. The
     * adapter reads and updates this same list.
     */
    private HashMap<Integer, List<ModelFeedbackOption>> questionWiseOptions = new HashMap<>();
    /**
     * Question id to the id of the chosen option, overwritten on each tap.
     */
    private HashMap<Integer, Integer> questionWiseAns = new HashMap<>();
    /**
     * Question ids counted as answered; only key presence matters, since every stored value is
     * true.
     */
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    /**
     * "general" selects generalQueList, and any other value, such as the one the tab listener
     * sets, selects trainerQueList.
     */
    String QueType = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);

        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view
        // while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // initView uses the bound view fields, so it has to run after ButterKnife.bind.
        initView();
    }

    void initView() {
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();

        questionsList = new ArrayList<>();
        generalQueList = new ArrayList<>();
        trainerQueList = new ArrayList<>();

        // Each lookup assumes the starting intent carries an extras bundle.
        if (getIntent().getExtras().containsKey("feedbackId")) {
            feedbackId = getIntent().getExtras().getString("feedbackId");
        } else {
            feedbackId = "0";
        }

        if (getIntent().getExtras().containsKey("courseID")) {
            courseID = getIntent().getExtras().getString("courseID");
        } else {
            courseID = "0";
        }

        if (getIntent().getExtras().containsKey("moduleId")) {
            moduleId = getIntent().getExtras().getString("moduleId");
        } else {
            moduleId = "0";
        }

        if (getIntent().getExtras().containsKey("DPId")) {
            dpId = getIntent().getExtras().getString("DPId");
        } else {
            dpId = "0";
        }

        // Offline, a dialog is shown whose OK button goes up to the parent activity; the listeners
        // below are still attached.
        if (Connectivity.isConnected(this)) {

            getFeedbackConfigID(feedbackId);

        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    NavUtils.navigateUpFromSameTask(NewFeedbackActivity.this);
                }
            });
            customAlertDialog.show();
        }

        // The arrows only change the index when setupView has left them enabled, which keeps the
        // index within the current list.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPrevDisabled) {
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!isNextDisabled) {
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });

        tabGeneralLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is compared without case; any tab other than "General" selects the
                // trainer list.
                if (tab.getText().toString().equalsIgnoreCase("General")) {

                    QueType = "general";
                } else {
                    QueType = "triner";
                }
                // Back to the first question, because the other list may be shorter than the
                // current index.
                currentQuestionIndex = 0;

                setupView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getFeedbackConfigID(final String feedbackId) {
        progressFeedback.setVisibility(View.VISIBLE);
        // parseInt runs before the request, so a non-numeric feedbackId extra throws here rather
        // than in the callback below.
        courseBaseAPIService.getFeedbackConfigurationID(access_token, Integer.parseInt(feedbackId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressFeedback.setVisibility(View.GONE);
                try {
                    // A null or non-numeric body makes parseInt throw and lands in the catch,
                    // which checks the status code and shows a server error toast. A config id of
                    // 0 ends the flow with no questions.
                    int configID = Integer.parseInt(response.body());
                    if (configID != 0) {
                        getFeedbackQuestions(configID);
                    }
                } catch (Exception ex) {
                    progressFeedback.setVisibility(View.GONE);
                    new CommonFunctions<>().checkStatusCode(response, NewFeedbackActivity.this);
                    Toast.makeText(NewFeedbackActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the spinner is hidden, and no message is shown.
                progressFeedback.setVisibility(View.GONE);
            }
        });
    }

    private void getFeedbackQuestions(int configID) {
        courseBaseAPIService.getFeedbackQuestions(access_token, configID).enqueue(new Callback<List<ModelFeedbackQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelFeedbackQuestion>> call, Response<List<ModelFeedbackQuestion>> response) {
                // Each question is appended by its trainer flag, keeping server order; a response
                // [G1, T1, G2] gives general [G1, G2] and trainer [T1].
                questionsList.clear();
                if (response.body() != null) {
                    questionsList = response.body();
                    for (int i = 0; i < questionsList.size(); i++) {
                        if (questionsList.get(i).isTrainer()) {
                            trainerQueList.add(questionsList.get(i));
                        } else {
                            generalQueList.add(questionsList.get(i));
                        }
                    }
                    // With an empty general list, this first call throws inside setupView and the
                    // catch clears the question area.
                    setupView();
                }
            }

            @Override
            public void onFailure(Call<List<ModelFeedbackQuestion>> call, Throwable t) {

            }
        });
    }

    /**
     * Draws the question at currentQuestionIndex and sets the arrows and submit button. With 5
     * questions, index 0 shows "1/5" with prev disabled, and index 4 shows "5/5" with next
     * disabled and submit visible. An index outside the list throws and is swallowed, and the
     * question area is cleared with both arrows disabled.
     */
    private void setupView() {
        try {

            ModelFeedbackQuestion currentQuestion;
            int quSize;

            // Both branches pick the question first, so an empty list throws before any view is
            // touched.
            if (QueType.equals("general")) {

                currentQuestion = generalQueList.get(currentQuestionIndex);
                quSize = generalQueList.size();
                mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + generalQueList.size());
            } else {
                quSize = trainerQueList.size();
                currentQuestion = trainerQueList.get(currentQuestionIndex);
                mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + trainerQueList.size());
            }
            mQuestionText.setText(currentQuestion.getQuestionText());

            // Only "objective" questions show the option list; other types hide it.
            if (currentQuestion.getQuestionType().equalsIgnoreCase("objective")) {

                // The first list stored for an id is kept, so later visits reuse it with the
                // selected flags set on its options.
                if (!questionWiseOptions.containsKey(currentQuestion.getId())) {
                    questionWiseOptions.put(currentQuestion.getId(), currentQuestion.getOptionsList());
                }

                // A new adapter is made on each draw, reading the cached list for this question
                // id.
                AdapterOptions adapterOptions = new AdapterOptions(currentQuestion.getId());
                mListOptions.setAdapter(adapterOptions);
                mListOptions.setVisibility(View.VISIBLE);
            } else {
                mListOptions.setVisibility(View.GONE);
            }

            // A size of 0 never gets here, because the get above has already thrown.
            if (quSize != 1) {

                if (currentQuestionIndex == 0) {

                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_next_enabled));

                    mButtonSubmit.setVisibility(View.INVISIBLE);
                    return;

                } else if (currentQuestionIndex == (quSize - 1)) {

                    isPrevDisabled = false;
                    isNextDisabled = true;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_next_disabled));
                } else {

                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_next_enabled));

                    mButtonSubmit.setVisibility(View.INVISIBLE);
                    return;
                }

            } else {

                // A single question disables both arrows and falls through to show submit.
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(NewFeedbackActivity.this, R.drawable.ic_navigate_next_disabled));
            }

            // The submit button is only shown on the last question
            mButtonSubmit.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            // The arrow images are not changed here, so they keep whatever the last successful
            // draw set.
            isPrevDisabled = true;
            isNextDisabled = true;
            mListOptions.setVisibility(View.GONE);
            mQuestionText.setText("");
            mQuestionNumber.setText("");
            mButtonSubmit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lists one question's options as radio buttons and writes each tap back into the cached
     * option list and the two answer maps.
     */
    private class AdapterOptions extends BaseAdapter {

        List<ModelFeedbackOption> modelOptionsList;

        private class Holder {

            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }

        private LayoutInflater inflater;

        public AdapterOptions(int queId) {

            // The same list object as in questionWiseOptions, so selected flags written here
            // persist after the adapter is replaced.
            this.modelOptionsList = questionWiseOptions.get(queId);
            inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.modelOptionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.modelOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();
            View rowView;

            // A new row is inflated only when none is recycled, and its holder is stored in the
            // view tag for reuse.
            if (convertView == null) {

                rowView = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = rowView.findViewById(R.id.checkOption);
                holder.radioOption = rowView.findViewById(R.id.radioOption);
                holder.cardContainer = rowView.findViewById(R.id.cardContainer);
                rowView.setTag(holder);

            } else {

                rowView = convertView;
                holder = (Holder) rowView.getTag();
            }

            // The question is read when the row is drawn, and the click listeners below capture
            // its id.
            final ModelFeedbackQuestion modelQuestions = (QueType.equals("general") ? generalQueList : trainerQueList).get(currentQuestionIndex);

            final ModelFeedbackOption option = this.modelOptionsList.get(position);

            // Only the radio button is shown; the hidden checkbox is still kept in step with the
            // option's selected flag.
            holder.checkOption.setVisibility(View.GONE);
            holder.radioOption.setVisibility(View.VISIBLE);

            holder.radioOption.setText(option.getOption());
            if (option.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }


            // A tap marks the tapped option selected and every other option deselected; with
            // options [A, B, C], tapping B leaves A false, B true, C false, and stores B's id as
            // the answer.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelFeedbackOption selectedOption = modelOptionsList.get(position);

                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        ModelFeedbackOption currentOption = modelOptionsList.get(i);
                        if (i == position) {
                            currentOption.setSelected(true);
                            noOfAnsweredQues.put(modelQuestions.getId(), true);
                        } else {
                            currentOption.setSelected(false);
                        }
                        // Removing and re-adding at the same index keeps the list's size and
                        // order.
                        modelOptionsList.remove(i);
                        modelOptionsList.add(i, currentOption);
                    }
                    questionWiseAns.put(modelQuestions.getId(), selectedOption.getId());
                    // Redrawing unchecks the radios of options that are no longer selected.
                    notifyDataSetChanged();
                }
            });

            // The answered flag follows the tapped option's state before the tap: removed if it
            // was already selected, added if not. The tapped option ends selected either way.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelFeedbackOption selectedOption = modelOptionsList.get(position);

                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        ModelFeedbackOption currentOption = modelOptionsList.get(i);
                        if (i == position) {
                            if (currentOption.isSelected()) {
                                noOfAnsweredQues.remove(modelQuestions.getId());
                            } else {
                                noOfAnsweredQues.put(modelQuestions.getId(), true);
                            }
                            currentOption.setSelected(true);

                        } else {
                            currentOption.setSelected(false);
                        }
                        modelOptionsList.remove(i);
                        modelOptionsList.add(i, currentOption);
                    }
                    // The answer is set to the tapped option's id even when the answered flag was
                    // just removed.
                    questionWiseAns.put(modelQuestions.getId(), selectedOption.getId());
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }
    }

}
