package com.zennenor.empoweredtls.model;

public class ModelOptions {
    private Integer assessmentOptionID;
    private String optionContentPath;
    private String optionText;
    private boolean isSelected;

    public Integer getAssessmentOptionID() {
        return assessmentOptionID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getOptionContentPath() {
        return optionContentPath;
    }

    public String getOptionText() {
        return optionText;
    }
}
