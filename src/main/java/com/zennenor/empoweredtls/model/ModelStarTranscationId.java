/*
 * Carries the employee, group and visit ids, a presence flag and a date-time string under the same
 * JSON keys that ModelStarSubmitEvaluation uses. It has no transaction id, pin, eligibility flag
 * or answers. The accessors set and return fields directly with no checks.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarTranscationId {

    @SerializedName("employeeId")
    private int employeeId;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("visitId")
    private int visitId;
    @SerializedName("isPresent")
    private boolean isPresent;
    /**
     * A plain String; no date format is checked here.
     */
    @SerializedName("dateAndTime")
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
