package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * All four values are Strings. Because the OTP is a String, leading zeros are kept, for example
 * "0042" stays "0042".
 */
public class ModelVerifyOTP <T>{

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getOtp() {
        return otp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserID() {
        return userID;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @c_2("userID")
    private String userID;

    @c_2("otp")
    private String otp;

    @c_2("organizationCode")
    private String organizationCode ;

    @c_2("transactionId")
    private String transactionId ;
}
