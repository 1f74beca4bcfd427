package com.zennenor.empoweredtls.model;

public class ModelAdditioalResources {
    private String pathLink;

    public String getPathLink() {
        return pathLink;
    }
}
