/*
 * Wraps a single user id as a Gson request body, under the JSON key "UserID" with a capital U as
 * the annotation spells it.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserProgressRequest {
    @SerializedName("UserID")
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
