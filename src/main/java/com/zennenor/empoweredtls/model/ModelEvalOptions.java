/*
 * Holds one answer option of an evaluation question. Gson fills the option text, ids, answer flag
 * and divided marks from JSON, while setters record whether the option was selected and the marks
 * it earned.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelEvalOptions {

    /**
     * Gson finds this key through the field annotation, not through the isAnswer/setAnswer pair,
     * so renaming those accessors leaves the JSON mapping unchanged.
     */
    @SerializedName("isAnswer")
    private boolean isAnswer;
    /**
     * isSelected, marksObtained and subquestionId have no @SerializedName key. They keep their Java defaults
     * until a setter runs.
     */
    private boolean isSelected;
    /**
     * The JSON key is spelled devidedMarks. The field may be renamed, but the annotation string
     * must match the incoming key exactly.
     */
    @SerializedName("devidedMarks")
    private int devidedMarks;
    /**
     * This initializer runs when Gson builds the object through the implicit no-arg constructor,
     * so getMarksObtained returns 0 until a float is stored.
     */
    private float marksObtained = 0;
    @SerializedName("optionText")
    private String optionText;
    @SerializedName("processQuestionID")
    private int processQuestionID;
    @SerializedName("processQuestionOptionID")
    private int processQuestionOptionID;
    @SerializedName("refQuestionID")
    private int refQuestionID;
    private int subquestionId;

    // Ignores the value; only the float overload stores marks.
    public void setMarksObtained(String marksObtained) {
    }

    public int getDevidedMarks() {
        return devidedMarks;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getProcessQuestionID() {
        return processQuestionID;
    }

    public int getProcessQuestionOptionID() {
        return processQuestionOptionID;
    }

    public int getRefQuestionID() {
        return refQuestionID;
    }

    public int getSubquestionId() {
        return subquestionId;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setDevidedMarks(int devidedMarks) {
        this.devidedMarks = devidedMarks;
    }

    /**
     * A float argument picks this overload, while a String binds to the other one, so
     * setMarksObtained("2.5") leaves the value at 0.
     */
    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setProcessQuestionID(int processQuestionID) {
        this.processQuestionID = processQuestionID;
    }

    public void setProcessQuestionOptionID(int processQuestionOptionID) {
        this.processQuestionOptionID = processQuestionOptionID;
    }

    public void setRefQuestionID(int refQuestionID) {
        this.refQuestionID = refQuestionID;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubquestionId(int subquestionId) {
        this.subquestionId = subquestionId;
    }
}
