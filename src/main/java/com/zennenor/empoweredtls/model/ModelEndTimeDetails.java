/*
 * Holds a time span that Gson decodes from JSON, with each key mapped onto one field by
 * @SerializedName, in two forms: whole components (days, hours, minutes, seconds, milliseconds)
 * and totals of the span in one unit, plus a tick count. The class only stores and returns values.
 * Nothing here checks that components and totals agree, or derives one from another. Boxed fields
 * stay null when their key is missing.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets the object pass through Java object serialization, since every field type here
 * (Integer, Double, long) is serializable as well.
 */
public class ModelEndTimeDetails implements Serializable {
    @SerializedName("days")
    private Integer days;
    @SerializedName("hours")
    private Integer hours;
    @SerializedName("milliseconds")
    private Integer milliseconds;
    @SerializedName("minutes")
    private Integer minutes;
    @SerializedName("seconds")
    private Integer seconds;
    /**
     * ticks is a primitive long, so a missing key leaves 0 and getTicks never returns null, unlike
     * the boxed fields.
     */
    @SerializedName("ticks")
    private long ticks;
    @SerializedName("totalDays")
    private Double totalDays;
    @SerializedName("totalHours")
    private Double totalHours;
    /**
     * Total minutes, seconds and milliseconds are Integer while total days and hours are Double,
     * so Gson rejects a fractional number under these three keys with a parse error.
     */
    @SerializedName("totalMilliseconds")
    private Integer totalMilliseconds;
    @SerializedName("totalMinutes")
    private Integer totalMinutes;
    @SerializedName("totalSeconds")
    private Integer totalSeconds;

    /**
     * The Integer getters may return null, and unboxing that result into an int throws
     * NullPointerException.
     */
    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMilliseconds() {
        return milliseconds;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public long getTicks() {
        return ticks;
    }

    public Double getTotalDays() {
        return totalDays;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public Integer getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public Integer getTotalSeconds() {
        return totalSeconds;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public void setMilliseconds(Integer milliseconds) {
        this.milliseconds = milliseconds;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public void setTotalDays(Double totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public void setTotalMilliseconds(Integer totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
