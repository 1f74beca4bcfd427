package com.zennenor.empoweredtls.model;

public class ModelAssessmentReview {
    private String contentPath;
    private String contentType;
    private String optionContentPath;
    private String optionText;
    private int questionId;
    private String questionText;
    private String selectedAnswer;
    private boolean isCorrectAnswer;

    public String getContentPath() {
        return contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isCorrectAnswer() {
        return isCorrectAnswer;
    }

    public String getOptionContentPath() {
        return optionContentPath;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
