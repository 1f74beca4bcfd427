package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelLoginResponse implements Serializable {
    private String access_token;
    private String token_type;
    private int statusCode;

    public String getAccess_token() {
        return this.access_token;
    }

    public String getToken_type() {
        return this.token_type;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
