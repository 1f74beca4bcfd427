package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelFeedbackSubmit implements Serializable {
}
