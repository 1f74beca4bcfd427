package com.zennenor.empoweredtls.model;

public class ModelCentralLibraryCategory {
    private String category;

    public String getCategory() {
        return category;
    }
}
