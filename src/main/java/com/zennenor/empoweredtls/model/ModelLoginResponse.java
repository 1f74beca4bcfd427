package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ModelLoginResponse implements Serializable {
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("token_type")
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
