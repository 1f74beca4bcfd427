/*
 * Holds a time span decoded from JSON as separate fields: component parts, a tick count and
 * totals. Each field is stored as received, with no conversion or cross-check between the parts
 * and the totals. The class implements Serializable and every field type is serializable, so an
 * instance can pass through Java serialization whole.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelStartTimeDetails implements Serializable {

    /**
     * Boxed Integer fields read as null when their key is absent, so unboxing a getter result into
     * int throws NullPointerException.
     */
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
     * ticks is a primitive long, so it can hold values beyond int range, and it defaults to 0
     * rather than null.
     */
    @SerializedName("ticks")
    private long ticks;

    /**
     * totalDays and totalHours are Double and keep fractional values such as 1.5.
     */
    @SerializedName("totalDays")
    private Double totalDays;

    @SerializedName("totalHours")
    private Double totalHours;

    /**
     * The Integer totals reject fractional JSON values such as 1.5 and numbers above 2147483647;
     * Gson reports a syntax error instead of rounding.
     */
    @SerializedName("totalMilliseconds")
    private Integer totalMilliseconds;

    @SerializedName("totalMinutes")
    private Integer totalMinutes;

    @SerializedName("totalSeconds")
    private Integer totalSeconds;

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
