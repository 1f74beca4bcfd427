package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelBlobStorageStatus implements Serializable {
    private String storageStatus;

    public String getStorageStatus() {
        return this.storageStatus;
    }
}
