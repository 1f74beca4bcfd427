package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Identifies an absence by employee, group and visit.
 */
public class ModelStarAbsentStatus {
    /**
     * employeeId is a String here, but an int in ModelStarEvalInfo.
     */
    @c_2("employeeId")
    private String employeeId;
    @c_2("groupId")
    private int groupId;
    @c_2("visitId")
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
