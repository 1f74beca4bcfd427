package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

/**
 * One generated question of a course (c/OpenAI/Questions) with its answers.
 */
public class ModelOpenAiQuestions implements Serializable {
    private String question;
    private List<String> answers;

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
