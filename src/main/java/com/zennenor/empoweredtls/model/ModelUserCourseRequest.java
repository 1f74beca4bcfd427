package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelUserCourseRequest implements Serializable {
    private int page;
    private int pageSize;
    private boolean showCatalogue;
    private String userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        this.showCatalogue = showCatalogue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
