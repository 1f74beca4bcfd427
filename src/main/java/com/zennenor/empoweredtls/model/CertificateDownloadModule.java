package com.zennenor.empoweredtls.model;

import u9.JsonFieldName;

public class CertificateDownloadModule {
    /**
     * These keys are capitalised (UserId, CourseId), unlike the camel-case keys in
     * CertificateResponseModel.
     */
    @JsonFieldName("UserId")
    private int UserId;
    @JsonFieldName("CourseId")
    private int CourseId;

    /**
     * Both ids read 0 until set.
     */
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
