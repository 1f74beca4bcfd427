package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelWallFeedDetails implements Serializable {
    public String caption;
    private int comments;
    private String createdDate;
    public int id;
    public int likes;
    private String profilePicture;
    public boolean selfLiked;
    private String type;
    private int userId;
    public String userName;
    private List<ModelWallFeedContent> wallFeedContents;

    public String getCaption() {
        return this.caption;
    }

    public int getComments() {
        return this.comments;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public int getId() {
        return this.id;
    }

    public int getLikes() {
        return this.likes;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public boolean getSelfLiked() {
        return this.selfLiked;
    }

    public String getType() {
        return this.type;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public List<ModelWallFeedContent> getWallFeedContents() {
        return this.wallFeedContents;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
