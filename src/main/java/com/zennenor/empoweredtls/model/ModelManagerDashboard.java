package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelManagerDashboard implements Serializable {
    private String assessmentPercentage;
    private String assessmentResult;
    private int courseId;
    private String dueDate;
    private String jobRoleName;
    private int moduleId;
    private String name;
    private int userId;
    private String userName;
    private boolean isEvaluationToManager;
    private boolean isMasterTest;

    public String getAssessmentPercentage() {
        return this.assessmentPercentage;
    }

    public String getAssessmentResult() {
        return this.assessmentResult;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public String getJobRoleName() {
        return this.jobRoleName;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public String getName() {
        return this.name;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isEvaluationToManager() {
        return this.isEvaluationToManager;
    }

    public boolean isMasterTest() {
        return this.isMasterTest;
    }
}
