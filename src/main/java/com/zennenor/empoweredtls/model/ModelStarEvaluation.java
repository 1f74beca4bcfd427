/*
 * Holds one evaluation record as mapped by Gson: its name and date, the visit, total and obtained
 * marks, the percentage, presence, auditor name, star pin and star rating. Every accessor reads or
 * writes one field directly. No value is computed from another, so percentage and obtainedMarks
 * are taken from the JSON as given rather than derived from totalMarks.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarEvaluation<T> {

    /**
     * Has no annotation, so with Gson's default naming it maps to the key "id". recordId comes
     * from "recordId", and the two are separate values.
     */
    private int id;
    @SerializedName("recordId")
    private int recordId;
    @SerializedName("evaluationName")
    private String evaluationName;
    @SerializedName("evaluationDate")
    private String evaluationDate;
    @SerializedName("totalMarks")
    private int totalMarks;
    @SerializedName("visit")
    private String visit;
    /**
     * Stored as a double while the mark fields are ints, so a fractional percentage survives
     * parsing.
     */
    @SerializedName("percentage")
    private double percentage;
    @SerializedName("obtainedMarks")
    private int obtainedMarks;
    @SerializedName("isPresent")
    private boolean isPresent;
    @SerializedName("auditorName")
    private String auditorName;
    @SerializedName("starPin")
    private String starPin;

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    /**
     * The annotation applies to the field below despite the blank line, binding it to
     * "starRating".
     */
    @SerializedName("starRating")

    private int starRating;

    public String getStarPin() {
        return starPin;
    }

    public void setStarPin(String starPin) {
        this.starPin = starPin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(int obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public boolean isPresent() {
        return isPresent;
    }

    public void setPresent(boolean present) {
        isPresent = present;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

}
