package com.zennenor.empoweredtls.model;

/** One answered development-plan feedback question. */
public class ModelFeedbackDevSubmit {
    private int devPlanId;
    private int questionId;
    private int optionId;
    private String subjectiveAnswer;

    public ModelFeedbackDevSubmit(int devPlanId, int questionId, int optionId, String subjectiveAnswer) {
        this.devPlanId = devPlanId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
