package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

/** Month (1-12) and year of the calendar page asked for. */
public class ModelCalenderRequestBody {
    @SerializedName("month")
    private int month;
    @SerializedName("year")
    private int year;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
