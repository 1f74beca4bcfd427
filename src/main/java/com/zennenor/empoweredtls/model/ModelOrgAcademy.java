package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelOrgAcademy implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }
}
