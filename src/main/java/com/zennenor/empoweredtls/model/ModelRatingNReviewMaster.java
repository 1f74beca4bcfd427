package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelRatingNReviewMaster implements Serializable {
    private String average;
    private List<ModelReviews> modelReviewsList;

    public String getAverage() {
        return this.average;
    }

    public List<ModelReviews> getModelReviewsList() {
        return this.modelReviewsList;
    }
}
