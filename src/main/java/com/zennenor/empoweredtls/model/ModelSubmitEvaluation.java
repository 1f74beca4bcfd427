package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelSubmitEvaluation implements Serializable {
    private String auditType;
    private int branchId;
    private String branchName;
    private int countOfExtremeViolation;
    private String evaluationDate;
    private String evaluationType;
    private int managementId;
    private int noOfAttempts;
    private float obtainedMarks;
    private float obtainedPercentage;
    private int starRating;
    private String supervisorId;
    private int totalMarks;
    private String transactionId;
    private String userId;
    private List<ModelSubmitEvaluationOption> evaluationOptionList;

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCountOfExtremeViolation(int countOfExtremeViolation) {
        this.countOfExtremeViolation = countOfExtremeViolation;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public void setEvaluationOptionList(List<ModelSubmitEvaluationOption> evaluationOptionList) {
        this.evaluationOptionList = evaluationOptionList;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setManagementId(int managementId) {
        this.managementId = managementId;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setObtainedMarks(float obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public void setObtainedPercentage(float obtainedPercentage) {
        this.obtainedPercentage = obtainedPercentage;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
