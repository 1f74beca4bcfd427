package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProfabProducts implements Serializable {
    private String productDescription;
    public int productId;
    private String productName;
    private String thumbnail;

    public String getProductDescription() {
        return productDescription;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
