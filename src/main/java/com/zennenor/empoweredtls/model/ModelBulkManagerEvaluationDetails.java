package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelBulkManagerEvaluationDetails implements Serializable {
    private List<ModelManagerDashboard> modelManagerDashboard;

    public List<ModelManagerDashboard> getModelManagerDashboard() {
        return this.modelManagerDashboard;
    }
}
