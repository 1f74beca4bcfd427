package com.zennenor.empoweredtls.model;

public class ModelAttendanceCalender {
    private String attendanceDate;
    private String attendanceStatus;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }
}
