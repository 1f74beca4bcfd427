package com.zennenor.empoweredtls.model;

public class ModelRequestScheduleDetailsForRegistered {
    private String eventLogo;
    private int id;
    private String trainingRequesStatus;

    public String getEventLogo() {
        return eventLogo;
    }

    public int getId() {
        return id;
    }

    public String getTrainingRequesStatus() {
        return trainingRequesStatus;
    }
}
