package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Search filter made of two strings, each passed through as set. A null stays null.
 */
public class ModelSearchLeaderboard {
    @c_2("searchByColumn")
    private String searchByColumn;
    @c_2("searchText")
    private String searchText;

    public String getSearchByColumn() {
        return this.searchByColumn;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public void setSearchByColumn(String searchByColumn) {
        this.searchByColumn = searchByColumn;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
