package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAlisonCatelogCourses implements Serializable {
    private String categoryname;
    private String coursename;
    private String id;
    private String image;
    private String releaseDate;
    private String shortName;

    public String getCategoryname() {
        return this.categoryname;
    }

    public String getCoursename() {
        return this.coursename;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public String getShortName() {
        return this.shortName;
    }
}
