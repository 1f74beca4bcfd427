/*
 * Holds a domain id and a password as plain strings, which Gson writes and reads under the keys
 * "domainId" and "password". The getters and setters pass the values through unchanged.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class SuzlonActiveUserModelRequest {

    public String getDomainId() {
        return domainId;
    }

    public String getPassword() {
        return password;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @SerializedName("domainId")
    private String domainId;

    @SerializedName("password")
    private String password;
}
