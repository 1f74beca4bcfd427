package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAssignmentResponse implements Serializable {
    private String description;
    private String name;

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }
}
