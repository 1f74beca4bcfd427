package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCheckAssignmentRequest implements Serializable {
    private int assignmentId;
    private int courseId;
    private int moduleId;
    private int page;
    private int pageSize;
    private String status;
    private String userId;

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
