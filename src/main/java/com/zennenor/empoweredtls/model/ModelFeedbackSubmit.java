package com.zennenor.empoweredtls.model;

import java.io.Serializable;

/** One answered feedback question: the chosen option, or the text of a subjective answer. */
public class ModelFeedbackSubmit implements Serializable {
    private int courseId;
    private int moduleId;
    private int questionId;
    private int optionId;
    private String subjectiveAnswer;
    private boolean isOJT;

    public ModelFeedbackSubmit(int courseId, int moduleId, int questionId, int optionId, String subjectiveAnswer, boolean isOJT) {
        this.courseId = courseId;
        this.moduleId = moduleId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.subjectiveAnswer = subjectiveAnswer;
        this.isOJT = isOJT;
    }
}
