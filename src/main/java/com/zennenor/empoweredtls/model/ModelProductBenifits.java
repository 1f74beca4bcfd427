package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProductBenifits implements Serializable {
    private String benefitDescription;
    private String benefitName;

    public String getBenefitDescription() {
        return this.benefitDescription;
    }

    public String getBenefitName() {
        return this.benefitName;
    }
}
