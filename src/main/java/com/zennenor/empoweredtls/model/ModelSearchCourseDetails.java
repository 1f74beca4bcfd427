package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Course summary for search results. courseRating is a float, so fractional ratings such as 4.5
 * are kept.
 */
public class ModelSearchCourseDetails<T> {
    @c_2("courseRating")
    private float courseRating;
    @c_2("courseId")
    private int courseId;
    @c_2("code")
    private String code;
    @c_2("courseType")
    private String courseType;
    @c_2("duration")
    private int duration;
    @c_2("externalProvider")
    private String externalProvider;
    /**
     * A boolean flag kept apart from the externalProvider string.
     */
    @c_2("isExternalProvider")
    private boolean isExternalProvider;
    @c_2("progressPercentage")
    private int progressPercentage;
    @c_2("thumbnailPath")
    private String thumbnailPath;
    @c_2("title")
    private String title;
}
