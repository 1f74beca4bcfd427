/*
 * Holds one user record parsed from a JSON response by Gson, which fills each field from the
 * capitalized JSON key named in its @SerializedName annotation and leaves the other fields at Java
 * defaults. The getters and setters only read and write those fields, so callers can also build or
 * change an instance by hand.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class SuzlonActiveUserModelResponse {
    /**
     * String fields stay null when their key is missing from the response, so callers need to
     * check them before use.
     */
    @SerializedName("ContactNumber")
    private String ContactNumber;
    @SerializedName("Department")
    private String Department;
    @SerializedName("DomainId")
    private String DomainId;
    @SerializedName("EmailId")
    private String EmailId;
    @SerializedName("EmpGrade")
    private String EmpGrade;
    @SerializedName("Message")
    private String Message;
    @SerializedName("MobileNumber")
    private String MobileNumber;
    @SerializedName("IsActive")
    private boolean IsActive;
    @SerializedName("Name")
    private String Name;
    public String getContactNumber() {
        return ContactNumber;
    }

    public String getDepartment() {
        return Department;
    }

    public String getDomainId() {
        return DomainId;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getEmpGrade() {
        return EmpGrade;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public boolean isActive() {
        return IsActive;
    }

    public String getName() {
        return Name;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public void setDomainId(String domainId) {
        DomainId = domainId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setEmpGrade(String empGrade) {
        EmpGrade = empGrade;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setName(String name) {
        Name = name;
    }
}
