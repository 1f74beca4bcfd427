package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

import u9.c_2;

/**
 * Course and module header with the schedules listed under that module.
 */
public class ModelScheduleDetails implements Serializable {
    @c_2("courseID")
    private int courseID;
    @c_2("courseTitle")
    private String courseTitle;
    @c_2("moduleID")
    private int moduleID;
    @c_2("moduleTitle")
    private String moduleTitle;
    @c_2("scheduleDetails")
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
