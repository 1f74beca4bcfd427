/*
 * Holds one job role parsed by Gson: its ids, name and position count, plus a nested list of
 * NextJobRoles entries that Gson builds from the "nextJobRoles" array.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelUserJobRoles {

    /**
     * id and jobRoleId are boxed Integer, so they read as null when their key is missing.
     * numberOfPosition is a primitive int and falls back to 0 instead.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("jobRoleId")
    private Integer jobRoleId;
    @SerializedName("jobRoleName")
    private String jobRoleName;

    /**
     * The field name is singular while the JSON key is "numberOfPositions", and only this
     * annotation ties them together.
     */
    @SerializedName("numberOfPositions")
    private int numberOfPosition;
    /**
     * Null until Gson fills it. An absent or null "nextJobRoles" key leaves getNextJobRoles
     * returning null rather than an empty list, so code that iterates the result has to handle
     * null.
     */
    @SerializedName("nextJobRoles")
    private List<NextJobRoles> nextJobRoles = null;

    public Integer getId() {
        return id;
    }

    public Integer getJobRoleId() {
        return jobRoleId;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public List<NextJobRoles> getNextJobRoles() {
        return nextJobRoles;
    }

    public int getNumberOfPosition() {
        return numberOfPosition;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJobRoleId(Integer jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setNextJobRoles(List<NextJobRoles> nextJobRoles) {
        this.nextJobRoles = nextJobRoles;
    }

    public void setNumberOfPosition(int numberOfPosition) {
        this.numberOfPosition = numberOfPosition;
    }
}
