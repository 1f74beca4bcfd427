package com.zennenor.empoweredtls.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ModelAssessmentQuestions {
    private String contentPath;
    private String contentType;
    private int id;
    private String optionType;
    private List<ModelOptions> optionsList;
    private int questionIndex;
    private String questionText;
    private String section;
    private boolean isActiveQuestion;
    private boolean isAnswered;
    private int courseId;
    private int moduleId;
    private LinkedHashMap<Integer,Boolean> questionStatusMap;

    public String getContentPath() {
        return contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getId() {
        return id;
    }

    public boolean isActiveQuestion() {
        return isActiveQuestion;
    }

    public void setActiveQuestion(boolean isActiveQuestion) {
        this.isActiveQuestion = isActiveQuestion;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean isAnswered) {
        this.isAnswered = isAnswered;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getOptionType() {
        return optionType;
    }

    public List<ModelOptions> getOptionsList() {
        return optionsList;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionStatusMap(LinkedHashMap<Integer,Boolean> questionStatusMap) {
        this.questionStatusMap = questionStatusMap;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSection() {
        return section;
    }
}
