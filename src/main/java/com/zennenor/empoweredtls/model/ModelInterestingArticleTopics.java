package com.zennenor.empoweredtls.model;

public class ModelInterestingArticleTopics {
    private String article;
    private String articleDescription;

    public String getArticle() {
        return article;
    }

    public String getArticleDescription() {
        return articleDescription;
    }
}
