package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCentralLibrary implements Serializable {
    private String author;
    private String bookFile;
    private String bookImage;
    private String bookName;
    private String language;

    public String getAuthor() {
        return this.author;
    }

    public String getBookFile() {
        return this.bookFile;
    }

    public String getBookImage() {
        return this.bookImage;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getLanguage() {
        return this.language;
    }
}
