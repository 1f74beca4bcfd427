package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import u9.a_2;
import u9.c_2;

/**
 * Schedule row that also carries its course and module.
 */
public class ModelScheduleNewDetails implements Serializable {
    /**
     * Boxed Integer, so the value can be null. Unboxing a null into an int throws
     * NullPointerException.
     */
    @a_2
    @c_2("courseID")
    private Integer courseID;
    @a_2
    @c_2("courseName")
    private String courseTitle;
    @a_2
    @c_2("courseType")
    private String courseType;
    @c_2("endTime")
    private String scheduleEndTimeDetails;
    @c_2("endDate")
    private String endDate;
    /**
     * The key "id" maps to scheduleID. Being a primitive int, it reads 0 when never set, never
     * null.
     */
    @c_2("id")
    private int scheduleID;
    @a_2
    @c_2("moduleId")
    private Integer moduleID;
    @a_2
    @c_2("moduleName")
    private String moduleTitle;
    @c_2("place")
    private String place;
    /**
     * The key "startTime" maps to scheduleStartTimeDetails, and "endTime" likewise maps to
     * scheduleEndTimeDetails.
     */
    @c_2("startTime")
    private String scheduleStartTimeDetails;
    @c_2("startDate")
    private String startDate;
    @c_2("venue")
    private String venue;
    @c_2("scheduleCode")
    private String scheduleCode;
    /**
     * placeName and postalAddress are held separately from place and venue.
     */
    @c_2("placeName")
    private String placeName;
    @c_2("postalAddress")
    private String postalAddress;

    public Integer getCourseID() {
        return this.courseID;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Integer getModuleID() {
        return this.moduleID;
    }

    public String getModuleTitle() {
        return this.moduleTitle;
    }

    public String getPlace() {
        return this.place;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getPostalAddress() {
        return this.postalAddress;
    }

    public String getScheduleCode() {
        return this.scheduleCode;
    }

    public String getScheduleEndTimeDetails() {
        return this.scheduleEndTimeDetails;
    }

    public int getScheduleID() {
        return this.scheduleID;
    }

    public String getScheduleStartTimeDetails() {
        return this.scheduleStartTimeDetails;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getVenue() {
        return this.venue;
    }

    public void setCourseID(Integer courseID) {
        this.courseID = courseID;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setModuleID(Integer moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleEndTimeDetails(String scheduleEndTimeDetails) {
        this.scheduleEndTimeDetails = scheduleEndTimeDetails;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleStartTimeDetails(String scheduleStartTimeDetails) {
        this.scheduleStartTimeDetails = scheduleStartTimeDetails;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
