/*
 * Offers getters only, so its four values come from Gson filling the fields from JSON; the JSON
 * key groupName lands in the field that getTitle returns.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarEvalHeader {
    @SerializedName("objective")
    private String objective;
    @SerializedName("id")
    private int id;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("groupName")
    private String title;

    public String getCreatedBy() {
        return this.createdBy;
    }

    public int getId() {
        return this.id;
    }

    public String getObjective() {
        return this.objective;
    }

    public String getTitle() {
        return this.title;
    }
}
