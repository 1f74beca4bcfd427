package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelOrgAcademy implements Serializable {
    private String title;

    public String getTitle() {
        return this.title;
    }
}
