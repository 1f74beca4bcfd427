package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelBookmarkingData {
    private String varName;
    private String varValue;
    @SerializedName("courseID")
    private int courseId;
    @SerializedName("moduleID")
    private int moduleId;

    public ModelBookmarkingData(String varName, String varValue, int courseId, int moduleId) {
        this.varName = varName;
        this.varValue = varValue;
        this.courseId = courseId;
        this.moduleId = moduleId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getVarName() {
        return varName;
    }

    public String getVarValue() {
        return varValue;
    }

    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }
}
