package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Configuration of one field or column. The configured name and the changed name are held
 * separately.
 */
public class ModelSettings<T> {
    @c_2("configuredColumnModel")
    private String configuredColumnModel;
    @c_2("configuredColumnName")
    private String configuredColumnName;
    @c_2("changedColumnName")
    private String changedColumnName;
    /**
     * The fields isShowInReport, isMandatory and isConfigured use "is" getters and setters without
     * the prefix, such as setMandatory.
     */
    @c_2("isShowInReport")
    private boolean isShowInReport;
    @c_2("isMandatory")
    private boolean isMandatory;
    @c_2("isConfigured")
    private boolean isConfigured;
    /**
     * Stays 0 until set.
     */
    @c_2("id")
    private int id;
    /**
     * Kept as free text; nothing here checks its value.
     */
    @c_2("fieldType")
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
