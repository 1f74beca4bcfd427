package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelLikeFeedResponse implements Serializable {
    public int likes;
    public boolean selfLiked;
}
