package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPostRequest implements Serializable {
    private int courseID;
    private int moduleID;
    private String reason;
    private int scheduleID;
    private String trainingRequesStatus;

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setTrainingRequesStatus(String trainingRequesStatus) {
        this.trainingRequesStatus = trainingRequesStatus;
    }
}
