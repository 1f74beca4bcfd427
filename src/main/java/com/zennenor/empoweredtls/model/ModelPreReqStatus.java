package com.zennenor.empoweredtls.model;

public class ModelPreReqStatus {
    private String courseId;
    private String courseName;
    private String courseStatus;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }
}
