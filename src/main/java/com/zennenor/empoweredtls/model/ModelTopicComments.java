package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelTopicComments implements Serializable {
    private String date;
    private String filePath;
    private int id;
    private int postThreadId;
    private String subjectText;
    private String useName;

    public String getDate() {
        return this.date;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getId() {
        return this.id;
    }

    public int getPostThreadId() {
        return this.postThreadId;
    }

    public String getSubjectText() {
        return this.subjectText;
    }

    public String getUseName() {
        return this.useName;
    }
}
