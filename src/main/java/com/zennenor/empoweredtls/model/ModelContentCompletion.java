package com.zennenor.empoweredtls.model;

public class ModelContentCompletion<T> {
    private T courseId;
    private int moduleId;
    private String status;
    private String videoTime;

    public ModelContentCompletion(T courseId, int moduleId, String status, String videoTime) {
        this.courseId = courseId;
        this.moduleId = moduleId;
        this.status = status;
        this.videoTime = videoTime;
    }
}
