package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

public class ModelSurveyQuestion implements Serializable {
    private int averageRespondTime;
    private String contentPath;
    private Integer id;
    private String optionType;
    private String question;
    private String section;
    private List<ModelSurveyOption> aPISurveyOption;

    public int getAverageRespondTime() {
        return this.averageRespondTime;
    }

    public String getContentPath() {
        return this.contentPath;
    }

    public Integer getId() {
        return this.id;
    }

    public String getOptionType() {
        return this.optionType;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getSection() {
        return this.section;
    }

    public List<ModelSurveyOption> getaPISurveyOption() {
        return this.aPISurveyOption;
    }
}
