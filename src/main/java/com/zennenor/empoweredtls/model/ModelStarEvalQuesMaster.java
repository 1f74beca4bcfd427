/*
 * Holds one evaluation question as Gson maps it from JSON, along with the answer state the app
 * fills in while the question is being answered. Server keys arrive through the @SerializedName
 * fields, and several of those use a Java name that differs from their key. The fields without an
 * annotation hold local progress such as answers, images, skip flags and indices. Questions nest:
 * each one may carry a list of child questions of this same type, plus one separately attached
 * added subquestion. Every accessor reads or writes one field directly, with no checks, copies or
 * derived values.
 */
package com.zennenor.empoweredtls.model;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStarEvalQuesMaster {

    @SerializedName("id")
    private int id;
    /**
     * The JSON key "sectionName" lands in category. getSection and setSection below are aliases
     * for this same field, so a change through either pair shows up in both.
     */
    @SerializedName("sectionName")
    private String category;
    @SerializedName("allowImageUpload")
    private boolean allowImageUpload;
    @SerializedName("isSubquestion")
    private boolean isSubquestion;
    /**
     * Read from "questionType", not from a key named after this field.
     */
    @SerializedName("questionType")
    private String optionType;
    /**
     * Filled from "isCommentRequired", so true here means the server asks for a comment; the field
     * name alone does not show this.
     */
    @SerializedName("isCommentRequired")
    private boolean allowTextReply;
    @SerializedName("allowNA")
    private boolean allowNA;
    @SerializedName("marks")
    private int marks;
    @SerializedName("subSectionId")
    private int subSectionId;
    /**
     * Has no annotation, so under Gson's default settings this field is matched by its own name
     * "subquesof" rather than by any server key shown here.
     */
    private int subquesof;
    @SerializedName("metadataArray")
    private List<String> metadataArray;
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @SerializedName("status")
    private boolean status;
    @SerializedName("isGraded")
    private boolean isGraded;


    /**
     * Reports the single skip flag on this question. It is stored apart from skippedQuestionMap,
     * and neither one is updated from the other.
     */
    public boolean isQuestionSkipped() {
        return isQuestionSkipped;
    }

    public void setQuestionSkipped(boolean questionSkipped) {
        isQuestionSkipped = questionSkipped;
    }

    private boolean isQuestionSkipped;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("questionText")
    private String questionText;
    @SerializedName("modifiedBy")
    private String modifiedBy;
    @SerializedName("optionCount")
    private int optionCount;
    /**
     * Starts as null and stays null when the JSON has no "options" key, so callers must check
     * before iterating.
     */
    @SerializedName("options")
    private List<ModelStarEvalOptions> evalOptionList = null;

    /**
     * Returns the stored map itself, not a copy, so edits by the caller change this question's
     * state.
     */
    public LinkedHashMap<Integer, String> getPointsToReviewMap() {
        return pointsToReviewMap;
    }

    public void setPointsToReviewMap(LinkedHashMap<Integer, String> pointsToReviewMap) {
        this.pointsToReviewMap = pointsToReviewMap;
    }

    private LinkedHashMap<Integer, String> pointsToReviewMap;
    @SerializedName("subSectionName")
    private String subSectionName;
    /**
     * Child questions of the same type, read from "subquestions". They nest as deep as the JSON
     * goes, and the list is null when the key is absent.
     */
    @SerializedName("subquestions")
    private List<ModelStarEvalQuesMaster> subquestions;
    private String optionText;
    private boolean isAddedSubquestion;
    /**
     * A single attached question kept apart from the subquestions list; the accessors never add it
     * to or remove it from that list.
     */
    private ModelStarEvalQuesMaster Addedsubquestions;
    private boolean isAnswered;

    /**
     * The unannotated working fields below hold the in-progress answer. With Gson's default
     * settings they are still written under their own names if this object is serialized.
     */
    private int finalMarks;
    private int queIndex;
    private int marksIndex;
    private int missedQueIndex;
    private int subqueIndex;
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating returns them in the order they
     * were put in.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList;
    private LinkedHashMap<Integer, List<String>> UploadedImageMap;
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;

    /**
     * Holds 0 until setSelectedOptionId is called, unless the parsed JSON carries a key with this
     * field's name.
     */
    private int selectedOptionId;

    public ModelStarEvalQuesMaster getAddedsubquestions() {
        return Addedsubquestions;
    }

    public void setAddedsubquestions(ModelStarEvalQuesMaster addedsubquestions) {
        Addedsubquestions = addedsubquestions;
    }


    public LinkedHashMap<Integer, Boolean> getSkippedQuestionMap() {
        return skippedQuestionMap;
    }

    public void setSkippedQuestionMap(LinkedHashMap<Integer, Boolean> skippedQuestionMap) {
        this.skippedQuestionMap = skippedQuestionMap;
    }

    public int getSubquesof() {
        return subquesof;
    }

    public void setSubquesof(int subquesof) {
        this.subquesof = subquesof;
    }

    public boolean isAddedSubquestion() {
        return isAddedSubquestion;
    }

    /**
     * Sets isAddedSubquestion only; it does not touch Addedsubquestions.
     */
    public void setAddedSubquestion(boolean addedSubqustion) {
        isAddedSubquestion = addedSubqustion;
    }

    public int getQueIndex() {
        return queIndex;
    }

    public void setQueIndex(int queIndex) {
        this.queIndex = queIndex;
    }

    public int getMarksIndex() {
        return marksIndex;
    }

    public void setMarksIndex(int marksIndex) {
        this.marksIndex = marksIndex;
    }

    public int getMissedQueIndex() {
        return missedQueIndex;
    }

    public void setMissedQueIndex(int missedQueIndex) {
        this.missedQueIndex = missedQueIndex;
    }

    public int getSubqueIndex() {
        return subqueIndex;
    }

    public void setSubqueIndex(int subqueIndex) {
        this.subqueIndex = subqueIndex;
    }

    public LinkedHashMap<Integer, String> getSubjectiveAnswersList() {
        return subjectiveAnswersList;
    }

    public void setSubjectiveAnswersList(LinkedHashMap<Integer, String> subjectiveAnswersList) {
        this.subjectiveAnswersList = subjectiveAnswersList;
    }

    public LinkedHashMap<Integer, List<String>> getUploadedImageMap() {
        return UploadedImageMap;
    }

    public void setUploadedImageMap(LinkedHashMap<Integer, List<String>> uploadedImageMap) {
        UploadedImageMap = uploadedImageMap;
    }

    public int getFinalMarks() {
        return finalMarks;
    }

    public void setFinalMarks(int finalMarks) {
        this.finalMarks = finalMarks;
    }

    public String getSubSectionName() {
        return subSectionName;
    }

    public void setSubSectionName(String subSectionName) {
        this.subSectionName = subSectionName;
    }

    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }


    public List<ModelStarEvalQuesMaster> getSubquestions() {
        return subquestions;
    }

    public void setSubquestions(List<ModelStarEvalQuesMaster> subquestions) {
        this.subquestions = subquestions;
    }


    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Reads the same field as getCategory, which comes from the JSON key "sectionName".
     */
    public String getSection() {
        return category;
    }

    public void setSection(String section) {
        this.category = section;
    }

    public boolean isAllowImageUpload() {
        return allowImageUpload;
    }

    public void setAllowImageUpload(boolean allowImageUpload) {
        this.allowImageUpload = allowImageUpload;
    }

    public boolean isSubquestion() {
        return isSubquestion;
    }

    public void setSubquestion(boolean subquestion) {
        isSubquestion = subquestion;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public boolean isAllowTextReply() {
        return allowTextReply;
    }

    public void setAllowTextReply(boolean allowTextReply) {
        this.allowTextReply = allowTextReply;
    }

    public boolean isAllowNA() {
        return allowNA;
    }

    public void setAllowNA(boolean allowNA) {
        this.allowNA = allowNA;
    }

    /**
     * marks comes from the server key "marks". finalMarks is a separate field, set only through
     * setFinalMarks and never computed from marks here.
     */
    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public int getSubSectionId() {
        return subSectionId;
    }

    public void setSubSectionId(int subSectionId) {
        this.subSectionId = subSectionId;
    }

    public List<String> getMetadataArray() {
        return metadataArray;
    }

    public void setMetadataArray(List<String> metadataArray) {
        this.metadataArray = metadataArray;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public void setGraded(boolean graded) {
        isGraded = graded;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public List<ModelStarEvalOptions> getEvalOptionList() {
        return evalOptionList;
    }

    public void setEvalOptionList(List<ModelStarEvalOptions> evalOptionList) {
        this.evalOptionList = evalOptionList;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

}
