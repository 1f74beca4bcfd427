package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelInterestingArticle implements Serializable {
    private String category;
    private int id;

    public String getCategory() {
        return this.category;
    }

    public int getId() {
        return this.id;
    }
}
