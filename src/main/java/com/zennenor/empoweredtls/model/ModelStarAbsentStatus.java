/*
 * Identifies one attendance record by employee, group and visit under the JSON keys employeeId,
 * groupId and visitId; employeeId is a String here, while ModelStarEvalInfo keeps its employeeId
 * as an int.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarAbsentStatus {
    @SerializedName("employeeId")
    private String employeeId;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("visitId")
    private int visitId;

    public String getEmployeeId() {
        return this.employeeId;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public int getVisitId() {
        return this.visitId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }
}
