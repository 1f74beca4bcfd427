/*
 * Gathers one evaluation visit record: employee, store, group, area and attendance details,
 * evaluation date, time and titles, a list of pins and a list of visit option responses. Five
 * fields carry @SerializedName, yet Gson also maps every other non-transient field under its Java
 * name, so JSON keys such as storecode, employeename and attedanceValue fill fields spelled the
 * same way. Dates and times stay strings, and nothing here derives evalDate or evalTime from
 * dateAndTime or the reverse.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStarEvalInfo {
    /**
     * Unannotated, so its JSON key is the field name itself; renaming this or any other plain
     * field here changes the key Gson looks for.
     */
    private String area;
    private String attedanceValue;
    private String autherName;
    @SerializedName("dateAndTime")
    private String dateAndTime;
    /**
     * An int here, whereas ModelStarAbsentStatus keeps employeeId as a String; employeedIDText
     * below is a separate String field, and no code links the two.
     */
    @SerializedName("employeeId")
    private int employeeId;
    private String employeedIDText;
    private String employeename;
    private String evalDate;
    private String evalHeader;
    private String evalTime;
    private String evalTitle;
    private String group;
    @SerializedName("groupId")
    private int groupId;
    /**
     * Read through isPresent() and written through setPresent; a missing key leaves false.
     */
    @SerializedName("isPresent")
    private boolean isPresent;
    /**
     * Package-private, unlike the fields around it, so other classes in this package can reach it
     * without the getter.
     */
    List<ModelStarPins>modelStarPinsList;
    private String reportsTo;
    private String storeName;
    private String storecode;
    /**
     * An int, so an absent visitId key leaves 0, as an absent groupId key does above.
     */
    @SerializedName("visitId")
    private int visitId;
    /**
     * Gson builds each element as a ModelStarVisitOptionResponse under the JSON key
     * visitOptionResponseList; the list stays null when that key is absent.
     */
    private List<ModelStarVisitOptionResponse> visitOptionResponseList;
    private String visitValue;

    public String getArea() {
        return this.area;
    }

    public String getAttedanceValue() {
        return this.attedanceValue;
    }

    public String getAutherName() {
        return this.autherName;
    }

    public String getDateAndTime() {
        return this.dateAndTime;
    }

    public int getEmployeeId() {
        return this.employeeId;
    }

    public String getEmployeedIDText() {
        return this.employeedIDText;
    }

    public String getEmployeename() {
        return this.employeename;
    }

    public String getEvalDate() {
        return this.evalDate;
    }

    public String getEvalHeader() {
        return this.evalHeader;
    }

    public String getEvalTime() {
        return this.evalTime;
    }

    public String getEvalTitle() {
        return this.evalTitle;
    }

    public String getGroup() {
        return this.group;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public List<ModelStarPins> getModelStarPinsList() {
        return this.modelStarPinsList;
    }

    public String getReportsTo() {
        return this.reportsTo;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStorecode() {
        return this.storecode;
    }

    public int getVisitId() {
        return this.visitId;
    }

    public List<ModelStarVisitOptionResponse> getVisitOptionResponseList() {
        return this.visitOptionResponseList;
    }

    public String getVisitValue() {
        return this.visitValue;
    }

    public boolean isPresent() {
        return this.isPresent;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttedanceValue(String attedanceValue) {
        this.attedanceValue = attedanceValue;
    }

    public void setAutherName(String autherName) {
        this.autherName = autherName;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeedIDText(String employeedIDText) {
        this.employeedIDText = employeedIDText;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public void setEvalDate(String evalDate) {
        this.evalDate = evalDate;
    }

    public void setEvalHeader(String evalHeader) {
        this.evalHeader = evalHeader;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setModelStarPinsList(List<ModelStarPins> modelStarPinsList) {
        this.modelStarPinsList = modelStarPinsList;
    }

    public void setPresent(boolean isPresent) {
        this.isPresent = isPresent;
    }

    public void setReportsTo(String reportsTo) {
        this.reportsTo = reportsTo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public void setVisitOptionResponseList(List<ModelStarVisitOptionResponse> visitOptionResponseList) {
        this.visitOptionResponseList = visitOptionResponseList;
    }

    public void setVisitValue(String visitValue) {
        this.visitValue = visitValue;
    }
}
