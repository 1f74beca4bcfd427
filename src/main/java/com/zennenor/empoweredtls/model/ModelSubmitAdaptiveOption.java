/*
 * Describes one answer in an adaptive submission: the question it refers to, its course and
 * module, an option type and the chosen option IDs.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSubmitAdaptiveOption<T> {

    /**
     * Only OptionType has a capitalised key; the setter assigns it without this because its
     * parameter name is lowercase.
     */
    @SerializedName("OptionType")
    private String OptionType;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("moduleId")
    private int moduleId;

    /**
     * A list, so one question can carry several chosen option IDs; by default Gson leaves a null
     * list out of the output, while an empty list is written as [].
     */
    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId;

    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;

    public int getCourseId() {
        return courseId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionType() {
        return OptionType;
    }

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setOptionType(String optionType) {
        OptionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }
}
