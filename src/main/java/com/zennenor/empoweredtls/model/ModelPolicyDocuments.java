package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPolicyDocuments implements Serializable {
    private String contentPath;
    private String modifiedDate;
    private String policyLabel;

    public String getContentPath() {
        return this.contentPath;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getPolicyLabel() {
        return this.policyLabel;
    }
}
