package com.zennenor.empoweredtls.model;

public class ModelProfrabCategories {
    private String productCategoryName;

    public String getProductCategoryName() {
        return productCategoryName;
    }
}
