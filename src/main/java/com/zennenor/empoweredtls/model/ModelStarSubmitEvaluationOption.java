/*
 * Represents one answer inside a submitted evaluation, sent within the "answers" list. Most Java
 * names differ from their JSON keys, so check the @SerializedName values before renaming a field
 * or matching it to the server.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStarSubmitEvaluationOption {

    /**
     * Written as "questionId", and optionAnswerId below as "optionSelected".
     */
    @SerializedName("questionId")
    private int referenceQuestionID;
    @SerializedName("optionSelected")
    private int optionAnswerId;
    @SerializedName("answerText")
    private String optionText;
    /**
     * improvementAnswer is written as "remark", and optionText above as "answerText".
     */
    @SerializedName("remark")
    private String improvementAnswer;
    /**
     * Held as a String here, while ModelStarEvalQuesMaster keeps subquesof as an int, so a value
     * copied between them needs converting.
     */
    @SerializedName("subquestionOf")
    private String subquestionOf;
    /**
     * Despite its name, this flag is sent under "selectedNA".
     */
    @SerializedName("selectedNA")
    private boolean isAnsweredtrue;
    /**
     * Null until set. Under Gson's default settings a null list leaves "imagePath" out of the
     * output.
     */
    @SerializedName("imagePath")
    private List<String> imagelist = null;

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public int getOptionAnswerId() {
        return optionAnswerId;
    }

    public void setOptionAnswerId(int optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getImprovementAnswer() {
        return improvementAnswer;
    }

    public void setImprovementAnswer(String improvementAnswer) {
        this.improvementAnswer = improvementAnswer;
    }

    public String getSubquestionOf() {
        return subquestionOf;
    }

    public void setSubquestionOf(String subquestionOf) {
        this.subquestionOf = subquestionOf;
    }

    public boolean isAnsweredtrue() {
        return isAnsweredtrue;
    }

    public void setAnsweredtrue(boolean answeredtrue) {
        isAnsweredtrue = answeredtrue;
    }

    public List<String> getImagelist() {
        return imagelist;
    }

    public void setImagelist(List<String> imagelist) {
        this.imagelist = imagelist;
    }
}
