package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCurrency implements Serializable {
    private String name;

    public String getName() {
        return this.name;
    }
}
