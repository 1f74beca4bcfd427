package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAuthenticateOTP implements Serializable {
    private String orgCode;
    private String password;
    private String username;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
