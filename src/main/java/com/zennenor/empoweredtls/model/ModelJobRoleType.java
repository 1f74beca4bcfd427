package com.zennenor.empoweredtls.model;

public class ModelJobRoleType {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
