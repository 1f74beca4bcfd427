package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelRatingNReviewMaster implements Serializable {
    private String average;
    private String modelReviewsList;

    public String getAverage() {
        return this.average;
    }

    public String getModelReviewsList() {
        return this.modelReviewsList;
    }
}
