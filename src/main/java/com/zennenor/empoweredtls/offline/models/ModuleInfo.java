/*
 * Describes one content module: its own id, the course and section it belongs to, its title and
 * description, and the type, remote path, size and local path of its content. Values are stored as
 * given, with no checks, and the class does not load or move the content itself.
 */
package com.zennenor.empoweredtls.offline.models;

public class ModuleInfo {
    private int ModuleID;
    private int CourseID;
    private int SectionID;
    private String ModuleTitle;
    private String ModuleDescription;
    private String ContentType;
    private String ContentPath;
    /**
     * A float whose unit this class does not fix; it is stored exactly as passed.
     */
    private float ContentSize;
    /**
     * Kept apart from ContentPath, so a module can carry both a source path and a local copy path;
     * either may be null.
     */
    private String ContentLocalPath;
    /**
     * The nine-argument constructor does not set it, so it stays null until setSectionName is
     * called. It is a separate copy of the name kept in SectionInfo and does not change when that
     * name changes.
     */
    private String SectionName;

    public ModuleInfo(int moduleID, int courseID, int sectionID, String moduleTitle, String moduleDescription, String contentType, String contentPath, float contentSize, String contentLocalPath) {
        ModuleID = moduleID;
        CourseID = courseID;
        SectionID = sectionID;
        ModuleTitle = moduleTitle;
        ModuleDescription = moduleDescription;
        ContentType = contentType;
        ContentPath = contentPath;
        ContentSize = contentSize;
        ContentLocalPath = contentLocalPath;
    }

    public ModuleInfo() {
    }

    public String getContentLocalPath() {
        return ContentLocalPath;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public float getContentSize() {
        return ContentSize;
    }

    public String getContentType() {
        return ContentType;
    }

    public int getCourseID() {
        return CourseID;
    }

    public String getModuleDescription() {
        return ModuleDescription;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public String getModuleTitle() {
        return ModuleTitle;
    }

    public int getSectionID() {
        return SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setContentLocalPath(String contentLocalPath) {
        ContentLocalPath = contentLocalPath;
    }

    public void setContentPath(String contentPath) {
        ContentPath = contentPath;
    }

    public void setContentSize(float contentSize) {
        ContentSize = contentSize;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setModuleDescription(String moduleDescription) {
        ModuleDescription = moduleDescription;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        ModuleTitle = moduleTitle;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
