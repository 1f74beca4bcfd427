/*
 * Names one section of a course by id; ModuleInfo refers to a section through its SectionID and
 * may hold the name as its own copy.
 */
package com.zennenor.empoweredtls.offline.models;

public class SectionInfo {
    private int SectionID;
    private int CourseID;
    private String SectionName;

    public SectionInfo(int sectionID, int courseID, String sectionName) {
        SectionID = sectionID;
        CourseID = courseID;
        SectionName = sectionName;
    }

    /**
     * Leaves both ids at 0 and the name null until the setters run.
     */
    public SectionInfo() {
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getSectionID() {
        return SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
