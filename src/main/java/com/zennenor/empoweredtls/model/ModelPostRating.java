package com.zennenor.empoweredtls.model;

public class ModelPostRating {
    private int average;
    private int courseId;
    private int fiveStar;
    private int fourStar;
    private int oneStar;
    private int ratingId;
    private int reviewRating;
    private String reviewText;
    private int threeStar;
    private int twoStar;

    public void setAverage(int average) {
        this.average = average;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setFiveStar(int fiveStar) {
        this.fiveStar = fiveStar;
    }

    public void setFourStar(int fourStar) {
        this.fourStar = fourStar;
    }

    public void setOneStar(int oneStar) {
        this.oneStar = oneStar;
    }

    public void setRatingId(int ratingId) {
        this.ratingId = ratingId;
    }

    public void setReviewRating(int reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setThreeStar(int threeStar) {
        this.threeStar = threeStar;
    }

    public void setTwoStar(int twoStar) {
        this.twoStar = twoStar;
    }
}
