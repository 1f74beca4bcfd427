package com.zennenor.empoweredtls.model;

public class ModelLCP {
    private String description;
    private String point;

    public String getDescription() {
        return description;
    }

    public String getPoint() {
        return point;
    }
}
