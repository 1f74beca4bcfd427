package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProfile implements Serializable {
    private String area;
    private String business;
    private String configurationColumn1;
    private String configurationColumn10;
    private String configurationColumn11;
    private String configurationColumn12;
    private String configurationColumn2;
    private String configurationColumn3;
    private String configurationColumn4;
    private String configurationColumn5;
    private String configurationColumn6;
    private String configurationColumn7;
    private String configurationColumn8;
    private String configurationColumn9;
    private String currency;
    private String emailId;
    private String gender;
    private String group;
    private int id;
    private String location;
    private String mobileNumber;
    private String profilePicture;
    private String reportsTo;
    private String roleName;
    private String timeZone;
    private String userId;
    private String userName;
    private String userRole;

    public String getArea() {
        return this.area;
    }

    public String getBusiness() {
        return this.business;
    }

    public String getConfigurationColumn1() {
        return this.configurationColumn1;
    }

    public String getConfigurationColumn10() {
        return this.configurationColumn10;
    }

    public String getConfigurationColumn11() {
        return this.configurationColumn11;
    }

    public String getConfigurationColumn12() {
        return this.configurationColumn12;
    }

    public String getConfigurationColumn2() {
        return this.configurationColumn2;
    }

    public String getConfigurationColumn3() {
        return this.configurationColumn3;
    }

    public String getConfigurationColumn4() {
        return this.configurationColumn4;
    }

    public String getConfigurationColumn5() {
        return this.configurationColumn5;
    }

    public String getConfigurationColumn6() {
        return this.configurationColumn6;
    }

    public String getConfigurationColumn7() {
        return this.configurationColumn7;
    }

    public String getConfigurationColumn8() {
        return this.configurationColumn8;
    }

    public String getConfigurationColumn9() {
        return this.configurationColumn9;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getEmailId() {
        return this.emailId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGroup() {
        return this.group;
    }

    public int getId() {
        return this.id;
    }

    public String getLocation() {
        return this.location;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public String getReportsTo() {
        return this.reportsTo;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserRole() {
        return this.userRole;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
