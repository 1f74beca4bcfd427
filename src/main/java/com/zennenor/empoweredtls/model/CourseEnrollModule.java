package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class CourseEnrollModule implements Serializable {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
