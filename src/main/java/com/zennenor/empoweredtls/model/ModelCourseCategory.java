package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelCourseCategory implements Serializable {
    private String category;
    private int id;
    private String imagePath;
    private String language;
    private String name;
    private String providers;
    private String subCategory;
    private String subSubCategory;

    public ModelCourseCategory(String category) {
        this.category = category;
    }

    public ModelCourseCategory(int id, String imagePath, String name, String category) {
        this.id = id;
        this.imagePath = imagePath;
        this.name = name;
        this.category = category;
    }

    public ModelCourseCategory(int id, String providers) {
        this.id = id;
        this.providers = providers;
    }

    public ModelCourseCategory(String language, int id) {
        this.language = language;
        this.id = id;
    }

    public ModelCourseCategory(int id, String name, String subCategory) {
        this.id = id;
        this.name = name;
        this.subCategory = subCategory;
    }

    public ModelCourseCategory(String name, String subSubCategory) {
        this.name = name;
        this.subSubCategory = subSubCategory;
    }

    public String getCategory() {
        return this.category;
    }

    public int getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getName() {
        return this.name;
    }

    public String getProviders() {
        return this.providers;
    }

    public String getSubCategory() {
        return this.subCategory;
    }

    public String getSubSubCategory() {
        return this.subSubCategory;
    }

    /**
     * Same id, and the same category where both carry one: the filter dialogs find the entry in
     * use with a probe holding only its id (category "") or only its category (id 0).
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ModelCourseCategory)) {
            return false;
        }
        ModelCourseCategory other = (ModelCourseCategory) o;
        return this.id == other.id && (this.category == null || this.category.isEmpty()
                || other.category == null || other.category.isEmpty() || this.category.equals(other.category));
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
