/*
 * Describes one course section, with its id, number, title, description and module list, mapped
 * from JSON by Gson and also Parcelable so it can pass through an Android Parcel, for example
 * inside an Intent or Bundle. The protected Parcel constructor and writeToParcel form a pair: both
 * handle the same five values in the same order, int, String, String, int, then the typed module
 * list. The module list is written and read through ModelCourseModules.CREATOR, so that class must
 * stay Parcelable too.
 */
package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSection implements Parcelable {
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionTitle")
    private String sectionTitle;
    @SerializedName("sectionDescription")
    private String sectionDescription;
    @SerializedName("sectionNumber")
    private int sectionNumber;
    @SerializedName("modules")
    private List<ModelCourseModules> modulesList;

    public static final Creator<ModelSection> CREATOR = new Creator<ModelSection>() {
        @Override
        public ModelSection createFromParcel(Parcel in) {
            return new ModelSection(in);
        }

        @Override
        public ModelSection[] newArray(int size) {
            return new ModelSection[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go in at the same position
     * in both, or every later read comes out shifted.
     */
    protected ModelSection(Parcel in) {
        sectionId = in.readInt();
        sectionTitle = in.readString();
        sectionDescription = in.readString();
        sectionNumber = in.readInt();
        // writeTypedList writes a -1 count for a null list and createTypedArrayList turns that
        // back into null, so a null module list survives the round trip as null.
        modulesList = in.createTypedArrayList(ModelCourseModules.CREATOR);
    }

    public ModelSection(int sectionId, String sectionTitle, String sectionDescription, int sectionNumber, List<ModelCourseModules> modulesList) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionDescription = sectionDescription;
        this.sectionNumber = sectionNumber;
        this.modulesList = modulesList;
    }

    /**
     * 0 means none of the flattened content holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public List<ModelCourseModules> getModulesList() {
        return this.modulesList;
    }

    public String getSectionDescription() {
        return this.sectionDescription;
    }

    public int getSectionId() {
        return this.sectionId;
    }

    public int getSectionNumber() {
        return this.sectionNumber;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public void setModulesList(List<ModelCourseModules> modulesList) {
        this.modulesList = modulesList;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(sectionId);
        parcel.writeString(sectionTitle);
        parcel.writeString(sectionDescription);
        parcel.writeInt(sectionNumber);
        parcel.writeTypedList(modulesList);
    }
}
