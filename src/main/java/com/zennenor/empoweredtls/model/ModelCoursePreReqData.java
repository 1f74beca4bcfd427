package com.zennenor.empoweredtls.model;

public class ModelCoursePreReqData {
    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
