package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelJobResponsibilities implements Serializable {
    private String additionalDescription;
    private String jobDescription;
    private String modifiedDate;
    private String user;

    public String getAdditionalDescription() {
        return this.additionalDescription;
    }

    public String getJobDescription() {
        return this.jobDescription;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getUser() {
        return this.user;
    }
}
