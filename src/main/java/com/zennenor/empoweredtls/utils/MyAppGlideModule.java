package com.zennenor.empoweredtls.utils;

/**
 * Adds nothing of its own; all behaviour comes from AppGlideModule.
 */
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
