package com.zennenor.empoweredtls.model;

public class ModelProductFeature {
    private String featureDescription;
    private String featureName;

    public String getFeatureDescription() {
        return featureDescription;
    }

    public String getFeatureName() {
        return featureName;
    }
}
