package com.zennenor.empoweredtls.model;

public class ModelProcessEvalHeader {
    private String createdBy;
    private String objective;
    private String title;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getObjective() {
        return objective;
    }

    public String getTitle() {
        return title;
    }
}
