package com.zennenor.empoweredtls.model;

public class ModelPostAssessmentResponse {
    private String assessmentResult;
    private String marksObtained;
    private String postAssessmentStatus;
    private String totalMarks;

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getPostAssessmentStatus() {
        return postAssessmentStatus;
    }

    public String getTotalMarks() {
        return totalMarks;
    }
}
