/*
 * Describes one app version entry parsed from JSON by Gson, and implements Parcelable so an
 * instance can be carried between Android components. writeToParcel writes the eight fields in a
 * fixed order, and the Parcel constructor reads them back in that same order; this matching order
 * is what lets CREATOR rebuild an equal instance. The type parameter T is ignored, and CREATOR
 * uses the raw type.
 */
package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelVersionHistory<T> implements Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: int id, then three strings, then int priorityLevel,
     * then three strings. Adding a field on one side only, or swapping two reads, shifts every
     * later value; for example, reading priorityLevel before releaseNote would take a string slot
     * as an int.
     */
    protected ModelVersionHistory(Parcel in) {
        id = in.readInt();
        versionCode = in.readString();
        versionName = in.readString();
        releaseNote = in.readString();
        priorityLevel = in.readInt();
        appLink = in.readString();
        uploadedBy = in.readString();
        pointingLink = in.readString();
    }

    /**
     * Android looks this static field up by name when unparcelling. createFromParcel delegates to
     * the protected constructor, and newArray only allocates an array of the given size filled
     * with nulls.
     */
    public static final Creator<ModelVersionHistory> CREATOR = new Creator<ModelVersionHistory>() {
        @Override
        public ModelVersionHistory createFromParcel(Parcel in) {
            return new ModelVersionHistory(in);
        }

        @Override
        public ModelVersionHistory[] newArray(int size) {
            return new ModelVersionHistory[size];
        }
    };

    public String getAppLink() {
        return appLink;
    }

    public int getId() {
        return id;
    }

    public String getPointingLink() {
        return pointingLink;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPointingLink(String pointingLink) {
        this.pointingLink = pointingLink;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * A missing "id" or "priorityLevel" key leaves that int at 0, and 0 is also what gets
     * parcelled.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("versionCode")
    private String versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("releaseNote")
    private String releaseNote;

    @SerializedName("priorityLevel")
    private int priorityLevel;

    @SerializedName("appLink")
    private String appLink;

    @SerializedName("uploadedBy")
    private String uploadedBy;

    @SerializedName("pointingLink")
    private String pointingLink;
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the contract with the constructor above. Parcel writes null
     * strings and reads them back as null, so unset string fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(versionCode);
        dest.writeString(versionName);
        dest.writeString(releaseNote);
        dest.writeInt(priorityLevel);
        dest.writeString(appLink);
        dest.writeString(uploadedBy);
        dest.writeString(pointingLink);
    }
}
