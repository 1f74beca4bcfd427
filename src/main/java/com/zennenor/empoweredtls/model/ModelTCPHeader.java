package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelTCPHeader implements Serializable {
    private String search;
    private boolean showAllData;
    private int page;
    private int pageSize;

    public ModelTCPHeader(String search, boolean showAllData, int page, int pageSize) {
        this.search = search;
        this.showAllData = showAllData;
        this.page = page;
        this.pageSize = pageSize;
    }
}
