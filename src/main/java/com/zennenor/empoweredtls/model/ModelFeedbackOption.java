package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelFeedbackOption implements Serializable {
    private int id;
    private String option;
    private boolean isSelected;

    public int getId() {
        return this.id;
    }

    public String getOption() {
        return this.option;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
