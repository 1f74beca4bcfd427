package com.zennenor.empoweredtls.model;

public class ModelManagerDashboardPercentageRequest {
    private int completionPer;
    private int pageSize;
    private int startIndex;

    public void setCompletionPer(int completionPer) {
        this.completionPer = completionPer;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
