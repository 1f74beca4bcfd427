package com.zennenor.empoweredtls.model;

public class ModelOnPremiseFlag {
    private boolean isOnPremise;

    public boolean isOnPremise() {
        return isOnPremise;
    }
}
