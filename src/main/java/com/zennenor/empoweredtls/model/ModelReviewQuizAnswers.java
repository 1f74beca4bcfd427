package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelReviewQuizAnswers implements Serializable {
    private String questionText;
    private String selectedOption;
    private String correctOption;

    public String getQuestionText() {
        return questionText;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getCorrectOption() {
        return correctOption;
    }
}
