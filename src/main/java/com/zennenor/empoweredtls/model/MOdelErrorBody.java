package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class MOdelErrorBody implements Serializable {
    private String description;
    private String message;

    public String getDescription() {
        return this.description;
    }

    public String getMessage() {
        return this.message;
    }
}
