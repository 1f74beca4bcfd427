/*
 * Gson model pairing the totalLCPPoint count with the aPILCPDetails list of ModelLCP entries; the
 * list stays null when the key is absent.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

// api model class for get APILCPDetailsPoints
public class APILCPDetailsPoints {

    @SerializedName("totalLCPPoint")
    private int totalLCPPoint;

    @SerializedName("aPILCPDetails")
    private List<ModelLCP> aPILCPDetails = null;

    /**
     * Returns the stored int widened to float, so 42 comes back as 42.0.
     */
    public float getTotalLCPPoint() {
        return totalLCPPoint;
    }

    public void setTotalLCPPoint(int totalLCPPoint) {
        this.totalLCPPoint = totalLCPPoint;
    }

    public List<ModelLCP> getaPILCPDetails() {
        return aPILCPDetails;
    }

    public void setaPILCPDetails(List<ModelLCP> aPILCPDetails) {
        this.aPILCPDetails = aPILCPDetails;
    }
}
