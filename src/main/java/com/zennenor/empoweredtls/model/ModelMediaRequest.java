package com.zennenor.empoweredtls.model;

public class ModelMediaRequest {
    private int page;
    private int pageSize;
    private String search;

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
