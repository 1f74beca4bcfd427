package com.zennenor.empoweredtls.model;

public class ModelCalenderEvents {
    private int courseId;
    private String courseName;
    private String end;
    private String endTimes;
    private String moduleName;
    private String placeName;
    private String start;
    private String startTimes;
    private String title;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEnd() {
        return end;
    }

    public String getEndTimes() {
        return endTimes;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimes() {
        return startTimes;
    }

    public String getTitle() {
        return title;
    }
}
