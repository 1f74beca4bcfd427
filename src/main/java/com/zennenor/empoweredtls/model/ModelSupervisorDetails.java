package com.zennenor.empoweredtls.model;

public class ModelSupervisorDetails {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
