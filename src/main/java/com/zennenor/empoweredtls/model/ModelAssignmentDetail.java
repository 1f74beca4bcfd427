package com.zennenor.empoweredtls.model;

public class ModelAssignmentDetail {
    private int assignmentId;
    private int courseId;
    private String filePath;
    private String fileType;
    private String remark;
    private String status;
    private String textAnswer;

    public int getAssignmentId() {
        return assignmentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }
}
