package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelNestedSurveyQuestion implements Serializable {
    private int id;
    private String question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
