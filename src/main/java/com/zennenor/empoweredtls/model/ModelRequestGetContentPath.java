package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelRequestGetContentPath implements Serializable {
    private String languageCode;
    private int moduleId;
    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
