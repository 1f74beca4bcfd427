package com.zennenor.empoweredtls.model;

public class ModelCourseSubcategory implements Comparable<ModelCourseSubcategory> {
    private int categoryId;
    private String categoryName;
    private int id;
    private String name;
    private String description;

    public ModelCourseSubcategory(String name) {
        this.name = name;
    }

    public ModelCourseSubcategory(int id, int categoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
    }

    public ModelCourseSubcategory(int id, int categoryId, String description, String name, String categoryName) {
        this.id = id;
        this.categoryId = categoryId;
        this.description = description;
        this.name = name;
        this.categoryName = categoryName;
    }

    @Override
    public int compareTo(ModelCourseSubcategory other) {
        return name.compareToIgnoreCase(other.name);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
