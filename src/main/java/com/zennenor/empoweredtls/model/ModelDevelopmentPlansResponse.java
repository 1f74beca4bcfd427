package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelDevelopmentPlansResponse implements Parcelable {
    private String aboutPlan;
    private String developmentCode;
    private String developmentName;
    private String externalProvider;
    private String feedbackId;
    private int id;
    private String status;
    private String uploadThumbnail;
    private boolean isEnableFeedback;
    private boolean isEnforceLinearApproach;

    public static final Creator<ModelDevelopmentPlansResponse> CREATOR = new Creator<ModelDevelopmentPlansResponse>() {
        @Override
        public ModelDevelopmentPlansResponse createFromParcel(Parcel in) {
            return new ModelDevelopmentPlansResponse(in);
        }

        @Override
        public ModelDevelopmentPlansResponse[] newArray(int size) {
            return new ModelDevelopmentPlansResponse[size];
        }
    };

    protected ModelDevelopmentPlansResponse(Parcel in) {
        aboutPlan = in.readString();
        developmentCode = in.readString();
        developmentName = in.readString();
        externalProvider = in.readString();
        feedbackId = in.readString();
        id = in.readInt();
        status = in.readString();
        uploadThumbnail = in.readString();
        isEnableFeedback = in.readByte() != 0;
        isEnforceLinearApproach = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public String getAboutPlan() {
        return this.aboutPlan;
    }

    public String getDevelopmentCode() {
        return this.developmentCode;
    }

    public String getDevelopmentName() {
        return this.developmentName;
    }

    public String getExternalProvider() {
        return this.externalProvider;
    }

    public String getFeedbackId() {
        return this.feedbackId;
    }

    public int getId() {
        return this.id;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUploadThumbnail() {
        return this.uploadThumbnail;
    }

    public boolean isEnableFeedback() {
        return this.isEnableFeedback;
    }

    public boolean isEnforceLinearApproach() {
        return this.isEnforceLinearApproach;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(aboutPlan);
        parcel.writeString(developmentCode);
        parcel.writeString(developmentName);
        parcel.writeString(externalProvider);
        parcel.writeString(feedbackId);
        parcel.writeInt(id);
        parcel.writeString(status);
        parcel.writeString(uploadThumbnail);
        parcel.writeByte((byte) (isEnableFeedback ? 1 : 0));
        parcel.writeByte((byte) (isEnforceLinearApproach ? 1 : 0));
    }
}
