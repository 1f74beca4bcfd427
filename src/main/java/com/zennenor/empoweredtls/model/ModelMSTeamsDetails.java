package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelMSTeamsDetails implements Parcelable {
    private String scheduleTime;
    private String teamsLink;
    private boolean isEnableSchedule;

    public static final Creator<ModelMSTeamsDetails> CREATOR = new Creator<ModelMSTeamsDetails>() {
        @Override
        public ModelMSTeamsDetails createFromParcel(Parcel in) {
            return new ModelMSTeamsDetails(in);
        }

        @Override
        public ModelMSTeamsDetails[] newArray(int size) {
            return new ModelMSTeamsDetails[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected ModelMSTeamsDetails(Parcel in) {
        scheduleTime = in.readString();
        teamsLink = in.readString();
        isEnableSchedule = in.readByte() != 0;
    }

    public boolean isEnableSchedule() {
        return isEnableSchedule;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getTeamsLink() {
        return teamsLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheduleTime);
        dest.writeString(teamsLink);
        dest.writeByte((byte) (isEnableSchedule ? 1 : 0));
    }
}
