package com.zennenor.empoweredtls.model;

public class ModelLCPTCP {
    private APILCPDetailsPoints aPILCPDetailsPoints;
    private APITCPDetailsPoints aPITCPDetailsPoints;

    public APILCPDetailsPoints getaPILCPDetailsPoints() {
        return aPILCPDetailsPoints;
    }

    public APITCPDetailsPoints getaPITCPDetailsPoints() {
        return aPITCPDetailsPoints;
    }
}
