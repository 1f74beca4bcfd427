/*
 * Describes one authored content page as parsed by Gson. It holds the page's path, content, title
 * and page number, its active and deleted flags, audit fields, and a nested list of
 * ModelAuthoringInteractiveVideoPopup items built from the "authoringInteractiveVideoPopups"
 * array. It implements Serializable, so Java serialization walks the whole object, including that
 * list, and each list element must be Serializable too. Every field except the popup list is
 * package-private, so classes in this package can read or set the fields without going through the
 * accessors.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("id")
    int id ;

   /**
    * Typed as String although the other ids are int. Gson's string adapter also accepts a JSON
    * number here and stores its text, so 42 becomes "42".
    */
   @SerializedName("authoringMasterId")
    String authoringMasterId ;

   @SerializedName("path")
    String path ;

  @SerializedName("content")
    String content ;

  @SerializedName("title")
    String title ;

    @SerializedName("pageNumber")
    int pageNumber ;

    /**
     * Both flags default to false when their keys are missing.
     */
    @SerializedName("isActive")
    boolean isActive ;

    @SerializedName("isDeleted")
    boolean isDeleted ;

    @SerializedName("createdBy")
    int createdBy ;

@SerializedName("modifiedBy")
    int modifiedBy ;

    /**
     * The dates are kept as the raw JSON strings, and nothing here parses them.
     */
    @SerializedName("createdDate")
    String createdDate ;

    @SerializedName("modifiedDate")
    String modifiedDate ;

    /**
     * The field name differs from the JSON key "authoringInteractiveVideoPopups", and only this
     * annotation links them. The list is null when the key is absent.
     */
    @SerializedName("authoringInteractiveVideoPopups")
    private List<ModelAuthoringInteractiveVideoPopup> modelAuthoringInteractiveVideoPopup;

}
