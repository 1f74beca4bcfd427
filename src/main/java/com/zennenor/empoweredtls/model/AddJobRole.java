package com.zennenor.empoweredtls.model;

import java.util.List;

import u9.JsonFieldName;

public class AddJobRole {

    /**
     * Stays null until set. Elements are boxed Integers.
     */
    @JsonFieldName("jobRoleId")
    private List<Integer> jobRoleId = null;

    public List<Integer> getJobRoleId() {
        return jobRoleId;
    }

    public void setJobRoleId(List<Integer> jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

}
