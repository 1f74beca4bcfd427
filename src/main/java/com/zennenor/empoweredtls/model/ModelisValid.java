/*
 * Holds one boolean that Gson reads from the JSON key "isValid"; it is false when the key is
 * missing.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelisValid  {

    @SerializedName("isValid")
    private boolean isValid;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

}
