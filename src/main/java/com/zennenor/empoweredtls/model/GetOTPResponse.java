/*
 * Gson model of a response with message, description, result and statusCode, all kept as strings;
 * each stays null when its key is absent.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class GetOTPResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("description")
    private String description;

    @SerializedName("result")
    private String result;

    /**
     * statusCode is text, not an int, so compare it with equals against the expected code string
     * rather than numerically.
     */
    @SerializedName("statusCode")
    private String statusCode;

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
