/*
 * Holds a user's id, name, email, password and organization id, the five values CRUDOperationsUser
 * reads into it in getUser and writes out in insertUser. Nothing here checks or changes them.
 */
package com.zennenor.empoweredtls.offline.models;

public class UserInfo {
    private String UserID;
    private String UserName;
    private String UserEmail;
    /**
     * Stored as given, because CRUDOperationsUser.isUserValid compares the supplied password
     * directly against this column. After insert, only updateUserPassword rewrites it, since
     * updateUser changes just the name and email.
     */
    private String UserPassword;
    private String OrgID;

    public UserInfo(String userID, String userName, String userEmail, String userPassword, String orgID) {
        UserID = userID;
        UserName = userName;
        UserEmail = userEmail;
        UserPassword = userPassword;
        OrgID = orgID;
    }

    public UserInfo() {
    }

    public String getOrgID() {
        return OrgID;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }
}
