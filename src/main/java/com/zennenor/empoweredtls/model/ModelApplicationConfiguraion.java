package com.zennenor.empoweredtls.model;

public class ModelApplicationConfiguraion {
    private String code;
    private String storageStatus;

    public String getCode() {
        return code;
    }

    public String getStorageStatus() {
        return storageStatus;
    }
}
