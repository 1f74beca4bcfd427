/*
 * Holds four strings (user id, OTP, organization code and transaction id) that Gson writes to or
 * reads from JSON under the keys named in each annotation. The type parameter T is unused, and no
 * value is checked or trimmed here.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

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

    /**
     * The key here is "userID" with a lower-case u, which differs from the "UserID" key in
     * ModelUserProgressRequest.
     */
    @SerializedName("userID")
    private String userID;

    @SerializedName("otp")
    private String otp;

    @SerializedName("organizationCode")
    private String organizationCode ;

    @SerializedName("transactionId")
    private String transactionId ;
}
