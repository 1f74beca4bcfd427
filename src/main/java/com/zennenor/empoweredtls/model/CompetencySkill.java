package com.zennenor.empoweredtls.model;

import u9.JsonFieldName;

// api model class for get CompetencySkill
public class CompetencySkill {

    @JsonFieldName("competencySkill")
    private String competencySkill;
    /**
     * The id is a boxed Integer, so it can be null. Check it before unboxing or comparing with ==.
     */
    @JsonFieldName("competencySkillId")
    private Integer competencySkillId;
    /**
     * The rating is free text, not a number.
     */
    @JsonFieldName("performanceRating")
    private String performanceRating;

    public String getCompetencySkill() {
        return competencySkill;
    }

    public void setCompetencySkill(String competencySkill) {
        this.competencySkill = competencySkill;
    }

    public Integer getCompetencySkillId() {
        return competencySkillId;
    }

    public void setCompetencySkillId(Integer competencySkillId) {
        this.competencySkillId = competencySkillId;
    }

    public String getPerformanceRating() {
        return performanceRating;
    }

    public void setPerformanceRating(String performanceRating) {
        this.performanceRating = performanceRating;
    }
}
