package com.zennenor.empoweredtls.model;

public class ModelRequestForCourse {
    private int courseId;
    private String courseTitle;
    private String requestStatus;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
