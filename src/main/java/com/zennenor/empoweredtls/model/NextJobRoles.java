/*
 * Holds one entry of the "nextJobRoles" list in ModelUserJobRoles. It reads the same jobRoleId,
 * jobRoleName and numberOfPositions keys as that class but has no id.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class NextJobRoles {


    /**
     * jobRoleId is a boxed Integer and is null when absent. numberOfPosition reads the plural
     * "numberOfPositions" key and falls back to 0.
     */
    @SerializedName("jobRoleId")
    private Integer jobRoleId;
    @SerializedName("jobRoleName")
    private String jobRoleName;
    @SerializedName("numberOfPositions")
    private int numberOfPosition;

    public Integer getJobRoleId() {
        return jobRoleId;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public int getNumberOfPosition() {
        return numberOfPosition;
    }

    public void setJobRoleId(Integer jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setNumberOfPosition(int numberOfPosition) {
        this.numberOfPosition = numberOfPosition;
    }

}
