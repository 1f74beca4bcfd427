/*
 * Maps one pin from JSON to an integer id and a display name, read from "id" and "pinName",
 * through plain accessors.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarPins {

    @SerializedName("id")
    private int id;
    @SerializedName("pinName")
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
