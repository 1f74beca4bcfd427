package com.zennenor.empoweredtls.model;

import u9.c_2;

/**
 * Evaluation header. The class has getters only.
 */
public class ModelStarEvalHeader {
    @c_2("objective")
    private String objective;
    @c_2("id")
    private int id;
    @c_2("createdBy")
    private String createdBy;
    /**
     * The key "groupName" maps to the field title.
     */
    @c_2("groupName")
    private String title;

    public String getCreatedBy() {
        return this.createdBy;
    }

    public int getId() {
        return this.id;
    }

    public String getObjective() {
        return this.objective;
    }

    public String getTitle() {
        return this.title;
    }
}
