package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAdaptiveHeader implements Serializable {
    private String courseTitle;
    private int durationInMins;
    private String moduleTitle;
    private int noOfAttempts;
    private int noofQuestion;
    private float obtainedMarks;
    private float passingPercentage;
    private String status;
    private int totalMarks;

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public int getDurationInMins() {
        return this.durationInMins;
    }

    public String getModuleTitle() {
        return this.moduleTitle;
    }

    public int getNoOfAttempts() {
        return this.noOfAttempts;
    }

    public int getNoofQuestion() {
        return this.noofQuestion;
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
}
