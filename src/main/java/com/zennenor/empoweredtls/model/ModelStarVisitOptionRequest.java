/*
 * Carries the three values Gson writes as a visit-option request body, under the capitalised JSON
 * keys EmployeeId, GroupId and VisitType set by @SerializedName.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarVisitOptionRequest {

    @SerializedName("EmployeeId")
    private int EmployeeId;

    @SerializedName("GroupId")
    private int GroupId;

    @SerializedName("VisitType")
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

    /**
     * The fields start with a capital letter, so the bare assignment reaches the field because the
     * lowercase parameter is a different name; an int that is never set is sent as 0.
     */
    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    /**
     * If VisitType is never set it stays null, and by default Gson leaves the key out of the
     * output rather than writing null.
     */
    public void setVisitType(String visitType) {
        VisitType = visitType;
    }
}
