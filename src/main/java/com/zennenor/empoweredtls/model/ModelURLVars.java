package com.zennenor.empoweredtls.model;

public class ModelURLVars {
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
        return byCategoryV2;
    }

    public void setByCategoryV2(String byCategoryV2) {
        this.byCategoryV2 = byCategoryV2;
    }

    public String getByCourseLevel() {
        return byCourseLevel;
    }

    public void setByCourseLevel(String byCourseLevel) {
        this.byCourseLevel = byCourseLevel;
    }

    public String getByLanguage() {
        return byLanguage;
    }

    public void setByLanguage(String byLanguage) {
        this.byLanguage = byLanguage;
    }

    public String getByTime() {
        return byTime;
    }

    public void setByTime(String byTime) {
        this.byTime = byTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getFinalCategory() {
        return finalCategory;
    }

    public void setFinalCategory(String finalCategory) {
        this.finalCategory = finalCategory;
    }

    public String getFinalSubcategory() {
        return finalSubcategory;
    }

    public void setFinalSubcategory(String finalSubcategory) {
        this.finalSubcategory = finalSubcategory;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndexnew() {
        return indexnew;
    }

    public void setIndexnew(int indexnew) {
        this.indexnew = indexnew;
    }

    public String getIsShowCatalogue() {
        return isShowCatalogue;
    }

    public void setIsShowCatalogue(String isShowCatalogue) {
        this.isShowCatalogue = isShowCatalogue;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubsubcatId() {
        return subsubcatId;
    }

    public void setSubsubcatId(String subsubcatId) {
        this.subsubcatId = subsubcatId;
    }
}
