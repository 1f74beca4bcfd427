package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelEvaluationPreview implements Serializable {
    private String auditType;
    private String authName;
    private int countOfExtremeViolation;
    private String evalDate;
    private String marksObtained;
    private List<ModelPreviewQnA> previewQnAList;
    private int starRating;
    private String storeName;
    private String totalMarks;
    private String percentage;

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public int getCountOfExtremeViolation() {
        return countOfExtremeViolation;
    }

    public void setCountOfExtremeViolation(int countOfExtremeViolation) {
        this.countOfExtremeViolation = countOfExtremeViolation;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public void setEvalDate(String evalDate) {
        this.evalDate = evalDate;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public List<ModelPreviewQnA> getPreviewQnAList() {
        return previewQnAList;
    }

    public void setPreviewQnAList(List<ModelPreviewQnA> previewQnAList) {
        this.previewQnAList = previewQnAList;
    }

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }
}
