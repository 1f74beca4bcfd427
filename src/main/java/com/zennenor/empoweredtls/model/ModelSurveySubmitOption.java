package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelSurveySubmitOption implements Serializable {
    private String subjectiveAnswer;
    private String optionType;
    private String section;
    private List<Integer> serveyOptionId;
    private Integer serveyQuestionId;

    public String getSubjectiveAnswer() {
        return this.subjectiveAnswer;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setServeyOptionId(List<Integer> serveyOptionId) {
        this.serveyOptionId = serveyOptionId;
    }

    public void setServeyQuestionId(Integer serveyQuestionId) {
        this.serveyQuestionId = serveyQuestionId;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
