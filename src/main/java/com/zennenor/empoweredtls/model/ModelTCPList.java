package com.zennenor.empoweredtls.model;

public class ModelTCPList {
    private String date;
    private String duration;
    private int points;
    private String scheduleCode;
    private String source;
    private String title;

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public int getPoints() {
        return points;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
