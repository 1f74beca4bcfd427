package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Paging and search parameters for a request.
 */
public class ModelScheduleILTRequest {
    /**
     * Field names Page, PageSize and Search are capitalised to match their annotation keys
     * exactly.
     */
    @c_2("Page")
    private int Page;
    @c_2("PageSize")
    private int PageSize;
    @c_2("Search")
    private String Search;
    /**
     * Separate from Search; each value is kept on its own.
     */
    @c_2("searchText")
    private String searchText;
    @c_2("showAllData")
    private String showAllData;

    public int getPage() {
        return this.Page;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public String getSearch() {
        return this.Search;
    }

    public String getSearchText() {
        return this.searchText;
    }

    /**
     * Returns the stored String, not a boolean, despite the "is" prefix.
     */
    public String isShowAllData() {
        return this.showAllData;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setSearch(String search) {
        this.Search = search;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setShowAllData(String showAllData) {
        this.showAllData = showAllData;
    }
}
