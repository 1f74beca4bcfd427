package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * The keys mix case: "customerCode" starts lowercase, while "Otp" and "UserId" are capitalised.
 */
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

    @c_2("customerCode")
    private String customerCode ;

    @c_2("Otp")
    private String otp ;

    @c_2("UserId")
    private String userId ;

}
