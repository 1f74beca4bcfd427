package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelORGTheme implements Serializable {
    private int colorPrimary_id;

    public void setColorPrimary_id(int colorPrimary_id) {
        this.colorPrimary_id = colorPrimary_id;
    }
}
