/*
 * Holds one attendance status string that Gson maps to the JSON key "value".
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModeliltAttendanceStatus  {

    /**
     * Gson creates this class through its implicit no-arg constructor, so "No" survives when the
     * "value" key is absent. An explicit JSON null overwrites it with null.
     */
    @SerializedName("value")
    private String attendanceStatus = "No";

    public String getattendanceStatus() {
        return attendanceStatus;
    }

    public void setattendanceStatus(String isValue) {
        attendanceStatus = isValue;
    }

}
