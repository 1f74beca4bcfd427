package com.zennenor.empoweredtls.model;

public class ModelChangePassword {
    private String currentPassword;
    private String newPassword;
    private String repeatPassword;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }
}
