/*
 * Holds one answer option of a question: its text, option id, question id and a correct-answer
 * flag from JSON, plus marksObtained and isSelected, which carry no annotation and so map under
 * their own names. The question id has two accessor pairs, ProcessQuestionID and RefQuestionID,
 * that read and write the same field, so whichever setter runs last wins.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStarEvalOptions {
    @SerializedName("optionText")
    private String optionText;
    @SerializedName("id")
    private int processQuestionOptionID;
    @SerializedName("questionId")
    private int processQuestionID;
    /**
     * The JSON key isCorrectAnswer fills this flag, which isAnswer() returns.
     */
    @SerializedName("isCorrectAnswer")
    private boolean isAnswer;
    /**
     * Starts at 0 and changes only through setMarksObtained(float) or a JSON key marksObtained.
     */
    private float marksObtained = 0.0f;
    private boolean isSelected;
    /**
     * A String, unlike the int option and question ids, so it is carried as text.
     */
    @SerializedName("subquestionId")
    private String subquestionId;


    public float getMarksObtained() {
        return this.marksObtained;
    }

    public String getOptionText() {
        return this.optionText;
    }

    public int getProcessQuestionID() {
        return this.processQuestionID;
    }

    public int getProcessQuestionOptionID() {
        return this.processQuestionOptionID;
    }

    public int getRefQuestionID() {
        return this.processQuestionID;
    }

    public String getSubquestionId() {
        return this.subquestionId;
    }

    public boolean isAnswer() {
        return this.isAnswer;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    // Text values are ignored; marks are only stored as a float.
    public void setMarksObtained(String marksObtained) {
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

    public void setRefQuestionID(int processQuestionID) {
        this.processQuestionID = processQuestionID;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSubquestionId(String subquestionId) {
        this.subquestionId = subquestionId;
    }
}
