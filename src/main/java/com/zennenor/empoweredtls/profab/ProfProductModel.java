/*
 * Holds a product's integer ID, name and image string, set and read through accessors. The ID is 0
 * and the strings are null until set.
 */
package com.zennenor.empoweredtls.profab;

public class ProfProductModel {

    int ProductID;

    String ProductName;

    String ProductImage;

    public int getProductID() {
        return ProductID;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
