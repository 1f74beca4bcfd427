package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Holds the same five keyed fields as ModelStarSubmitEvaluation, without transactionId or the
 * answers list.
 */
public class ModelStarTranscationId {

    @c_2("employeeId")
    private int employeeId;
    @c_2("groupId")
    private int groupId;
    @c_2("visitId")
    private int visitId;
    @c_2("isPresent")
    private boolean isPresent;
    /**
     * Stored as a String; no date format is applied or checked.
     */
    @c_2("dateAndTime")
    private String dateAndTime;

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

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }


}
