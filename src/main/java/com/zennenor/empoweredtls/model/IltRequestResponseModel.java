package com.zennenor.empoweredtls.model;

import java.util.List;

import u9.JsonFieldName;

/**
 * An ILT module with its schedules and the user's nomination state.
 */
public class IltRequestResponseModel {

    @JsonFieldName("moduleID")
    private int moduleID;
    @JsonFieldName("moduleName")
    private String moduleName;
    @JsonFieldName("moduleDescription")
    private String moduleDescription;
    /**
     * The list stays null until set, so check for null before iterating.
     */
    @JsonFieldName("apiRequestScheduleDetails")
    private List<ApiRequestScheduleDetail> apiRequestScheduleDetails = null;
    /**
     * The getter is isNominated() and the setter is setNominated(), following the boolean "is"
     * naming.
     */
    @JsonFieldName("isNominated")
    private boolean isNominated;

    /**
     * topicList and overallStatus are public, so they can be written directly and bypass the
     * setters. topicList is a single String, not a list.
     */
    @JsonFieldName("topicList")
    public String topicList;

    @JsonFieldName("overallStatus")
    public String overallStatus;

    public String getTopicList() {
        return topicList;
    }
    public String getOverallStatus() {
        return overallStatus;
    }

    public void setOverallStatus(String overallStatus) {
        this.overallStatus = overallStatus;
    }

    public void setTopicList(String topicList) {
        this.topicList = topicList;
    }

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleDescription() {
        return moduleDescription;
    }

    public void setModuleDescription(String moduleDescription) {
        this.moduleDescription = moduleDescription;
    }

    public List<ApiRequestScheduleDetail> getApiRequestScheduleDetails() {
        return apiRequestScheduleDetails;
    }

    public void setApiRequestScheduleDetails(List<ApiRequestScheduleDetail> apiRequestScheduleDetails) {
        this.apiRequestScheduleDetails = apiRequestScheduleDetails;
    }

    public boolean isNominated() {
        return isNominated;
    }

    public void setNominated(boolean nominated) {
        isNominated = nominated;
    }
}
