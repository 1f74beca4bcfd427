package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSortedEvents implements Serializable {
    private ArrayList<ModelCalenderEvents> calenderEventsArrayList;
    private String date;

    public ModelSortedEvents(String date, ArrayList<ModelCalenderEvents> calenderEventsArrayList) {
        this.date = date;
        this.calenderEventsArrayList = calenderEventsArrayList;
    }

    public ArrayList<ModelCalenderEvents> getCalenderEventsArrayList() {
        return this.calenderEventsArrayList;
    }

    public String getDate() {
        return this.date;
    }
}
