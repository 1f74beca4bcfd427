package com.zennenor.empoweredtls.model;

public class ModelStarVisitOptionResponse {
    private String description;
    private int id;

    public ModelStarVisitOptionResponse(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
