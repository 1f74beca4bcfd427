package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelKeyResultArea implements Serializable {
    private String additionalDescription;
    private String keyResultAreaDescription;
    private String modifiedDate;
    private String userName;

    public String getAdditionalDescription() {
        return this.additionalDescription;
    }

    public String getKeyResultAreaDescription() {
        return this.keyResultAreaDescription;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getUserName() {
        return this.userName;
    }
}
