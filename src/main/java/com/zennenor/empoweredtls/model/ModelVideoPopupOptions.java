package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import u9.c_2;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape.
 * Changing the fields makes previously serialized copies unreadable.
 */
public class ModelVideoPopupOptions implements Serializable {

    @c_2("authoringInteractiveVideoPopupsId")
    private int authoringInteractiveVideoPopupsId;

    public int getAuthoringInteractiveVideoPopupsId() {
        return authoringInteractiveVideoPopupsId;
    }

    public int getId() {
        return id;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setAuthoringInteractiveVideoPopupsId(int authoringInteractiveVideoPopupsId) {
        this.authoringInteractiveVideoPopupsId = authoringInteractiveVideoPopupsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    @c_2("id")
    private int id;

    @c_2("optionText")
    private String optionText;
}
