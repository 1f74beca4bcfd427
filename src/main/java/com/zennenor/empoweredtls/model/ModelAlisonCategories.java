package com.zennenor.empoweredtls.model;

public class ModelAlisonCategories {
    private String categoryName;
    private int id;

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }
}
