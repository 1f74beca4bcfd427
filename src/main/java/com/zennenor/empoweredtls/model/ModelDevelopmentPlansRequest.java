package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelDevelopmentPlansRequest {
    private String devPlanID;
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Search")
    private String search;

    public void setDevPlanID(String devPlanID) {
        this.devPlanID = devPlanID;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
