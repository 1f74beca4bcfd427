package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelRequestScheduleDetails implements Serializable {
    private String academyAgencyName;
    private String endDate;
    private String endTime;
    private String eventLogo;
    private int id;
    private String postalAddress;
    private String scheduleCode;
    private String startDate;
    private String startTime;
    private String trainingRequesStatus;
    private boolean isTrainer;

    public String getAcademyAgencyName() {
        return this.academyAgencyName;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEventLogo() {
        return this.eventLogo;
    }

    public int getId() {
        return this.id;
    }

    public String getPostalAddress() {
        return this.postalAddress;
    }

    public String getScheduleCode() {
        return this.scheduleCode;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTrainingRequesStatus() {
        return this.trainingRequesStatus;
    }

    public boolean isTrainer() {
        return this.isTrainer;
    }
}
