package com.zennenor.empoweredtls.model;

public class ModelProductAdvantage {
    private String advantageDescription;
    private String advantageName;

    public String getAdvantageDescription() {
        return advantageDescription;
    }

    public String getAdvantageName() {
        return advantageName;
    }
}
