/*
 * Links one user in an organization to one course through a link id; the class only stores and
 * returns these four values.
 */
package com.zennenor.empoweredtls.offline.models;

public class CourseUserAssignment {
    private int LinkID;
    private String UserID;
    private int CourseID;
    /**
     * Named in lower camel case unlike the other fields, but its accessors are still getOrgID and
     * setOrgID.
     */
    private String orgID;

    public CourseUserAssignment(int linkID, String userID, int courseID, String orgID) {
        LinkID = linkID;
        UserID = userID;
        CourseID = courseID;
        this.orgID = orgID;
    }

    /**
     * Leaves both int ids at 0 and both strings null until the setters run.
     */
    public CourseUserAssignment() {
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getLinkID() {
        return LinkID;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setLinkID(int linkID) {
        LinkID = linkID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
