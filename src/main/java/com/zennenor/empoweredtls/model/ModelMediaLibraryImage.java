package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelMediaLibraryImage implements Serializable {
    private String filePath;
    private String fileType;
    private String objectTitle;

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getObjectTitle() {
        return this.objectTitle;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
