package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelRewardList implements Serializable {
    private String earnedPoint;
    private String rewardDate;

    public String getEarnedPoint() {
        return this.earnedPoint;
    }

    public String getRewardDate() {
        return this.rewardDate;
    }
}
