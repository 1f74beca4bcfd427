package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelNewsUpdate implements Serializable {
    private String detailDescription;
    private String headline;
    private String imagePath;
    private String source;
    private String videoPath;

    public String getDetailDescription() {
        return this.detailDescription;
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getSource() {
        return this.source;
    }

    public String getVideoPath() {
        return this.videoPath;
    }
}
