package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelSurvey implements Serializable {
    private int id;
    private String surveySubject;

    public int getId() {
        return this.id;
    }

    public String getSurveySubject() {
        return this.surveySubject;
    }

    public void setId(int id) {
        this.id = id;
    }
}
