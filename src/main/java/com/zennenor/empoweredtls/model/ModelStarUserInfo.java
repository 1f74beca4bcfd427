package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * The key and field are both the upper-case ID, stored as a String rather than an int.
 */
public class ModelStarUserInfo {

    @c_2("ID")
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

}
