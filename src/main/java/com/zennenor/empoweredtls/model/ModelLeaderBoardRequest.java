package com.zennenor.empoweredtls.model;

public class ModelLeaderBoardRequest<T> {
    private String configuredColumnName;
    private String configuredColumnValue;
    private T houseCode;
    private int ranks;

    public void setConfiguredColumnName(String configuredColumnName) {
        this.configuredColumnName = configuredColumnName;
    }

    public void setConfiguredColumnValue(String configuredColumnValue) {
        this.configuredColumnValue = configuredColumnValue;
    }

    public void setHouseCode(T houseCode) {
        this.houseCode = houseCode;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
    }
}
