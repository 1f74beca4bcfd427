/*
 * Holds one named variable and its value, recorded for a user in an organization against a course
 * module, with an integer sent flag and a timestamp string. The constructor takes every field
 * except ID, and the setters overwrite fields one at a time with no checks.
 */
package com.zennenor.empoweredtls.offline.models;

public class CourseValues {
    /**
     * Left out of the constructor, so it reads 0 until setID assigns it.
     */
    private int ID;
    private String UserID;
    private String OrgID;
    private int courseID;
    private int moduleID;
    private String varName;
    /**
     * Kept as a string whatever the variable holds, so the caller must convert any number or flag.
     */
    private String varValue;
    /**
     * An int rather than a boolean; this class gives no value a meaning.
     */
    private int IsSent;
    private String DateTime;

    public CourseValues(String userID, String orgID, int courseID, int moduleID, String varName, String varValue, int isSent, String dateTime) {
        UserID = userID;
        OrgID = orgID;
        this.courseID = courseID;
        this.moduleID = moduleID;
        this.varName = varName;
        this.varValue = varValue;
        IsSent = isSent;
        DateTime = dateTime;
    }

    public CourseValues() {
    }

    public int getCourseID() {
        return courseID;
    }

    public String getDateTime() {
        return DateTime;
    }

    public int getID() {
        return ID;
    }

    public int getIsSent() {
        return IsSent;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getOrgID() {
        return OrgID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getVarName() {
        return varName;
    }

    public String getVarValue() {
        return varValue;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsSent(int isSent) {
        IsSent = isSent;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }
}
