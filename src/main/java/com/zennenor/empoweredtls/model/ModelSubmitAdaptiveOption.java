package com.zennenor.empoweredtls.model;

import java.util.List;

import u9.c_2;

/**
 * One adaptive answer, tied to its question by referenceQuestionID and to a course and module by
 * id. Those ints read 0 when never set.
 */
public class ModelSubmitAdaptiveOption<T> {

    /**
     * OptionType keeps a capital to match its annotated name, which lets the setter assign without
     * "this.".
     */
    @c_2("OptionType")
    private String OptionType;

    @c_2("courseId")
    private int courseId;

    @c_2("moduleId")
    private int moduleId;

    /**
     * This is a List so one question can carry several chosen option ids. It is null, not empty,
     * until set.
     */
    @c_2("optionAnswerId")
    private List<Integer> optionAnswerId;

    @c_2("referenceQuestionID")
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
