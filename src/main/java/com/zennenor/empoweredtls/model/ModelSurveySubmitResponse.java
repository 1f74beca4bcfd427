package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelSurveySubmitResponse implements Serializable {
}
