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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelNestedSurveyOptions;
import com.zennenor.empoweredtls.model.ModelNestedSurveyQuestion;
import com.zennenor.empoweredtls.model.ModelRequestNestedSurvey;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A nested survey: the root question first, then the question the chosen option leads to, until an
 * option leads nowhere; submit then sends the path of answers.
 */
public class ActivityNestedQustions extends AppCompatActivity {

    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonNext)
    AppCompatButton mButtonNext;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.question_layout)
    RelativeLayout layoutQuestions;
    @BindView(R.id.option_layout)
    RelativeLayout layoutOptions;
    @BindView(R.id.buttonsLayout)
    LinearLayout layoutButtons;
    @BindView(R.id.layout_survey_success)
    RelativeLayout layoutSurveySuccess;
    @BindView(R.id.button_goto_survey)
    AppCompatButton btnBackToSurvey;
    @BindView(R.id.questionTime)
    AppCompatTextView mQuestionTime;

    private APIInterface courseBaseService;
    private String access_token;
    private int surveyId;
    private ModelNestedSurveyQuestion currentQuestion;
    private List<ModelNestedSurveyOptions> optionsList = new ArrayList<>();
    private ModelNestedSurveyOptions selectedOption;
    private List<ModelRequestNestedSurvey.Answer> answers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nested_qustions);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        ModelSurvey modelSurvey = getIntent().getParcelableExtra("ModelSurvey");
        surveyId = modelSurvey.getId();

        mQuestionTime.setVisibility(View.GONE);
        layoutSurveySuccess.setVisibility(View.GONE);
        mButtonSubmit.setVisibility(View.GONE);
        mButtonNext.setVisibility(View.GONE);

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedOption == null) {
                    Toast.makeText(ActivityNestedQustions.this, R.string.answer_all_question, Toast.LENGTH_SHORT).show();
                    return;
                }
                answers.add(new ModelRequestNestedSurvey.Answer(currentQuestion.getId(), selectedOption.getId()));
                getQuestion(selectedOption.getNextQuestionId());
            }
        });
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedOption == null) {
                    Toast.makeText(ActivityNestedQustions.this, R.string.answer_all_question, Toast.LENGTH_SHORT).show();
                    return;
                }
                answers.add(new ModelRequestNestedSurvey.Answer(currentQuestion.getId(), selectedOption.getId()));
                submitSurvey();
            }
        });
        btnBackToSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getRootQuestion();
    }

    private void getRootQuestion() {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseService.getRootQuestion(access_token, surveyId).enqueue(new Callback<List<ModelNestedSurveyQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelNestedSurveyQuestion>> call, Response<List<ModelNestedSurveyQuestion>> response) {
                mProgressBar.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, ActivityNestedQustions.this);
                if (response.body() != null && !response.body().isEmpty()) {
                    showQuestion(response.body().get(0));
                } else {
                    Toast.makeText(ActivityNestedQustions.this, R.string.noQuestionsSurvey, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<ModelNestedSurveyQuestion>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityNestedQustions.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void getQuestion(int queId) {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseService.getSurveyQuestionById(access_token, queId).enqueue(new Callback<ModelNestedSurveyQuestion>() {
            @Override
            public void onResponse(Call<ModelNestedSurveyQuestion> call, Response<ModelNestedSurveyQuestion> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    showQuestion(response.body());
                } else {
                    answers.remove(answers.size() - 1);
                    Toast.makeText(ActivityNestedQustions.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelNestedSurveyQuestion> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                answers.remove(answers.size() - 1);
                Toast.makeText(ActivityNestedQustions.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQuestion(ModelNestedSurveyQuestion question) {
        currentQuestion = question;
        selectedOption = null;
        mQuestionNumber.setText(String.valueOf(answers.size() + 1));
        mQuestionText.setText(question.getQuestion());
        optionsList = new ArrayList<ModelNestedSurveyOptions>();
        mListOptions.setAdapter(new AdapterOptions());
        courseBaseService.getNestedSurveyOptions(access_token, surveyId, question.getId()).enqueue(new Callback<List<ModelNestedSurveyOptions>>() {
            @Override
            public void onResponse(Call<List<ModelNestedSurveyOptions>> call, Response<List<ModelNestedSurveyOptions>> response) {
                optionsList = response.body() != null ? response.body() : new ArrayList<ModelNestedSurveyOptions>();
                mListOptions.setAdapter(new AdapterOptions());
                updateButtons();
            }

            @Override
            public void onFailure(Call<List<ModelNestedSurveyOptions>> call, Throwable t) {
            }
        });
    }

    /** Next while the chosen option leads on, submit when it ends the survey. */
    private void updateButtons() {
        boolean last = selectedOption != null && selectedOption.getNextQuestionId() == 0;
        mButtonNext.setVisibility(last ? View.GONE : View.VISIBLE);
        mButtonSubmit.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    private void submitSurvey() {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseService.submitNestedSurvey(access_token, new ModelRequestNestedSurvey(surveyId, answers)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mProgressBar.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, ActivityNestedQustions.this);
                if (response.isSuccessful()) {
                    layoutQuestions.setVisibility(View.GONE);
                    layoutOptions.setVisibility(View.GONE);
                    layoutButtons.setVisibility(View.GONE);
                    mListOptions.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                    layoutSurveySuccess.setVisibility(View.VISIBLE);
                } else {
                    answers.remove(answers.size() - 1);
                    Toast.makeText(ActivityNestedQustions.this, R.string.surveySubmittedFailed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                answers.remove(answers.size() - 1);
                Toast.makeText(ActivityNestedQustions.this, R.string.surveySubmittedFailed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class AdapterOptions extends BaseAdapter {
        @Override
        public int getCount() {
            return optionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return optionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView != null ? convertView
                    : LayoutInflater.from(ActivityNestedQustions.this).inflate(R.layout.item_options, parent, false);
            AppCompatCheckBox checkOption = rowView.findViewById(R.id.checkOption);
            AppCompatRadioButton radioOption = rowView.findViewById(R.id.radioOption);
            final ModelNestedSurveyOptions option = optionsList.get(position);
            checkOption.setVisibility(View.GONE);
            radioOption.setText(option.getOption());
            radioOption.setChecked(option == selectedOption);
            radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedOption = option;
                    notifyDataSetChanged();
                    updateButtons();
                }
            });
            return rowView;
        }
    }
}
