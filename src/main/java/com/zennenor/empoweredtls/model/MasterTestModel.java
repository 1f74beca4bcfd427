package com.zennenor.empoweredtls.model;

public class MasterTestModel {
    private String code;
    private String name;
    private boolean isApprovedByManager;
    private boolean isMasterCourseEnable;

    public String getCode() {
        return code;
    }

    public boolean isApprovedByManager() {
        return isApprovedByManager;
    }

    public boolean isMasterCourseEnable() {
        return isMasterCourseEnable;
    }

    public String getName() {
        return name;
    }
}
