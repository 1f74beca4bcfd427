package com.zennenor.empoweredtls.model;

public class ModelDashboardConfiguration {
    private String ceoMessageDescription;
    private String ceoMessageHeading;
    private String ceoProfilePicture;

    public String getCeoMessageDescription() {
        return ceoMessageDescription;
    }

    public String getCeoMessageHeading() {
        return ceoMessageHeading;
    }

    public String getCeoProfilePicture() {
        return ceoProfilePicture;
    }
}
