package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelSurveyQuestionWiseGrapth {
    private List<String> optionlist;

    public List<String> getOptionlist() {
        return optionlist;
    }
}
