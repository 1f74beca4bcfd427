/*
 * Describes one course by id, code, title, language, type, description and image reference, all
 * stored as passed with no checks. Either build it fully through the seven-argument constructor,
 * or start from the empty one and fill it with setters.
 */
package com.zennenor.empoweredtls.offline.models;

public class CourseInfo {
    /**
     * Held as a long, while the course ids in CourseUserAssignment, CourseValues, ModuleInfo and
     * SectionInfo are ints, so moving a value between them needs a cast that drops any bits above
     * the int range.
     */
    private long CourseID;
    private String CourseCode;
    private String CourseTitle;
    private String Language;
    private String CourseType;
    private String CourseDescription;
    /**
     * Stored as a plain string; nothing here loads or checks it.
     */
    private String CourseImage;

    public CourseInfo(long courseID, String courseCode, String courseTitle, String language, String courseType, String courseDescription, String courseImage) {
        CourseID = courseID;
        CourseCode = courseCode;
        CourseTitle = courseTitle;
        Language = language;
        CourseType = courseType;
        CourseDescription = courseDescription;
        CourseImage = courseImage;
    }

    public CourseInfo() {
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public String getCourseDescription() {
        return CourseDescription;
    }

    public long getCourseID() {
        return CourseID;
    }

    public String getCourseImage() {
        return CourseImage;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public String getCourseType() {
        return CourseType;
    }

    public String getLanguage() {
        return Language;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public void setCourseDescription(String courseDescription) {
        CourseDescription = courseDescription;
    }

    public void setCourseID(long courseID) {
        CourseID = courseID;
    }

    public void setCourseImage(String courseImage) {
        CourseImage = courseImage;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
