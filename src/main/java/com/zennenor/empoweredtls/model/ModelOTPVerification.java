package com.zennenor.empoweredtls.model;

public class ModelOTPVerification {
    private String encryptedData;

    public String getEncryptedData() {
        return encryptedData;
    }
}
