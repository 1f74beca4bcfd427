package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelFeedCommentsDetails implements Serializable {
    private String comment;
    private String createdDate;
    private String profilePicture;
    private String userName;
    private boolean isSelfCommented;

    public String getComment() {
        return this.comment;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isSelfCommented() {
        return this.isSelfCommented;
    }
}
