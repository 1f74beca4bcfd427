package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelURLVars implements Serializable {
    private String byCategoryV2;
    private String byCourseLevel;
    private String byLanguage;
    private String byTime;
    private String courseType;
    private String finalCategory;
    private String finalSubcategory;
    private int index;
    private int indexnew;
    private String isShowCatalogue;
    private int pageSize;
    private String provider;
    private String search;
    private String sortBy;
    private String status;
    private String subsubcatId;

    public String getByCategoryV2() {
        return this.byCategoryV2;
    }

    public String getByCourseLevel() {
        return this.byCourseLevel;
    }

    public String getByLanguage() {
        return this.byLanguage;
    }

    public String getByTime() {
        return this.byTime;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public String getFinalCategory() {
        return this.finalCategory;
    }

    public String getFinalSubcategory() {
        return this.finalSubcategory;
    }

    public int getIndex() {
        return this.index;
    }

    public int getIndexnew() {
        return this.indexnew;
    }

    public String getIsShowCatalogue() {
        return this.isShowCatalogue;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getSearch() {
        return this.search;
    }

    public String getSortBy() {
        return this.sortBy;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubsubcatId() {
        return this.subsubcatId;
    }

    public void setByCategoryV2(String byCategoryV2) {
        this.byCategoryV2 = byCategoryV2;
    }

    public void setByCourseLevel(String byCourseLevel) {
        this.byCourseLevel = byCourseLevel;
    }

    public void setByLanguage(String byLanguage) {
        this.byLanguage = byLanguage;
    }

    public void setByTime(String byTime) {
        this.byTime = byTime;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setFinalCategory(String finalCategory) {
        this.finalCategory = finalCategory;
    }

    public void setFinalSubcategory(String finalSubcategory) {
        this.finalSubcategory = finalSubcategory;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndexnew(int indexnew) {
        this.indexnew = indexnew;
    }

    public void setIsShowCatalogue(String isShowCatalogue) {
        this.isShowCatalogue = isShowCatalogue;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubsubcatId(String subsubcatId) {
        this.subsubcatId = subsubcatId;
    }
}
