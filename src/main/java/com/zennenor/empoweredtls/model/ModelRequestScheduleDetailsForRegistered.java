package com.zennenor.empoweredtls.model;

public class ModelRequestScheduleDetailsForRegistered {
    private String eventLogo;
    private String id;
    private String trainingRequesStatus;

    public String getEventLogo() {
        return eventLogo;
    }

    public String getId() {
        return id;
    }

    public String getTrainingRequesStatus() {
        return trainingRequesStatus;
    }
}
