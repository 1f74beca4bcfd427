package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelAlertDialog implements Serializable {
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
        return this.alertMsg;
    }

    public String getAlertTitle() {
        return this.alertTitle;
    }

    public String getTextNegativeBtn() {
        return this.textNegativeBtn;
    }

    public String getTextPositiveBtn() {
        return this.textPositiveBtn;
    }

    public boolean isInfo() {
        return this.isInfo;
    }

    public boolean isNegativeEnabled() {
        return this.isNegativeEnabled;
    }

    public boolean isPositiveEnabled() {
        return this.isPositiveEnabled;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setInfo(boolean isInfo) {
        this.isInfo = isInfo;
    }

    public void setNegativeEnabled(boolean isNegativeEnabled) {
        this.isNegativeEnabled = isNegativeEnabled;
    }

    public void setNeutralEnabled(boolean neutralEnabled) {
        this.neutralEnabled = neutralEnabled;
    }

    public void setPositiveEnabled(boolean isPositiveEnabled) {
        this.isPositiveEnabled = isPositiveEnabled;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setTextNegativeBtn(String textNegativeBtn) {
        this.textNegativeBtn = textNegativeBtn;
    }

    public void setTextPositiveBtn(String textPositiveBtn) {
        this.textPositiveBtn = textPositiveBtn;
    }
}
