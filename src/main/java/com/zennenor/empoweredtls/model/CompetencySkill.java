/*
 * Gson model of one competency skill: its name, a boxed Integer id and a performance rating kept
 * as a string.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

// api model class for get CompetencySkill
public class CompetencySkill {

    @SerializedName("competencySkill")
    private String competencySkill;
    /**
     * Integer rather than int, so a missing id stays null instead of 0; unboxing a null id throws
     * NullPointerException.
     */
    @SerializedName("competencySkillId")
    private Integer competencySkillId;
    /**
     * The rating is text; no scale or set of values is enforced here.
     */
    @SerializedName("performanceRating")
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
