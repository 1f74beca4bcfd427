/*
 * Carries one completion record for a module of a course, keyed by user and organization, with an
 * integer sent flag and a timestamp string. It is a plain holder: the constructor and setters only
 * store values, and no field is checked.
 */
package com.zennenor.empoweredtls.offline.models;

public class CourseContentCompletionValues {
    /**
     * The full constructor does not take this value, so it stays 0 until setID is called.
     */
    private int ID;
    private String UserID;
    private String OrgID;
    private int courseID;
    private int moduleID;
    /**
     * Kept as an int, not a boolean; this class gives its values no meaning and stores whatever
     * the caller passes.
     */
    private int IsSent;
    private String DateTime;

    public CourseContentCompletionValues(String userID, String orgID, int courseID, int moduleID, int isSent, String dateTime) {
        UserID = userID;
        OrgID = orgID;
        this.courseID = courseID;
        this.moduleID = moduleID;
        IsSent = isSent;
        DateTime = dateTime;
    }

    public CourseContentCompletionValues() {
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
}
