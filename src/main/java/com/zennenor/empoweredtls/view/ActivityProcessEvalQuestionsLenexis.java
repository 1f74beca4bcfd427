package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelEvalOptions;
import com.zennenor.empoweredtls.model.ModelEvalQuesMaster;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPostEvalResponse;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.model.ModelProcessEvalInfo;
import com.zennenor.empoweredtls.model.ModelSubmitEvaluation;
import com.zennenor.empoweredtls.model.ModelSubmitEvaluationOption;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lenexis audit questions, in the shape of ActivityProcessEvalQuestions: the questions of the
 * chosen audit type one at a time (option, NA, points to review or a written answer, pictures),
 * live marks, then the audit is posted to its type's route, recorded as the last submitted one,
 * and its preview opens.
 */
public class ActivityProcessEvalQuestionsLenexis extends ActivityBase {

    public static final int PICK_IMAGE_REQUEST = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.containerProcessEval)
    ViewPager mViewPager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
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
    @BindView(R.id.subjectiveassesment)
    AppCompatEditText subjectiveAnswer;
    @BindView(R.id.subjectiveAnsTextCountAssessment)
    AppCompatTextView subjectivecountassessment;
    @BindView(R.id.textQuestionMarks)
    AppCompatTextView textQuestionMarks;
    @BindView(R.id.textQuestiontotalMarks)
    AppCompatTextView textQuestionTotalMarks;
    @BindView(R.id.btnNA)
    AppCompatButton buttonNA;
    @BindView(R.id.editReview)
    EditText editReview;
    @BindView(R.id.layoutOptions)
    LinearLayout layoutOptions;
    @BindView(R.id.layoutQueDetails)
    RelativeLayout layoutQueDetails;
    @BindView(R.id.layoutListContainer)
    RelativeLayout layoutListContainer;
    @BindView(R.id.choose_file)
    AppCompatButton choose_file;
    @BindView(R.id.file_count)
    AppCompatTextView file_count;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    private APIInterface courseBaseAPIService;
    private String access_token = "";
    private List<ModelEvalQuesMaster> evalQuesList;
    private int currentQuestionIndex = 0;
    private float[] obtainedMarks;
    private int totalMarks = 0;
    private float marksObtained = 0;
    /**
     * Keyed by question id.
     */
    private LinkedHashMap<Integer, String> pointsToReviewMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    private LinkedHashMap<Integer, List<String>> UploadedImageMap = new LinkedHashMap<>();
    private String autherName = "", evalDate = "", evalStore = "", evalTransactionID = "", auditType = "", time = "";
    private String auditDoneInPresence = "", supervisorname = "", managername = "";
    private int branchId = 0, supervisorId = 0;
    /**
     * Position of auditType in the lenexis_audit_types array: 0 process, 1 operations, 2 night,
     * 3 critical.
     */
    private int auditTypeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval_questions_lenexis);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }

        Intent intent = getIntent();
        evalDate = intent.getStringExtra("evalDate");
        time = intent.getStringExtra("time");
        evalStore = intent.getStringExtra("storeName");
        autherName = intent.getStringExtra("autherName");
        auditDoneInPresence = intent.getStringExtra("auditDoneInPresence");
        auditType = intent.getStringExtra("auditType");
        branchId = intent.getIntExtra("branchId", 0);
        supervisorId = intent.getIntExtra("supervisorId", 0);
        supervisorname = intent.getStringExtra("supervisorname");
        managername = intent.getStringExtra("managername");
        auditTypeIndex = Arrays.asList(getResources().getStringArray(R.array.lenexis_audit_types)).indexOf(auditType);

        if (Connectivity.isConnected(this)) {
            getTransactionID();
            getQuestions();
        } else {
            Toast.makeText(this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
        }

        mListOptions.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListOptions.setOnItemClickListener((parent, view, position, id) -> {
            ModelEvalQuesMaster quesItem = evalQuesList.get(currentQuestionIndex);
            for (int i = 0; i < quesItem.getEvalOptionList().size(); i++) {
                quesItem.getEvalOptionList().get(i).setSelected(i == position);
            }
            obtainedMarks[currentQuestionIndex] = quesItem.getEvalOptionList().get(position).isAnswer() ? quesItem.getMarks() : 0;
            updateLiveMarks();
        });
        mButtonPrev.setOnClickListener(v -> {
            if (currentQuestionIndex > 0) {
                keepAnswers();
                currentQuestionIndex--;
                showQuestion();
            }
        });
        mButtonNext.setOnClickListener(v -> {
            if (evalQuesList != null && currentQuestionIndex < evalQuesList.size() - 1) {
                keepAnswers();
                currentQuestionIndex++;
                showQuestion();
            }
        });
        // NA takes the question and its marks out of the audit; Undo-NA puts them back.
        buttonNA.setOnClickListener(v -> {
            if (evalQuesList == null)
                return;
            keepAnswers();
            ModelEvalQuesMaster quesItem = evalQuesList.get(currentQuestionIndex);
            quesItem.setQuestionSkipped(!quesItem.isQuestionSkipped());
            totalMarks = quesItem.isQuestionSkipped() ? totalMarks - quesItem.getMarks() : totalMarks + quesItem.getMarks();
            obtainedMarks[currentQuestionIndex] = 0;
            for (ModelEvalOptions option : quesItem.getEvalOptionList()) {
                option.setSelected(false);
            }
            updateLiveMarks();
            showQuestion();
        });
        choose_file.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);
        });
        mButtonSubmit.setOnClickListener(v -> {
            if (evalQuesList == null)
                return;
            keepAnswers();
            submitEvaluation(prepareEvalForSubmit());
        });
    }

    private void getQuestions() {
        Call<List<ModelEvalQuesMaster>> call;
        if (auditTypeIndex == 1)
            call = courseBaseAPIService.getProcessEvalOperationAuditQuestions(access_token);
        else if (auditTypeIndex == 2)
            call = courseBaseAPIService.getProcessEvalNightAuditQuestions(access_token);
        else if (auditTypeIndex == 3)
            call = courseBaseAPIService.getProcessEvalCriticalAuditQuestions(access_token);
        else
            call = courseBaseAPIService.getProcessEvalQuestions(access_token);
        call.enqueue(new Callback<List<ModelEvalQuesMaster>>() {
            @Override
            public void onResponse(Call<List<ModelEvalQuesMaster>> call, Response<List<ModelEvalQuesMaster>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    evalQuesList = response.body();
                    obtainedMarks = new float[evalQuesList.size()];
                    for (ModelEvalQuesMaster queMaster : evalQuesList) {
                        if (queMaster.getMarks() > 0)
                            totalMarks = totalMarks + queMaster.getMarks();
                    }
                    updateLiveMarks();
                    showQuestion();
                } else {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelEvalQuesMaster>> call, Throwable t) {
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getTransactionID() {
        ModelProcessEvalInfo processEvalInfo = new ModelProcessEvalInfo();
        processEvalInfo.setDateforEvaluation(evalDate);
        processEvalInfo.setRegion(evalStore);
        processEvalInfo.setManager(managername);
        processEvalInfo.setTime(time);
        processEvalInfo.setUsername(supervisorname);
        processEvalInfo.setEvalUser(supervisorname);
        processEvalInfo.setEvalUserID(supervisorId);
        courseBaseAPIService.geProcessTransactionID(access_token, processEvalInfo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    evalTransactionID = response.body();
                } else {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQuestion() {
        ModelEvalQuesMaster quesItem = evalQuesList.get(currentQuestionIndex);
        boolean subjective = "Subjective".equalsIgnoreCase(quesItem.getOptionType());
        mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + evalQuesList.size());
        mQuestionText.setText(subjective ? quesItem.getQuestionText() : quesItem.getQuestionText() + " (Score: " + quesItem.getMarks() + ")");

        List<String> options = new ArrayList<>();
        for (ModelEvalOptions option : quesItem.getEvalOptionList()) {
            options.add(option.getOptionText());
        }
        mListOptions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, options));
        mListOptions.clearChoices();
        for (int i = 0; i < options.size(); i++) {
            if (quesItem.getEvalOptionList().get(i).isSelected())
                mListOptions.setItemChecked(i, true);
        }
        mListOptions.setVisibility(subjective || quesItem.isQuestionSkipped() ? View.GONE : View.VISIBLE);
        editReview.setVisibility(subjective || quesItem.isQuestionSkipped() ? View.GONE : View.VISIBLE);
        editReview.setText(pointsToReviewMap.containsKey(quesItem.getId()) ? pointsToReviewMap.get(quesItem.getId()) : "");
        subjectiveAnswer.setVisibility(subjective && !quesItem.isQuestionSkipped() ? View.VISIBLE : View.GONE);
        subjectiveAnswer.setText(subjectiveAnswersList.containsKey(quesItem.getId()) ? subjectiveAnswersList.get(quesItem.getId()) : "");
        buttonNA.setVisibility(quesItem.isAllowNA() ? View.VISIBLE : View.GONE);
        buttonNA.setText(quesItem.isQuestionSkipped() ? "Undo-NA" : getResources().getString(R.string.eval_not_applicable));
        image_layout.setVisibility(quesItem.isAllowImageUpload() && !quesItem.isQuestionSkipped() ? View.VISIBLE : View.GONE);
        file_count.setText(UploadedImageMap.containsKey(quesItem.getId()) ? UploadedImageMap.get(quesItem.getId()).size() + " File Chosen" : "No File Chosen");

        mButtonPrev.setImageResource(currentQuestionIndex == 0 ? R.drawable.ic_prev_disabled : R.drawable.ic_prev_enabled);
        mButtonNext.setImageResource(currentQuestionIndex == evalQuesList.size() - 1 ? R.drawable.ic_next_disabled : R.drawable.ic_next_enabled);
        mButtonSubmit.setVisibility(currentQuestionIndex == evalQuesList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Keeps what was written for the question on screen before another one is shown.
     */
    private void keepAnswers() {
        int id = evalQuesList.get(currentQuestionIndex).getId();
        pointsToReviewMap.put(id, editReview.getText().toString());
        subjectiveAnswersList.put(id, subjectiveAnswer.getText().toString());
    }

    private void updateLiveMarks() {
        marksObtained = 0;
        for (float marks : obtainedMarks) {
            marksObtained += marks;
        }
        textQuestionMarks.setText("" + marksObtained);
        textQuestionTotalMarks.setText("/ " + totalMarks);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data.getData() != null) {
            uploadImage(evalQuesList.get(currentQuestionIndex).getId(), FileUtils.getPathFromUri(this, data.getData()));
        }
    }

    private void uploadImage(int questionId, String path) {
        File fileToUpload = new File(path);
        String contentType = URLConnection.guessContentTypeFromName(fileToUpload.getName());
        RequestBody imagebody = RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, fileToUpload);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("fileForUpload", fileToUpload.getName(), imagebody));
        courseBaseAPIService.postfileupload(access_token, parts).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.body() != null) {
                    UploadedImageMap.put(questionId, response.body());
                    file_count.setText(response.body().size() + " File Chosen");
                } else {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int starRating(float percentage) {
        return percentage >= 90 ? 5 : percentage >= 80 ? 4 : percentage >= 70 ? 3 : percentage >= 60 ? 2 : percentage >= 50 ? 1 : 0;
    }

    private ModelSubmitEvaluation prepareEvalForSubmit() {
        float percentage = (marksObtained / totalMarks) * 100;
        ModelSubmitEvaluation submitEvaluation = new ModelSubmitEvaluation();
        submitEvaluation.setTransactionId(evalTransactionID);
        submitEvaluation.setManagementId(1);
        submitEvaluation.setNoOfAttempts(0);
        submitEvaluation.setTotalMarks(totalMarks);
        submitEvaluation.setObtainedPercentage(percentage);
        submitEvaluation.setObtainedMarks(marksObtained);
        submitEvaluation.setBranchId(branchId);
        submitEvaluation.setBranchName(evalStore);
        submitEvaluation.setEvaluationDate(evalDate);
        submitEvaluation.setSupervisorId(supervisorname);
        submitEvaluation.setAuditType(auditType);
        submitEvaluation.setEvaluationType("process");
        submitEvaluation.setStarRating(starRating(percentage));

        List<ModelSubmitEvaluationOption> submitEvaluationOptionList = new ArrayList<>();
        for (ModelEvalQuesMaster quesMaster : evalQuesList) {
            ModelSubmitEvaluationOption option = new ModelSubmitEvaluationOption();
            List<Integer> optionIDArray = new ArrayList<>();
            option.setReferenceQuestionID(quesMaster.getId());
            option.setOptionType(quesMaster.getOptionType());
            option.setMarks(quesMaster.isQuestionSkipped() ? 0 : quesMaster.getMarks());
            option.setImagelist(UploadedImageMap.get(quesMaster.getId()));
            option.setImprovementAnswer(pointsToReviewMap.get(quesMaster.getId()));
            option.setSubjectiveAnswer(subjectiveAnswersList.get(quesMaster.getId()));
            for (ModelEvalOptions quesOption : quesMaster.getEvalOptionList()) {
                if (quesOption.isSelected()) {
                    optionIDArray.add(quesOption.getProcessQuestionOptionID());
                    option.setAnsweredtrue(quesOption.getOptionText().equalsIgnoreCase("true"));
                }
            }
            option.setOptionAnswerId(optionIDArray);
            submitEvaluationOptionList.add(option);
        }
        submitEvaluation.setEvaluationOptionList(submitEvaluationOptionList);
        return submitEvaluation;
    }

    /**
     * Posts the audit to its type's route, then records it as the last submitted audit of that
     * type; the preview opens once that answers.
     */
    private void submitEvaluation(ModelSubmitEvaluation modelSubmitEvaluation) {
        Call<ModelPostEvalResponse> call;
        if (auditTypeIndex == 1)
            call = courseBaseAPIService.postProcessEvaluationOperationAudit(access_token, modelSubmitEvaluation);
        else if (auditTypeIndex == 2)
            call = courseBaseAPIService.postProcessEvaluationNightAudit(access_token, modelSubmitEvaluation);
        else if (auditTypeIndex == 3)
            call = courseBaseAPIService.postProcessEvaluationCriticalAudit(access_token, modelSubmitEvaluation);
        else
            call = courseBaseAPIService.postProcessEvaluation(access_token, modelSubmitEvaluation);
        call.enqueue(new Callback<ModelPostEvalResponse>() {
            @Override
            public void onResponse(Call<ModelPostEvalResponse> call, Response<ModelPostEvalResponse> response) {
                if (response.body() != null && response.code() == 200) {
                    postLastSubmitted(modelSubmitEvaluation);
                } else {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostEvalResponse> call, Throwable t) {
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void postLastSubmitted(ModelSubmitEvaluation modelSubmitEvaluation) {
        Call<ResponseBody> call;
        if (auditTypeIndex == 1)
            call = courseBaseAPIService.postLastProcessEvaluationOperationAudit(access_token, modelSubmitEvaluation);
        else if (auditTypeIndex == 2)
            call = courseBaseAPIService.postLastProcessEvaluationNightAudit(access_token, modelSubmitEvaluation);
        else if (auditTypeIndex == 3)
            call = courseBaseAPIService.postLastProcessEvaluationCriticalAudit(access_token, modelSubmitEvaluation);
        else
            call = courseBaseAPIService.postLastProcessResultEvaluation(access_token, modelSubmitEvaluation);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                preparePreviewData();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                preparePreviewData();
            }
        });
    }

    private void preparePreviewData() {
        float percentage = (marksObtained / totalMarks) * 100;
        ModelEvaluationPreview evaluationPreview = new ModelEvaluationPreview();
        evaluationPreview.setTotalMarks(String.valueOf(totalMarks));
        evaluationPreview.setPercentage(String.valueOf(percentage));
        evaluationPreview.setMarksObtained(String.valueOf(marksObtained));
        evaluationPreview.setEvalDate(evalDate);
        evaluationPreview.setStoreName(evalStore);
        evaluationPreview.setAuthName(autherName);
        evaluationPreview.setAuditType(auditType);
        evaluationPreview.setStarRating(starRating(percentage));
        List<ModelPreviewQnA> reviewQnAList = new ArrayList<>();
        for (ModelEvalQuesMaster quesMaster : evalQuesList) {
            ModelPreviewQnA modelPreviewQnA = new ModelPreviewQnA();
            modelPreviewQnA.setQuestionText(quesMaster.getQuestionText());
            modelPreviewQnA.setQuestionType(quesMaster.getOptionType());
            modelPreviewQnA.setAnswerReview(pointsToReviewMap.get(quesMaster.getId()));
            modelPreviewQnA.setSubjectiveAnswer(quesMaster.isQuestionSkipped() ? "NA" : subjectiveAnswersList.get(quesMaster.getId()));
            if (quesMaster.isQuestionSkipped())
                modelPreviewQnA.setGivenAnswer("NA");
            for (ModelEvalOptions quesOption : quesMaster.getEvalOptionList()) {
                if (quesOption.isSelected())
                    modelPreviewQnA.setGivenAnswer(quesOption.getOptionText());
            }
            reviewQnAList.add(modelPreviewQnA);
        }
        evaluationPreview.setPreviewQnAList(reviewQnAList);

        Intent intent = new Intent(this, ActivityPostEvalSubmit.class);
        intent.putExtra("previewData", evaluationPreview);
        intent.putExtra("auditDoneInPresence", auditDoneInPresence);
        startActivity(intent);
        finish();
    }
}
