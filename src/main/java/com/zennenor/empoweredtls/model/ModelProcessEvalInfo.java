package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelProcessEvalInfo implements Serializable {
    private String dateforEvaluation;
    private String evalUser;
    private int evalUserID;
    private String manager;
    private String region;
    private String time;
    private String username;

    public void setDateforEvaluation(String dateforEvaluation) {
        this.dateforEvaluation = dateforEvaluation;
    }

    public void setEvalUser(String evalUser) {
        this.evalUser = evalUser;
    }

    public void setEvalUserID(int evalUserID) {
        this.evalUserID = evalUserID;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
