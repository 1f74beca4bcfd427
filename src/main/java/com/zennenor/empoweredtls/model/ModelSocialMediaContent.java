/*
 * Holds one string read from the JSON key socialfile and exposed through the socialUrl accessors.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelSocialMediaContent {
    @SerializedName("socialfile")
    private String socialUrl;

    public String getSocialUrl() {
        return this.socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }
}
