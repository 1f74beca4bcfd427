package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelPostManagerQuestionDetail implements Serializable {
    private List<Integer> optionAnswerId;
    private String selectedAnswer;

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
