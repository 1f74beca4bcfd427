package com.zennenor.empoweredtls.model;

public class ModelForgotPassword {
    private String description;
    private String maskEmail;
    private String maskMobile;

    public String getDescription() {
        return description;
    }

    public String getMaskEmail() {
        return maskEmail;
    }

    public String getMaskMobile() {
        return maskMobile;
    }
}
