package com.zennenor.empoweredtls.view;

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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelFeedbackDevSubmit;
import com.zennenor.empoweredtls.model.ModelFeedbackOption;
import com.zennenor.empoweredtls.model.ModelFeedbackQuestion;
import com.zennenor.empoweredtls.model.ModelFeedbackSubmit;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Course, module, OJT or development-plan feedback, one question at a time: objective questions
 * list their options, "emoji" questions take one of five levels (the question's options in order),
 * subjective questions take text. Submit sends every answer at once.
 */
public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.selectedText)
    AppCompatTextView mSelectedText;
    @BindView(R.id.emojiLevel1)
    AppCompatImageView mEmojiLevel1;
    @BindView(R.id.poorText)
    AppCompatTextView mPoorText;
    @BindView(R.id.emojiLevel2)
    AppCompatImageView mEmojiLevel2;
    @BindView(R.id.fairText)
    AppCompatTextView mFairText;
    @BindView(R.id.emojiLevel3)
    AppCompatImageView mEmojiLevel3;
    @BindView(R.id.averageText)
    AppCompatTextView mAverageText;
    @BindView(R.id.emojiLevel4)
    AppCompatImageView mEmojiLevel4;
    @BindView(R.id.goodText)
    AppCompatTextView mGoodText;
    @BindView(R.id.emojiLevel5)
    AppCompatImageView mEmojiLevel5;
    @BindView(R.id.excellentText)
    AppCompatTextView mExcellentText;
    @BindView(R.id.emojiLayout)
    LinearLayout mEmojiLayout;
    @BindView(R.id.edit_subjective_answer)
    AppCompatEditText mEditSubjectiveAnswer;
    @BindView(R.id.progressFeedback)
    ProgressBar progressFeedback;

    private APIInterface courseBaseAPIService;
    private String access_token;
    private String feedbackId, courseID, moduleId, dpId;
    private boolean isOJT;
    private List<ModelFeedbackQuestion> questionsList = new ArrayList<>();
    private int currentQuestionIndex = 0;
    /** The five level stars in order; the chosen one is selected. */
    private AppCompatImageView[] emojis;
    /** The five level words, in the stars' order. */
    private AppCompatTextView[] levels;
    /** Question id to the id of the chosen option (objective and emoji questions). */
    private HashMap<Integer, Integer> questionWiseAns = new HashMap<>();
    /** Question id to the typed answer (subjective questions). */
    private HashMap<Integer, String> questionWiseText = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        Bundle extras = getIntent().getExtras();
        feedbackId = extras.getString("feedbackId", "0");
        courseID = extras.getString("courseID", "0");
        moduleId = extras.getString("moduleId", "0");
        dpId = extras.getString("DPId", null);
        isOJT = extras.getBoolean("isOJT", false);

        emojis = new AppCompatImageView[]{mEmojiLevel1, mEmojiLevel2, mEmojiLevel3, mEmojiLevel4, mEmojiLevel5};
        levels = new AppCompatTextView[]{mPoorText, mFairText, mAverageText, mGoodText, mExcellentText};
        for (int i = 0; i < emojis.length; i++) {
            final int level = i;
            emojis[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
                    if (question.getOptionsList() != null && level < question.getOptionsList().size()) {
                        questionWiseAns.put(question.getId(), question.getOptionsList().get(level).getId());
                    }
                    for (AppCompatImageView emoji : emojis) {
                        emoji.setSelected(emoji == v);
                    }
                    mSelectedText.setText(levels[level].getText());
                }
            });
        }
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionIndex > 0) {
                    keepSubjectiveAnswer();
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionIndex < questionsList.size() - 1) {
                    keepSubjectiveAnswer();
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keepSubjectiveAnswer();
                if (questionWiseAns.size() + questionWiseText.size() < questionsList.size()) {
                    Toast.makeText(FeedbackActivity.this, R.string.answer_all_question, Toast.LENGTH_SHORT).show();
                    return;
                }
                submitFeedback();
            }
        });

        if (Connectivity.isConnected(this)) {
            getFeedbackConfigID();
        } else {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    private void getFeedbackConfigID() {
        progressFeedback.setVisibility(View.VISIBLE);
        courseBaseAPIService.getFeedbackConfigurationID(access_token, Integer.parseInt(feedbackId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    getFeedbackQuestions(Integer.parseInt(response.body()));
                } catch (Exception ex) {
                    progressFeedback.setVisibility(View.GONE);
                    new CommonFunctions<>().checkStatusCode(response, FeedbackActivity.this);
                    Toast.makeText(FeedbackActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
            }
        });
    }

    private void getFeedbackQuestions(int configID) {
        courseBaseAPIService.getFeedbackQuestions(access_token, configID).enqueue(new Callback<List<ModelFeedbackQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelFeedbackQuestion>> call, Response<List<ModelFeedbackQuestion>> response) {
                progressFeedback.setVisibility(View.GONE);
                if (response.body() != null && !response.body().isEmpty()) {
                    questionsList = response.body();
                    setupView();
                }
            }

            @Override
            public void onFailure(Call<List<ModelFeedbackQuestion>> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
            }
        });
    }

    private void setupView() {
        ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
        mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + questionsList.size());
        mQuestionText.setText(question.getQuestionText());
        String type = question.getQuestionType() == null ? "" : question.getQuestionType();
        mListOptions.setVisibility(type.equalsIgnoreCase("objective") ? View.VISIBLE : View.GONE);
        mEmojiLayout.setVisibility(type.equalsIgnoreCase("emoji") ? View.VISIBLE : View.GONE);
        mSelectedText.setVisibility(type.equalsIgnoreCase("emoji") ? View.VISIBLE : View.GONE);
        mEditSubjectiveAnswer.setVisibility(type.equalsIgnoreCase("subjective") ? View.VISIBLE : View.GONE);
        if (type.equalsIgnoreCase("objective")) {
            mListOptions.setAdapter(new AdapterOptions(question));
        } else if (type.equalsIgnoreCase("subjective")) {
            String text = questionWiseText.get(question.getId());
            mEditSubjectiveAnswer.setText(text == null ? "" : text);
        } else {
            mSelectedText.setText("");
            Integer chosen = questionWiseAns.get(question.getId());
            for (int i = 0; i < emojis.length; i++) {
                emojis[i].setSelected(chosen != null && question.getOptionsList() != null && i < question.getOptionsList().size()
                        && chosen == question.getOptionsList().get(i).getId());
                if (emojis[i].isSelected()) {
                    mSelectedText.setText(levels[i].getText());
                }
            }
        }
        mButtonPrev.setEnabled(currentQuestionIndex > 0);
        mButtonNext.setEnabled(currentQuestionIndex < questionsList.size() - 1);
        mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, mButtonPrev.isEnabled() ? R.drawable.ic_navigate_prev_enabled : R.drawable.ic_navigate_prev_disabled));
        mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, mButtonNext.isEnabled() ? R.drawable.ic_navigate_next_enabled : R.drawable.ic_navigate_next_disabled));
        mButtonSubmit.setVisibility(currentQuestionIndex == questionsList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void keepSubjectiveAnswer() {
        if (questionsList.isEmpty()) {
            return;
        }
        ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
        if ("subjective".equalsIgnoreCase(question.getQuestionType())) {
            String text = mEditSubjectiveAnswer.getText().toString().trim();
            if (text.isEmpty()) {
                questionWiseText.remove(question.getId());
            } else {
                questionWiseText.put(question.getId(), text);
            }
        }
    }

    /** Development-plan feedback (DPId given) goes as dev items, any other as course items. */
    private void submitFeedback() {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressFeedback.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, FeedbackActivity.this);
                if (response.isSuccessful()) {
                    Toast.makeText(FeedbackActivity.this, R.string.feedback_completed, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(FeedbackActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
                Toast.makeText(FeedbackActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        };
        progressFeedback.setVisibility(View.VISIBLE);
        if (dpId != null) {
            List<ModelFeedbackDevSubmit> items = new ArrayList<>();
            for (ModelFeedbackQuestion q : questionsList) {
                Integer optionId = questionWiseAns.get(q.getId());
                items.add(new ModelFeedbackDevSubmit(Integer.parseInt(dpId), q.getId(), optionId == null ? 0 : optionId, questionWiseText.get(q.getId())));
            }
            courseBaseAPIService.postDevFeedback(access_token, items).enqueue(callback);
        } else {
            List<ModelFeedbackSubmit> items = new ArrayList<>();
            for (ModelFeedbackQuestion q : questionsList) {
                Integer optionId = questionWiseAns.get(q.getId());
                items.add(new ModelFeedbackSubmit(Integer.parseInt(courseID), Integer.parseInt(moduleId), q.getId(),
                        optionId == null ? 0 : optionId, questionWiseText.get(q.getId()), isOJT));
            }
            courseBaseAPIService.postFeedback(access_token, items).enqueue(callback);
        }
    }

    /** The options of one objective question as single-choice radio buttons. */
    private class AdapterOptions extends BaseAdapter {
        private final ModelFeedbackQuestion question;

        AdapterOptions(ModelFeedbackQuestion question) {
            this.question = question;
        }

        @Override
        public int getCount() {
            return question.getOptionsList() == null ? 0 : question.getOptionsList().size();
        }

        @Override
        public Object getItem(int position) {
            return question.getOptionsList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView != null ? convertView
                    : LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.item_options, parent, false);
            AppCompatCheckBox checkOption = rowView.findViewById(R.id.checkOption);
            AppCompatRadioButton radioOption = rowView.findViewById(R.id.radioOption);
            final ModelFeedbackOption option = question.getOptionsList().get(position);
            checkOption.setVisibility(View.GONE);
            radioOption.setText(option.getOption());
            Integer chosen = questionWiseAns.get(question.getId());
            radioOption.setChecked(chosen != null && chosen == option.getId());
            radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionWiseAns.put(question.getId(), option.getId());
                    notifyDataSetChanged();
                }
            });
            return rowView;
        }
    }
}
