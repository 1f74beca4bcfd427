/*
 * Holds the single "username" string from a JSON response. There is no setter, so only
 * deserialization assigns the value.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResponseGetSSOUser implements Serializable {
   public String getUsername() {
        return username;
    }

    @SerializedName("username")
    private String username;

}
