package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Field names start with a capital to match their annotated names. Because the lowercase setter
 * parameters do not shadow the fields, the setters assign without "this.".
 */
public class ModelStarVisitOptionRequest {

    @c_2("EmployeeId")
    private int EmployeeId;

    @c_2("GroupId")
    private int GroupId;

    @c_2("VisitType")
    private String VisitType;


    public int getEmployeeId() {
        return EmployeeId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getVisitType() {
        return VisitType;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setVisitType(String visitType) {
        VisitType = visitType;
    }
}
