package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelOfflineData implements Serializable {
    private int courseId;
    private int moduleId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
