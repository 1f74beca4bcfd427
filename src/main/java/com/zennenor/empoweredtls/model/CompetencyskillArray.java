/*
 * Wraps a list of CompetencySkill under the key competencySkill, the same key each element uses
 * for its own name string; the list stays null when the key is absent.
 */
package com.zennenor.empoweredtls.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

// api model class for get CompetencyskillArray
public class CompetencyskillArray {

    @SerializedName("competencySkill")
    private List<CompetencySkill> competencySkill = null;

    public List<CompetencySkill> getCompetencySkill() {
        return competencySkill;
    }

    public void setCompetencySkill(List<CompetencySkill> competencySkill) {
        this.competencySkill = competencySkill;
    }
}
