package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Summary of one evaluation. percentage is stored as given. Nothing here recomputes it from
 * obtainedMarks and totalMarks, so changing one leaves the others stale.
 */
public class ModelStarEvaluation<T> {

    private int id;
    @c_2("recordId")
    private int recordId;
    @c_2("evaluationName")
    private String evaluationName;
    /**
     * Kept as a String with no format check, so any text set here is returned unchanged.
     */
    @c_2("evaluationDate")
    private String evaluationDate;
    @c_2("totalMarks")
    private int totalMarks;
    @c_2("visit")
    private String visit;
    @c_2("percentage")
    private double percentage;
    @c_2("obtainedMarks")
    private int obtainedMarks;
    @c_2("isPresent")
    private boolean isPresent;
    @c_2("auditorName")
    private String auditorName;
    @c_2("starPin")
    private String starPin;

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    /**
     * The blank line below does not detach this annotation; it still applies to starRating.
     */
    @c_2("starRating")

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
