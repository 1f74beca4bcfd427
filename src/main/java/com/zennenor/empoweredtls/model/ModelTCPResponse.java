package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelTCPResponse implements Serializable {
    private String data;

    public String getData() {
        return this.data;
    }
}
