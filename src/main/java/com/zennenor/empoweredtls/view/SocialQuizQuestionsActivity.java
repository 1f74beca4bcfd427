package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelQuizAnswersMaster;
import com.zennenor.empoweredtls.model.ModelQuizMaster;
import com.zennenor.empoweredtls.model.ModelQuizOption;
import com.zennenor.empoweredtls.model.ModelReviewQuizAnswers;
import com.zennenor.empoweredtls.service.APIInterface;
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
 * Plays one quiz of the quiz corner: one question at a time, one option each, then the score and
 * an optional review of the right answers.
 */
public class SocialQuizQuestionsActivity extends AppCompatActivity {

    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonCloseQuizReview)
    AppCompatButton mButtonCloseReview;
    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_quiz_question)
    RelativeLayout layoutQuizQuestions;
    @BindView(R.id.layout_quiz_options)
    RelativeLayout layoutQuizOptions;
    @BindView(R.id.button_review_quiz)
    AppCompatButton mButtonReviewQuiz;
    @BindView(R.id.layout_bottom_buttons)
    LinearLayout layoutBottomButtons;
    @BindView(R.id.layout_quiz_success)
    RelativeLayout layoutQuizSuccess;
    @BindView(R.id.button_goto_quiz)
    AppCompatButton mButtonBackToQuiz;

    private APIInterface gadgetBaseAPIService;
    private String access_token;
    private int quizId;
    private List<ModelQuizMaster> questionsList = new ArrayList<>();
    /** Question id to the id of its chosen option. */
    private HashMap<Integer, Integer> questionWiseAns = new HashMap<>();
    private int currentQuestionIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_quiz_questions);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        quizId = getIntent().getIntExtra("QuizId", 0);

        layoutQuizSuccess.setVisibility(View.GONE);
        mButtonCloseReview.setVisibility(View.GONE);

        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionIndex > 0) {
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionIndex < questionsList.size() - 1) {
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionWiseAns.size() < questionsList.size()) {
                    Toast.makeText(SocialQuizQuestionsActivity.this, R.string.answer_all_question, Toast.LENGTH_SHORT).show();
                    return;
                }
                submitAnswers();
            }
        });
        mButtonReviewQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReviewAnswers();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mButtonBackToQuiz.setOnClickListener(close);
        mButtonCloseReview.setOnClickListener(close);

        getQuizQuestions();
    }

    private void getQuizQuestions() {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getQuizQuestionsList(access_token, quizId).enqueue(new Callback<List<ModelQuizMaster>>() {
            @Override
            public void onResponse(Call<List<ModelQuizMaster>> call, Response<List<ModelQuizMaster>> response) {
                mProgressBar.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, SocialQuizQuestionsActivity.this);
                if (response.code() == 406) {
                    Toast.makeText(SocialQuizQuestionsActivity.this, R.string.err_check_quiz_exist, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (response.body() != null && !response.body().isEmpty()) {
                    questionsList = response.body();
                    setupView();
                } else {
                    Toast.makeText(SocialQuizQuestionsActivity.this, R.string.quiz_not_contain_questions, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuizMaster>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(SocialQuizQuestionsActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the question at currentQuestionIndex; submit appears on the last one. */
    private void setupView() {
        ModelQuizMaster question = questionsList.get(currentQuestionIndex);
        mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + questionsList.size());
        mQuestionText.setText(question.getQuestionText());
        mListOptions.setAdapter(new AdapterOptions(question));
        mButtonPrev.setEnabled(currentQuestionIndex > 0);
        mButtonNext.setEnabled(currentQuestionIndex < questionsList.size() - 1);
        mButtonSubmit.setVisibility(currentQuestionIndex == questionsList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void submitAnswers() {
        List<Integer> optionIds = new ArrayList<>();
        for (ModelQuizMaster question : questionsList) {
            optionIds.add(questionWiseAns.get(question.getId()));
        }
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.submitQuizAnswers(access_token, new ModelQuizAnswersMaster(quizId, optionIds)).enqueue(new Callback<ModelQuizAnswersMaster>() {
            @Override
            public void onResponse(Call<ModelQuizAnswersMaster> call, Response<ModelQuizAnswersMaster> response) {
                mProgressBar.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, SocialQuizQuestionsActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    layoutQuizQuestions.setVisibility(View.GONE);
                    layoutQuizOptions.setVisibility(View.GONE);
                    layoutBottomButtons.setVisibility(View.GONE);
                    mListOptions.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                    mQuestionNumber.setVisibility(View.GONE);
                    mQuestionText.setText(getString(R.string.quiz_score, response.body().getScore(), response.body().getTotalQuestions()));
                    layoutQuizSuccess.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(SocialQuizQuestionsActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelQuizAnswersMaster> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(SocialQuizQuestionsActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Lists each question with the chosen and the right answer. */
    private void getReviewAnswers() {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getQuizReviewAnswers(access_token, quizId).enqueue(new Callback<List<ModelReviewQuizAnswers>>() {
            @Override
            public void onResponse(Call<List<ModelReviewQuizAnswers>> call, Response<List<ModelReviewQuizAnswers>> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(SocialQuizQuestionsActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (ModelReviewQuizAnswers answer : response.body()) {
                    rows.add(getString(R.string.quiz_review_row, answer.getQuestionText(), answer.getSelectedOption(), answer.getCorrectOption()));
                }
                layoutQuizSuccess.setVisibility(View.GONE);
                mQuestionText.setText(R.string.quiz_review);
                mListOptions.setAdapter(new ArrayAdapter<>(SocialQuizQuestionsActivity.this, android.R.layout.simple_list_item_1, rows));
                mListOptions.setVisibility(View.VISIBLE);
                mButtonCloseReview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ModelReviewQuizAnswers>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(SocialQuizQuestionsActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The options of one question as single-choice radio buttons. */
    private class AdapterOptions extends BaseAdapter {
        private final ModelQuizMaster question;

        AdapterOptions(ModelQuizMaster question) {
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
                    : LayoutInflater.from(SocialQuizQuestionsActivity.this).inflate(R.layout.item_options, parent, false);
            AppCompatCheckBox checkOption = rowView.findViewById(R.id.checkOption);
            AppCompatRadioButton radioOption = rowView.findViewById(R.id.radioOption);
            final ModelQuizOption option = question.getOptionsList().get(position);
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
