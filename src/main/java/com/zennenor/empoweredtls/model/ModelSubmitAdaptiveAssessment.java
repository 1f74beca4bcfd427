/*
 * Groups the answered questions for one adaptive assessment submission with a section label, which
 * Gson writes under the keys aPIPostQuestionDetails and section.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSubmitAdaptiveAssessment<T> {

    /**
     * The list is stored by reference, so later changes to the caller's list show up when this
     * object is serialised.
     */
    @SerializedName("aPIPostQuestionDetails")
    private List<ModelSubmitAdaptiveOption>  aPIPostQuestionDetails;

    @SerializedName("section")
    private String section;

    public String getSection() {
        return section;
    }

    public List<ModelSubmitAdaptiveOption> getaPIPostQuestionDetails() {
        return aPIPostQuestionDetails;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setaPIPostQuestionDetails(List<ModelSubmitAdaptiveOption> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }
}
