/*
 * Carries a full assessment submission: the same course, module, sheet and flag values used to
 * start an assessment, plus an evaluation flag, a section and the per-question answers. Gson
 * writes the scalar fields under capitalised keys such as CourseID, while the answer list and
 * section keep lowercase keys. These keys differ in case from those of the start request, so each
 * annotation must stay exactly as written.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSubmitAssessment<T> {

    @SerializedName("AssessmentSheetConfigID")
    private int AssessmentSheetConfigID;

    @SerializedName("CourseID")
    private int CourseID;

    @SerializedName("IsAdaptiveLearning")
    private boolean IsAdaptiveLearning;

    @SerializedName("IsContentAssessment")
    private boolean IsContentAssessment;

    /**
     * IsEvaluationBySME has no counterpart in ModelStartAssessment and defaults to false.
     */
    @SerializedName("IsEvaluationBySME")
    private boolean IsEvaluationBySME;

    @SerializedName("IsPreAssessment")
    private boolean IsPreAssessment;

    @SerializedName("ModuleID")
    private int ModuleID;

    /**
     * Each entry is a ModelSubmitAssessmentOptions holding one question's answer; the list is kept
     * as the caller's reference.
     */
    @SerializedName("aPIPostQuestionDetails")
    private List<ModelSubmitAssessmentOptions>  aPIPostQuestionDetails;

    @SerializedName("section")
    private String section;


    public int getAssessmentSheetConfigID() {
        return AssessmentSheetConfigID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public String getSection() {
        return section;
    }

    public List<ModelSubmitAssessmentOptions> getaPIPostQuestionDetails() {
        return aPIPostQuestionDetails;
    }

    public boolean isAdaptiveLearning() {
        return IsAdaptiveLearning;
    }

    public boolean isContentAssessment() {
        return IsContentAssessment;
    }

    public boolean isEvaluationBySME() {
        return IsEvaluationBySME;
    }

    public boolean isPreAssessment() {
        return IsPreAssessment;
    }

    /**
     * Setters assign the capitalised fields without this, which works because each parameter name
     * starts lowercase; a primitive flag that is never set is sent as false.
     */
    public void setAdaptiveLearning(boolean adaptiveLearning) {
        IsAdaptiveLearning = adaptiveLearning;
    }

    public void setAssessmentSheetConfigID(int assessmentSheetConfigID) {
        AssessmentSheetConfigID = assessmentSheetConfigID;
    }

    public void setContentAssessment(boolean contentAssessment) {
        IsContentAssessment = contentAssessment;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setEvaluationBySME(boolean evaluationBySME) {
        IsEvaluationBySME = evaluationBySME;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }

    public void setPreAssessment(boolean preAssessment) {
        IsPreAssessment = preAssessment;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setaPIPostQuestionDetails(List<ModelSubmitAssessmentOptions> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }
}
