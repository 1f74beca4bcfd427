/*
 * Gson model for a user and course id pair. Its JSON keys, UserId and CourseId, start with
 * capitals, unlike the camelCase keys elsewhere, and Gson matches keys case-sensitively.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class CertificateDownloadModule {
    @SerializedName("UserId")
    private int UserId;
    @SerializedName("CourseId")
    private int CourseId;

    public int getCourseId() {
        return CourseId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
