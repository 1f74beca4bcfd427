package com.zennenor.empoweredtls.model;

public class ModelMenu {
    private String menuID;
    private String menuName;

    public String getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }
}
