package com.zennenor.empoweredtls.model;

public class ModelUserCourse {
    private String code;
    private String courseCompleteDate;
    private String courseStartDate;
    private String courseType;
    private String externalProvider;
    private String status;
    private String thumbnailPath;
    private String title;

    public String getCode() {
        return code;
    }

    public String getCourseCompleteDate() {
        return courseCompleteDate;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getExternalProvider() {
        return externalProvider;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getTitle() {
        return title;
    }
}
