package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MOdelErrorBody implements Serializable {
    @SerializedName("description")
    private String description;
    @SerializedName("message")
    private String message;

    public String getDescription() {
        return this.description;
    }

    public String getMessage() {
        return this.message;
    }
}
