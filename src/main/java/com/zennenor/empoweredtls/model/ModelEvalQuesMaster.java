/*
 * Describes one evaluation question as Gson reads it from JSON: its text, section, category, marks
 * and flags for which kinds of reply are accepted, with its answer options as a list of
 * ModelEvalOptions. It also stores a list of ModelStarEvalQuesMaster items, along with question,
 * marks and missed-question indexes and a skipped flag, all reached through plain getters and
 * setters. Nothing here links the two lists, or checks that optionCount matches the size of the
 * option list.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Several fields have no @SerializedName key: allowImageUpload, marksIndex, queIndex, subquestions,
 * isQuestionSkipped and missedQueIndex. They hold false, 0 or null until their setters run.
 */
public class ModelEvalQuesMaster {

    /**
     * Primitive fields such as id and marks read 0 when their key is missing, so a 0 can't be told
     * apart from an absent value.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("allcorrect")
    private boolean allcorrect;
    private boolean allowImageUpload;
    @SerializedName("allowNA")
    private boolean allowNA;
    @SerializedName("allowTextReply")
    private boolean allowTextReply;
    @SerializedName("category")
    private String category;
    /**
     * Gson maps isRequired and isSubquestion through their annotations, so the accessor pairs
     * isRequired/setRequired and isSubquestion/setSubquestion can be renamed without affecting
     * parsing.
     */
    @SerializedName("isRequired")
    private boolean isRequired;
    @SerializedName("isSubquestion")
    private boolean isSubquestion;
    @SerializedName("marks")
    private int marks;
    private int marksIndex;
    @SerializedName("metadata")
    private String metadata;
    @SerializedName("optionCount")
    private int optionCount;
    @SerializedName("optionType")
    private String optionType;
    /**
     * options is a plain int under its own key, separate from the option objects, which arrive
     * under aPIOptions.
     */
    @SerializedName("options")
    private int options;
    private int queIndex;
    @SerializedName("questionText")
    private String questionText;
    @SerializedName("section")
    private String section;
    @SerializedName("status")
    private boolean status;
    /**
     * The aPIOptions key fills evalOptionList. When that key is missing the field keeps its null
     * initializer, so callers must check for null before iterating.
     */
    @SerializedName("aPIOptions")
    private List<ModelEvalOptions> evalOptionList = null;
    /**
     * subquestions holds ModelStarEvalQuesMaster items rather than this class, and starts out
     * null.
     */
    private List<ModelStarEvalQuesMaster> subquestions;
    private boolean isQuestionSkipped;
    private int missedQueIndex;

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * question's options.
     */
    public List<ModelEvalOptions> getEvalOptionList() {
        return evalOptionList;
    }

    public int getId() {
        return id;
    }

    public int getMarks() {
        return marks;
    }

    public int getMarksIndex() {
        return marksIndex;
    }

    public String getMetadata() {
        return metadata;
    }

    public int getMissedQueIndex() {
        return missedQueIndex;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getOptions() {
        return options;
    }

    public int getQueIndex() {
        return queIndex;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSection() {
        return section;
    }

    public List<ModelStarEvalQuesMaster> getSubquestions() {
        return subquestions;
    }

    public boolean isAllcorrect() {
        return allcorrect;
    }

    public boolean isAllowImageUpload() {
        return allowImageUpload;
    }

    public boolean isAllowNA() {
        return allowNA;
    }

    public boolean isAllowTextReply() {
        return allowTextReply;
    }

    public boolean isQuestionSkipped() {
        return isQuestionSkipped;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSubquestion() {
        return isSubquestion;
    }

    public void setAllcorrect(boolean allcorrect) {
        this.allcorrect = allcorrect;
    }

    public void setAllowImageUpload(boolean allowImageUpload) {
        this.allowImageUpload = allowImageUpload;
    }

    public void setAllowNA(boolean allowNA) {
        this.allowNA = allowNA;
    }

    public void setAllowTextReply(boolean allowTextReply) {
        this.allowTextReply = allowTextReply;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Keeps the caller's list by reference, without copying, so later changes to that list show up
     * here. Null is accepted.
     */
    public void setEvalOptionList(List<ModelEvalOptions> evalOptionList) {
        this.evalOptionList = evalOptionList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setMarksIndex(int marksIndex) {
        this.marksIndex = marksIndex;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setMissedQueIndex(int missedQueIndex) {
        this.missedQueIndex = missedQueIndex;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void setQueIndex(int queIndex) {
        this.queIndex = queIndex;
    }

    public void setQuestionSkipped(boolean questionSkipped) {
        isQuestionSkipped = questionSkipped;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubquestion(boolean subquestion) {
        isSubquestion = subquestion;
    }

    /**
     * Like setEvalOptionList, this keeps the given list by reference and accepts null.
     */
    public void setSubquestions(List<ModelStarEvalQuesMaster> subquestions) {
        this.subquestions = subquestions;
    }
}
