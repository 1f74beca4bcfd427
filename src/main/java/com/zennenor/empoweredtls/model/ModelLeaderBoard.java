package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelLeaderBoard implements Serializable {
    private String gender;
    private String profilePicture;
    private int rank;
    private String totalPoint;
    private String userName;

    public String getGender() {
        return this.gender;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public int getRank() {
        return this.rank;
    }

    public String getTotalPoint() {
        return this.totalPoint;
    }

    public String getUserName() {
        return this.userName;
    }
}
