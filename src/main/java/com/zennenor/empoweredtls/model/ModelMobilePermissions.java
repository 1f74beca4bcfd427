package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelMobilePermissions implements Serializable {
    private boolean access;
    private String code;

    public boolean getAccess() {
        return this.access;
    }

    public String getCode() {
        return this.code;
    }
}
