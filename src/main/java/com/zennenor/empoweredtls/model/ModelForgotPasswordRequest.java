package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelForgotPasswordRequest implements Serializable {
    private String userId;
    private String orgCode;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
