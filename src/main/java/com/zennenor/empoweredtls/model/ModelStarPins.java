package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModelStarPins {

    @c_2("id")
    private int id;
    @c_2("pinName")
    private String pinName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPinName() {
        return pinName;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }
}
