package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAdaptiveOption implements Serializable {
    private Integer assessmentOptionID;
    private String optionText;
    private boolean isSelected;
    private String optionContentPath;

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
