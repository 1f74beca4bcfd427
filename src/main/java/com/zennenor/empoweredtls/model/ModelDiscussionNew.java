package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelDiscussionNew implements Serializable {
    private String subjectText;
    private int courseId;
    private int id;
    private int postId;

    public String getSubjectText() {
        return this.subjectText;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setSubjectText(String subjectText) {
        this.subjectText = subjectText;
    }
}
