package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelSuggestionFileUpload implements Serializable {
    private String suggestion;
    private String detailedDescription;
    private String contextualAreaofBusiness;

    public ModelSuggestionFileUpload(String suggestion, String detailedDescription, String contextualAreaofBusiness) {
        this.suggestion = suggestion;
        this.detailedDescription = detailedDescription;
        this.contextualAreaofBusiness = contextualAreaofBusiness;
    }
}
