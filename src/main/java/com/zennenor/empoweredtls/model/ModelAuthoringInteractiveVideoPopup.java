package com.zennenor.empoweredtls.model;

public class ModelAuthoringInteractiveVideoPopup {
}
