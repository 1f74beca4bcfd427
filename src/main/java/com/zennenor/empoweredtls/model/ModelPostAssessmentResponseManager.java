package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPostAssessmentResponseManager implements Serializable {
    private String assessmentResult;
    private int insertedID;
    private float marksObtained;
    private int percentage;
    private String postAssessmentStatus;
    private int totalMarks;

    public String getAssessmentResult() {
        return this.assessmentResult;
    }

    public int getInsertedID() {
        return this.insertedID;
    }

    public float getMarksObtained() {
        return this.marksObtained;
    }

    public int getPercentage() {
        return this.percentage;
    }

    public String getPostAssessmentStatus() {
        return this.postAssessmentStatus;
    }

    public int getTotalMarks() {
        return this.totalMarks;
    }
}
