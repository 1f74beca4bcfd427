package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class ModelCourseDetails implements Parcelable {
    private String assessmentStatus;
    private int assignmentId;
    private String assignmentStatus;
    private String assignmentType;
    private String code;
    private int completionPeriodDays;
    private String contentStatus;
    private String courseApprovalStatus;
    private String courseCode;
    private String courseCompleteDate;
    private int courseCreationdDays;
    private int courseCreditPoints;
    private int courseId;
    private float courseRating;
    private String courseStartDate;
    private String courseTitle;
    private String courseType;
    private String courseURL;
    private String description;
    private int duration;
    private String expiryMessage;
    private String externalProvider;
    private String feedbackStatus;
    private String feedbackId;
    private int id;
    private String isPreRequisiteCourse;
    private String language;
    private boolean learningApproach;
    private String managerEvalStatus;
    private List<ModelCourseModules> moduleSequenceList;
    private List<ModelCourseModules> modulesList;
    private int ojtId;
    private String ojtStatus;
    private String preAssessmentStatus;
    private int progressPercentage;
    private List<ModelSection> sections;
    private String status;
    private String thumbnailPath;
    private String title;
    private boolean isAdaptiveLearning;
    private boolean isApplicable;
    private boolean isAssessment;
    private boolean isAssignment;
    private boolean isCertificateIssued;
    private boolean isCourseApplicable;
    private boolean isCourseExpired;
    private boolean isExternalProvider;
    private boolean isFeedback;
    private boolean isManagerEvaluation;
    private boolean isMoreLayout;
    private boolean isOJT;
    private boolean isPreAssessment;
    private boolean isVisibleAssessmentDetails;
    private String startDate;
    private String endDate;
    private String adminName;

    public static final Parcelable.Creator<ModelCourseDetails> CREATOR = new Parcelable.Creator<ModelCourseDetails>() {
        @Override
        public ModelCourseDetails createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ModelCourseDetails.class);
        }

        @Override
        public ModelCourseDetails[] newArray(int size) {
            return new ModelCourseDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentStatus() {
        return assignmentStatus;
    }

    public String getAssignmentType() {
        return assignmentType;
    }

    public String getCode() {
        return code;
    }

    public int getCompletionPeriodDays() {
        return completionPeriodDays;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public String getCourseApprovalStatus() {
        return courseApprovalStatus;
    }

    public void setCourseApprovalStatus(String courseApprovalStatus) {
        this.courseApprovalStatus = courseApprovalStatus;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseCompleteDate() {
        return courseCompleteDate;
    }

    public int getCourseCreationdDays() {
        return courseCreationdDays;
    }

    public int getCourseCreditPoints() {
        return courseCreditPoints;
    }

    public int getCourseId() {
        return courseId;
    }

    public float getCourseRating() {
        return courseRating;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseURL() {
        return courseURL;
    }

    public void setCourseURL(String courseURL) {
        this.courseURL = courseURL;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpiryMessage() {
        return expiryMessage;
    }

    public String getExternalProvider() {
        return externalProvider;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getId() {
        return id;
    }

    public boolean isAdaptiveLearning() {
        return isAdaptiveLearning;
    }

    public boolean isApplicable() {
        return isApplicable;
    }

    public void setApplicable(boolean isApplicable) {
        this.isApplicable = isApplicable;
    }

    public boolean isAssessment() {
        return isAssessment;
    }

    public boolean isAssignment() {
        return isAssignment;
    }

    public boolean isCertificateIssued() {
        return isCertificateIssued;
    }

    public boolean isCourseApplicable() {
        return isCourseApplicable;
    }

    public void setCourseApplicable(boolean isCourseApplicable) {
        this.isCourseApplicable = isCourseApplicable;
    }

    public boolean isCourseExpired() {
        return isCourseExpired;
    }

    public void setCourseExpired(boolean isCourseExpired) {
        this.isCourseExpired = isCourseExpired;
    }

    public boolean isExternalProvider() {
        return isExternalProvider;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public boolean isManagerEvaluation() {
        return isManagerEvaluation;
    }

    public boolean isMoreLayout() {
        return isMoreLayout;
    }

    public void setMoreLayout(boolean isMoreLayout) {
        this.isMoreLayout = isMoreLayout;
    }

    public boolean isOJT() {
        return isOJT;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setPreAssessment(boolean isPreAssessment) {
        this.isPreAssessment = isPreAssessment;
    }

    public String getIsPreRequisiteCourse() {
        return isPreRequisiteCourse;
    }

    public boolean isVisibleAssessmentDetails() {
        return isVisibleAssessmentDetails;
    }

    public String getLanguage() {
        return language;
    }

    public boolean getLearningApproach() {
        return learningApproach;
    }

    public String getManagerEvalStatus() {
        return managerEvalStatus;
    }

    public List<ModelCourseModules> getModuleSequenceList() {
        return moduleSequenceList;
    }

    public void setModuleSequenceList(List<ModelCourseModules> moduleSequenceList) {
        this.moduleSequenceList = moduleSequenceList;
    }

    public List<ModelCourseModules> getModulesList() {
        return modulesList;
    }

    public int getOjtId() {
        return ojtId;
    }

    public String getOjtStatus() {
        return ojtStatus;
    }

    public String getPreAssessmentStatus() {
        return preAssessmentStatus;
    }

    public void setPreAssessmentStatus(String preAssessmentStatus) {
        this.preAssessmentStatus = preAssessmentStatus;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    public List<ModelSection> getSections() {
        return sections;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getTitle() {
        return title;
    }
}
