package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelSortedEvents implements Serializable {
    private List<Object> calenderEventsArrayList;
    private String date;

    public List<Object> getCalenderEventsArrayList() {
        return this.calenderEventsArrayList;
    }

    public String getDate() {
        return this.date;
    }
}
