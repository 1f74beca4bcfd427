package com.zennenor.empoweredtls.model;

public class ModelQuizOption {
    private int id;
    private String option;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }
}
