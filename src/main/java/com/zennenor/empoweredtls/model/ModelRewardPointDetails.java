package com.zennenor.empoweredtls.model;

public class ModelRewardPointDetails {
    private String description;
    private int totalPoint;

    public String getDescription() {
        return description;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
