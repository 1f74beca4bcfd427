package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelResendOTPData implements Serializable {
    private String attendanceDate;
    private Integer courseId;
    private String courseTitle;
    private boolean isWeb;
    private String mobileNumber;
    private Integer moduleId;
    private boolean present;
    private int scheduleId;
    private String eUserID;

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setIsWeb(boolean isWeb) {
        this.isWeb = isWeb;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void seteUserID(String eUserID) {
        this.eUserID = eUserID;
    }
}
