/*
 * Holds one option of a video popup as parsed by Gson: its own id, the id of the popup record it
 * belongs to, and its text. It implements Serializable, so Java serialization covers all three
 * fields without extra code.
 */
package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelVideoPopupOptions implements Serializable {

    /**
     * Links this option to its parent popup record, and is 0 when the key is absent.
     */
    @SerializedName("authoringInteractiveVideoPopupsId")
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

    @SerializedName("id")
    private int id;

    @SerializedName("optionText")
    private String optionText;
}
