package com.zennenor.empoweredtls.model;

public class ModelRewardPointDetails {
    private String description;
    private String totalPoint;

    public String getDescription() {
        return description;
    }

    public String getTotalPoint() {
        return totalPoint;
    }
}
