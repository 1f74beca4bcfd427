package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Pin, transaction and eligibility values.
 */
public class ModelStarAdditionalDetails {
    @c_2("pinId")
    private int pinId;
    /**
     * transactionId is a String, while pinId is an int.
     */
    @c_2("transactionId")
    private String transactionId;
    @c_2("isEligible")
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

    /**
     * The setter drops the "is" prefix of the field.
     */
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
