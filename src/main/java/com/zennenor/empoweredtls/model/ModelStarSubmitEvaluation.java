/*
 * Builds the body for submitting a finished evaluation: the transaction id, the employee, group,
 * pin and visit ids, presence and eligibility flags, a date-time string and the list of answers.
 * employeeId, groupId, visitId, isPresent and dateAndTime use the same JSON keys as
 * ModelStarTranscationId, so both objects can be filled from the same values. The accessors set
 * and return fields directly.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStarSubmitEvaluation {

    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("employeeId")
    private int employeeId;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("pinId")
    private int pinId;
    @SerializedName("visitId")
    private int visitId;
    @SerializedName("isPresent")
    private boolean isPresent;
    @SerializedName("isEligible")
    private boolean isEligible;
    /**
     * Kept as a plain String, so the format the server expects is not enforced here.
     */
    @SerializedName("dateAndTime")
    private String dateAndTime;
    /**
     * Null until setEvaluationOptionList is called. Gson omits null fields by default, so an unset
     * list means no "answers" key is sent. The getter returns the stored list itself.
     */
    @SerializedName("answers")
    private List<ModelStarSubmitEvaluationOption> evaluationOptionList = null;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPinId() {
        return pinId;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public boolean isPresent() {
        return isPresent;
    }

    public void setPresent(boolean present) {
        isPresent = present;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public List<ModelStarSubmitEvaluationOption> getEvaluationOptionList() {
        return evaluationOptionList;
    }

    public void setEvaluationOptionList(List<ModelStarSubmitEvaluationOption> evaluationOptionList) {
        this.evaluationOptionList = evaluationOptionList;
    }

}
