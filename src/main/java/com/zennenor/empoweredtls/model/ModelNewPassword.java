package com.zennenor.empoweredtls.model;

public class ModelNewPassword {
    private String dob;
    private String userID;
    private String organizationCode;
    private String otp;
    private String newPassword;
    private String confirmPassword;

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
