/*
 * Holds a content text and a file path, filled through setters and read through getters, with no
 * checks.
 */
package com.zennenor.empoweredtls.profab;

public class ModelProductContent {

    String Contents;

    String FilePath;

    public String getContents() {
        return Contents;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
