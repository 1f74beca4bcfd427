package com.zennenor.empoweredtls.model;

public class ModelMediaLibrary {
    private String albumName;
    private int id;

    public String getAlbumName() {
        return albumName;
    }

    public int getId() {
        return id;
    }
}
