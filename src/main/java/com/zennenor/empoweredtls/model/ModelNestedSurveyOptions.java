package com.zennenor.empoweredtls.model;

/** An option of a nested survey question; nextQuestionId 0 ends the survey. */
public class ModelNestedSurveyOptions {
    private int id;
    private String option;
    private int nextQuestionId;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }
}
