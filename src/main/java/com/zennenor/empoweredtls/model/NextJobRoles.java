package com.zennenor.empoweredtls.model;

import u9.c_2;

public class NextJobRoles {


    /**
     * Uses the same keys as ModelUserJobRoles, including the plural "numberOfPositions" key behind
     * a singular field. jobRoleId may be null, and the count defaults to 0.
     */
    @c_2("jobRoleId")
    private Integer jobRoleId;
    @c_2("jobRoleName")
    private String jobRoleName;
    @c_2("numberOfPositions")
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
