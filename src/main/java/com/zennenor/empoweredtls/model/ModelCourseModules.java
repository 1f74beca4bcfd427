package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ModelCourseModules implements Parcelable {
    private String actualModuleType;
    private String address;
    private String assessmentStatus;
    private String city;
    private String contentStatus;
    private String description;
    private String endDate;
    private String endTime;
    private String eventLogo;
    private String feedbackId;
    private String feedbackStatus;
    private List<ModelMSTeamsDetails> modelMSTeamsDetailsList;
    private List<ModelZoomDetails> modelZoomDetailsList;
    private int moduleId;
    private String moduleName;
    private String moduleType;
    private String multiLangContentPath;
    private String path;
    private String placeName;
    private String preAssessmentStatus;
    private String scheduleCode;
    private int scheduleID;
    private String selectedLanguageCode;
    private String startDate;
    private String startTime;
    private String status;
    private String trainingRequestStatus;
    private String videoSeekedLocation;
    private String youtubeVideoId;
    private String zipPath;
    private boolean isAssessment;
    private boolean isFeedback;
    private boolean isMultilingual;
    private boolean isPreAssessment;
    private String internalPath;

    public static final Creator<ModelCourseModules> CREATOR = new Creator<ModelCourseModules>() {
        @Override
        public ModelCourseModules createFromParcel(Parcel in) {
            return new ModelCourseModules(in);
        }

        @Override
        public ModelCourseModules[] newArray(int size) {
            return new ModelCourseModules[size];
        }
    };

    protected ModelCourseModules(Parcel in) {
        actualModuleType = in.readString();
        address = in.readString();
        assessmentStatus = in.readString();
        city = in.readString();
        contentStatus = in.readString();
        description = in.readString();
        endDate = in.readString();
        endTime = in.readString();
        eventLogo = in.readString();
        feedbackId = in.readString();
        feedbackStatus = in.readString();
        modelMSTeamsDetailsList = in.readArrayList(getClass().getClassLoader());
        modelZoomDetailsList = in.readArrayList(getClass().getClassLoader());
        moduleId = in.readInt();
        moduleName = in.readString();
        moduleType = in.readString();
        multiLangContentPath = in.readString();
        path = in.readString();
        placeName = in.readString();
        preAssessmentStatus = in.readString();
        scheduleCode = in.readString();
        scheduleID = in.readInt();
        selectedLanguageCode = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        status = in.readString();
        trainingRequestStatus = in.readString();
        videoSeekedLocation = in.readString();
        youtubeVideoId = in.readString();
        zipPath = in.readString();
        isAssessment = in.readByte() != 0;
        isFeedback = in.readByte() != 0;
        isMultilingual = in.readByte() != 0;
        isPreAssessment = in.readByte() != 0;
        internalPath = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getActualModuleType() {
        return this.actualModuleType;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAssessmentStatus() {
        return this.assessmentStatus;
    }

    public String getCity() {
        return this.city;
    }

    public String getContentStatus() {
        return this.contentStatus;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEventLogo() {
        return this.eventLogo;
    }

    public String getFeedbackId() {
        return this.feedbackId;
    }

    public String getFeedbackStatus() {
        return this.feedbackStatus;
    }

    public List<ModelMSTeamsDetails> getModelMSTeamsDetailsList() {
        return this.modelMSTeamsDetailsList;
    }

    public List<ModelZoomDetails> getModelZoomDetailsList() {
        return this.modelZoomDetailsList;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getModuleType() {
        return this.moduleType;
    }

    public String getMultiLangContentPath() {
        return this.multiLangContentPath;
    }

    public String getPath() {
        return this.path;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getPreAssessmentStatus() {
        return this.preAssessmentStatus;
    }

    public String getScheduleCode() {
        return this.scheduleCode;
    }

    public int getScheduleID() {
        return this.scheduleID;
    }

    public String getSelectedLanguageCode() {
        return this.selectedLanguageCode;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTrainingRequestStatus() {
        return this.trainingRequestStatus;
    }

    public String getVideoSeekedLocation() {
        return this.videoSeekedLocation;
    }

    public String getYoutubeVideoId() {
        return this.youtubeVideoId;
    }

    public String getZipPath() {
        return this.zipPath;
    }

    public boolean isAssessment() {
        return this.isAssessment;
    }

    public boolean isFeedback() {
        return this.isFeedback;
    }

    public boolean isMultilingual() {
        return this.isMultilingual;
    }

    public boolean isPreAssessment() {
        return this.isPreAssessment;
    }

    public void setInternalPath(String internalPath) {
        this.internalPath = internalPath;
    }

    public void setMultiLangContentPath(String multiLangContentPath) {
        this.multiLangContentPath = multiLangContentPath;
    }

    public void setSelectedLanguageCode(String selectedLanguageCode) {
        this.selectedLanguageCode = selectedLanguageCode;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(actualModuleType);
        parcel.writeString(address);
        parcel.writeString(assessmentStatus);
        parcel.writeString(city);
        parcel.writeString(contentStatus);
        parcel.writeString(description);
        parcel.writeString(endDate);
        parcel.writeString(endTime);
        parcel.writeString(eventLogo);
        parcel.writeString(feedbackId);
        parcel.writeString(feedbackStatus);
        parcel.writeList(modelMSTeamsDetailsList);
        parcel.writeList(modelZoomDetailsList);
        parcel.writeInt(moduleId);
        parcel.writeString(moduleName);
        parcel.writeString(moduleType);
        parcel.writeString(multiLangContentPath);
        parcel.writeString(path);
        parcel.writeString(placeName);
        parcel.writeString(preAssessmentStatus);
        parcel.writeString(scheduleCode);
        parcel.writeInt(scheduleID);
        parcel.writeString(selectedLanguageCode);
        parcel.writeString(startDate);
        parcel.writeString(startTime);
        parcel.writeString(status);
        parcel.writeString(trainingRequestStatus);
        parcel.writeString(videoSeekedLocation);
        parcel.writeString(youtubeVideoId);
        parcel.writeString(zipPath);
        parcel.writeByte((byte) (isAssessment ? 1 : 0));
        parcel.writeByte((byte) (isFeedback ? 1 : 0));
        parcel.writeByte((byte) (isMultilingual ? 1 : 0));
        parcel.writeByte((byte) (isPreAssessment ? 1 : 0));
        parcel.writeString(internalPath);
    }
}
