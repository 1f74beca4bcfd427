package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelMediaSearchResponse implements Serializable {
    private String records;

    public String getRecords() {
        return this.records;
    }
}
