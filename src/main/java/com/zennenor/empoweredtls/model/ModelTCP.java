package com.zennenor.empoweredtls.model;

public class ModelTCP {
    private String points;
    private String source;

    public String getPoints() {
        return points;
    }

    public String getSource() {
        return source;
    }
}
