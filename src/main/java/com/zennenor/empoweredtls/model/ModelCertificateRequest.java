package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCertificateRequest implements Serializable {
    private int courseId;
    private String userName;
    private String dOC;
    private String courseName;
    private String userId;
    private String marks;
    private String department;
    private String designation;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setdOC(String dOC) {
        this.dOC = dOC;
    }
}
