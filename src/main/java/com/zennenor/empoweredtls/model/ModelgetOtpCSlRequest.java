/*
 * Holds a customer code, OTP and user id for Gson to send or read as JSON. The keys "Otp" and
 * "UserId" start with capitals while "customerCode" does not, so the JSON stays the same under a
 * field rename only while each annotation is kept. The type parameter T is unused.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelgetOtpCSlRequest <T>{

    public String getCustomerCode() {
        return customerCode;
    }

    public String getOtp() {
        return otp;
    }

    public String getUserId() {
        return userId;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("customerCode")
    private String customerCode ;

    @SerializedName("Otp")
    private String otp ;

    @SerializedName("UserId")
    private String userId ;

}
