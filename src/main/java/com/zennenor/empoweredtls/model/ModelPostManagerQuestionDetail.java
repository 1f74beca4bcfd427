package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelPostManagerQuestionDetail implements Serializable {
    private List<Integer> optionAnswerId;
    private String selectedAnswer;
    private int referenceQuestionID;
    private String optionType;

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
