package com.zennenor.empoweredtls.model;

public class ModelPostAttendance {
    private String attendanceDate;
    private int courseId;
    private String courseName;
    private int moduleId;
    private String otp;
    private int scheduleId;
    private String attendanceStatus;
    private int id;
    private String mobileNumber;
    private boolean present;
    private String userId;
    private String userId_for_schedule;
    private boolean web;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserId_for_schedule(String userId_for_schedule) {
        this.userId_for_schedule = userId_for_schedule;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }
}
