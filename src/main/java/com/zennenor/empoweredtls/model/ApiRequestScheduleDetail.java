/*
 * Plain data holder for one schedule entry: identifiers, dates and times, trainer and agency,
 * venue and contact, batch, cost and status. It has no logic, and every field has exactly one
 * getter and one setter. Nothing is validated, so values are stored exactly as parsed or set.
 * IltRequestResponseModel holds a list of these entries.
 */
package com.zennenor.empoweredtls.model;

import java.util.Date;

/**
 * One schedule entry of an ILT module. Unlike the other models here, it has no @SerializedName
 * annotations, so only the field names carry naming. Keep them, including the spelling
 * trainingRequesStatus, when renaming accessors.
 */
public class ApiRequestScheduleDetail {

    /**
     * The int ids here and below (id, scheduleID, courseID, academyTrainerID, academyAgencyID,
     * placeID, batchId) read 0 when no matching key is found, so 0 cannot be told apart from an
     * absent value.
     */
    private int id;
    private int scheduleID;
    private int courseID;
    private String scheduleCode;
    /**
     * The dates are java.util.Date objects, so the JSON text must be in a form that the parsing
     * Gson instance's date settings accept, or parsing fails. endDate and registrationEndDate are
     * separate values, and nothing here orders them.
     */
    private Date startDate;
    private Date endDate;
    private Date registrationEndDate;
    /**
     * Times of day are plain strings kept apart from the Date fields, so the caller must combine
     * and parse them to compare a time against startDate or endDate.
     */
    private String startTime;
    private String endTime;
    private String purpose;
    /**
     * cost is text rather than a number, and currency is held separately further down, so showing
     * a price needs both fields.
     */
    private String cost;
    private int academyTrainerID;
    private String academyTrainerName;
    /**
     * trainerType and trainerDescription are free text; no rule here ties them to the academy
     * trainer, agency or agency trainer fields.
     */
    private String trainerType;
    private String trainerDescription;
    private String agencyTrainerName;
    private int academyAgencyID;
    private String academyAgencyName;
    /**
     * Status is a free string; this class defines no fixed set of values for it.
     */
    private String trainingRequesStatus;
    /**
     * seatCapacity is a string, so it must be parsed before seats can be counted; a missing key
     * leaves it null.
     */
    private String seatCapacity;
    private int placeID;
    private int batchId;
    /**
     * Contact and address fields are plain strings, and each is null when its key is absent.
     */
    private String contactPersonName;
    private String contactNumber;
    private String postalAddress;
    private String city;
    private String placeType;
    private String placeName;
    private String courseName;
    /**
     * Gson reads this field from the key isTrainer because the field name includes the is prefix;
     * its accessors are isTrainer and setTrainer.
     */
    private boolean isTrainer;
    private String currency;
    private String eventLogo;
    private String scheduleType;
    private String batchCode;
    private String batchName;

    /**
     * Getters come first in alphabetical order, then setters in the same order; keeping new
     * accessors in place makes a missing one easy to spot.
     */
    public int getAcademyAgencyID() {
        return academyAgencyID;
    }

    public String getAcademyAgencyName() {
        return academyAgencyName;
    }

    public int getAcademyTrainerID() {
        return academyTrainerID;
    }

    public String getAcademyTrainerName() {
        return academyTrainerName;
    }

    public String getAgencyTrainerName() {
        return agencyTrainerName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public int getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getCost() {
        return cost;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it changes this entry;
     * getStartDate and getRegistrationEndDate behave the same way.
     */
    public Date getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public int getId() {
        return id;
    }

    public int getPlaceID() {
        return placeID;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPurpose() {
        return purpose;
    }

    public Date getRegistrationEndDate() {
        return registrationEndDate;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getSeatCapacity() {
        return seatCapacity;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTrainerDescription() {
        return trainerDescription;
    }

    public String getTrainerType() {
        return trainerType;
    }

    public String getTrainingRequesStatus() {
        return trainingRequesStatus;
    }

    /**
     * Boolean getter named after the field; it returns false when the key is absent.
     */
    public boolean isTrainer() {
        return isTrainer;
    }

    public void setAcademyAgencyID(int academyAgencyID) {
        this.academyAgencyID = academyAgencyID;
    }

    public void setAcademyAgencyName(String academyAgencyName) {
        this.academyAgencyName = academyAgencyName;
    }

    public void setAcademyTrainerID(int academyTrainerID) {
        this.academyTrainerID = academyTrainerID;
    }

    public void setAcademyTrainerName(String academyTrainerName) {
        this.academyTrainerName = academyTrainerName;
    }

    public void setAgencyTrainerName(String agencyTrainerName) {
        this.agencyTrainerName = agencyTrainerName;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlaceID(int placeID) {
        this.placeID = placeID;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRegistrationEndDate(Date registrationEndDate) {
        this.registrationEndDate = registrationEndDate;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSeatCapacity(String seatCapacity) {
        this.seatCapacity = seatCapacity;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets the isTrainer field; the parameter name drops the is prefix, so no this qualifier is
     * needed.
     */
    public void setTrainer(boolean trainer) {
        isTrainer = trainer;
    }

    public void setTrainerDescription(String trainerDescription) {
        this.trainerDescription = trainerDescription;
    }

    public void setTrainerType(String trainerType) {
        this.trainerType = trainerType;
    }

    /**
     * Like every setter here, it stores the value as given with no check, so null or an empty
     * string is accepted.
     */
    public void setTrainingRequesStatus(String trainingRequesStatus) {
        this.trainingRequesStatus = trainingRequesStatus;
    }
}
