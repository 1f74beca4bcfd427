package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelILTInfo implements Serializable {
    private Integer courseId;
    private Integer moduleId;
    private int scheduleID;
    private int userId;

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
