/*
 * Describes one answered question in a standard submission, holding chosen option IDs, free text
 * in selectedAnswer, or both, with nothing enforcing which.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSubmitAssessmentOptions<T> {

    @SerializedName("OptionType")
    private String OptionType;

    /**
     * The Java field is lowercase but its JSON key is SelectedAnswer, so changing the annotation,
     * not the field, changes the wire name.
     */
    @SerializedName("SelectedAnswer")
    private String selectedAnswer;

    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId;

    /**
     * A primitive int, so a question reference that is never set is sent as 0.
     */
    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;

    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionType() {
        return OptionType;
    }

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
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

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
