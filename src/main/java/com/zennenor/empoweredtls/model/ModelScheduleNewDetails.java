/*
 * Flattens one schedule row with its course, module, place and timing into a single JSON object,
 * whereas ModelScheduleDetails nests ModelSchedule entries under a course and module. Course and
 * module ids are Integer, so an absent key leaves null, while scheduleID is an int and falls back
 * to 0. Five course and module fields carry @Expose, which takes effect only for a Gson built with
 * excludeFieldsWithoutExposeAnnotation; such an instance would read and write just those five and
 * skip every schedule, place and time field. Every field is an Integer, int or String, which keeps
 * the class Serializable.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelScheduleNewDetails implements Serializable {
    @Expose
    @SerializedName("courseID")
    private Integer courseID;
    /**
     * The JSON key courseName fills courseTitle, so a payload keyed courseTitle, as
     * ModelScheduleDetails expects, leaves this null.
     */
    @Expose
    @SerializedName("courseName")
    private String courseTitle;
    @Expose
    @SerializedName("courseType")
    private String courseType;
    @SerializedName("endTime")
    private String scheduleEndTimeDetails;
    @SerializedName("endDate")
    private String endDate;
    /**
     * The JSON key here is id, not scheduleID as in ModelSchedule, so the same value arrives under
     * a different name depending on the class.
     */
    @SerializedName("id")
    private int scheduleID;
    @Expose
    @SerializedName("moduleId")
    private Integer moduleID;
    /**
     * moduleName in JSON fills moduleTitle, just as moduleId above fills moduleID; key and field
     * differ in name and casing.
     */
    @Expose
    @SerializedName("moduleName")
    private String moduleTitle;
    @SerializedName("place")
    private String place;
    @SerializedName("startTime")
    private String scheduleStartTimeDetails;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("venue")
    private String venue;
    @SerializedName("scheduleCode")
    private String scheduleCode;
    /**
     * placeName and postalAddress are keys separate from place and venue; nothing here fills one
     * from another, so each may be null on its own.
     */
    @SerializedName("placeName")
    private String placeName;
    @SerializedName("postalAddress")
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
