package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPublication implements Serializable {
    private String file;
    private String folderTitle;
    private String icon;
    private int id;
    private String publication;
    private String publishedDate;
    private String volumeNumber;

    public String getFile() {
        return this.file;
    }

    public String getFolderTitle() {
        return this.folderTitle;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getPublication() {
        return this.publication;
    }

    public String getPublishedDate() {
        return this.publishedDate;
    }

    public String getVolumeNumber() {
        return this.volumeNumber;
    }
}
