package com.zennenor.empoweredtls.model;

public class SubSetOfSubCategoryModel {
    private int categoryId;
    private int id;
    private String name;
    private int subCategoryId;

    public SubSetOfSubCategoryModel(int id, int categoryId, int subCategoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }
}
