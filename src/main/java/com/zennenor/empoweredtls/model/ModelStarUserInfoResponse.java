/*
 * Holds one user's profile as Gson decodes it from a JSON response. @SerializedName binds each
 * field to its JSON key, so Java field names can change without changing the wire format. Values
 * pass through untouched: dates stay as text, and names and IDs are stored side by side with
 * nothing linking or checking them. Keys missing from the JSON leave fields at Java defaults (null
 * for strings, 0 for ints, false for the boolean), so callers cannot tell a missing ID from a real
 * zero.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarUserInfoResponse {

    /**
     * Date fields are plain strings, not parsed dates, so their format is whatever the server
     * sends, and any comparison or display must parse them first; a missing key yields null.
     */
    @SerializedName("acceptanceDate")
    private String acceptanceDate;

    @SerializedName("accountCreatedDate")
    private String accountCreatedDate;

    @SerializedName("accountDeactivationDate")
    private String accountDeactivationDate;

    @SerializedName("accountExpiryDate")
    private String accountExpiryDate;

    /**
     * A primitive boolean, so an absent key and a JSON null both read as false rather than as
     * unknown.
     */
    @SerializedName("appearOnLeaderboard")
    private boolean appearOnLeaderboard;

    /**
     * Area, business, buddy trainer and each configuration column arrive as display text plus a
     * separate int ID; the two are stored independently and setting one never updates the other.
     */
    @SerializedName("area")
    private String area;

    /**
     * Gson leaves a primitive int untouched when the JSON value is null or the key is absent, so
     * areaId stays 0 in both cases.
     */
    @SerializedName("areaId")
    private int areaId;

    @SerializedName("buddyTrainer")
    private String buddyTrainer;

    @SerializedName("buddyTrainerId")
    private int buddyTrainerId;

    @SerializedName("business")
    private String business;

    @SerializedName("businessId")
    private int businessId;

    /**
     * Ten configuration column pairs follow, each a text value and an int ID under matching keys
     * such as configurationColumn3 and configurationColumn3Id.
     */
    @SerializedName("configurationColumn1")
    private String configurationColumn1;

    /**
     * Fields are declared in sorted-key order, so column 10 sits between 1 and 1Id; Gson matches
     * JSON by key, not position, so reordering these declarations does not affect parsing.
     */
    @SerializedName("configurationColumn10")
    private String configurationColumn10;

    @SerializedName("configurationColumn10Id")
    private int configurationColumn10Id;

    @SerializedName("configurationColumn1Id")
    private int configurationColumn1Id;

    @SerializedName("configurationColumn2")
    private String configurationColumn2;

    @SerializedName("configurationColumn2Id")
    private int configurationColumn2Id;

    @SerializedName("configurationColumn3")
    private String configurationColumn3;

    @SerializedName("configurationColumn3Id")
    private int configurationColumn3Id;

    @SerializedName("configurationColumn4")
    private String configurationColumn4;

    @SerializedName("configurationColumn4Id")
    private int configurationColumn4Id;

    @SerializedName("configurationColumn5")
    private String configurationColumn5;

    @SerializedName("configurationColumn5Id")
    private int configurationColumn5Id;

    @SerializedName("configurationColumn6")
    private String configurationColumn6;

    @SerializedName("configurationColumn6Id")
    private int configurationColumn6Id;

    @SerializedName("configurationColumn7")
    private String configurationColumn7;

    @SerializedName("configurationColumn7Id")
    private int configurationColumn7Id;

    @SerializedName("configurationColumn8")
    private String configurationColumn8;

    @SerializedName("configurationColumn8Id")
    private int configurationColumn8Id;

    @SerializedName("configurationColumn9")
    private String configurationColumn9;

    @SerializedName("configurationColumn9Id")
    private int configurationColumn9Id;

    /**
     * group has no numeric ID field in this class, unlike area or business.
     */
    @SerializedName("group")
    private String group;

    @SerializedName("location")
    private String location;

    /**
     * Unlike the other IDs, locationId is a String; Gson's string reading also accepts a JSON
     * number here and stores its text, so 42 becomes "42".
     */
    @SerializedName("locationId")
    private String locationId;

    /**
     * reportsTo is text only, with no accompanying ID.
     */
    @SerializedName("reportsTo")
    private String reportsTo;

    /**
     * userName, like every string here, is neither trimmed nor checked for emptiness.
     */
    @SerializedName("userName")
    private String userName;

    /**
     * Getters return the stored references directly, so any string getter may return null when its
     * key was absent.
     */
    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public String getAccountDeactivationDate() {
        return accountDeactivationDate;
    }

    public String getAccountExpiryDate() {
        return accountExpiryDate;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns 0 when the key was missing or null, as well as when the server sent 0.
     */
    public int getAreaId() {
        return areaId;
    }

    public String getBuddyTrainer() {
        return buddyTrainer;
    }

    public int getBuddyTrainerId() {
        return buddyTrainerId;
    }

    public String getBusiness() {
        return business;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getConfigurationColumn1() {
        return configurationColumn1;
    }

    public String getConfigurationColumn10() {
        return configurationColumn10;
    }

    public int getConfigurationColumn10Id() {
        return configurationColumn10Id;
    }

    public int getConfigurationColumn1Id() {
        return configurationColumn1Id;
    }

    public String getConfigurationColumn2() {
        return configurationColumn2;
    }

    public int getConfigurationColumn2Id() {
        return configurationColumn2Id;
    }

    public String getConfigurationColumn3() {
        return configurationColumn3;
    }

    public int getConfigurationColumn3Id() {
        return configurationColumn3Id;
    }

    public String getConfigurationColumn4() {
        return configurationColumn4;
    }

    public int getConfigurationColumn4Id() {
        return configurationColumn4Id;
    }

    public String getConfigurationColumn5() {
        return configurationColumn5;
    }

    public int getConfigurationColumn5Id() {
        return configurationColumn5Id;
    }

    public String getConfigurationColumn6() {
        return configurationColumn6;
    }

    public int getConfigurationColumn6Id() {
        return configurationColumn6Id;
    }

    public String getConfigurationColumn7() {
        return configurationColumn7;
    }

    public int getConfigurationColumn7Id() {
        return configurationColumn7Id;
    }

    public String getConfigurationColumn8() {
        return configurationColumn8;
    }

    public int getConfigurationColumn8Id() {
        return configurationColumn8Id;
    }

    public String getConfigurationColumn9() {
        return configurationColumn9;
    }

    public int getConfigurationColumn9Id() {
        return configurationColumn9Id;
    }

    public String getGroup() {
        return group;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns a String, so callers needing a number must parse it themselves and handle null or
     * non-numeric text.
     */
    public String getLocationId() {
        return locationId;
    }

    public String getReportsTo() {
        return reportsTo;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Gson reads and writes the field directly, so this is-prefixed getter name has no effect on
     * the JSON key.
     */
    public boolean isAppearOnLeaderboard() {
        return appearOnLeaderboard;
    }

    /**
     * Setters assign without checks, so null, empty or inconsistent values are accepted as given.
     */
    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public void setAccountDeactivationDate(String accountDeactivationDate) {
        this.accountDeactivationDate = accountDeactivationDate;
    }

    public void setAccountExpiryDate(String accountExpiryDate) {
        this.accountExpiryDate = accountExpiryDate;
    }

    /**
     * Takes a primitive, so this setter cannot record an unknown state; only true or false can be
     * stored.
     */
    public void setAppearOnLeaderboard(boolean appearOnLeaderboard) {
        this.appearOnLeaderboard = appearOnLeaderboard;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Setting an ID does not touch its paired text field; keep a pair consistent by setting both.
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setBuddyTrainer(String buddyTrainer) {
        this.buddyTrainer = buddyTrainer;
    }

    public void setBuddyTrainerId(int buddyTrainerId) {
        this.buddyTrainerId = buddyTrainerId;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    /**
     * Column setters follow the same pairing as the fields: the text and the ID are set by
     * separate calls.
     */
    public void setConfigurationColumn1(String configurationColumn1) {
        this.configurationColumn1 = configurationColumn1;
    }

    public void setConfigurationColumn10(String configurationColumn10) {
        this.configurationColumn10 = configurationColumn10;
    }

    public void setConfigurationColumn10Id(int configurationColumn10Id) {
        this.configurationColumn10Id = configurationColumn10Id;
    }

    public void setConfigurationColumn1Id(int configurationColumn1Id) {
        this.configurationColumn1Id = configurationColumn1Id;
    }

    public void setConfigurationColumn2(String configurationColumn2) {
        this.configurationColumn2 = configurationColumn2;
    }

    public void setConfigurationColumn2Id(int configurationColumn2Id) {
        this.configurationColumn2Id = configurationColumn2Id;
    }

    public void setConfigurationColumn3(String configurationColumn3) {
        this.configurationColumn3 = configurationColumn3;
    }

    public void setConfigurationColumn3Id(int configurationColumn3Id) {
        this.configurationColumn3Id = configurationColumn3Id;
    }

    public void setConfigurationColumn4(String configurationColumn4) {
        this.configurationColumn4 = configurationColumn4;
    }

    public void setConfigurationColumn4Id(int configurationColumn4Id) {
        this.configurationColumn4Id = configurationColumn4Id;
    }

    public void setConfigurationColumn5(String configurationColumn5) {
        this.configurationColumn5 = configurationColumn5;
    }

    public void setConfigurationColumn5Id(int configurationColumn5Id) {
        this.configurationColumn5Id = configurationColumn5Id;
    }

    public void setConfigurationColumn6(String configurationColumn6) {
        this.configurationColumn6 = configurationColumn6;
    }

    public void setConfigurationColumn6Id(int configurationColumn6Id) {
        this.configurationColumn6Id = configurationColumn6Id;
    }

    public void setConfigurationColumn7(String configurationColumn7) {
        this.configurationColumn7 = configurationColumn7;
    }

    public void setConfigurationColumn7Id(int configurationColumn7Id) {
        this.configurationColumn7Id = configurationColumn7Id;
    }

    public void setConfigurationColumn8(String configurationColumn8) {
        this.configurationColumn8 = configurationColumn8;
    }

    public void setConfigurationColumn8Id(int configurationColumn8Id) {
        this.configurationColumn8Id = configurationColumn8Id;
    }

    public void setConfigurationColumn9(String configurationColumn9) {
        this.configurationColumn9 = configurationColumn9;
    }

    public void setConfigurationColumn9Id(int configurationColumn9Id) {
        this.configurationColumn9Id = configurationColumn9Id;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Accepts any string, including one that is not a number.
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setReportsTo(String reportsTo) {
        this.reportsTo = reportsTo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
