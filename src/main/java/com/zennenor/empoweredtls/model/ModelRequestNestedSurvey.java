package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

/** The answers along the path taken through a nested survey. */
public class ModelRequestNestedSurvey implements Serializable {
    private int surveyId;
    private List<Answer> answers;

    public ModelRequestNestedSurvey(int surveyId, List<Answer> answers) {
        this.surveyId = surveyId;
        this.answers = answers;
    }

    public static class Answer implements Serializable {
        private int questionId;
        private int optionId;

        public Answer(int questionId, int optionId) {
            this.questionId = questionId;
            this.optionId = optionId;
        }
    }
}
