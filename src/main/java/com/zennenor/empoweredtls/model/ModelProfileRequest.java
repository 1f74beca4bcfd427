package com.zennenor.empoweredtls.model;

public class ModelProfileRequest {
    private String ID;

    public void setID(String ID) {
        this.ID = ID;
    }
}
