package com.zennenor.empoweredtls.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelOpinionPoll;
import com.zennenor.empoweredtls.model.ModelOpinionPollSubmit;
import com.zennenor.empoweredtls.model.ModelPollSubmitResponse;
import com.zennenor.empoweredtls.model.ModelPollTotal;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One opinion poll: the question with up to five options to vote on, or, once voted (or opened as
 * completed), the totals of each option as text and as a pie chart.
 */
public class OpinionPollActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radioOption1)
    AppCompatRadioButton mRadioOption1;
    @BindView(R.id.radioOption2)
    AppCompatRadioButton mRadioOption2;
    @BindView(R.id.radioOption3)
    AppCompatRadioButton mRadioOption3;
    @BindView(R.id.radioOption4)
    AppCompatRadioButton mRadioOption4;
    @BindView(R.id.radioOption5)
    AppCompatRadioButton mRadioOption5;
    @BindView(R.id.noPolls)
    AppCompatTextView mNoPolls;
    @BindView(R.id.questionLabel)
    AppCompatTextView mQuestionLabel;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.viewOption1)
    View viewOption1;
    @BindView(R.id.optionText1)
    AppCompatTextView optionText1;
    @BindView(R.id.viewOption2)
    View viewOption2;
    @BindView(R.id.optionText2)
    AppCompatTextView optionText2;
    @BindView(R.id.viewOption3)
    View viewOption3;
    @BindView(R.id.optionText3)
    AppCompatTextView optionText3;
    @BindView(R.id.viewOption4)
    View viewOption4;
    @BindView(R.id.optionText4)
    AppCompatTextView optionText4;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewOption5)
    View viewOption5;
    @BindView(R.id.optionText5)
    AppCompatTextView optionText5;

    private APIInterface gadgetBaseAPIService;
    private String access_token;
    private ModelOpinionPoll modelOpinionPoll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_poll);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        modelOpinionPoll = getIntent().getParcelableExtra("modelOpinionPoll");
        if (modelOpinionPoll == null || modelOpinionPoll.getQuestion() == null) {
            mNoPolls.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return;
        }
        mNoPolls.setVisibility(View.GONE);
        mQuestionText.setText(modelOpinionPoll.getQuestion());
        AppCompatRadioButton[] radios = {mRadioOption1, mRadioOption2, mRadioOption3, mRadioOption4, mRadioOption5};
        for (int i = 0; i < radios.length; i++) {
            String option = modelOpinionPoll.getOption(i + 1);
            radios[i].setText(option);
            radios[i].setVisibility(option == null || option.isEmpty() ? View.GONE : View.VISIBLE);
        }
        showResults(false);

        if (getIntent().getBooleanExtra("isCompleted", false)) {
            getPollTotal();
        }

        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = mRadioGroup.getCheckedRadioButtonId();
                if (checked == -1) {
                    Toast.makeText(OpinionPollActivity.this, R.string.select_poll_option, Toast.LENGTH_SHORT).show();
                    return;
                }
                submitPoll(((AppCompatRadioButton) findViewById(checked)).getText().toString());
            }
        });
    }

    private void submitPoll(String option) {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.submitPoll(access_token, new ModelOpinionPollSubmit(modelOpinionPoll.getId(), option)).enqueue(new Callback<ModelPollSubmitResponse>() {
            @Override
            public void onResponse(Call<ModelPollSubmitResponse> call, Response<ModelPollSubmitResponse> response) {
                mProgressBar.setVisibility(View.GONE);
                new CommonFunctions<>().checkStatusCode(response, OpinionPollActivity.this);
                if (response.isSuccessful()) {
                    Toast.makeText(OpinionPollActivity.this, R.string.poll_submitted, Toast.LENGTH_SHORT).show();
                    getPollTotal();
                }
            }

            @Override
            public void onFailure(Call<ModelPollSubmitResponse> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(OpinionPollActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPollTotal() {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getPollTotal(access_token, modelOpinionPoll.getId()).enqueue(new Callback<List<ModelPollTotal>>() {
            @Override
            public void onResponse(Call<List<ModelPollTotal>> call, Response<List<ModelPollTotal>> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    return;
                }
                View[] bars = {viewOption1, viewOption2, viewOption3, viewOption4, viewOption5};
                AppCompatTextView[] texts = {optionText1, optionText2, optionText3, optionText4, optionText5};
                List<PieEntry> entries = new ArrayList<>();
                for (int i = 0; i < texts.length; i++) {
                    boolean shown = i < response.body().size();
                    bars[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                    texts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                    if (shown) {
                        ModelPollTotal total = response.body().get(i);
                        texts[i].setText(total.getOption() + " : " + total.getTotal());
                        entries.add(new PieEntry(total.getTotal(), total.getOption()));
                    }
                }
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.valueOf((int) value));
                dataSet.setColors(Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0), Color.rgb(233, 30, 99), Color.rgb(121, 85, 72));
                PieData pieData = new PieData(dataSet);
                pieData.setValueTextSize(12f);
                pieData.setValueTextColor(Color.WHITE);
                mPieChart.setData(pieData);
                mPieChart.invalidate();
                showResults(true);
            }

            @Override
            public void onFailure(Call<List<ModelPollTotal>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /** Either the options to vote on or the totals. */
    private void showResults(boolean results) {
        mRadioGroup.setVisibility(results ? View.GONE : View.VISIBLE);
        mButtonSubmit.setVisibility(results ? View.GONE : View.VISIBLE);
        mPieChart.setVisibility(results ? View.VISIBLE : View.GONE);
        mQuestionLabel.setText(results ? R.string.poll_results : R.string.poll_question);
        if (!results) {
            View[] bars = {viewOption1, viewOption2, viewOption3, viewOption4, viewOption5, optionText1, optionText2, optionText3, optionText4, optionText5};
            for (View bar : bars) {
                bar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
