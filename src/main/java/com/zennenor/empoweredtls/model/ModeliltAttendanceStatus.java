package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModeliltAttendanceStatus  {

    /**
     * The key "value" differs from the field name. The field holds "No" until it is set.
     */
    @c_2("value")
    private String attendanceStatus = "No";

    public String getattendanceStatus() {
        return attendanceStatus;
    }

    public void setattendanceStatus(String isValue) {
        attendanceStatus = isValue;
    }

}
