package com.zennenor.empoweredtls.model;

public class ModelJobAidRole {
    private String content;
    private String fileType;
    private String title;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }
}
