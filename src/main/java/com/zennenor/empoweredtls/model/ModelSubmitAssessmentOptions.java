package com.zennenor.empoweredtls.model;

import java.util.List;

import u9.c_2;

/**
 * One answer, with referenceQuestionID naming the question. The reply can be given as chosen
 * option ids, as text in selectedAnswer, or both, and nothing here requires either.
 */
public class ModelSubmitAssessmentOptions<T> {

    @c_2("OptionType")
    private String OptionType;

    /**
     * The field name starts lowercase, but its annotated name is SelectedAnswer. Keep the
     * annotation unchanged if the field is renamed.
     */
    @c_2("SelectedAnswer")
    private String selectedAnswer;

    @c_2("optionAnswerId")
    private List<Integer> optionAnswerId;

    @c_2("referenceQuestionID")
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
