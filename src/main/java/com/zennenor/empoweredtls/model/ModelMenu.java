package com.zennenor.empoweredtls.model;

public class ModelMenu {
    private int menuID;
    private String menuName;

    public ModelMenu(int menuID, String menuName) {
        this.menuID = menuID;
        this.menuName = menuName;
    }

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }
}
