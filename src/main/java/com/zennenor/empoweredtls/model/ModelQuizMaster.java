package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelQuizMaster {
    private int id;
    private String questionText;
    private List<ModelQuizOption> optionsList;

    public int getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public List<ModelQuizOption> getOptionsList() {
        return optionsList;
    }
}
