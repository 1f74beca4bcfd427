package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelMySuperVisor implements Serializable {
    private String name;
    private String profilePicture;
    private String userRole;

    public String getName() {
        return this.name;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public String getUserRole() {
        return this.userRole;
    }
}
