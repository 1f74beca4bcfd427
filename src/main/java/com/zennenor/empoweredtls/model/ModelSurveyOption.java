package com.zennenor.empoweredtls.model;

public class ModelSurveyOption {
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
