package com.zennenor.empoweredtls.model;

public class ModelAlisonCourseDetails {
    private String categoryname;
    private String courseStatus;
    private String coursename;
    private String image;
    private String releaseDate;
    private String scores;

    public String getCategoryname() {
        return categoryname;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getImage() {
        return image;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getScores() {
        return scores;
    }
}
