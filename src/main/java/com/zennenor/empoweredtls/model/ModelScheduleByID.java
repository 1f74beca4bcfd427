/*
 * Wraps one schedule id under the JSON key scheduleId, which the ScheduleID accessors read and
 * write.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelScheduleByID<T> implements Serializable {
    @SerializedName("scheduleId")
    private int scheduleId;

    public int getScheduleID() {
        return this.scheduleId;
    }

    public void setScheduleID(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
