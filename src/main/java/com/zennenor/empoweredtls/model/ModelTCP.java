package com.zennenor.empoweredtls.model;

public class ModelTCP {
    private int points;
    private String source;

    public int getPoints() {
        return points;
    }

    public String getSource() {
        return source;
    }
}
