package com.zennenor.empoweredtls.model;

public class ModelLastAccessCourse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
