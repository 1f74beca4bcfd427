package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelQuizCorner implements Serializable {
    private int id;
    private String quizTitle;

    public int getId() {
        return this.id;
    }

    public String getQuizTitle() {
        return this.quizTitle;
    }
}
