package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelTCPResponse implements Serializable {
    private List<ModelTCPList> data;

    public List<ModelTCPList> getData() {
        return this.data;
    }
}
