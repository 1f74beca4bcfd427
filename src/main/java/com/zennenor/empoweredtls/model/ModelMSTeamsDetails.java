package com.zennenor.empoweredtls.model;

public class ModelMSTeamsDetails {
    private String scheduleTime;
    private String teamsLink;
    private boolean isEnableSchedule;

    public boolean isEnableSchedule() {
        return isEnableSchedule;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getTeamsLink() {
        return teamsLink;
    }
}
