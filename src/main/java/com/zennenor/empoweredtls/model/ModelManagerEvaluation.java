package com.zennenor.empoweredtls.model;

import java.util.List;

public class ModelManagerEvaluation {
    private int courseID;
    private boolean managerEvaluation;
    private int moduleID;
    private int userId;
    private List<ModelPostManagerQuestionDetail> aPIPostQuestionDetails;

    public void setaPIPostQuestionDetails(List<ModelPostManagerQuestionDetail> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setManagerEvaluation(boolean managerEvaluation) {
        this.managerEvaluation = managerEvaluation;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
