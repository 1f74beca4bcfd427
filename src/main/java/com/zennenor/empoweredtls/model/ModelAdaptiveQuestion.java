package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelAdaptiveQuestion implements Serializable {
    private String contentPath;
    private String contentType;
    private int courseId;
    private int id;
    private int moduleId;
    private String optionType;
    private int questionIndex;
    private String questionText;
    private List<ModelAdaptiveOption> aPIassessmentOptions;
    private boolean isActiveQuestion;
    private boolean isAnswered;

    public String getContentPath() {
        return this.contentPath;
    }

    public String getContentType() {
        return this.contentType;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public int getId() {
        return this.id;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public String getOptionType() {
        return this.optionType;
    }

    public int getQuestionIndex() {
        return this.questionIndex;
    }

    public String getQuestionText() {
        return this.questionText;
    }

    public List<ModelAdaptiveOption> getaPIassessmentOptions() {
        return this.aPIassessmentOptions;
    }

    public boolean isActiveQuestion() {
        return this.isActiveQuestion;
    }

    public boolean isAnswered() {
        return this.isAnswered;
    }

    public void setActiveQuestion(boolean isActiveQuestion) {
        this.isActiveQuestion = isActiveQuestion;
    }

    public void setAnswered(boolean isAnswered) {
        this.isAnswered = isAnswered;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
}
