package com.zennenor.empoweredtls.model;

public class ModelFeedCommentRequest {
    private String comment;
    private int feedTableId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFeedTableId(int feedTableId) {
        this.feedTableId = feedTableId;
    }
}
