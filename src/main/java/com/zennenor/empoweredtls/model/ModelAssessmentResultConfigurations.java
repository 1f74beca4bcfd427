package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAssessmentResultConfigurations implements Serializable {
    private boolean isShowPreAssResult;
    private boolean isShowCourseAssResult;
    private boolean isShowModuleAssResult;
    private boolean isShowPostAssResult;

    public ModelAssessmentResultConfigurations(boolean isShowPreAssResult, boolean isShowPostAssResult, boolean isShowCourseAssResult, boolean isShowModuleAssResult) {
        this.isShowPreAssResult = isShowPreAssResult;
        this.isShowPostAssResult = isShowPostAssResult;
        this.isShowCourseAssResult = isShowCourseAssResult;
        this.isShowModuleAssResult = isShowModuleAssResult;
    }

    public boolean getIsShowCourseAssResult() {
        return this.isShowCourseAssResult;
    }

    public boolean getIsShowModuleAssResult() {
        return this.isShowModuleAssResult;
    }

    public boolean getIsShowPreAssResult() {
        return this.isShowPreAssResult;
    }
}
