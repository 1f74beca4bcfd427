package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCourseRequested implements Serializable {
    private String requestedFrom;
    private int requestedFromLevel;

    public String getRequestedFrom() {
        return this.requestedFrom;
    }

    public int getRequestedFromLevel() {
        return this.requestedFromLevel;
    }
}
