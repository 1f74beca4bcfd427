/*
 * Describes how one column is configured: its model and original name, the name it is changed to,
 * its field type, an id, and three flags for showing it in reports, marking it mandatory and
 * marking it configured. Gson keys every field by its annotation string, so the boolean keys keep
 * their is prefix in JSON while the Java accessors drop it, as with isConfigured() and
 * setConfigured.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelSettings<T> {
    @SerializedName("configuredColumnModel")
    private String configuredColumnModel;
    @SerializedName("configuredColumnName")
    private String configuredColumnName;
    @SerializedName("changedColumnName")
    private String changedColumnName;
    /**
     * Booleans default to false, so a JSON object missing any of these three flags reads as not
     * shown, not mandatory and not configured.
     */
    @SerializedName("isShowInReport")
    private boolean isShowInReport;
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @SerializedName("isConfigured")
    private boolean isConfigured;
    /**
     * An int, so an absent id key leaves 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("fieldType")
    private String fieldType;

    public String getChangedColumnName() {
        return this.changedColumnName;
    }

    public String getConfiguredColumnModel() {
        return this.configuredColumnModel;
    }

    public String getConfiguredColumnName() {
        return this.configuredColumnName;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public int getId() {
        return this.id;
    }

    public boolean isConfigured() {
        return this.isConfigured;
    }

    public boolean isMandatory() {
        return this.isMandatory;
    }

    public boolean isShowInReport() {
        return this.isShowInReport;
    }

    public void setChangedColumnName(String changedColumnName) {
        this.changedColumnName = changedColumnName;
    }

    public void setConfigured(boolean isConfigured) {
        this.isConfigured = isConfigured;
    }

    public void setConfiguredColumnModel(String configuredColumnModel) {
        this.configuredColumnModel = configuredColumnModel;
    }

    public void setConfiguredColumnName(String configuredColumnName) {
        this.configuredColumnName = configuredColumnName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setShowInReport(boolean isShowInReport) {
        this.isShowInReport = isShowInReport;
    }
}
