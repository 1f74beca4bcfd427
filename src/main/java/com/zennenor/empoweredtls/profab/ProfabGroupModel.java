/*
 * Holds a products group ID and name, with the same fields and accessors as ProfSubGroupModel.
 * Values start as 0 and null.
 */
package com.zennenor.empoweredtls.profab;

public class ProfabGroupModel {

    int ProductsGroupID;

    String ProductsGroupName;

    public int getProductsGroupID() {
        return ProductsGroupID;
    }

    public String getProductsGroupName() {
        return ProductsGroupName;
    }

    public void setProductsGroupID(int productsGroupID) {
        ProductsGroupID = productsGroupID;
    }

    public void setProductsGroupName(String productsGroupName) {
        ProductsGroupName = productsGroupName;
    }
}
