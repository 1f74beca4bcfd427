package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProfileValues<T> implements Serializable {
    private String key;
    private String value;

    public ModelProfileValues(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
