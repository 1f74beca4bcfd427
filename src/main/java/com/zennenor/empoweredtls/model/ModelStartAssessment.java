/*
 * Bundles the identifiers and flags for starting an assessment, which Gson writes under the
 * camelCase keys given in @SerializedName. The only constructor requires all six values, so a
 * caller cannot build one without choosing the course, module, sheet configuration and each flag.
 * Setters can change any of these values afterwards.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelStartAssessment<T> {

    @SerializedName("assessmentSheetConfigID")
    private int assessmentSheetConfigID;

    @SerializedName("courseID")
    private int courseID;

    @SerializedName("isAdaptiveLearning")
    private boolean isAdaptiveLearning;

    @SerializedName("isContentAssessment")
    private boolean isContentAssessment;

    @SerializedName("isPreAssessment")
    private boolean isPreAssessment;

    @SerializedName("moduleID")
    private int moduleID;

    /**
     * Parameter order differs from field order: course, module, sheet config, then the
     * pre-assessment, content-assessment and adaptive flags. Swapping two ints or two booleans
     * still compiles but sends the wrong values.
     */
    public ModelStartAssessment(int courseID, int moduleID, int assessmentSheetConfigID, boolean isPreAssessment, boolean isContentAssessment, boolean isAdaptiveLearning) {
        this.courseID = courseID;
        this.moduleID = moduleID;
        this.assessmentSheetConfigID = assessmentSheetConfigID;
        this.isPreAssessment = isPreAssessment;
        this.isContentAssessment = isContentAssessment;
        this.isAdaptiveLearning = isAdaptiveLearning;
    }

    public int getAssessmentSheetConfigID() {
        return assessmentSheetConfigID;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getModuleID() {
        return moduleID;
    }

    /**
     * The JSON key comes from the field's annotation, not from this getter name, so it stays
     * isAdaptiveLearning.
     */
    public boolean isAdaptiveLearning() {
        return isAdaptiveLearning;
    }

    public boolean isContentAssessment() {
        return isContentAssessment;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setAdaptiveLearning(boolean adaptiveLearning) {
        isAdaptiveLearning = adaptiveLearning;
    }

    public void setAssessmentSheetConfigID(int assessmentSheetConfigID) {
        this.assessmentSheetConfigID = assessmentSheetConfigID;
    }

    public void setContentAssessment(boolean contentAssessment) {
        isContentAssessment = contentAssessment;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }
}
