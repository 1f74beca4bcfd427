package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPostAssessmentResponseManager implements Serializable {
    private String assessmentResult;
    private String insertedID;
    private String marksObtained;
    private String percentage;
    private String postAssessmentStatus;
    private String totalMarks;

    public String getAssessmentResult() {
        return this.assessmentResult;
    }

    public String getInsertedID() {
        return this.insertedID;
    }

    public String getMarksObtained() {
        return this.marksObtained;
    }

    public String getPercentage() {
        return this.percentage;
    }

    public String getPostAssessmentStatus() {
        return this.postAssessmentStatus;
    }

    public String getTotalMarks() {
        return this.totalMarks;
    }
}
