/*
 * Holds a user's profile as Gson reads it from JSON. Each private field is bound by
 * @SerializedName to the JSON key of the same name, and the public getters and setters give other
 * code access to it. Gson fills the fields directly by reflection, so the setters play no part in
 * parsing and only matter when code builds or edits an instance itself. The type parameter T is
 * not used by any member. Every getter returns its stored value unchanged except getUserName,
 * which alters the value on the way out.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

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

    public int getId() {
        return id;
    }

    public String getImplicitRole() {
        return implicitRole;
    }

    public int getImplicitRoleID() {
        return implicitRoleID;
    }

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
     * Upper-cases the stored name on every read using the default locale, so a stored "jdoe" comes
     * back as "JDOE". The field itself keeps its original case. If userName was never set, or the
     * JSON held no "userName" key, this call throws NullPointerException.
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
     * The setter drops the "is" prefix that the field and its JSON key carry. Gson writes fields
     * directly and never calls setters, so this naming does not affect parsing.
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

    /**
     * The primitive int fields (id, implicitRoleID and roleID) stay at 0 when their key is
     * missing, so a 0 read back cannot be told apart from an absent value.
     */
    @SerializedName("id")
    private int id;

    /**
     * String fields stay null when their key is absent or explicitly null in the JSON. getUserName
     * is the one accessor that dereferences its field, so only this field's absence makes a getter
     * throw.
     */
    @SerializedName("userName")
    private String userName;

    @SerializedName("implicitRole")
    private String implicitRole;

    @SerializedName("userRole")
    private String userRole;

    @SerializedName("implicitRoleID")
    private int implicitRoleID;

    @SerializedName("roleID")
    private int roleID;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("gender")
    private String gender;

    @SerializedName("language")
    private String language;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("profilePicture")
    private String profilePicture;

    @SerializedName("customerCode")
    private String customerCode;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("userType")
    private String userType;

    /**
     * The boolean fields, such as this one and the two CEO message flags below, stay false when
     * their key is missing.
     */
    @SerializedName("isPasswordModified")
    private boolean isPasswordModified;

    @SerializedName("isShowTODODashboard")
    private boolean isShowTODODashboard;

    @SerializedName("ceoMessageDescription")
    private String ceoMessageDescription;

    @SerializedName("ceoMessageHeading")
    private String ceoMessageHeading;

    @SerializedName("ceoProfilePicture")
    private String ceoProfilePicture;

    @SerializedName("isShowCEOMessageAfterLogin")
    private boolean isShowCEOMessageAfterLogin;

    @SerializedName("productName")
    private String productName;

    @SerializedName("isShowCEOMessageOnLandingPage")
    private boolean isShowCEOMessageOnLandingPage;

    @SerializedName("profilePictureFullPath")
    private String profilePictureFullPath;

    /**
     * Kept as the raw JSON string, and nothing in this class parses it as a date or time.
     */
    @SerializedName("lastLoggedInTime")
    private String lastLoggedInTime;

    @SerializedName("displayRoleName")
    private String displayRoleName;

    private int isSAMl = 0;

    @SerializedName("landingPage")
    private String landingPage;
}
