package com.zennenor.empoweredtls.model;

public class ModelReview {
    private boolean isAssessmentReview;

    public boolean isAssessmentReview() {
        return isAssessmentReview;
    }
}
