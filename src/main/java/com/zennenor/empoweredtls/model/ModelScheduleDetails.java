/*
 * Groups one course and one module, each by id and title, with the ModelSchedule entries listed
 * under them, as Gson reads a nested JSON object.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelScheduleDetails implements Serializable {
    /**
     * Both ids are ints, so an absent courseID or moduleID key leaves 0.
     */
    @SerializedName("courseID")
    private int courseID;
    @SerializedName("courseTitle")
    private String courseTitle;
    @SerializedName("moduleID")
    private int moduleID;
    @SerializedName("moduleTitle")
    private String moduleTitle;
    /**
     * Gson builds each array element as a ModelSchedule; if the key is absent the list stays null,
     * so a caller looping over getScheduleDetails must check for null first.
     */
    @SerializedName("scheduleDetails")
    private List<ModelSchedule> scheduleDetails;

    public int getCourseID() {
        return this.courseID;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public int getModuleID() {
        return this.moduleID;
    }

    public String getModuleTitle() {
        return this.moduleTitle;
    }

    public List<ModelSchedule> getScheduleDetails() {
        return this.scheduleDetails;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setScheduleDetails(List<ModelSchedule> scheduleDetails) {
        this.scheduleDetails = scheduleDetails;
    }
}
