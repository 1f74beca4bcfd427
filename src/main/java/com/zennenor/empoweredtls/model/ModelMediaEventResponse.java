package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelMediaEventResponse implements Serializable {
    private List<ModelMediaLibrary> records;

    public List<ModelMediaLibrary> getRecords() {
        return this.records;
    }
}
