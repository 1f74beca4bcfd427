/*
 * Holds a pin id, a transaction id string and an eligibility flag read from JSON by Gson.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarAdditionalDetails {
    @SerializedName("pinId")
    private int pinId;
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * The JSON key isEligible fills this field, read through isEligible() and written through
     * setEligible; a missing key leaves false.
     */
    @SerializedName("isEligible")
    private boolean isEligible;


    public int getPinId() {
        return pinId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
