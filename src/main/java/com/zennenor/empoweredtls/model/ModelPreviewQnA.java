package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelPreviewQnA implements Serializable {
    private String answerReview;
    private String givenAnswer;
    private int markIndex;
    private int marks;
    private String questionText;
    private String questionType;
    private String section;
    private String subSection;
    private String subjectiveAnswer;
    private boolean isCommentRequired;
    private boolean isaddedSubQue;

    public String getAnswerReview() {
        return this.answerReview;
    }

    public String getGivenAnswer() {
        return this.givenAnswer;
    }

    public int getMarkIndex() {
        return this.markIndex;
    }

    public int getMarks() {
        return this.marks;
    }

    public String getQuestionText() {
        return this.questionText;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public String getSection() {
        return this.section;
    }

    public String getSubSection() {
        return this.subSection;
    }

    public String getSubjectiveAnswer() {
        return this.subjectiveAnswer;
    }

    public boolean isCommentRequired() {
        return this.isCommentRequired;
    }

    public boolean isIsaddedSubQue() {
        return this.isaddedSubQue;
    }

    public void setAnswerReview(String answerReview) {
        this.answerReview = answerReview;
    }

    public void setCommentRequired(boolean isCommentRequired) {
        this.isCommentRequired = isCommentRequired;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public void setIsaddedSubQue(boolean isaddedSubQue) {
        this.isaddedSubQue = isaddedSubQue;
    }

    public void setMarkIndex(int markIndex) {
        this.markIndex = markIndex;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubSection(String subSection) {
        this.subSection = subSection;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
