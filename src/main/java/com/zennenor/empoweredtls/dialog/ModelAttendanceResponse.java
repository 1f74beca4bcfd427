package com.zennenor.empoweredtls.dialog;

public class ModelAttendanceResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
