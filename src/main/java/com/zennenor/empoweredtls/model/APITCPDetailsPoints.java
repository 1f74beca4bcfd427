/*
 * Gson model pairing the totalTCPPoint count with the aPITCPDetails list of ModelTCP entries; the
 * list stays null when the key is absent.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

// api model class for get APITCPDetailsPoints
public class APITCPDetailsPoints {

    @SerializedName("totalTCPPoint")
    private int totalTCPPoint;

    @SerializedName("aPITCPDetails")
    private List<ModelTCP> aPITCPDetails = null;

    /**
     * Returns the stored int widened to float, so 7 comes back as 7.0.
     */
    public float getTotalTCPPoint() {
        return totalTCPPoint;
    }

    public void setTotalTCPPoint(int totalTCPPoint) {
        this.totalTCPPoint = totalTCPPoint;
    }

    public List<ModelTCP> getaPITCPDetails() {
        return aPITCPDetails;
    }

    public void setaPITCPDetails(List<ModelTCP> aPITCPDetails) {
        this.aPITCPDetails = aPITCPDetails;
    }
}
