package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelSurveyOption implements Serializable {
    private Integer id;
    private String optionText;
    private boolean isSelected;

    public Integer getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getOptionText() {
        return optionText;
    }
}
