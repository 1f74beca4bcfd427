package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelTermsAndConditionsResponse implements Serializable {
    private boolean isTermsConditionsAccepted;

    public boolean isTermsConditionsAccepted() {
        return this.isTermsConditionsAccepted;
    }
}
