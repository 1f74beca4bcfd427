package com.zennenor.empoweredtls.model;

public class ModelPreReqStatus {
    private int courseId;
    private String courseName;
    private String courseStatus;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }
}
