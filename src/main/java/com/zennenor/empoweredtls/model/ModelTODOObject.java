package com.zennenor.empoweredtls.model;

public class ModelTODOObject {
    private String assignmentType;
    private String endDate;
    private int id;
    private String scheduleDate;
    private String status;
    private String title;
    private String type;
    private boolean isPriority;

    public String getAssignmentType() {
        return assignmentType;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
