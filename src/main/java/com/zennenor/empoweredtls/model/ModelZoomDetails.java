/*
 * Holds link, name, id and schedule fields parsed from JSON by Gson, and implements Parcelable so
 * an instance can travel between Android components. writeToParcel and the Parcel constructor
 * handle all eleven fields in the same order. The boolean enableSchedule travels as one byte, 1
 * for true and 0 for false. Only getters are exposed, so after parsing or unparcelling the values
 * cannot be changed through this class. All dates and times are kept as raw strings with no
 * parsing.
 */
package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelZoomDetails implements Parcelable {

    public static final Creator<ModelZoomDetails> CREATOR = new Creator<ModelZoomDetails>() {
        @Override
        public ModelZoomDetails createFromParcel(Parcel in) {
            return new ModelZoomDetails(in);
        }

        @Override
        public ModelZoomDetails[] newArray(int size) {
            return new ModelZoomDetails[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes. readByte() != 0 turns the stored byte back
     * into the boolean, so any non-zero byte counts as true.
     */
    protected ModelZoomDetails(Parcel in) {
        zoomLink = in.readString();
        isZoomCreated = in.readString();
        zoomName = in.readString();
        id = in.readInt();
        scheduleCode = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        endDate = in.readString();
        startDate = in.readString();
        scheduleTime = in.readString();
        enableSchedule = in.readByte() != 0;
    }

    /**
     * Returns the same static CREATOR instance used for unparcelling.
     */
    public static Creator<ModelZoomDetails> getCREATOR() {
        return CREATOR;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    /**
     * This value is a String rather than a boolean, holding whatever text the JSON gave for
     * "is_zoom_created", with no conversion here.
     */
    public String getIsZoomCreated() {
        return isZoomCreated;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomName() {
        return zoomName;
    }

    public boolean isEnableSchedule() {
        return enableSchedule;
    }

    /**
     * The first three JSON keys are snake_case while the field names are camelCase. The
     * annotations do that mapping, and the remaining keys match their field names.
     */
    @SerializedName("zoom_link")
    private String zoomLink;

    @SerializedName("is_zoom_created")
    private String isZoomCreated;

    @SerializedName("zoom_name")
    private String zoomName;

    @SerializedName("id")
    private int id;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("scheduleTime")
    private String scheduleTime;

    /**
     * A missing key leaves this false, which writeToParcel then stores as byte 0.
     */
    @SerializedName("enableSchedule")
    private boolean enableSchedule;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zoomLink);
        dest.writeString(isZoomCreated);
        dest.writeString(zoomName);
        dest.writeInt(id);
        dest.writeString(scheduleCode);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(endDate);
        dest.writeString(startDate);
        dest.writeString(scheduleTime);
        // Writes 1 or 0, and the constructor reads it back with != 0.
        dest.writeByte((byte) (enableSchedule ? 1 : 0));
    }
}
