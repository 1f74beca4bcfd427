package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProfabImages implements Serializable {
    private String imagePath;

    public String getImagePath() {
        return this.imagePath;
    }
}
