package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class EnrollmentRequestResponseModel implements Serializable {
    private String description;

    public String getDescription() {
        return this.description;
    }
}
