package com.zennenor.empoweredtls.model;

public class ModelLastAccessCourse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
