package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelOrganizationDetails implements Serializable {
    private String customerCode;
    private String logoname;
    private String subOrgValue;
    private String dateFormat;

    public String getCustomerCode() {
        return this.customerCode;
    }

    public String getLogoname() {
        return this.logoname;
    }

    public String getSubOrgValue() {
        return this.subOrgValue;
    }

    /** The organisation's date format, yyyy-MM-dd when the reply carries none. */
    public String getDateFormat() {
        return this.dateFormat != null ? this.dateFormat : "yyyy-MM-dd";
    }
}
