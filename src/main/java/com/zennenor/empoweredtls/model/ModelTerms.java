package com.zennenor.empoweredtls.model;

public class ModelTerms {
    private String licenseAgreementDescription;

    public String getLicenseAgreementDescription() {
        return licenseAgreementDescription;
    }
}
