package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelGetMultiLangModule implements Serializable {
    private String contentPath;
    private String internalName;
    private String langToDisplay;
    private String language;
    private String youTubeVideoId;

    public String getContentPath() {
        return this.contentPath;
    }

    public String getInternalName() {
        return this.internalName;
    }

    public String getLangToDisplay() {
        return this.langToDisplay;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getYouTubeVideoId() {
        return this.youTubeVideoId;
    }
}
