package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelSubmitEvaluationOption {
    private boolean answeredtrue;
    private List<String> imagelist;
    private String improvementAnswer;
    private int marks;
    private List<Integer> optionAnswerId;
    private String optionType;
    private int referenceQuestionID;
    private String subjectiveAnswer;

    public void setAnsweredtrue(boolean answeredtrue) {
        this.answeredtrue = answeredtrue;
    }

    public void setImagelist(List<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setImprovementAnswer(String improvementAnswer) {
        this.improvementAnswer = improvementAnswer;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
