/*
 * Pairs a list of ModelCourseDetails with a totalCount; without annotations Gson keys them by the
 * field names totalCount and data, and nothing here ties the count to the list size.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelSearchCourseResponse<T> {

    private int totalCount;

    private List<ModelCourseDetails> data;

    public List<ModelCourseDetails> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<ModelCourseDetails> data) {
        this.data = data;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
