package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAssessmentHeader implements Serializable {
    private String courseTitle;
    private int durationInMins;
    private String moduleTitle;
    private String negativeMarkingPercentage;
    private int noOfAttempts;
    private int noOfQuestion;
    private float obtainedMarks;
    private float passingPercentage;
    private String status;
    private int totalMarks;
    private int totalNumberOfAttempts;
    private boolean isEvaluationBySME;
    private boolean isNegativeMarking;
    private boolean isReviewedBySME;

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public int getDurationInMins() {
        return this.durationInMins;
    }

    public String getModuleTitle() {
        return this.moduleTitle;
    }

    public String getNegativeMarkingPercentage() {
        return this.negativeMarkingPercentage;
    }

    public int getNoOfAttempts() {
        return this.noOfAttempts;
    }

    public int getNoOfQuestion() {
        return this.noOfQuestion;
    }

    public float getObtainedMarks() {
        return this.obtainedMarks;
    }

    public float getPassingPercentage() {
        return this.passingPercentage;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTotalMarks() {
        return this.totalMarks;
    }

    public int getTotalNumberOfAttempts() {
        return this.totalNumberOfAttempts;
    }

    public boolean isEvaluationBySME() {
        return this.isEvaluationBySME;
    }

    public boolean isNegativeMarking() {
        return this.isNegativeMarking;
    }

    public boolean isReviewedBySME() {
        return this.isReviewedBySME;
    }
}
