package com.zennenor.empoweredtls.model;

public class ModelMySuggestion {
    private String contextualAreaofBusiness;
    private String detailedDescription;
    private String status;

    public String getContextualAreaofBusiness() {
        return contextualAreaofBusiness;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public String getStatus() {
        return status;
    }
}
