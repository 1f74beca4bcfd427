package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelDevelopmentPlansMainResponse implements Serializable {
    private List<ModelDevelopmentPlansResponse> modelDevelopmentPlansResponseList;

    public List<ModelDevelopmentPlansResponse> getModelDevelopmentPlansResponseList() {
        return this.modelDevelopmentPlansResponseList;
    }
}
