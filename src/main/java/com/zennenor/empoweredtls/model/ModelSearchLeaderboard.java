/*
 * Holds a leaderboard search as the column to search by and the text to look for, both keyed in
 * JSON by their field names.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelSearchLeaderboard {
    @SerializedName("searchByColumn")
    private String searchByColumn;
    @SerializedName("searchText")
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
