package com.zennenor.empoweredtls.model;

public class ModelWallFeedContent implements com.zennenor.empoweredtls.Assymetric.AsymmetricItem {
    public String location;

    public String getLocation() {
        return location;
    }
}
