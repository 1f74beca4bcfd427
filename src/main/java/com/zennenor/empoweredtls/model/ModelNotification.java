package com.zennenor.empoweredtls.model;

public class ModelNotification {
    private int id;
    private String message;
    private String title;
    private String type;
    private String url;
    private boolean isRead;

    public int getId() {
        return id;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
