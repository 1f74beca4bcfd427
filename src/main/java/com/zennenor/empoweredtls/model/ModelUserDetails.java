package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Holds a user's profile, role, locale and home-screen flags. Values are stored exactly as set,
 * and only getUserName changes what it returns.
 */
public class ModelUserDetails<T> {
    public String getCeoMessageDescription() {
        return ceoMessageDescription;
    }

    public String getCeoMessageHeading() {
        return ceoMessageHeading;
    }

    public String getCeoProfilePicture() {
        return ceoProfilePicture;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDisplayRoleName() {
        return displayRoleName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The numeric ids are primitives, so an id that was never set reads as 0, not null.
     */
    public int getId() {
        return id;
    }

    public String getImplicitRole() {
        return implicitRole;
    }

    public int getImplicitRoleID() {
        return implicitRoleID;
    }

    /**
     * This flag is an int, not a boolean, and it stays 0 unless setIsSAMl is called.
     */
    public int getIsSAMl() {
        return isSAMl;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * The time is kept as the raw string. Nothing here parses it or applies timeZone to it.
     */
    public String getLastLoggedInTime() {
        return lastLoggedInTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getProfilePictureFullPath() {
        return profilePictureFullPath;
    }

    public int getRoleID() {
        return roleID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Returns the stored name upper-cased with the default locale, and the stored value is left
     * unchanged. A null name makes this call throw NullPointerException.
     */
    public String getUserName() {
        return userName.toUpperCase();
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isPasswordModified() {
        return isPasswordModified;
    }

    public boolean isShowCEOMessageAfterLogin() {
        return isShowCEOMessageAfterLogin;
    }

    public boolean isShowCEOMessageOnLandingPage() {
        return isShowCEOMessageOnLandingPage;
    }

    public boolean isShowTODODashboard() {
        return isShowTODODashboard;
    }

    public void setCeoMessageDescription(String ceoMessageDescription) {
        this.ceoMessageDescription = ceoMessageDescription;
    }

    public void setCeoMessageHeading(String ceoMessageHeading) {
        this.ceoMessageHeading = ceoMessageHeading;
    }

    public void setCeoProfilePicture(String ceoProfilePicture) {
        this.ceoProfilePicture = ceoProfilePicture;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDisplayRoleName(String displayRoleName) {
        this.displayRoleName = displayRoleName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImplicitRole(String implicitRole) {
        this.implicitRole = implicitRole;
    }

    public void setImplicitRoleID(int implicitRoleID) {
        this.implicitRoleID = implicitRoleID;
    }

    public void setIsSAMl(int isSAMl) {
        this.isSAMl = isSAMl;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastLoggedInTime(String lastLoggedInTime) {
        this.lastLoggedInTime = lastLoggedInTime;
    }

    /**
     * The field keeps its "is" prefix but the setter drops it. The other boolean flags follow the
     * same pattern.
     */
    public void setPasswordModified(boolean passwordModified) {
        isPasswordModified = passwordModified;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setProfilePictureFullPath(String profilePictureFullPath) {
        this.profilePictureFullPath = profilePictureFullPath;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public void setShowCEOMessageAfterLogin(boolean showCEOMessageAfterLogin) {
        isShowCEOMessageAfterLogin = showCEOMessageAfterLogin;
    }

    public void setShowCEOMessageOnLandingPage(boolean showCEOMessageOnLandingPage) {
        isShowCEOMessageOnLandingPage = showCEOMessageOnLandingPage;
    }

    public void setShowTODODashboard(boolean showTODODashboard) {
        isShowTODODashboard = showTODODashboard;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @c_2("id")
    private int id;

    @c_2("userName")
    private String userName;

    @c_2("implicitRole")
    private String implicitRole;

    @c_2("userRole")
    private String userRole;

    @c_2("implicitRoleID")
    private int implicitRoleID;

    @c_2("roleID")
    private int roleID;

    @c_2("emailId")
    private String emailId;

    @c_2("gender")
    private String gender;

    @c_2("language")
    private String language;

    @c_2("languageCode")
    private String languageCode;

    @c_2("timeZone")
    private String timeZone;

    @c_2("profilePicture")
    private String profilePicture;

    @c_2("customerCode")
    private String customerCode;

    @c_2("customerName")
    private String customerName;

    @c_2("userType")
    private String userType;

    @c_2("isPasswordModified")
    private boolean isPasswordModified;

    @c_2("isShowTODODashboard")
    private boolean isShowTODODashboard;

    @c_2("ceoMessageDescription")
    private String ceoMessageDescription;

    @c_2("ceoMessageHeading")
    private String ceoMessageHeading;

    @c_2("ceoProfilePicture")
    private String ceoProfilePicture;

    @c_2("isShowCEOMessageAfterLogin")
    private boolean isShowCEOMessageAfterLogin;

    @c_2("productName")
    private String productName;

    @c_2("isShowCEOMessageOnLandingPage")
    private boolean isShowCEOMessageOnLandingPage;

    /**
     * This is stored apart from profilePicture, and neither value is built from the other here.
     */
    @c_2("profilePictureFullPath")
    private String profilePictureFullPath;

    @c_2("lastLoggedInTime")
    private String lastLoggedInTime;

    @c_2("displayRoleName")
    private String displayRoleName;

    /**
     * This is the only field here without an annotation key. It starts at 0 and is changed only
     * through setIsSAMl.
     */
    private int isSAMl = 0;

    @c_2("landingPage")
    private String landingPage;
}
