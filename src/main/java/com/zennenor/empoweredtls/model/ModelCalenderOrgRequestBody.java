package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/** Month (1-12), year and academy of the organisation calendar page asked for. */
public class ModelCalenderOrgRequestBody implements Serializable {
    @SerializedName("month")
    private int month;
    @SerializedName("year")
    private int year;
    @SerializedName("academyId")
    private int academyId;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setAcademyId(int academyId) {
        this.academyId = academyId;
    }
}
