package com.zennenor.empoweredtls.model;

public class ModelMenu {
    private int menuID;
    private String menuName;

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }
}
