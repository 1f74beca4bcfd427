package com.zennenor.empoweredtls.model;

public class ModelLCPTCP {
    private String aPILCPDetailsPoints;
    private String aPITCPDetailsPoints;

    public String getaPILCPDetailsPoints() {
        return aPILCPDetailsPoints;
    }

    public String getaPITCPDetailsPoints() {
        return aPITCPDetailsPoints;
    }
}
