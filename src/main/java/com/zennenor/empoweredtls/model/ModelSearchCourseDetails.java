/*
 * Lists the fields of one course search hit with their JSON keys; with no accessors or constructor
 * shown, Gson's reflective access is what fills and reads them.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelSearchCourseDetails<T> {
    @SerializedName("courseRating")
    private float courseRating;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("code")
    private String code;
    @SerializedName("courseType")
    private String courseType;
    @SerializedName("duration")
    private int duration;
    @SerializedName("externalProvider")
    private String externalProvider;
    /**
     * The JSON key isExternalProvider fills a boolean, kept apart from the externalProvider string
     * above.
     */
    @SerializedName("isExternalProvider")
    private boolean isExternalProvider;
    @SerializedName("progressPercentage")
    private int progressPercentage;
    @SerializedName("thumbnailPath")
    private String thumbnailPath;
    @SerializedName("title")
    private String title;
}
