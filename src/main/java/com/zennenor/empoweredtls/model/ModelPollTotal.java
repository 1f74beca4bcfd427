package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPollTotal implements Serializable {
    private String option;
    private int total;

    public String getOption() {
        return option;
    }

    public int getTotal() {
        return total;
    }
}
