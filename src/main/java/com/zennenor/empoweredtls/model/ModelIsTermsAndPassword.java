package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelIsTermsAndPassword implements Serializable {
    private boolean isPasswordModified;
    private boolean isTermsConditionsAccepted;

    public boolean isPasswordModified() {
        return this.isPasswordModified;
    }

    public boolean isTermsConditionsAccepted() {
        return this.isTermsConditionsAccepted;
    }
}
