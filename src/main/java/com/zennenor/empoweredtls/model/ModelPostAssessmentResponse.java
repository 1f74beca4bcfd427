package com.zennenor.empoweredtls.model;

public class ModelPostAssessmentResponse {
    private String assessmentResult;
    private float marksObtained;
    private String postAssessmentStatus;
    private int totalMarks;

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public String getPostAssessmentStatus() {
        return postAssessmentStatus;
    }

    public int getTotalMarks() {
        return totalMarks;
    }
}
