/*
 * Carries an enrollment request for Gson to turn into JSON: a course, module and schedule, plus a
 * comment and who asked for it at what level.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelEnrollmentRequest {

    @SerializedName("comment")
    private String comment;

    /**
     * courseID, moduleID, scheduleCode and scheduleID are public, so callers can assign them
     * directly instead of through the setters; both routes write the same field.
     */
    @SerializedName("courseID")
    public int courseID;

    @SerializedName("moduleID")
    public int moduleID;

    @SerializedName("requestedFrom")
    private String requestedFrom;

    /**
     * Int fields go out as 0 when never set, because primitives can't be null. With Gson's default
     * settings, String fields left null are omitted from the JSON.
     */
    @SerializedName("requestedFromLevel")
    private int requestedFromLevel;

    @SerializedName("scheduleCode")
    public String scheduleCode;

    @SerializedName("scheduleID")
    public int scheduleID;

    public String getComment() {
        return comment;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getRequestedFrom() {
        return requestedFrom;
    }

    public int getRequestedFromLevel() {
        return requestedFromLevel;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setRequestedFrom(String requestedFrom) {
        this.requestedFrom = requestedFrom;
    }

    public void setRequestedFromLevel(int requestedFromLevel) {
        this.requestedFromLevel = requestedFromLevel;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }
}
