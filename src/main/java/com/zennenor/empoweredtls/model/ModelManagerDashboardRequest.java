package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelManagerDashboardRequest implements Serializable {
    private int pageSize;
    private boolean showCatalogue;
    private int startIndex;
    private String userId;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        this.showCatalogue = showCatalogue;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
