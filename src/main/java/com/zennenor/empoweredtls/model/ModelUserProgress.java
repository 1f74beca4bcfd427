/*
 * Carries a breakdown of items in three states (completed, in progress and not started), each as
 * an int count and a float percentage, parsed from JSON by Gson. The class computes nothing.
 * Counts and percentages are stored exactly as received, so nothing here keeps them consistent
 * with one another. The type parameter T is not used.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserProgress<T> {

    public int getCompletedCount() {
        return completedCount;
    }

    /**
     * No arithmetic happens here; this is the JSON number exactly as Gson parsed it into a float.
     */
    public float getCompletedCountPercentage() {
        return completedCountPercentage;
    }

    public int getInprogressCount() {
        return inprogressCount;
    }

    public float getInprogressCountPercentage() {
        return inprogressCountPercentage;
    }

    public int getNotStartedCount() {
        return notStartedCount;
    }

    public float getNotStartedCountPercentage() {
        return notStartedCountPercentage;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setCompletedCountPercentage(float completedCountPercentage) {
        this.completedCountPercentage = completedCountPercentage;
    }

    public void setInprogressCount(int inprogressCount) {
        this.inprogressCount = inprogressCount;
    }

    public void setInprogressCountPercentage(float inprogressCountPercentage) {
        this.inprogressCountPercentage = inprogressCountPercentage;
    }

    public void setNotStartedCount(int notStartedCount) {
        this.notStartedCount = notStartedCount;
    }

    public void setNotStartedCountPercentage(float notStartedCountPercentage) {
        this.notStartedCountPercentage = notStartedCountPercentage;
    }

    /**
     * All six fields are primitives, so a missing key reads as 0 for the counts and 0.0f for the
     * percentages.
     */
    @SerializedName("completedCount")
    private int completedCount;

    @SerializedName("completedCountPercentage")
    private float completedCountPercentage;

    @SerializedName("inprogressCount")
    private int inprogressCount;

    @SerializedName("inprogressCountPercentage")
    private float inprogressCountPercentage;

    @SerializedName("notStartedCount")
    private int notStartedCount;

    @SerializedName("notStartedCountPercentage")
    private float notStartedCountPercentage;

}
