package com.zennenor.empoweredtls.model;

import java.util.List;

/** Sent with the quiz id and the chosen option of each question; the reply carries the score. */
public class ModelQuizAnswersMaster {
    private int quizId;
    private List<Integer> optionIds;
    private int score;
    private int totalQuestions;

    public ModelQuizAnswersMaster(int quizId, List<Integer> optionIds) {
        this.quizId = quizId;
        this.optionIds = optionIds;
    }

    public int getScore() {
        return score;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }
}
