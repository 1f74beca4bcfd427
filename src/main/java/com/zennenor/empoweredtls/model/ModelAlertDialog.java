package com.zennenor.empoweredtls.model;

public class ModelAlertDialog {
    private String alertMsg;
    private String alertTitle;
    private String textNegativeBtn;
    private String textPositiveBtn;
    private boolean isInfo;
    private boolean isNegativeEnabled;
    private boolean isPositiveEnabled;
    private boolean isSuccess;
    private boolean neutralEnabled;

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public boolean isInfo() {
        return isInfo;
    }

    public void setInfo(boolean isInfo) {
        this.isInfo = isInfo;
    }

    public boolean isNegativeEnabled() {
        return isNegativeEnabled;
    }

    public void setNegativeEnabled(boolean isNegativeEnabled) {
        this.isNegativeEnabled = isNegativeEnabled;
    }

    public boolean isPositiveEnabled() {
        return isPositiveEnabled;
    }

    public void setPositiveEnabled(boolean isPositiveEnabled) {
        this.isPositiveEnabled = isPositiveEnabled;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setNeutralEnabled(boolean neutralEnabled) {
        this.neutralEnabled = neutralEnabled;
    }

    public String getTextNegativeBtn() {
        return textNegativeBtn;
    }

    public void setTextNegativeBtn(String textNegativeBtn) {
        this.textNegativeBtn = textNegativeBtn;
    }

    public String getTextPositiveBtn() {
        return textPositiveBtn;
    }

    public void setTextPositiveBtn(String textPositiveBtn) {
        this.textPositiveBtn = textPositiveBtn;
    }
}
