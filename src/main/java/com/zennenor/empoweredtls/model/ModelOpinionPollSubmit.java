package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelOpinionPollSubmit implements Serializable {
    private int pollId;
    private String option;

    public ModelOpinionPollSubmit(int pollId, String option) {
        this.pollId = pollId;
        this.option = option;
    }
}
