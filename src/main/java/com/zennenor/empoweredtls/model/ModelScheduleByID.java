package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import u9.c_2;

/**
 * Holds only a schedule id.
 */
public class ModelScheduleByID<T> implements Serializable {
    @c_2("scheduleId")
    private int scheduleId;

    /**
     * The accessor names use "ID" while the field and key use "Id".
     */
    public int getScheduleID() {
        return this.scheduleId;
    }

    public void setScheduleID(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
