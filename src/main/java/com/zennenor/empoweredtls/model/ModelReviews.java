package com.zennenor.empoweredtls.model;

public class ModelReviews {
    private String date;
    private Float reviewRating;
    private String reviewText;
    private String useName;

    public String getDate() {
        return date;
    }

    public Float getReviewRating() {
        return reviewRating;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUseName() {
        return useName;
    }
}
