package com.zennenor.empoweredtls.model;

public class ModelWallFeedContent {
    public String location;

    public String getLocation() {
        return location;
    }
}
