/*
 * Carries paging and search values for Gson to write as JSON, with Page, PageSize and Search keyed
 * in upper camel case beside searchText and showAllData in lower camel case.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelScheduleILTRequest {
    /**
     * Page and PageSize are primitive ints, so they are written as 0 when never set.
     */
    @SerializedName("Page")
    private int Page;
    @SerializedName("PageSize")
    private int PageSize;
    @SerializedName("Search")
    private String Search;
    @SerializedName("searchText")
    private String searchText;
    /**
     * A String rather than a boolean, so it goes out as a JSON string, and isShowAllData returns
     * that string.
     */
    @SerializedName("showAllData")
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
