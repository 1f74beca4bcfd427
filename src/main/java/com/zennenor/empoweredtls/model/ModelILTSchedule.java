package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelILTSchedule {
    private String overallStatus;
    private ModelRequestScheduleDetailsForRegistered requestScheduleDetailsForRegistered;
    private List<ModelRequestScheduleDetails> requestScheduleDetailsList;

    public String getOverallStatus() {
        return overallStatus;
    }

    public ModelRequestScheduleDetailsForRegistered getRequestScheduleDetailsForRegistered() {
        return requestScheduleDetailsForRegistered;
    }

    public List<ModelRequestScheduleDetails> getRequestScheduleDetailsList() {
        return requestScheduleDetailsList;
    }
}
