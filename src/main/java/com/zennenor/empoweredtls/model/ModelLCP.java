package com.zennenor.empoweredtls.model;

public class ModelLCP {
    private String description;
    private int point;

    public String getDescription() {
        return description;
    }

    public int getPoint() {
        return point;
    }
}
