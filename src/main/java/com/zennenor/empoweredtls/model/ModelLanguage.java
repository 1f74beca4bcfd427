package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelLanguage implements Serializable {
    private String languageCode;
    private String languageDisplayName;
    private String languageName;

    public ModelLanguage(String languageCode, String languageDisplayName, String languageName) {
        this.languageCode = languageCode;
        this.languageDisplayName = languageDisplayName;
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getLanguageDisplayName() {
        return this.languageDisplayName;
    }
}
