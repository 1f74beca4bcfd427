/*
 * Gson model carrying a list of integer ids under the key jobRoleId; the list is null until it is
 * set or parsed.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddJobRole {

    @SerializedName("jobRoleId")
    private List<Integer> jobRoleId = null;

    public List<Integer> getJobRoleId() {
        return jobRoleId;
    }

    public void setJobRoleId(List<Integer> jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

}
