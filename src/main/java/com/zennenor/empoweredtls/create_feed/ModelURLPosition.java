package com.zennenor.empoweredtls.create_feed;

public class ModelURLPosition {
}
