package com.zennenor.empoweredtls.model;

public class ModelFeedbackQuestion {
    private int id;
    private java.util.List<ModelFeedbackOption> optionsList;
    private String questionText;
    private String questionType;
    private boolean isTrainer;

    public int getId() {
        return id;
    }

    public boolean isTrainer() {
        return isTrainer;
    }

    public java.util.List<ModelFeedbackOption> getOptionsList() {
        return optionsList;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }
}
