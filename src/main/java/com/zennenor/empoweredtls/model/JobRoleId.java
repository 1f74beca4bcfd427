package com.zennenor.empoweredtls.model;

public class JobRoleId {
    private int jobRoleId;

    public void setJobRoleId(int jobRoleId) {
        this.jobRoleId = jobRoleId;
    }
}
