package com.zennenor.empoweredtls.model;

public class ModelMyTeam {
    private String changedUserRole;
    private String name;
    private String profilePicture;
    private String userId;
    private boolean isNotifyManagerEvaluation;
    private boolean isTrainerFlag;

    public String getChangedUserRole() {
        return changedUserRole;
    }

    public boolean isNotifyManagerEvaluation() {
        return isNotifyManagerEvaluation;
    }

    public boolean isTrainerFlag() {
        return isTrainerFlag;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserId() {
        return userId;
    }
}
