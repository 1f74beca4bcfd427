/*
 * Gson model of one user's result on one course: identity and organisation fields, course fields,
 * assessment result and percentage, completion date, image fields and a development plan. It has
 * no logic, and each of its nineteen fields has one getter and one setter.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class CertificateResponseModel {

    /**
     * Fields declared without private, such as userId, userName and percentage, are
     * package-private, so other classes in the model package can read or write them directly
     * without the accessors.
     */
    @SerializedName("userId")
    int userId;
    @SerializedName("userName")
    String userName;
    @SerializedName("groupName")
    String groupName;
    @SerializedName("department")
    private String department;
    @SerializedName("area")
    String area;
    @SerializedName("position")
    private String position;
    @SerializedName("designation")
    private String designation;
    @SerializedName("courseId")
    int courseId;
    @SerializedName("courseTitle")
    String courseTitle;
    @SerializedName("courseCode")
    String courseCode;
    @SerializedName("assessmentResult")
    String assessmentResult;
    /**
     * percentage is a boxed Float and stays null when its key is missing; unboxing a null to float
     * throws NullPointerException. The int ids instead fall back to 0.
     */
    @SerializedName("percentage")
    Float percentage;
    /**
     * completionDate keeps the raw string from the response and is not parsed into a Date.
     */
    @SerializedName("completionDate")
    String completionDate;
    @SerializedName("certificateImageName")
    String certificateImageName;
    /**
     * The key developementPlan, spelling included, must match the response exactly; changing the
     * annotation value would leave this field null.
     */
    @SerializedName("developementPlan")
    private String developementPlan;
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("employeeCode")
    private String employeeCode;
    @SerializedName("authorityName")
    private String authorityName;
    /**
     * devPlanId is an int, so an absent key reads as 0.
     */
    @SerializedName("devPlanId")
    int devPlanId;

    /**
     * Getters and setters are each sorted alphabetically, with the getters first.
     */
    public String getArea() {
        return area;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public String getCertificateImageName() {
        return certificateImageName;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDevPlanId() {
        return devPlanId;
    }

    public String getDevelopementPlan() {
        return developementPlan;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * May return null; check it before doing arithmetic or formatting it as a number.
     */
    public Float getPercentage() {
        return percentage;
    }

    public String getPosition() {
        return position;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public void setCertificateImageName(String certificateImageName) {
        this.certificateImageName = certificateImageName;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDevPlanId(int devPlanId) {
        this.devPlanId = devPlanId;
    }

    public void setDevelopementPlan(String developementPlan) {
        this.developementPlan = developementPlan;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Accepts null, which returns the field to its absent state.
     */
    public void setPercentage(Float percentage) {
        this.percentage = percentage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
