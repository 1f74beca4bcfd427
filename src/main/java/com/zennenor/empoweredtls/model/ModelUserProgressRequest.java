package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModelUserProgressRequest {
    /**
     * The key is capitalised as "UserID", the same as the field.
     */
    @c_2("UserID")
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
