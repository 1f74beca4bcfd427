package com.zennenor.empoweredtls.model;

public class ModelTopicList {
    private String topicName;

    public String getTopicName() {
        return topicName;
    }
}
