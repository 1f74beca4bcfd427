package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Holds a single link or file reference.
 */
public class ModelSocialMediaContent {
    /**
     * The key "socialfile" differs from the field socialUrl.
     */
    @c_2("socialfile")
    private String socialUrl;

    public String getSocialUrl() {
        return this.socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }
}
