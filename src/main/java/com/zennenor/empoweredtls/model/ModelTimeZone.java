package com.zennenor.empoweredtls.model;

public class ModelTimeZone {
    private String name;

    public String getName() {
        return name;
    }
}
