package com.zennenor.empoweredtls.model;

public class EmployeeLogin {
    private String grant_type;
    private String imei_no;
    private int isLoggedin_web;
    private String org_code;
    private String password;
    private String user_id;
    private int isSAML;
    private int isDeleted;
    private int uid;

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsLoggedin_web() {
        return isLoggedin_web;
    }

    public void setIsLoggedin_web(int isLoggedin_web) {
        this.isLoggedin_web = isLoggedin_web;
    }

    public int isSAML() {
        return isSAML;
    }

    public void setSAML(int isSAML) {
        this.isSAML = isSAML;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
