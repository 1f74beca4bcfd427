package com.zennenor.empoweredtls.model;

public class ModelBannerPaths {
    private String bannerType;
    private String path;
    private String thumbnailImage;

    public String getBannerType() {
        return bannerType;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }
}
