package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import u9.c_2;

/**
 * Schedule row with dates and times kept as raw strings exactly as set. Start date and start time
 * are separate fields, as are end date and end time. Nothing here parses or checks their format.
 */
public class ModelSchedule<T> implements Serializable {
    @c_2("scheduleID")
    private int scheduleID;
    @c_2("startDate")
    private String startDate;
    @c_2("startTime")
    private String scheduleStartTimeDetails;
    @c_2("endDate")
    private String endDate;
    @c_2("endTime")
    private String scheduleEndTimeDetails;
    @c_2("place")
    private String place;
    @c_2("venue")
    private String venue;
    @c_2("scheduleCode")
    private String scheduleCode;

    public String getEndDate() {
        return this.endDate;
    }

    public String getPlace() {
        return this.place;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPlace(String place) {
        this.place = place;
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
