/*
 * Read-only Gson holder for a store. The JSON id key lands in locationId, alongside the name, and
 * there are no setters.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelEvalStoreInfo {

    @SerializedName("id")
    private int locationId;
    @SerializedName("name")
    private String name;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }
}
