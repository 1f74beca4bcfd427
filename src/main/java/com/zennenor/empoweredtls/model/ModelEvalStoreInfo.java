package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModelEvalStoreInfo {

    /**
     * The key "id" is held in locationId. This class has no setters.
     */
    @c_2("id")
    private int locationId;
    @c_2("name")
    private String name;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }
}
