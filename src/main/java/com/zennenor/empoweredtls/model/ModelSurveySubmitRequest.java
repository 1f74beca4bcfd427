package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelSurveySubmitRequest {
    private int surveygraphId;
    private int questionId;
    private int surveyId;
    private List<ModelSurveySubmitOption> modelSurveySubmitOptionList;

    public void setModelSurveySubmitOptionList(List<ModelSurveySubmitOption> modelSurveySubmitOptionList) {
        this.modelSurveySubmitOptionList = modelSurveySubmitOptionList;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveygraphId(int surveygraphId) {
        this.surveygraphId = surveygraphId;
    }
}
