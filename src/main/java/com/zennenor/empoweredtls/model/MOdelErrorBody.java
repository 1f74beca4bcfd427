package com.zennenor.empoweredtls.model;

public class MOdelErrorBody {
    private String description;
    private String message;

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }
}
