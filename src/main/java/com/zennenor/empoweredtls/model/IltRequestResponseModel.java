/*
 * Gson model of one module with its schedules: id, name, description, a list of
 * ApiRequestScheduleDetail entries, a nomination flag, a topic string and a status string. Each
 * nested schedule entry is read using the field names of ApiRequestScheduleDetail as its keys.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IltRequestResponseModel {

    @SerializedName("moduleID")
    private int moduleID;
    @SerializedName("moduleName")
    private String moduleName;
    @SerializedName("moduleDescription")
    private String moduleDescription;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("apiRequestScheduleDetails")
    private List<ApiRequestScheduleDetail> apiRequestScheduleDetails = null;
    /**
     * Gson reads this field from the key isNominated; its accessors are isNominated and
     * setNominated, and the value is false when the key is absent.
     */
    @SerializedName("isNominated")
    private boolean isNominated;

    /**
     * topicList and overallStatus are public, so code can bypass their accessors; topicList is a
     * single string, not a list.
     */
    @SerializedName("topicList")
    public String topicList;

    @SerializedName("overallStatus")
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
