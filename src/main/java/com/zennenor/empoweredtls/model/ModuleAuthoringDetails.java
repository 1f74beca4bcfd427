package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

import u9.c_2;

/**
 * There is no serialVersionUID, so the serialization id is computed from the class shape and any
 * field change breaks older serialized copies. The dates and the master id are kept as Strings.
 */
public class ModuleAuthoringDetails implements Serializable {
    public String getAuthoringMasterId() {
        return authoringMasterId;
    }

    public String getContent() {
        return content;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public List<ModelAuthoringInteractiveVideoPopup> getModelAuthoringInteractiveVideoPopup() {
        return modelAuthoringInteractiveVideoPopup;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAuthoringMasterId(String authoringMasterId) {
        this.authoringMasterId = authoringMasterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelAuthoringInteractiveVideoPopup(List<ModelAuthoringInteractiveVideoPopup> modelAuthoringInteractiveVideoPopup) {
        this.modelAuthoringInteractiveVideoPopup = modelAuthoringInteractiveVideoPopup;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These fields are package-private, so other classes in this package can write them directly
     * without going through the setters.
     */
    @c_2("id")
    int id ;

   @c_2("authoringMasterId")
    String authoringMasterId ;

   @c_2("path")
    String path ;

  @c_2("content")
    String content ;

  @c_2("title")
    String title ;

    @c_2("pageNumber")
    int pageNumber ;

    @c_2("isActive")
    boolean isActive ;

    @c_2("isDeleted")
    boolean isDeleted ;

    @c_2("createdBy")
    int createdBy ;

@c_2("modifiedBy")
    int modifiedBy ;

    @c_2("createdDate")
    String createdDate ;

    @c_2("modifiedDate")
    String modifiedDate ;

    /**
     * The key is "authoringInteractiveVideoPopups", not the field name. When this object is
     * serialized, every element in the list must also be Serializable, or serialization throws
     * NotSerializableException.
     */
    @c_2("authoringInteractiveVideoPopups")
    private List<ModelAuthoringInteractiveVideoPopup> modelAuthoringInteractiveVideoPopup;

}
