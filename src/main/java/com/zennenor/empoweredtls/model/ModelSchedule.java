/*
 * Holds one scheduled session as Gson maps it from a JSON object: start and end dates and times,
 * place, venue and a schedule code. Dates and times stay raw strings, so any parsing, formatting
 * or ordering is left to the reader. Serializable lets an instance travel in a Java serialization
 * stream, and every field is an int or a String.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelSchedule<T> implements Serializable {
    /**
     * An int, so a missing scheduleID key leaves 0, which looks the same as a real id of 0.
     */
    @SerializedName("scheduleID")
    private int scheduleID;
    @SerializedName("startDate")
    private String startDate;
    /**
     * Gson matches the annotation string, not the field name, so the JSON key startTime fills this
     * field; endTime below works the same way.
     */
    @SerializedName("startTime")
    private String scheduleStartTimeDetails;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("endTime")
    private String scheduleEndTimeDetails;
    @SerializedName("place")
    private String place;
    @SerializedName("venue")
    private String venue;
    @SerializedName("scheduleCode")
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
